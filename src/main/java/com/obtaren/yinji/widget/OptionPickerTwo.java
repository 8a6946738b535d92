/*
 * An OptionPicker whose header is the picker_text_header layout and whose footer holds submit and
 * cancel buttons labeled with the inherited submitText and cancelText.
 */
package com.obtaren.yinji.widget;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.qqtheme.framework.picker.OptionPicker;

import com.obtaren.yinji.R;

import java.util.List;

/**
 * A picker to select an option from a specific item, only consist of one
 * <p>
 */
public class OptionPickerTwo extends OptionPicker {

    public OptionPickerTwo(Activity activity, String[] items) {
        super(activity, items);
    }

    public OptionPickerTwo(Activity activity, List<String> items) {
        super(activity, items);
    }


    @Override
    @Nullable
    protected View makeHeaderView() {
        // A new header view is inflated each time this is called.
        return LayoutInflater.from(activity).inflate(R.layout.picker_text_header, null);
    }

    @Override
    @Nullable
    protected View makeFooterView() {
        // Needs picker_submit and picker_cancel buttons in the footer layout, or findViewById
        // yields null and setText throws.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.picker_footer, null);
        Button btnSubmit = (Button) footerView.findViewById(R.id.picker_submit);
        btnSubmit.setText(submitText);
        // Submit dismisses the picker before calling onSubmit, so the dialog is dismissed before
        // the selection is delivered.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        Button btnCancel = (Button) footerView.findViewById(R.id.picker_cancel);
        btnCancel.setText(cancelText);
        // Cancel follows the same order: dismiss first, then onCancel.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
        return footerView;
    }

}
