/*
 * Shows a centred dialog with a room's photo carousel and details taken from a HotelRoomRes. The
 * constructor only stores the context and display, so builder must run before show or dismiss,
 * because it creates the Dialog they use. Banner auto-play is stopped whenever the dialog closes,
 * whether through dismiss or through the dismiss listener.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

public class CenterDetailDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private Banner banner;
    private TextView tvKnow;

    public CenterDetailDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CenterDetailDialog builder(HotelRoomRes res) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_hotel_detail, null);


        banner = (Banner) view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        List<String> list = Arrays.asList(res.getRoomPic().split(","));
        banner.setImages(list);
        //轮播
        banner.start();
        TextView tv_room_name = view.findViewById(R.id.tv_room_name);
        TextView tv_floor = view.findViewById(R.id.tv_floor);
        TextView tv_max = view.findViewById(R.id.tv_max);
        TextView tv_bed = view.findViewById(R.id.tv_bed);
        TextView tv_breakfast = view.findViewById(R.id.tv_breakfast);
        TextView tv_introduce = view.findViewById(R.id.tv_introduce);
        TextView tv_add_room = view.findViewById(R.id.tv_add_room);

        // A breakfast value of "0" shows no breakfast and any other value shows breakfast
        // included; a null value would throw here.
        tv_breakfast.setText(res.getBreakfast().equals("0") ? "无早餐" : "有早餐");
        tv_bed.setText(res.getBed());
        tv_max.setText(res.getPeople() + "人");
        tv_floor.setText(res.getFloor());
        tv_room_name.setText(res.getName());
        tv_introduce.setText(res.getRoomFacilities());
        // A value of 0 shows that no extra bed can be added, and any other value shows that one
        // can.
        tv_add_room.setText(res.getEnableBeds() == 0 ? "不可加床" : "可以加床");

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view only has layout params after setContentView, and its width is set to 80% of the
        // screen. For example, 1080 px gives 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        view.setLayoutParams(params);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (banner != null) {
                    banner.stopAutoPlay();
                }
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
        dialog.dismiss();
    }

}
