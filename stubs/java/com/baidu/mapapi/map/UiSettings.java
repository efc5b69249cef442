// Stand-in for the map SDK's gesture settings (not the real library): kept only; the stand-in map only pans.
package com.baidu.mapapi.map;

public class UiSettings {
	boolean rotateGestures = true;
	boolean overlookingGestures = true;

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGestures = enabled;
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
		overlookingGestures = enabled;
	}
}
