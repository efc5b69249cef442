/*
 * Adapts a ListView to PullToRefreshBase, which builds it via createRefreshableView and asks the
 * two readiness checks whether a pull may start at the top or the bottom; attachAdapter sets the
 * list's data.
 */
package com.pritaza.msvendor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that reports pull down at its top and pull up at its bottom.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context);
	}

	public void attachAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		// An empty list can always be pulled; otherwise position 0 must be shown with its top at
		// or below the top padding, so a partly scrolled first row blocks the pull.
		return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
				&& list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		// With no children this is -1, so an empty list is ready; with 10 items it needs position
		// 9 shown and its bottom within the bottom padding.
		int last = list.getChildCount() - 1;
		return last < 0 || (list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(last).getBottom() <= list.getHeight() - list.getPaddingBottom());
	}
}
