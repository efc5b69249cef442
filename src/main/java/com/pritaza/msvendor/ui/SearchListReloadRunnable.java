/*
 * Reloads the activity's current page by calling loadOrders with currentPage and the mode value 1.
 */
package com.pritaza.msvendor.ui;

/**
 * 搜索界面的重新加载的实现类
 */
class SearchListReloadRunnable implements Runnable {
    final SearchListActivity activity;

    SearchListReloadRunnable(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.loadOrders(activity.currentPage, 1);
    }
}
