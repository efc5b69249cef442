/*
 * Places a phone call to the courier of one search result when its call icon is tapped, reading
 * the number from the order bound at construction.
 */
package com.pritaza.msvendor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pritaza.msvendor.domain.SearchDomains;

class CourierCallListener implements View.OnClickListener {
	final SearchAdapter adapter;
	private final SearchDomains order;

	CourierCallListener(SearchAdapter adapter, SearchDomains order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (order.getCourPhone() != null) {
			// Numbers of five characters or fewer are ignored, e.g. "12345" makes no call while
			// "123456" does.
			if (order.getCourPhone().length() > 5) {
				Log.e(adapter.logTag, "order.getTel()======" + order.getCourPhone());
				Uri uri = Uri.parse("tel:" + order.getCourPhone());
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				adapter.getContext().startActivity(intent);
			}
		}
	}
}
