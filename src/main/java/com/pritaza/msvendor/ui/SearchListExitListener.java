/*
 * On a click, finishes the given search list activity, as the back and close listeners do.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

/***
 * 关闭搜索界面的监听器
 */
class SearchListExitListener implements View.OnClickListener {
	final SearchListActivity activity;

	SearchListExitListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
