// Stand-in for ConvenientBanner 2.x (not served): called members only.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
