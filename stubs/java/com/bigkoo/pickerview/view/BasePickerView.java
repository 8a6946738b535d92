// Stand-in for Android-PickerView 4.x (not served): called members only.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/** A bottom dialog: title bar (cancel, title, submit) over wheel columns (NumberPicker). */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
    }

    /** The wheels, added to the given row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Hands the picked value to the listener. */
    protected abstract void returnData();

    /**
     * This stub always shows the picker as a Dialog docked at the bottom; the library by default
     * attaches it to the activity's decor view and uses a dialog only when set to.
     */
    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(mPickerOptions.bgColorTitle);
            TextView cancel = text(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, mPickerOptions.textSizeTitle);
            TextView title = text(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
            TextView submit = text(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, mPickerOptions.textSizeTitle);
            title.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit);
            root.addView(bar);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            makeWheels(row);
            root.addView(row);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected TextView text(String value, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected NumberPicker wheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The content text size reaches the wheel only on API 29 and up, where NumberPicker gained
        // setTextSize; on older devices this stub keeps the platform size, while the library's
        // wheel view applies it everywhere.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            row.addView(text(label, 0xFF000000, mPickerOptions.textSizeContent));
        }
        return wheel;
    }

    protected static void setWheel(NumberPicker wheel, String[] values, int index, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(values.length - 1, 0));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }
}
