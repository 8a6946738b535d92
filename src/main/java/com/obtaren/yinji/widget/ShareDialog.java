/*
 * Builds a bottom sheet with two text options in code and wraps a single WeChat-friend share
 * through ShareManager. The ShareObj must be supplied with setShareObj before sharing.
 * shareWeiXin() works without the dialog being shown, and the first option calls it. The outcome
 * reaches the user only as a toast for success, failure or cancel.
 */
package com.obtaren.yinji.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.march.socialsdk.listener.OnShareListener;
import com.march.socialsdk.manager.ShareManager;
import com.march.socialsdk.model.ShareObj;
import com.march.socialsdk.platform.Target;
import com.obtaren.yinji.utils.ToastUtil;

/**
 * Shares a ShareObj (web page or mini-program card) to a WeChat friend. shareWeiXin() shares at
 * once; shown as a dialog it offers the "微信好友" choice, which does the same.
 */
public class ShareDialog extends Dialog {
    /**
     * Used to build the option views and passed to ShareManager.share and to each toast.
     */
    private final Activity activity;
    private ShareObj shareObj;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.addView(option("微信好友", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeiXin();
            }
        }));
        box.addView(option("取消", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shared factory so both rows look alike; pad is the pixel padding computed in the
     * constructor.
     */
    private TextView option(String text, int pad, View.OnClickListener listener) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    public ShareDialog setShareObj(ShareObj shareObj) {
        this.shareObj = shareObj;
        return this;
    }

    public void shareWeiXin() {
        // The sheet closes first if it is showing, so a direct call and the option click end in
        // the same state.
        if (isShowing()) {
            dismiss();
        }
        // Without a ShareObj nothing is shared and no toast appears, though the sheet has still
        // been closed.
        if (shareObj == null) {
            return;
        }
        // onStart is left empty; only the three outcomes produce a toast.
        ShareManager.share(activity, Target.SHARE_WX_FRIENDS, shareObj, new OnShareListener() {
            @Override
            public void onStart(int shareTarget, ShareObj obj) {
            }

            @Override
            public void onSuccess() {
                ToastUtil.showMessage(activity, "分享成功");
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showMessage(activity, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtil.showMessage(activity, "取消分享");
            }
        });
    }
}
