/*
 * Shows each PoiInfo of the caller's list as a row with its name and address, keeping both
 * TextViews in a ViewHolder stored as the row's tag. The list is not copied, so getCount and
 * getView read its current contents.
 */
package com.pritaza.msvendor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pritaza.msvendor.R;

import java.util.List;

/**
 * Lists places with their name and address.
 */
public class PoiAdapter extends BaseAdapter {
	Context context;
	/** The caller's list; the caller changes it in place and notifies. */
	List<PoiInfo> poiInfos;

	public PoiAdapter(Context context, List<PoiInfo> poiInfos) {
		this.context = context;
		this.poiInfos = poiInfos;
	}

	public int getCount() {
		return poiInfos.size();
	}

	public Object getItem(int id) {
		return poiInfos.get(id);
	}

	public long getItemId(int id) {
		return id;
	}

	/**
	 * A null convertView inflates item_poi and builds a new holder; otherwise the holder comes
	 * back from the tag.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_poi, null);
			holder.name = (TextView) view.findViewById(R.id.tv_poi_name);
			holder.address = (TextView) view.findViewById(R.id.tv_poi_address);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		PoiInfo info = poiInfos.get(position);
		// name and address are read as public fields of PoiInfo.
		holder.name.setText(info.name);
		holder.address.setText(info.address);
		return view;
	}

	public final class ViewHolder {
		public TextView name, address;
	}
}
