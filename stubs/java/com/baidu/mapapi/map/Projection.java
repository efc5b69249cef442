// Stand-in for the map SDK's screen/coordinate conversion (not the real library): a flat projection around the map centre at 256 * 2^zoom pixels per 360 degrees.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
	private final MapStatus status;
	private final int width;
	private final int height;

	Projection(MapStatus status, int width, int height) {
		this.status = status;
		this.width = width;
		this.height = height;
	}

	static double pixelsPerDegree(float zoom) {
		return 256 * Math.pow(2, zoom) / 360;
	}

	public LatLng fromScreenLocation(Point point) {
		double k = pixelsPerDegree(status.zoom);
		return new LatLng(status.target.latitude - (point.y - height / 2.0) / k,
				status.target.longitude + (point.x - width / 2.0) / k);
	}

	public Point toScreenLocation(LatLng latLng) {
		double k = pixelsPerDegree(status.zoom);
		return new Point((int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) * k),
				(int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) * k));
	}
}
