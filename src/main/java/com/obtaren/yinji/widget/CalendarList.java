/*
 * Builds a scrolling calendar that covers the current month through the month twelve months ahead,
 * and lets the user pick a start day and an end day. days() flattens every month into one list of
 * header, blank and day entries. CalendarAdapter shows that list in a seven-column grid, and month
 * headers take a whole row. Taps travel from the adapter's click listener to onClick, which moves
 * the shared startDate/endDate state through begin, in-between and end states and then redraws the
 * grid. Listeners receive the start day each time a new start is set, and receive both days with
 * their list positions once a range is complete.
 */
package com.obtaren.yinji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.hutool.core.date.ChineseDate;
import cn.hutool.core.date.DateUtil;

import com.obtaren.yinji.R;
import com.obtaren.yinji.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat,LongLogTag")
public class CalendarList extends FrameLayout {
    private static final String TAG = "CalendarList_LOG";
    RecyclerView recyclerView;
    CalendarAdapter adapter;
    /**
     * Formats the days passed to both listeners as yyyy-MM-dd text.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Called whenever a new start day is set, including when a finished range is replaced by a
     * fresh start.
     */
    OnDateStarted onDateStarted;
    /**
     * Called only when a tap completes a range whose end is on or after its start.
     */
    OnDateSelected onDateSelected;

    public void setDateStarted(OnDateStarted onDateStarted) {
        this.onDateStarted = onDateStarted;
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Receives the start day as yyyy-MM-dd text.
     */
    public interface OnDateStarted {
        public void dateStarted(String startDate);
    }

    /**
     * Receives both days as yyyy-MM-dd text and the adapter positions of the two taps, which
     * setOnClick can replay later.
     */
    public interface OnDateSelected {
        public void selected(String start, String end, int startClick, int endClick);
    }

    public CalendarList(Context context) {
        super(context);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The adapter must exist before the span lookup runs, because the lookup reads adapter.data to
     * give month headers all 7 columns and every other entry 1.
     */
    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (DateBean.item_type_month == adapter.data.get(position).getItemType()) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The grid is filled once, at construction, and the range is always counted from today.
        adapter.data.addAll(days("", ""));


        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View v, int pos) {
                Log.w(TAG,"position = " + pos);
                // The adapter reports a layout position, and that position is used both to look up
                // the entry and to scroll to it.
                onClick(adapter.data.get(pos), pos);
            }
        });
    }

    /**
     * These are references to entries inside adapter.data, so changing their state changes what
     * the adapter draws; the == checks and the indexOf calls in setState and clearState depend on
     * this sharing.
     */
    private DateBean startDate, endDate;
    /**
     * Adapter positions of the taps that set the current start and end; both are passed to
     * OnDateSelected.
     */
    private int startClick = 0, endClick = 0;

    /**
     * Works as a three-step state machine: no start, start only, or start and end. Each accepted
     * tap moves the selection on, then scrolls to the tapped day and redraws every item.
     */
    private void onClick(DateBean dateBean, int pos) {
        // Month headers and blank placeholders have no day text, so tapping them does nothing.
        if (dateBean.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(dateBean.getDay()))
            return;
        // Days at or before DateUtils.getDateBefore() cannot be picked; onBindViewHolder greys out
        // the same days, so the two checks must stay in step.
        if (dateBean.getDate() != null && dateBean.getDate().compareTo(DateUtils.getDateBefore()) <= 0) {
            return;
        }
        //选择开始日期
        if (startDate == null) {
            // First tap: the tapped day becomes the start and is reported to OnDateStarted.
            startDate = dateBean;
            startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            startClick = pos;
            if (onDateStarted != null) {
                onDateStarted.dateStarted(simpleDateFormat.format(startDate.getDate()));
            }
        } else if (endDate == null) {
            //选择第一次结束日期
            if (startDate != dateBean) {
                //判断结束日期是否大于开始日期，小于则重新选开始日期，相等则不进行操作
                if (dateBean.getDate().getTime() < startDate.getDate().getTime()) {
                    // A day earlier than the start takes its place, and no range is formed. For
                    // example, with the 10th as start, a tap on the 5th makes the 10th normal
                    // again and the 5th the new start. A second tap on the start itself fails the
                    // identity check and is ignored.
                    startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    startDate = dateBean;
                    startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    if (onDateStarted != null) {
                        onDateStarted.dateStarted(simpleDateFormat.format(startDate.getDate()));
                    }
                    startClick = pos;
                } else {
                    // A later day becomes the end, and setState then marks the days between.
                    // endClick is updated before the listener is called, so the listener gets the
                    // new position.
                    endDate = dateBean;
                    endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                    setState();
                    endClick = pos;
                    if (onDateSelected != null) {
                        onDateSelected.selected(simpleDateFormat.format(startDate.getDate()), simpleDateFormat.format(endDate.getDate()), startClick, endClick);
                    }
                }
            }
        } else if (startDate != null && endDate != null) {
            // The in-between days must be cleared while both ends are still set, because
            // clearState uses their positions to find the span.
            clearState();
            //已经选相同的结束日期，则恢复选择开始日期
            if (endDate == dateBean) {
                // A tap on the current end resets the range and makes that end day the new start.
                endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate = null;
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                startDate = dateBean;
            } else {
                // Any other day, earlier or later, becomes the new start, and the old end is
                // dropped.
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                startDate = dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate = null;
            }
            startClick = pos;
            if (onDateStarted != null) {
                onDateStarted.dateStarted(simpleDateFormat.format(startDate.getDate()));
            }
        }
        // A full redraw is needed because one tap can change the state of many entries.
        recyclerView.smoothScrollToPosition(pos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks each day strictly between start and end as selected and skips placeholders. For
     * example, with start at index 10 and end at 14, indices 11, 12 and 13 are handled.
     */
    private void setState() {
        if (endDate == null || startDate == null) {
            return;
        }
        // The +1 leaves out the start itself, which keeps its begin state.
        int start = adapter.data.indexOf(startDate) + 1;
        int end = adapter.data.indexOf(endDate);
        for (int i = start; i < end; i++) {
            DateBean bean = adapter.data.get(i);
            if (!TextUtils.isEmpty(bean.getDay()))
                bean.setItemState(DateBean.ITEM_STATE_SELECTED);
        }
    }

    /**
     * Resets everything strictly between start and end to normal, placeholders included, so that
     * the next setState starts from a clean span.
     */
    private void clearState() {
        if (endDate == null || startDate == null) {
            return;
        }
        int start = adapter.data.indexOf(startDate) + 1;
        int end = adapter.data.indexOf(endDate);
        for (int i = start; i < end; i++) {
            adapter.data.get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
        }
    }

    private List<DateBean> days(String startDate, String endDate) {
        List<DateBean> list = new ArrayList<>();
        Date startdat, edate, today, date;
        try {
            //calendar
            Calendar calendarToday = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("yyyy年MM月");
            //今天
            today = new Date();
            calendarToday.setTime(today);
            // The bound is today plus 12 months. For example, the 15th of a month gives the 15th
            // of the same month a year later, so that month's header is included and thirteen
            // month blocks are produced.
            calendarToday.add(Calendar.MONTH, 12);
            //结束时间 +12个月
            date = new Date(calendarToday.getTimeInMillis());
            Log.d(TAG, "startDate:" + simpleDateFormat.format(today) + "----------endDate:" + simpleDateFormat.format(date));
            // Formatting and parsing again drops the time of day, which puts both bounds at
            // midnight so the month loop compares whole days.
            edate = simpleDateFormat.parse(simpleDateFormat.format(date));
            //開始時間
            startdat = simpleDateFormat.parse(simpleDateFormat.format(today));

            calendar.setTime(startdat);
            // Starting at day 1 makes the first block a whole month, past days included.
            calendar.set(Calendar.DATE, 1);
            //每一天
            Calendar everyDay = Calendar.getInstance();
            while (calendar.getTimeInMillis() <= edate.getTime()) {
                //每一月
                DateBean monthBean = new DateBean();
                monthBean.setDate(calendar.getTime());
                monthBean.setMonthStr(simpleDateFormatMonth.format(monthBean.getDate()));
                monthBean.setItemType(DateBean.item_type_month);
                list.add(monthBean);
                //補充每一天
                everyDay.setTime(calendar.getTime());
                everyDay.set(Calendar.DATE, 1);
                calendar.getTime();
                everyDay.add(Calendar.MONTH, 1);
                everyDay.add(Calendar.DATE, -1);
                Date endMonth = everyDay.getTime();
                everyDay.set(Calendar.DATE, 1);
                while (everyDay.getTimeInMillis() <= endMonth.getTime()) {
                    // Before day 1, blanks are added so that it lands in its weekday column of a
                    // Sunday-first week: 1 blank for Monday up to 6 for Saturday, and none for
                    // Sunday.
                    if (everyDay.get(Calendar.DATE) == 1) {
                        switch (everyDay.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addDatePlaceholder(list, 1, monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(list, 2, monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(list, 3, monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(list, 4, monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(list, 5, monthBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                addDatePlaceholder(list, 6, monthBean.getMonthStr());
                                break;
                            case Calendar.SUNDAY:
                                break;
                        }
                    }
                    DateBean bean = new DateBean();
                    bean.setDate(everyDay.getTime());
                    // The day is converted to a lunar date with hutool's ChineseDate. The first
                    // day of a lunar month shows the lunar month name, and every other day shows
                    // the lunar day.
                    ChineseDate chineseDate = new ChineseDate(DateUtil.parseDate(simpleDateFormat.format(everyDay.getTime())));
                    if (chineseDate.getChineseDay().equals("初一")) {
                        bean.setChineseDate(chineseDate.getChineseMonth());
                    } else {
                        bean.setChineseDate(chineseDate.getChineseDay());
                    }
                    // Non-empty day text is what makes an entry tappable and selectable.
                    bean.setDay(everyDay.get(Calendar.DATE) + "");
                    bean.setMonthStr(monthBean.getMonthStr());
                    Log.w(TAG,"Calendar.DAY_OF_WEEK =" + everyDay.get(Calendar.DAY_OF_WEEK));
                    // Holds Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday;
                    // the adapter uses it to colour weekend days.
                    bean.setWeek(everyDay.get(Calendar.DAY_OF_WEEK));
                    list.add(bean);

                    // After the last day, blanks fill the row up to Saturday: 6 after a Sunday
                    // down to 1 after a Friday, and none after a Saturday. A month ending on a
                    // Wednesday gets 3.
                    if (everyDay.getTimeInMillis() == endMonth.getTime()) {
                        switch (everyDay.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                addDatePlaceholder(list, 6, monthBean.getMonthStr());
                                break;
                            case Calendar.MONDAY:
                                addDatePlaceholder(list, 5, monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(list, 4, monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(list, 3, monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(list, 2, monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(list, 1, monthBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                break;
                        }
                    }
                    //每月次数累加
                    everyDay.add(Calendar.DATE, 1);
                }
                //外部月数累加
                calendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception E) {

        }
        // If an exception is thrown, the list holds whatever was added before it.
        return list;
    }

    //月前面占位
    private void addDatePlaceholder(List<DateBean> list, int size, String monthStr) {
        // Each placeholder carries only the month label, with no day text or date, so onClick
        // ignores it and setState skips it.
        for (int i = 0; i < size; i++) {
            DateBean d = new DateBean();
            d.setMonthStr(monthStr);
            list.add(d);
        }
    }

    /**
     * 获得星期几
     */
    private String getWeekStr(String week) {
        // Maps DAY_OF_WEEK text "1" to "7" to a Chinese weekday character, starting with Sunday;
        // any other input comes back unchanged.
        if ("1".equals(week)) {
            week = "天";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }

        return week;
    }

    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * CalendarList fills and reads this list directly, and the state stored on each entry
         * decides how that entry is drawn.
         */
        ArrayList<DateBean> data = new ArrayList<>();

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Only day and month view types get a holder; the view type comes from each entry's
            // item type.
            if (viewType == DateBean.item_type_day) {
                DayViewHolder rvh = new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false));
                rvh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            // The layout position is read at click time, so it matches the
                            // holder's current place in the list.
                            onRecyclerviewItemClick.onItemClick(v, rvh.getLayoutPosition());
                        }
                    }
                });
                viewHolder = rvh;
            } else if (viewType == DateBean.item_type_month) {
                MonthViewHolder rvh = new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false));
                rvh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, rvh.getLayoutPosition());
                        }
                    }
                });
                viewHolder = rvh;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                monthViewHolder.tv_month.setText(data.get(position).getMonthStr());
            } else {
                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                dayViewHolder.tv_day.setText(data.get(position).getDay());
                dayViewHolder.tv_check_in_check_out.setText(data.get(position).getChineseDate());

                DateBean bean = data.get(position);
                // Past days are greyed out using the same test that onClick uses to reject them.
                if (bean.getDate() != null && bean.getDate().compareTo(DateUtils.getDateBefore()) <= 0) {
                    //过去
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#C6C6C6"));
                    dayViewHolder.tv_check_in_check_out.setTextColor(Color.parseColor("#C6C6C6"));
                    dayViewHolder.tv_check_in_check_out.setText(data.get(position).getChineseDate());
                } else if (bean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE ||
                        bean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                    //入住离店
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#404040"));
                    dayViewHolder.tv_check_in_check_out.setTextColor(Color.parseColor("#404040"));
                    // The end day gets the right-rounded background and the check-out label, and
                    // the start day gets the left-rounded one and the check-in label. These labels
                    // replace the lunar text set above, which is why the other branches set that
                    // text again on recycled holders.
                    if (bean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.bg_c0a369_radius_right_100);
                        dayViewHolder.tv_check_in_check_out.setText("离店");
                    } else {
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.bg_c0a369_radius_left_100);
                        dayViewHolder.tv_check_in_check_out.setText("入住");
                    }
                } else if (bean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                    //选中
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFF2D9"));
                    // Days between start and end get a tinted background and dark text.
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#404040"));
                    dayViewHolder.tv_check_in_check_out.setTextColor(Color.parseColor("#404040"));
                    dayViewHolder.tv_check_in_check_out.setText(data.get(position).getChineseDate());
                } else {
                    //普通状态
                    dayViewHolder.tv_check_in_check_out.setTextColor(Color.parseColor("#404040"));
                    // Every colour and the background are set again here because the holder may
                    // have last shown a start, end or selected day.
                    dayViewHolder.tv_check_in_check_out.setText(data.get(position).getChineseDate());

                    Log.w(TAG,"getWeek = " + bean.getWeek());
                    // Saturday and Sunday get a different day-number colour from weekdays.
                    if (bean.getWeek() == Calendar.SUNDAY || bean.getWeek() == Calendar.SATURDAY) {
                        dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                        dayViewHolder.tv_day.setTextColor(Color.parseColor("#404040"));
                    } else {
                        dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                        dayViewHolder.tv_day.setTextColor(Color.BLACK);
                    }

                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day;
            public TextView tv_check_in_check_out;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_day = itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }

        public interface OnRecyclerviewItemClick {
            public void onItemClick(View view,int pos);
        }
    }

    public void setOnClick(int startClick, int endClick) {
        // Replays two taps by position, for example positions saved from OnDateSelected, to
        // restore a range. From an empty selection the two taps give a start and then an end;
        // otherwise each one is handled as another tap. Positions out of range throw from
        // ArrayList.get.
        System.out.println("startClick =" + startClick + "endClick =" + endClick);
        onClick(adapter.data.get(startClick), startClick);
        onClick(adapter.data.get(endClick), endClick);
    }
}
