/*
 * Runs a keyword search from the input box. It shows the first layout again, hides the second,
 * passes the typed text to search and then clears the box.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

/**
 * 搜索界面的搜索按钮的监听器的实现类
 */
class SearchSubmitListener implements View.OnClickListener {
    final SearchListActivity activity;

    SearchSubmitListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spareView.setVisibility(View.VISIBLE);
        activity.spareView2.setVisibility(View.GONE);
        String query = activity.searchInput.getText() + "";
        activity.search(query);
        activity.searchInput.setText("");
    }
}
