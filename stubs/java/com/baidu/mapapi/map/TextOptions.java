// Stand-in for the map SDK's text overlay (not the real library): the text is drawn on its background centred on the point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
	private int bgColor;
	private int fontSize = 12;
	private int fontColor = 0xFF000000;
	private String text;
	private float rotate;
	private LatLng position;

	public TextOptions bgColor(int color) {
		bgColor = color;
		return this;
	}

	public TextOptions fontSize(int size) {
		fontSize = size;
		return this;
	}

	public TextOptions fontColor(int color) {
		fontColor = color;
		return this;
	}

	public TextOptions text(String text) {
		this.text = text;
		return this;
	}

	public TextOptions rotate(float rotate) {
		this.rotate = rotate;
		return this;
	}

	public TextOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public String getText() {
		return text;
	}

	@Override
	void draw(Canvas canvas, Projection projection, Context context) {
		if (position == null || text == null) {
			return;
		}
		Point p = projection.toScreenLocation(position);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(fontSize);
		float half = paint.measureText(text) / 2;
		canvas.save();
		canvas.rotate(rotate, p.x, p.y);
		paint.setColor(bgColor);
		canvas.drawRect(p.x - half - 4, p.y - fontSize, p.x + half + 4, p.y + fontSize / 2f, paint);
		paint.setColor(fontColor);
		canvas.drawText(text, p.x - half, p.y, paint);
		canvas.restore();
	}
}
