/*
 * Lets the user pick a check-in and check-out range on a CalendarList and hands that range back to
 * the launching screen. Initial date strings and two calendar positions come from the intent; the
 * start and end panels and the night count are filled from them through DateUtils. While only a
 * start date is picked, the confirm bar and end panel are hidden; a full selection shows them
 * again and updates the stored range. Confirming returns both dates and positions with result code
 * 10000, while cancel and the back key only finish.
 */
package com.obtaren.yinji.hotel;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.widget.CalendarList;

public class HotelSelectTime extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendarList)
    CalendarList calendarList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_start_1)
    TextView tvStart1;
    @BindView(R.id.tv_star_2)
    TextView tvStart2;
    @BindView(R.id.tv_start_3)
    TextView tvStart3;
    @BindView(R.id.tv_end_1)
    TextView tvEnd1;
    @BindView(R.id.tv_end_2)
    TextView tvEnd2;
    @BindView(R.id.tv_end_3)
    TextView tvEnd3;
    /**
     * Current range shown on screen; replaced by each full calendar selection and sent back on
     * confirm.
     */
    private String startDates = new String();
    private String endDates = new String();
    /**
     * Calendar positions of the range, passed to the calendar and returned with the dates.
     */
    private int startPoint = 0;
    private int endPoint = 0;
    private static final String TAG = "HotelSelectTime";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_select_time;
    }

    @Override
    public void initView() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        tvTitle.setText("选择日期");
        startDates = getIntent().getStringExtra("startTime");
        endDates = getIntent().getStringExtra("endTime");
        startPoint = getIntent().getIntExtra("startPoint", 0);
        endPoint = getIntent().getIntExtra("endPoint", 0);
        Log.w(TAG, "startPoint = " + startPoint + "   endPoint" + endPoint);
        llBottom.setVisibility(View.VISIBLE);
        rlEnd.setVisibility(View.VISIBLE);
        // Night count from DateUtils, shown as "( n )晚".
        tvTotalTime.setText("( " + DateUtils.getCutDay(startDates, endDates) + " )晚");
        tvStart1.setText(DateUtils.Day(startDates));
        tvStart2.setText(DateUtils.week(startDates));
        tvStart3.setText(DateUtils.Month(startDates));
        tvEnd1.setText(DateUtils.Day(endDates));
        tvEnd2.setText(DateUtils.week(endDates));
        tvEnd3.setText(DateUtils.Month(endDates));
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Empty date strings are replaced by DateUtils defaults for today and a later day,
                // so the caller always gets both dates.
                intent.putExtra("startdate", startDates.isEmpty() ? DateUtils.getCurrentTime_Today_1() : startDates);
                intent.putExtra("enddate", endDates.isEmpty() ? DateUtils.getCurrentTime_After() : endDates);
                intent.putExtra("sPoint", startPoint);
                intent.putExtra("ePoint", endPoint);

                // The caller reads the extras startdate, enddate, sPoint and ePoint from this
                // result.
                HotelSelectTime.this.setResult(10000, intent);
                HotelSelectTime.this.finish();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, so its previous
                // range stays.
                finish();
            }
        });

        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String startDate, String endDate, int startPoint, int endPoint) {
                startDates = startDate;
                endDates = endDate;
                llBottom.setVisibility(View.VISIBLE);
                rlEnd.setVisibility(View.VISIBLE);
                tvTotalTime.setText("( " + DateUtils.getCutDay(startDate, endDate) + " )晚");
                tvStart1.setText(DateUtils.Day(startDate));
                tvStart2.setText(DateUtils.week(startDate));
                tvStart3.setText(DateUtils.Month(startDate));
                tvEnd1.setText(DateUtils.Day(endDate));
                tvEnd2.setText(DateUtils.week(endDate));
                tvEnd3.setText(DateUtils.Month(endDate));

                HotelSelectTime.this.startPoint = startPoint;
                HotelSelectTime.this.endPoint = endPoint;
            }
        });
        calendarList.setDateStarted(new CalendarList.OnDateStarted() {
            @Override
            public void dateStarted(String StartDate) {
                // Only a start date exists here: the confirm bar is hidden, so a half range cannot
                // be returned, and the stored dates keep their old values until the selected
                // callback runs.
                Log.w(TAG, "startDate = " + StartDate);
                llBottom.setVisibility(View.GONE);
                rlEnd.setVisibility(View.GONE);
                tvStart1.setText(DateUtils.Day(StartDate));
                tvStart2.setText(DateUtils.week(StartDate));
                tvStart3.setText(DateUtils.Month(StartDate));
            }
        });
        // The calendar gets whatever positions the fields hold at this call, which are the intent
        // values only if initView has already run.
        calendarList.setOnClick(startPoint, endPoint);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen the same way cancel does; all other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
