/*
 * Calls the customer of one search result when the row's user call icon is tapped.
 */
package com.pritaza.msvendor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pritaza.msvendor.domain.SearchDomains;

class UserCallListener implements View.OnClickListener {
	final SearchAdapter adapter;
	private final SearchDomains order;

	UserCallListener(SearchAdapter adapter, SearchDomains order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (order.getTel() != null) {
			// Numbers longer than five characters are dialled directly through ACTION_CALL;
			// shorter or null numbers do nothing.
			if (order.getTel().length() > 5) {
				Uri uri = Uri.parse("tel:" + order.getTel());
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				adapter.getContext().startActivity(intent);
			}
		}
	}
}
