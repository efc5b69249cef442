// Stand-in for the map SDK's map (map renderer not rebuilt; not the real library): keeps centre, zoom and overlays for its MapView to draw.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
	OnMapTouchListener touchListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public List<OverlayOptions> getOverlays() {
		return Collections.unmodifiableList(overlays);
	}

	public void clear() {
		overlays.clear();
		view.invalidate();
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
		view.invalidate();
	}

	public void animateMapStatus(MapStatusUpdate update) {
		status = update.status;
		view.invalidate();
	}

	public Projection getProjection() {
		return new Projection(status, view.getWidth(), view.getHeight());
	}

	// Called once the view is on screen.
	public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
		view.post(new Runnable() {
			@Override
			public void run() {
				callback.onMapLoaded();
			}
		});
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		touchListener = listener;
	}

	// Moves the centre by a drag of dx, dy pixels.
	void panBy(float dx, float dy) {
		double k = Projection.pixelsPerDegree(status.zoom);
		status = new MapStatus(new LatLng(status.target.latitude + dy / k, status.target.longitude - dx / k), status.zoom);
		view.invalidate();
	}
}
