// Stand-in for ConvenientBanner 2.x (not served): called members only.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the Holder for a page view inflated from getLayoutId(). */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder(View itemView);

    int getLayoutId();
}
