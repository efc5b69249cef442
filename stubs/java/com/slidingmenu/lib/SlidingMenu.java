// Stand-in for the SlidingMenu UI library: a menu view shown beside the activity's content, toggled on demand and drawn through a CanvasTransformer (not the real library).
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int SLIDING_CONTENT = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final FrameLayout behind;
	private final int behindWidth;
	private View menu;
	private View content;
	private CanvasTransformer transformer;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				if (transformer == null) {
					super.dispatchDraw(canvas);
					return;
				}
				int count = canvas.save();
				transformer.transformCanvas(canvas, isMenuShowing() ? 1 : 0);
				super.dispatchDraw(canvas);
				canvas.restoreToCount(count);
			}
		};
		behind.setVisibility(View.GONE);
		behindWidth = (int) (240 * context.getResources().getDisplayMetrics().density);
		addView(behind, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutRes) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, behind, false));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		menu = view;
	}

	public View getMenu() {
		return menu;
	}

	public void setBehindCanvasTransformer(CanvasTransformer t) {
		transformer = t;
	}

	/**
	 * Moves the activity's content view into this layout, above the (hidden) menu.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		content = root.getChildAt(0);
		root.removeView(content);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return behind.getVisibility() == View.VISIBLE;
	}

	/**
	 * Shows the menu at the left with the content moved beside it, or hides it again.
	 */
	public void toggle() {
		boolean show = !isMenuShowing();
		behind.setVisibility(show ? View.VISIBLE : View.GONE);
		content.setTranslationX(show ? behindWidth : 0);
	}
}
