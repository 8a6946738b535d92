/*
 * Wraps a Dialog that shows the upgrade rule for one membership tier. The constructor inflates the
 * layout, sets its width, and fills the title and text from the given position. The dialog stays
 * hidden until show is called, and a touch outside it dismisses it.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtaren.yinji.R;

public class GradeDialog {

    private Dialog mDialog;
    private TextView tvContent, tvTitle;
    private Context mContext;

    public GradeDialog(Context context, int gradePosition) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.grade_dialog, null);

        mDialog.setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_grade_vip);
        tvContent = (TextView) view.findViewById(R.id.tv_grade_content);

        ViewGroup.LayoutParams params = view.getLayoutParams();

        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the screen width, truncated to an int: a 1080 px wide screen gives 864
        // px. The params are read only after setContentView has placed the view, because it was
        // inflated without a parent.
        params.width = (int) (outMetrics.widthPixels * 0.8);
        view.setLayoutParams(params);
        // Positions 0 to 4 map to the five tiers in order; any other value sets no text, so the
        // layout's own text stays.
        switch (gradePosition) {
            case 0:
                tvTitle.setText("星会员升级规则");
                tvContent.setText("注册成为印记会员，无入住记录和消费记录的，会员等级为星会员；星会员若无消费或入住记录的，一直保持星会员等级；");
                break;
            case 1:
                tvTitle.setText("银会员升级规则");
                tvContent.setText("累积满1间夜后可升级为银会员；");
                break;
            case 2:
                tvTitle.setText("金会员升级规则");
                tvContent.setText("累积满5间夜后可升级为金会员；");
                break;
            case 3:
                tvTitle.setText("铂金会员升级规则");
                tvContent.setText("累积满20间夜后可升级为铂金会员；");
                break;
            case 4:
                tvTitle.setText("黑金会员升级规则");
                tvContent.setText("两年内连续每年25间夜，可升级为黑金会员；");
                break;
        }


        mDialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        mDialog.show();
    }

}
