/*
 * Shows the invite rules. initView sets up the status bar and title, then fills two text views
 * from string resources rendered through HtmlUtil.fromHtml. setClick wires the back button to
 * finish.
 */
package com.obtaren.yinji.mine.invite;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.HtmlUtil;

public class InviteRuleActivity extends BaseActivity {


    @BindView(R.id.tv_rule_1) TextView tvRule1;
    @BindView(R.id.tv_rule_5) TextView tvRule5;

    @BindView(R.id.ll_back) LinearLayout llBack;
    @BindView(R.id.tv_title) TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invity_rule;
    }

    @Override
    public void initView() {
        // This is the same status-bar setup as the invite summary screen: white with dark text
        // from API 23, black before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }

        tvTitle.setText("邀请规则");

        // invite_rule_1 is a format string given an empty argument, so its placeholder renders as
        // nothing; invite_rule_5 is used without arguments.
        tvRule1.setText(HtmlUtil.fromHtml(getString(R.string.invite_rule_1,"")));
        tvRule5.setText(HtmlUtil.fromHtml(getString(R.string.invite_rule_5)));
    }


    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
