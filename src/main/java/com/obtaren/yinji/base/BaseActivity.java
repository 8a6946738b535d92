package com.obtaren.yinji.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.obtaren.yinji.utils.AppManager;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, prepares the status bar and then runs the four hooks in order.
 * Subclasses style mImmersionBar and call init() on it themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // 0: a screen without a layout of its own (MyDpActivity).
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        initView();
        initData();
        setClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        AppManager.getInstance().removeActivity(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void setClick();
}
