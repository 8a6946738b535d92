/*
 * Bottom dialog for picking a day within the next week and one of four time slots. builder fills a
 * horizontal list with seven day entries and wires a radio group, storing the choices in daySelect
 * and timeSelect. The confirm button then passes both values to the OnTimeClick callback. builder
 * must run before show, dismiss or setDeleteListener. The confirm handler calls onTimeClick
 * directly, so setOnTimeClick must be given a listener before the user confirms.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.widget.adapter.SelectTime;
import com.obtaren.yinji.widget.adapter.SelectTimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ButtomSelectTimeDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView tvEnter;
    private ImageView imgDelete;
    private RadioGroup radioGroup;
    private SelectTimeAdapter selectTimeAdapter;
    private RecyclerView recyclerView;
    /**
     * timeSelect is the 0-based slot index from the radio group and daySelect the 0-based day
     * offset from today; both start at 0, matching the first day entry being pre-checked.
     */
    private int timeSelect = 0,daySelect = 0;
    private OnTimeClick onTimeClick;

    public ButtomSelectTimeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ButtomSelectTimeDialog builder(boolean delete) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_time, null);
        tvEnter = (TextView) view.findViewById(R.id.tv_enter);
        imgDelete = (ImageView) view.findViewById(R.id.img_delete);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_hor);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Entries are offsets of 0 to 6 days from today, taken from
        // DateUtils.getCurrentTime_Select. The first two carry fixed labels, the rest take
        // DateUtils.getWeek for the same offset, and only entry 0 starts checked.
        List<SelectTime> selectTimes = new ArrayList<>();
        selectTimes.add(new SelectTime(true, DateUtils.getCurrentTime_Select(0),"今天"));
        selectTimes.add(new SelectTime(false, DateUtils.getCurrentTime_Select(1),"明天"));
        selectTimes.add(new SelectTime(false, DateUtils.getCurrentTime_Select(2),DateUtils.getWeek(2)));
        selectTimes.add(new SelectTime(false, DateUtils.getCurrentTime_Select(3),DateUtils.getWeek(3)));
        selectTimes.add(new SelectTime(false, DateUtils.getCurrentTime_Select(4),DateUtils.getWeek(4)));
        selectTimes.add(new SelectTime(false, DateUtils.getCurrentTime_Select(5),DateUtils.getWeek(5)));
        selectTimes.add(new SelectTime(false, DateUtils.getCurrentTime_Select(6),DateUtils.getWeek(6)));
        selectTimeAdapter = new SelectTimeAdapter(R.layout.item_select_time_dialog,selectTimes);
        selectTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list position doubles as the day offset; for example, tapping the fourth
                // entry sets daySelect to 3, three days from today.
                daySelect = position;
                // Indices 0 to 6 cover the seven entries built above. The tapped entry is checked
                // and every other one cleared, so exactly one stays checked, and
                // notifyDataSetChanged then redraws all items.
                for (int i=0;i<=6;i++){
                    if (position == i){
                        ((SelectTime) selectTimeAdapter.getData().get(position)).setCheck(true);
                    }else {
                        ((SelectTime) selectTimeAdapter.getData().get(i)).setCheck(false);
                    }
                }
                selectTimeAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(selectTimeAdapter);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        radioGroup = (RadioGroup) view.findViewById(R.id.rg_sex);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the four radio ids to slot indices 0 to 3; any other id leaves timeSelect
                // unchanged.
                switch (checkedId){
                    case R.id.rb_1:
                        timeSelect = 0;
                        break;
                    case R.id.rb_2:
                        timeSelect = 1;
                        break;
                    case R.id.rb_3:
                        timeSelect = 2;
                        break;
                    case R.id.rb_4:
                        timeSelect = 3;
                        break;
                }
            }
        });

        // The view was inflated without a parent, so its layout params are only available after
        // setContentView; the width is then set to the full screen width in pixels.
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        // 获取Dialog窗口
        Window dialogWindow = dialog.getWindow();
        //设置底部显示
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        return this;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * On confirm, the caller's listener runs, the dialog closes, and then onTimeClick receives the
     * stored choices; for example, picking the third day and rb_3 delivers (2, 2).
     */
    public ButtomSelectTimeDialog setDeleteListener(final View.OnClickListener listener){
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                onTimeClick.onTimeClick(timeSelect,daySelect);
            }
        });
        return this;
    }

    /**
     * Returns this so the call can be chained with builder and setDeleteListener.
     */
    public ButtomSelectTimeDialog setOnTimeClick(OnTimeClick onTimeClick){
        this.onTimeClick = onTimeClick;
        return this;
    }

    /**
     * day is the offset from today, 0 to 6, and timeSelect is the slot index, 0 to 3.
     */
    public interface OnTimeClick {
        void onTimeClick(int timeSelect,int day);
    }

}
