// Stand-in for the map SDK's marker (not the real library): its picture is drawn with the bottom centre on the point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	@Override
	void draw(Canvas canvas, Projection projection, Context context) {
		if (position == null || icon == null) {
			return;
		}
		Point p = projection.toScreenLocation(position);
		Drawable picture = context.getResources().getDrawable(icon.resourceId);
		int w = Math.max(picture.getIntrinsicWidth(), 1) / 2;
		int h = Math.max(picture.getIntrinsicHeight(), 1);
		picture.setBounds(p.x - w, p.y - h, p.x + w, p.y);
		picture.draw(canvas);
	}
}
