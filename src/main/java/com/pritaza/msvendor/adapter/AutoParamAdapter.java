/*
 * Feeds a drop-down list with one text row per AutoParam, showing its name. The list passed in is
 * held by reference and read on each call. Each row view is inflated once and then reused through
 * a ViewHolder kept in its tag.
 */
package com.pritaza.msvendor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.domain.AutoParam;

import java.util.List;

/**
 * 下拉菜单适配
 */
public class AutoParamAdapter extends BaseAdapter {
	private Context context;
	List<AutoParam> items;

	public AutoParamAdapter(Context context, List<AutoParam> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		// how many Items
		return items.size();
	}

	public Object getItem(int id) {
		return items.get(id);
	}

	public long getItemId(int id) {
		// The id is the position itself, e.g. row 3 has id 3 whatever item sits there.
		return id;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_auto,
					null);
			holder.label = (TextView) view
					.findViewById(R.id.txt_item_autoText);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		AutoParam autoParam = items.get(position);

		holder.label.setText(autoParam.getName());

		return view;
	}

	public final class ViewHolder {
		public TextView label;
	}
}
