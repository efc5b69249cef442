package com.pritaza.msvendor.library;

/**
 * The labels a pull header or footer shows while pulled, when far enough to refresh on release,
 * and while refreshing.
 */
public interface ILoadingLayout {
	void setPullLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);
}
