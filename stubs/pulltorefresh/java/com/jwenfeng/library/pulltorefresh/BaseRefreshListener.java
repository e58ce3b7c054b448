// Stand-in for jwenfeng PullToRefresh (com.jwenfeng.library.pulltorefresh): no registry serves it.
// Only the members the app calls, written from those calls; told when the user pulled to refresh or
// to load more.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
