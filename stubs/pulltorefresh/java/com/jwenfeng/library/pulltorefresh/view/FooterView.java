// Stand-in for jwenfeng PullToRefresh (com.jwenfeng.library.pulltorefresh): no registry serves it.
// Only the members the app calls, written from those calls; the view shown below the content while
// pulling up, told each stage.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    void begin();

    void progress(float progress, float all);

    void finishing(float progress, float all);

    void loading();

    void normal();

    View getView();
}
