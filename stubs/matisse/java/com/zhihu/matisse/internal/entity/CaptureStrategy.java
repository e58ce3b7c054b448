// Stand-in for Matisse (com.zhihu.matisse): no registry serves it. Only the members the app calls,
// written from those calls; where a photo taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }

}
