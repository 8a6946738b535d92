// Stand-in for AndroidPicker (cn.qqtheme, not served): called members only.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.List;

/** A SinglePicker of strings. */
public class OptionPicker extends SinglePicker<String> {
    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(final OnOptionPickListener listener) {
        setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                listener.onOptionPicked(index, item);
            }
        });
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
