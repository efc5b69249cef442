/*
 * Pairs a place name with its map coordinates as a Baidu LatLng; both fields start null and are
 * filled through the setters.
 */
package com.pritaza.msvendor.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * A place picked on the map.
 */
public class LocationAddress {
	private String name;
	private LatLng latlng;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public LatLng getLatlng() {
		return latlng;
	}
	public void setLatlng(LatLng latlng) {
		this.latlng = latlng;
	}
}
