/*
 * Binds a list of City entries to rows that each show one city name, reusing a recycled row's
 * TextView through its tag. The list is held as given, not copied, so changes the caller makes to
 * it show once the adapter is notified.
 */
package com.pritaza.msvendor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.City;

import java.util.List;

/**
 * Lists cities by name.
 */
public class CityAdapter extends BaseAdapter {
	Context context;
	List<City> citys;

	public CityAdapter(Context context, List<City> citys) {
		this.context = context;
		this.citys = citys;
	}

	public int getCount() {
		return citys.size();
	}

	public Object getItem(int id) {
		return citys.get(id);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View view, ViewGroup parent) {
		TextView name;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_city, null);
			name = (TextView) view.findViewById(R.id.tv_city_name);
			// The tag holds the name TextView itself, so a recycled row skips findViewById.
			view.setTag(name);
		} else {
			name = (TextView) view.getTag();
		}
		name.setText(citys.get(position).getName());
		return view;
	}
}
