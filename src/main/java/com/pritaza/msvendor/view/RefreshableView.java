package com.pritaza.msvendor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A vertical container for a ListView that refreshes on a pull down. A touch that starts while the
 * list is at its top and is released at least 60dp below where it started calls onRefresh on a
 * new thread; the header shows the state until finishRefreshing.
 */
public class RefreshableView extends LinearLayout {
	public interface PullToRefreshListener {
		void onRefresh();
	}

	private final TextView header;
	private final int threshold;
	private PullToRefreshListener listener;
	private float downY;
	private boolean pulling, refreshing;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, threshold / 4, 0, threshold / 4);
		header.setTextColor(0xFF666666);
		header.setVisibility(GONE);
		// The XML children are added after this, so the header stays first.
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** The id names the calling page; each page has its own view, so it is not kept. */
	public void setOnRefreshListener(PullToRefreshListener listener, int id) {
		this.listener = listener;
	}

	/** May be called from any thread. */
	public void finishRefreshing() {
		post(new Runnable() {
			@Override
			public void run() {
				refreshing = false;
				header.setVisibility(GONE);
			}
		});
	}

	private boolean isListAtTop() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ListView) {
				ListView list = (ListView) child;
				return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
						&& list.getChildAt(0).getTop() >= list.getPaddingTop());
			}
		}
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = !refreshing && listener != null && isListAtTop();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pulling) {
				header.setText(dy >= threshold ? "释放立即刷新" : "下拉可以刷新");
				header.setVisibility(dy > 0 ? VISIBLE : GONE);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pulling && dy >= threshold) {
				pulling = false;
				refreshing = true;
				header.setText("正在刷新…");
				header.setVisibility(VISIBLE);
				final PullToRefreshListener refreshListener = listener;
				new Thread(new Runnable() {
					@Override
					public void run() {
						refreshListener.onRefresh();
					}
				}).start();
				// The list gets a cancel instead of the release, so the pull is not an item click.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			// A shorter pull ends like a cancel.
		case MotionEvent.ACTION_CANCEL:
			if (pulling) {
				header.setVisibility(GONE);
			}
			pulling = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
