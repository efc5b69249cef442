/*
 * EditText that draws a black underline along its bottom pixel row, from the left edge to the
 * right edge, on top of the normal drawing.
 */
package com.pritaza.msvendor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 自定义EditText 底部画线
 */
public class LineEditText extends EditText {
	// 初始化画笔
	private Paint mPaint = new Paint();

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// With the default stroke width of zero, the paint draws a hairline one pixel wide.
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.BLACK);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 画线
		canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1,
				mPaint);
	}
}
