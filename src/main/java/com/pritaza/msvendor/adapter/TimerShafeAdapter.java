/*
 * Supplies a two-page pager; its two fragments are created once with the adapter and handed back
 * by position.
 */
package com.pritaza.msvendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritaza.msvendor.ui.TimerShafeSub01;
import com.pritaza.msvendor.ui.TimerShafeSub02;

public class TimerShafeAdapter extends FragmentPagerAdapter{

	/**
	 * Built together with the adapter, so every getItem call for a position returns this same
	 * instance.
	 */
	TimerShafeSub01 sub01 = new TimerShafeSub01();
	TimerShafeSub02 sub02 = new TimerShafeSub02();
	public TimerShafeAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// Must match the cases in getItem, since any other position gets null.
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch(position){
		case 0:	fragment = sub01;break;
		case 1: fragment = sub02;break;
		}
		return fragment;
	}
	
}
