// Stand-in for the place search server's search answer (not the real library).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
	private final List<PoiInfo> pois;

	PoiResult(List<PoiInfo> pois) {
		this.pois = pois;
	}

	// The places found; null when there is no hit.
	public List<PoiInfo> getAllPoi() {
		return pois;
	}
}
