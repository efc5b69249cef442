/*
 * Moves the activity's currentPage on by one, then calls loadOrders for that page with mode 2,
 * reaching the activity through the refresh listener.
 */
package com.pritaza.msvendor.ui;

/**
 * 搜索界面加载更多线程的实现类
 */
class SearchLoadMoreRunnable implements Runnable {
    final SearchListActivity.RefreshListener callback;

    SearchLoadMoreRunnable(SearchListActivity.RefreshListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.currentPage++;
        callback.activity.loadOrders(callback.activity.currentPage, 2);
    }
}
