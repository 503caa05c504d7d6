// A stand-in for Banner 1.x (com.youth.banner), not that library.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
