/*
 * Base fragment whose onCreateView inflates the subclass layout, binds the annotated views,
 * creates a status-bar helper tied to this fragment and then hands the view to initView. onDestroy
 * releases that helper if one was created.
 */
package com.obtaren.yinji.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views and calls initView(view). mImmersionBar is null until the
 * view exists, so subclasses check it in setUserVisibleHint.
 */
public abstract class BaseFragment extends Fragment {
    protected ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so subclasses can already use their bound fields there.
        ButterKnife.bind(this, view);
        mImmersionBar = ImmersionBar.with(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran for this instance.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);
}
