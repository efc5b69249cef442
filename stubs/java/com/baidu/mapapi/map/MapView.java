// Stand-in for the map SDK's MapView (map renderer not rebuilt; not the real library): a plain view that draws a background and its map's overlays, pans on drag and hands touches to the map's touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);
	private float lastX;
	private float lastY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFF2EFE9);
		Projection projection = map.getProjection();
		for (OverlayOptions overlay : map.getOverlays()) {
			overlay.draw(canvas, projection, getContext());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			map.panBy(event.getX() - lastX, event.getY() - lastY);
		}
		lastX = event.getX();
		lastY = event.getY();
		if (map.touchListener != null) {
			map.touchListener.onTouch(event);
		}
		return true;
	}
}
