/*
 * A SinglePicker over a list of RoomList rooms, with a house header layout and the same submit and
 * cancel footer as the option pickers. Both buttons dismiss the picker first, then call onSubmit
 * or onCancel.
 */
package com.obtaren.yinji.widget;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.qqtheme.framework.picker.SinglePicker;

import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.RoomList;

import java.util.ArrayList;

public class OptionSinglePicker<T> extends SinglePicker {

    public OptionSinglePicker(Activity activity, ArrayList<RoomList> datas) {
        super(activity, datas);
    }

    @Nullable
    @Override
    protected View makeHeaderView() {
        return LayoutInflater.from(activity).inflate(R.layout.picker_text_header_house, null);
    }

    @Nullable
    @Override
    protected View makeFooterView() {
        // The footer layout must contain picker_submit and picker_cancel buttons, or findViewById
        // returns null and setText throws.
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

    @Override
    public void setOnItemPickListener(SinglePicker.OnItemPickListener onItemPickListener) {
        super.setOnItemPickListener(onItemPickListener);
    }
}
