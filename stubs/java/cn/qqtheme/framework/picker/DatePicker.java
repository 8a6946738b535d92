// Stand-in for AndroidPicker (cn.qqtheme, not served): called members only.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/** Year, month and day wheels within a range; submit hands "yyyy", "MM", "dd" to the listener. */
public class DatePicker extends WheelPicker {
    private int startYear = 1970, startMonth = 1, startDay = 1, endYear = 2050, endMonth = 12, endDay = 31;
    private int year, month, day;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private boolean useWeight, resetWhileWheel = true;
    /**
     * These are platform NumberPickers; AndroidPicker's own DatePicker draws its wheels with its
     * own WheelView.
     */
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setLabel(String year, String month, String day) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Whether turning the year (month) puts month and day (day) back to the first of the range. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", month);
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", day);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        yearWheel = makeWheel();
        monthWheel = makeWheel();
        dayWheel = makeWheel();
        NumberPicker[] wheels = {yearWheel, monthWheel, dayWheel};
        String[] labels = {yearLabel, monthLabel, dayLabel};
        for (int i = 0; i < 3; i++) {
            layout.addView(wheels[i], useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(makeLabel(labels[i]));
        }
        year = Math.max(startYear, Math.min(year, endYear));
        setWheel(yearWheel, numbers(startYear, endYear, "%d"), year - startYear);
        refresh(false, false);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = startYear + newVal;
                refresh(resetWhileWheel, resetWhileWheel);
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, getSelectedYear());
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = minMonth() + newVal;
                refresh(false, resetWhileWheel);
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = minDay() + newVal;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        });
        return layout;
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    /** Fits the month and day wheels to the selected year (and month) within the range. */
    private void refresh(boolean resetMonth, boolean resetDay) {
        int maxMonth = year == endYear ? endMonth : 12;
        month = resetMonth ? minMonth() : Math.max(minMonth(), Math.min(month, maxMonth));
        setWheel(monthWheel, numbers(minMonth(), maxMonth, "%02d"), month - minMonth());
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int maxDay = year == endYear && month == endMonth ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = resetDay ? minDay() : Math.max(minDay(), Math.min(day, maxDay));
        setWheel(dayWheel, numbers(minDay(), maxDay, "%02d"), day - minDay());
    }

    private static String[] numbers(int from, int to, String format) {
        String[] values = new String[Math.max(to - from + 1, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.US, format, from + i);
        }
        return values;
    }

    @Override
    protected void onSubmit() {
        // Only a year-month-day listener is called here. AndroidPicker's DatePicker also has
        // year-month and month-day modes with their own listeners, which this stub leaves out.
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
