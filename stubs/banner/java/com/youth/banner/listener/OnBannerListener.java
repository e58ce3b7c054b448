// Stand-in for Banner 1.x (com.youth.banner): the served io.github.youth5201314:banner:2.2.2 has
// another API (no loader, no Transformer), and 1.x is not served. Only the members the app calls,
// written from those calls; told the position of the page that was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
