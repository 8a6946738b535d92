/*
 * Binds HomeFragmentB's view fields to views found by ID in a source view, and sends clicks on six
 * containers to the fragment's one onViewClicked method. The constructor looks up each required
 * view and casts it to the field's declared type before storing it on the target. For each
 * clickable container it also keeps the view in a private field, so that unbind can detach the
 * listener later. unbind clears the target's fields, removes the six listeners and drops the kept
 * views, and a second call throws.
 */
package com.obtaren.yinji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class HomeFragmentB_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the binding as already cleared.
     */
    private HomeFragmentB target;

    /**
     * Each of these six fields is kept only so unbind can remove the click listener, because the
     * target's matching field is nulled before the listeners are detached.
     */
    private View llLocationBoundView;
    private View weizhiBoundView;
    private View priceStartBoundView;
    private View llHeatRankingBoundView;
    private View llShaixuanBoundView;
    private View rlChooseDateBoundView;

    @UiThread
    public HomeFragmentB_ViewBinding(final HomeFragmentB target, View source) {
        this.target = target;

        View view;
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Looking up the view once and then casting it lets the same instance serve as both the
        // typed field and the click source, and the description names both for error messages.
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        llLocationBoundView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six containers forward to the same onViewClicked, so the fragment must tell
                // them apart by the clicked view's ID.
                target.onViewClicked(p0);
            }
        });
        target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.weizhi, "field 'weizhi' and method 'onViewClicked'");
        target.weizhi = Utils.castView(view, R.id.weizhi, "field 'weizhi'", LinearLayout.class);
        weizhiBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_start, "field 'priceStart' and method 'onViewClicked'");
        target.priceStart = Utils.castView(view, R.id.price_start, "field 'priceStart'", LinearLayout.class);
        priceStartBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_heat_ranking, "field 'llHeatRanking' and method 'onViewClicked'");
        target.llHeatRanking = Utils.castView(view, R.id.ll_heat_ranking, "field 'llHeatRanking'", LinearLayout.class);
        llHeatRankingBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
        target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
        llShaixuanBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date and night-count text views are bound without listeners; only the rlChooseDate
        // container around them takes clicks.
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvStratWeek = Utils.findRequiredViewAsType(source, R.id.tv_strat_week, "field 'tvStratWeek'", TextView.class);
        target.nightNum = Utils.findRequiredViewAsType(source, R.id.night_num, "field 'nightNum'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
        target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
        rlChooseDateBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout ID here is recyclerView_home, not the field name, and that ID is what must
        // exist in the inflated view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_home, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and nulling the field first makes any later unbind fail at
        // the null check instead of touching cleared views.
        HomeFragmentB target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.llLocation = null;
        target.etSousuo = null;
        target.weizhi = null;
        target.priceStart = null;
        target.llHeatRanking = null;
        target.llShaixuan = null;
        target.tvStartDate = null;
        target.tvStratWeek = null;
        target.nightNum = null;
        target.tvEndDate = null;
        target.tvEndWeek = null;
        target.rlChooseDate = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the fragment reachable after unbind.
        llLocationBoundView.setOnClickListener(null);
        llLocationBoundView = null;
        weizhiBoundView.setOnClickListener(null);
        weizhiBoundView = null;
        priceStartBoundView.setOnClickListener(null);
        priceStartBoundView = null;
        llHeatRankingBoundView.setOnClickListener(null);
        llHeatRankingBoundView = null;
        llShaixuanBoundView.setOnClickListener(null);
        llShaixuanBoundView = null;
        rlChooseDateBoundView.setOnClickListener(null);
        rlChooseDateBoundView = null;
    }
}
