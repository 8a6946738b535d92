/*
 * An OptionPicker with its own header layout and a shared footer whose buttons carry the picker's
 * submit and cancel texts. Each button closes the picker first, then runs the matching inherited
 * callback, onSubmit or onCancel.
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
public class OptionPickerThree extends OptionPicker {

    public OptionPickerThree(Activity activity, String[] items) {
        super(activity, items);
    }

    public OptionPickerThree(Activity activity, List<String> items) {
        super(activity, items);
    }


    @Override
    @Nullable
    protected View makeHeaderView() {
        // The picker_header_ddd layout is the only difference from OptionPickerTwo, which uses
        // picker_text_header.
        return LayoutInflater.from(activity).inflate(R.layout.picker_header_ddd, null);
    }

    @Override
    @Nullable
    protected View makeFooterView() {
        // The footer layout must hold buttons with the picker_submit and picker_cancel ids; if one
        // is missing, findViewById returns null and setText throws.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.picker_footer, null);
        Button btnSubmit = (Button) footerView.findViewById(R.id.picker_submit);
        btnSubmit.setText(submitText);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        Button btnCancel = (Button) footerView.findViewById(R.id.picker_cancel);
        btnCancel.setText(cancelText);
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
