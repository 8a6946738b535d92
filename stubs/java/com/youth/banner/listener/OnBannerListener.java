// Stand-in for youth banner 1.4.x (not served): called members only.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
