/*
 * Switches the search screen from its first layout to its second. It looks up both layouts and
 * stores them in spareView and spareView2, where the submit listener reuses them, then hides the
 * first and shows the second.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

import com.pritaza.msvendor.R;

/**
 * 第一布局界面的切换的实现类 转到第二布局界面
 */
class SearchSwitchListener implements View.OnClickListener {
    final SearchListActivity activity;

    SearchSwitchListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spareView = activity.findViewById(R.id.search_one_layout);
        activity.spareView2 = activity.findViewById(R.id.search_two_layout);
        activity.spareView.setVisibility(View.GONE);
        activity.spareView2.setVisibility(View.VISIBLE);
    }

}
