/*
 * Applies the results of background search work to the search list screen, keyed by msg.what: 1
 * fills page one, 2 appends a loaded page, 3 prepends newer orders from a pull-down refresh, 4
 * shows search hits, 5 clears the list and shows an error view, and 6 shows the empty view. Data
 * arrives either in msg.obj or in the activity's searchResult, which the worker sets before it
 * sends the message.
 */
package com.pritaza.msvendor.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.pritaza.msvendor.domain.SearchDomains;

import java.util.List;

/**
 * 搜索界面的消息处理
 */
class SearchListHandler extends Handler {
    final SearchListActivity activity;

    SearchListHandler(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress bar is hidden for every code, including codes that no case below matches.
        activity.progressBar.setVisibility(View.GONE);
        switch (msg.what) {
        case 1:
            // 1: the rows of page 1 (in msg.obj) replace the list's, and the list gets its adapter.
            activity.results.clear();
            if (msg.obj != null)
                activity.results.addAll((List<SearchDomains>) msg.obj);
            activity.listView.attachAdapter(activity.adapter);
            break;
        case 2:
            // 2: the page just loaded (none when it failed) is appended and the load-more state is
            // ended.
            if (activity.searchResult != null)
                activity.adapter.appendDomains(activity.searchResult.getDomains());
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadComplete();
            break;
        case 3:
            if (activity.searchResult != null && activity.searchResult.getDomains().size() > 0) {
                activity.adapter.prependDomains(activity.searchResult.getDomains());
                // The first row's creation time becomes firstCreateTime, which is the start time
                // the next pull-down refresh asks from.
                activity.firstCreateTime = activity.searchResult.getDomains().get(0).getCreateTimeName();
                activity.adapter.notifyDataSetChanged();
            }
            activity.listView.onLoadComplete();
            break;
        case 4:
            activity.errorText.setVisibility(View.GONE);
            activity.results.clear();
            activity.results.addAll((List<SearchDomains>) msg.obj);
            activity.adapter.notifyDataSetChanged();
            break;
        case 5:
            // msg.obj must be a TextView for this code; it is made visible after the list is
            // emptied.
            TextView tx = (TextView) msg.obj;
            activity.results.clear();
            activity.adapter.notifyDataSetChanged();
            tx.setVisibility(View.VISIBLE);
            break;
        case 6:
        	activity.emptyView.setVisibility(View.VISIBLE);
        	break;
        }
    }
}
