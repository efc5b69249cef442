/*
 * Fetches the orders created since the newest one shown, for a pull-down refresh. It builds a
 * search from the cached login's shop id, firstCreateTime as the start time and any order status
 * filter. It posts the search as JSON through AppHelper, stores the parsed reply in the activity's
 * searchResult and sends message 3, whose handler prepends any rows.
 */
package com.pritaza.msvendor.ui;

import android.util.Log;

import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.SearchPager;
import com.pritaza.msvendor.domain.SearchParam;
import com.pritaza.msvendor.domain.SearchResultTb;
import com.pritaza.msvendor.domain.SearchTb;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.sync.AppHelper;

/**
 * 下拉刷新时查询新订单
 */
class SearchRefreshRunnable implements Runnable {
    final SearchListActivity.RefreshListener callback;

    SearchRefreshRunnable(SearchListActivity.RefreshListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.user = MSCache.getInstance().getLogin(callback.activity);
        SearchParam searchParam = new SearchParam();

        // firstCreateTime is reset by the message 3 handling from the first row of each refresh,
        // so each refresh starts where the previous one ended.
        searchParam.setStartTime(callback.activity.firstCreateTime);
        searchParam.setShopId(callback.activity.user.getUserShopId());
        if (callback.activity.orderStatus != null)
            searchParam.setOrderStatus(callback.activity.orderStatus);

        // Uses the same page arguments (1, 15) as the keyword search.
        SearchPager pager = new SearchPager(1, 15);
        callback.activity.searchRequest = new SearchTb("backorder_pagerByJson", searchParam, pager);
        SyncTb syncTb = new SyncTb();
        syncTb.setJsonStr(callback.activity.gson.toJson(callback.activity.searchRequest));
        syncTb.setUrl(StaticConfig.HTTP_URL(callback.activity));
        String result = AppHelper.postJson(syncTb);
        Log.i(callback.activity.tag, "refresh--------" + result);

        // The response is parsed and posted as message 3; a failed request (null) gives a null
        // result, and message 3 still ends the refresh.
        callback.activity.searchResult = callback.activity.gson.fromJson(result, SearchResultTb.class);
        callback.activity.handler.obtainMessage(3).sendToTarget();
    }
}
