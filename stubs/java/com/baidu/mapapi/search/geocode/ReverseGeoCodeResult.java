// Stand-in for the place search server's reverse geocoding answer (not the real library).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {
	private final List<PoiInfo> pois;

	ReverseGeoCodeResult(List<PoiInfo> pois) {
		this.pois = pois;
	}

	// Places near the point, nearest first; null when none is near.
	public List<PoiInfo> getPoiList() {
		return pois;
	}
}
