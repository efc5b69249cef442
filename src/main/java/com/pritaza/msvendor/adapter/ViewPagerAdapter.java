/*
 * Feeds a six-page pager. All six fragments are built when the adapter is built, and getItem maps
 * page index 0 to 5 onto them in order.
 */
package com.pritaza.msvendor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritaza.msvendor.ui.Fragment01;
import com.pritaza.msvendor.ui.Fragment02;
import com.pritaza.msvendor.ui.Fragment03;
import com.pritaza.msvendor.ui.Fragment04;
import com.pritaza.msvendor.ui.Fragment05;
import com.pritaza.msvendor.ui.Fragment06;

public class ViewPagerAdapter extends FragmentPagerAdapter
{
 
  /**
   * Created eagerly here, so each getItem call for its page returns this same instance rather than
   * a fresh one.
   */
  private Fragment fragment01 = new Fragment01();
  private Fragment fragment02 = new Fragment02();
  private Fragment fragment03 = new Fragment03();
  private Fragment fragment04 = new Fragment04();
  private Fragment fragment05 = new Fragment05();
  private Fragment fragment06 = new Fragment06();
  public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public int getCount() {
		// Kept equal to the number of switch cases in getItem; a position past the last case falls
		// through and gets null.
		return 6;
	}
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch(position){
		case 0: fragment = fragment01; break;
		case 1: fragment = fragment02; break;
		case 2: fragment = fragment03; break;
		case 3: fragment = fragment04; break;
		case 4: fragment = fragment05; break;
		case 5: fragment = fragment06; break;
		}
		return fragment;
	}
}
