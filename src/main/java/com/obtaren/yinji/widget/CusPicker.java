/*
 * Replaces the library date picker's header and footer with layouts from this app. The footer's
 * submit and cancel buttons show the picker's configured texts, close the picker, and then run the
 * base class's submit or cancel handling, in that order.
 */
package com.obtaren.yinji.widget;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.qqtheme.framework.picker.DatePicker;

import com.obtaren.yinji.R;

//自定义
public class CusPicker extends DatePicker {

    public CusPicker(Activity activity) {
        super(activity);
    }


    @Nullable
    @Override
    protected View makeHeaderView() {
        // The header is inflated with no parent, so the picker decides how it is attached.
        return LayoutInflater.from(activity).inflate(R.layout.picker_header,null);
    }

    @Nullable
    @Override
    protected View makeFooterView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.picker_footer, null);

        Button buttonSubmit = (Button) view.findViewById(R.id.picker_submit);
        buttonSubmit.setText(submitText);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is closed before the submit handling runs, and cancel follows the
                // same order.
                dismiss();
                onSubmit();
            }
        });

        Button buttonCancal = (Button) view.findViewById(R.id.picker_cancel);
        buttonCancal.setText(cancelText);
        buttonCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
        return view;
    }
}
