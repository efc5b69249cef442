// Stand-in for the map SDK's gesture settings (not the real library): the stand-in map only pans, so these do nothing.
package com.baidu.mapapi.map;

public class UiSettings {
	public void setRotateGesturesEnabled(boolean enabled) {
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
	}
}
