/*
 * Base class with empty splash ad hooks; subclasses override only the events they need.
 */
package com.tormeria.da.over.ad;

public abstract class AdCallback {
    // 开屏广告显示完成
    public void onAdFinish() { }

    // 开屏广告加载完成
    public void onAdLoaded() {}
}
