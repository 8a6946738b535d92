// Stand-in for Android-PickerView 4.x (not served): called members only.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/** Up to three independent option wheels; submit hands the three picked positions to the listener. */
public class OptionsPickerView<T> extends BasePickerView {
    private final List<List<T>> columns = new ArrayList<>();
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Wheels for the non-null lists, not linked to each other. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.clear();
        for (List<T> items : new List[]{options1Items, options2Items, options3Items}) {
            if (items != null) {
                columns.add(items);
            }
        }
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        for (int c = 0; c < columns.size(); c++) {
            List<T> items = columns.get(c);
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            final int column = c;
            NumberPicker wheel = wheel(row, null);
            setWheel(wheel, names, selected[c], mPickerOptions.cyclic);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                }
            });
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // This stub passes null as the clicked view, where the library passes the submit view
            // that was tapped.
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
