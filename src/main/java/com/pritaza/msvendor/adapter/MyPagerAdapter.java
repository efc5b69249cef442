/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count taken from the
 * list size. As a FragmentStatePagerAdapter it may destroy off-screen pages and keep only their
 * saved state.
 */
package com.pritaza.msvendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @Description: 适配器
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
