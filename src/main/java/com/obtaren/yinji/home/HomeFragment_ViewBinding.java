/*
 * Binds eight HomeFragment view fields, including the app bar and coordinator layouts, to required
 * views found by ID in the source view and cast to each field's type, without setting any
 * listeners. unbind clears every bound field and the target reference, and throws if called a
 * second time.
 */
package com.obtaren.yinji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obtaren.yinji.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; afterwards null, which marks the binding as cleared.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Nulling the target before clearing the fields makes a repeated call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llLogin = null;
        target.tvLogin = null;
        target.convenientBanner = null;

        target.swipeRefreshLayout = null;
        target.appBarLayout = null;
        target.coordinatorLayout = null;
        target.tvList = null;
    }
}
