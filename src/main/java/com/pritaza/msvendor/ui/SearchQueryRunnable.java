package com.pritaza.msvendor.ui;

import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.SearchPager;
import com.pritaza.msvendor.domain.SearchParam;
import com.pritaza.msvendor.domain.SearchResultTb;
import com.pritaza.msvendor.domain.SearchTb;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.sync.AppHelper;

/**
 * 搜索界面的查询
 */
class SearchQueryRunnable implements Runnable {
    final SearchListActivity activity;
    private final String keyword;

    SearchQueryRunnable(SearchListActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // An empty keyword ends search mode and reloads the normal order list, whose rows replace
        // the search results. A null keyword would throw here.
        if (keyword.equals("") && keyword.length() <= 0) {
            if (activity.searchMode) {
                // 搜索调整为否
                activity.searchMode = false;
            }
            activity.loadOrders(activity.currentPage, 1);
        } else {
            activity.user = MSCache.getInstance().getLogin(activity);
            // A search always fetches page 1, with 15 orders per page.
            activity.pager = new SearchPager(1, 15);
            activity.searchParam = new SearchParam(activity.user.getUserShopId(), keyword);
            
            // The status filter is added only when one is set.
            if (activity.orderStatus != null)
                activity.searchParam.setOrderStatus(activity.orderStatus);

            activity.searchRequest = new SearchTb("backorder_pagerByJson", activity.searchParam, activity.pager);
            SyncTb syncTb = new SyncTb();
            syncTb.setUrl(StaticConfig.HTTP_URL(activity));
            syncTb.setJsonStr(activity.gson.toJson(activity.searchRequest));
            // Blocking network call on this worker thread.
            String result = AppHelper.postJson(syncTb);
            activity.searchResult = activity.gson.fromJson(result, SearchResultTb.class);
            // Non-empty results replace the list and message 4 hides the error text. A null or
            // empty result clears the list, and message 5 shows errorText. The handler changes the
            // list on the main thread.
            if (activity.searchResult != null && activity.searchResult.getDomains().size() > 0) {
                activity.handler.obtainMessage(4, activity.searchResult.getDomains()).sendToTarget();
            }else if(activity.searchResult==null||activity.searchResult.getDomains().size()<1){
            	activity.handler.obtainMessage(5,activity.errorText).sendToTarget();
            }
        }
    }

}
