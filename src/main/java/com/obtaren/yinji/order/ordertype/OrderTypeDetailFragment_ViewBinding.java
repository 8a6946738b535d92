/*
 * Connects OrderTypeDetailFragment's recyclerView and swipeRefreshLayout fields to the views with
 * ids recyclerview and swip_refresh under the given root. It fails with the quoted field name if
 * either view is missing or of another type, and unbind clears both fields again.
 */
package com.obtaren.yinji.order.ordertype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderTypeDetailFragment_ViewBinding implements Unbinder {
    private OrderTypeDetailFragment target;

    @UiThread
    public OrderTypeDetailFragment_ViewBinding(OrderTypeDetailFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTypeDetailFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
