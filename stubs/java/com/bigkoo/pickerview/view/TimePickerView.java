// Stand-in for Android-PickerView 4.x (not served): called members only.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/** Wheels for the chosen fields of a date/time within the range; submit hands the picked Date to the listener. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final int[] value = new int[6], start = new int[6], end = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        read(options.date != null ? options.date : Calendar.getInstance(), value);
        if (options.startDate != null) {
            read(options.startDate, start);
        } else {
            start[0] = 1900;
        }
        if (options.endDate != null) {
            read(options.endDate, end);
        } else {
            end[0] = 2100;
        }
        for (int f = 1; f < 6; f++) {
            start[f] = options.startDate != null ? start[f] : lowest(f);
            end[f] = options.endDate != null ? end[f] : Integer.MAX_VALUE;
        }
    }

    private static void read(Calendar calendar, int[] into) {
        for (int f = 0; f < 6; f++) {
            into[f] = calendar.get(FIELDS[f]) + (f == 1 ? 1 : 0);
        }
    }

    private static int lowest(int f) {
        return f == 1 || f == 2 ? 1 : 0;
    }

    private int highest(int f) {
        if (f == 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(value[0], value[1] - 1, 1);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return new int[]{0, 12, 0, 23, 59, 59}[f];
    }

    /** Bounds of field f given the fields above it: the range ends apply only on the range's own branch. */
    private int[] bounds(int f) {
        if (f == 0) {
            return new int[]{start[0], end[0]};
        }
        boolean atStart = true, atEnd = true;
        for (int g = 0; g < f; g++) {
            atStart &= value[g] == start[g];
            atEnd &= value[g] == end[g];
        }
        return new int[]{atStart ? start[f] : lowest(f), atEnd ? Math.min(end[f], highest(f)) : highest(f)};
    }

    /** Clamps fields from `from` on and refreshes their wheels. */
    private void refresh(int from) {
        for (int f = from; f < 6; f++) {
            int[] b = bounds(f);
            value[f] = Math.max(b[0], Math.min(value[f], b[1]));
            if (wheels[f] != null) {
                String[] values = new String[Math.max(b[1] - b[0] + 1, 0)];
                for (int i = 0; i < values.length; i++) {
                    values[i] = String.format(Locale.US, f == 0 ? "%d" : "%02d", b[0] + i);
                }
                setWheel(wheels[f], values, value[f] - b[0], mPickerOptions.cyclic);
            }
        }
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        for (int f = 0; f < 6; f++) {
            if (mPickerOptions.type.length > f && mPickerOptions.type[f]) {
                final int field = f;
                // Each wheel is a framework NumberPicker in this stub, unlike the library's own
                // WheelView, so its look and scrolling differ.
                wheels[f] = wheel(row, mPickerOptions.labels[f]);
                wheels[f].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        value[field] = bounds(field)[0] + newVal;
                        refresh(field + 1);
                    }
                });
            }
        }
        refresh(0);
    }

    @Override
    protected void returnData() {
        refresh(0);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is null in this stub, where the library hands over the submit view
            // that was tapped.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
