package com.pritaza.msvendor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container of a header label, the refreshable view and a footer label. A touch that
 * starts with the view at its start and is released at least 60dp lower reports a pull down; one
 * that starts at its end and is released at least 60dp higher reports a pull up. The label stays
 * on "refreshing" until onLoadComplete, and no new pull is taken meanwhile.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LoadingLabel header, footer;
	private final int threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private float downY;
	private boolean pullStart, pullEnd, refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLabel(context, "下拉刷新");
		footer = new LoadingLabel(context, "上拉加载");
		refreshableView = createRefreshableView(context);
		addView(header.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	/** The header labels for start, otherwise the footer labels. */
	public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return includeStart ? header : footer;
	}

	/** Ends the refreshing state of either end. */
	public void onLoadComplete() {
		refreshing = false;
		header.view.setVisibility(GONE);
		footer.view.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			boolean free = !refreshing && listener != null;
			pullStart = free && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && isReadyForPullStart();
			pullEnd = free && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && isReadyForPullEnd();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pullStart) {
				header.show(dy > 0, dy >= threshold ? header.release : header.pull);
			}
			if (pullEnd) {
				footer.show(dy < 0, -dy >= threshold ? footer.release : footer.pull);
			}
			break;
		case MotionEvent.ACTION_UP:
			boolean down = pullStart && dy >= threshold;
			boolean up = pullEnd && -dy >= threshold;
			if (down || up) {
				pullStart = pullEnd = false;
				refreshing = true;
				LoadingLabel label = down ? header : footer;
				label.show(true, label.refreshing);
				(down ? footer : header).view.setVisibility(GONE);
				// The list gets a cancel instead of the release, so the pull is not an item click.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				if (down) {
					listener.onPullDownToRefresh(this);
				} else {
					listener.onPullUpToRefresh(this);
				}
				return true;
			}
			// A shorter pull ends like a cancel.
		case MotionEvent.ACTION_CANCEL:
			if (!refreshing) {
				header.view.setVisibility(GONE);
				footer.view.setVisibility(GONE);
			}
			pullStart = pullEnd = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	static class LoadingLabel implements ILoadingLayout {
		final TextView view;
		CharSequence pull, release = "放开刷新", refreshing = "正在载入...";

		LoadingLabel(Context context, CharSequence pull) {
			this.pull = pull;
			view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setPadding(0, 12, 0, 12);
			view.setTextColor(0xFF666666);
			view.setVisibility(GONE);
		}

		void show(boolean visible, CharSequence label) {
			view.setText(label);
			view.setVisibility(visible ? VISIBLE : GONE);
		}

		@Override
		public void setPullLabel(CharSequence label) {
			pull = label;
		}

		@Override
		public void setRefreshingLabel(CharSequence label) {
			refreshing = label;
		}

		@Override
		public void setReleaseLabel(CharSequence label) {
			release = label;
		}
	}
}
