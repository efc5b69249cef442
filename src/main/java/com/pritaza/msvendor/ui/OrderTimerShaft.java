/*
 * Shows a two-page ViewPager with a two-button RadioGroup acting as tabs and keeps the two in
 * step. Selecting a page checks its button, and checking a button switches to its page. Both paths
 * color the active button #56AED7 and the other #77BEDF. The back image closes the screen.
 * onCreate reads an Order and a state string from the launching intent's "order" and "statue"
 * extras.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.TimerShafeAdapter;
import com.pritaza.msvendor.entity.Order;

public class OrderTimerShaft extends FragmentActivity {

    ImageView mImageView;
    ViewPager mViewPager;
    RadioGroup mRadioGroup;
    RadioButton mRadioButton00;
    RadioButton mRadioButton01;

    /**
     * Both fields are filled from intent extras after setContentView, so they are still null while
     * onContentChanged runs; neither is read in this class.
     */
    String orderState;
    Order order;

    @Override
    public void onContentChanged() {

        findViewById(R.id.iv_ordertimeshaft_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.view_ordertimeshaft_pager);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_ordertimeshaft_group);
        // 关联到相应的RadioButton
        mRadioButton00 = (RadioButton) findViewById(R.id.btn_ordertimeshaft_0);
        mRadioButton01 = (RadioButton) findViewById(R.id.btn_ordertimeshaft_1);

        // The first button is highlighted directly here because the listeners are attached below
        // and do not run for the starting page.
        mViewPager.setCurrentItem(0);
        mRadioButton00.setBackgroundColor(Color.parseColor("#56AED7"));

        // 设置pageAdater
        mViewPager.setAdapter(new TimerShafeAdapter(getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int choose) {

                // Page index 0 maps to btn_ordertimeshaft_0 and index 1 to btn_ordertimeshaft_1.
                switch (choose) {
                case 0:
                    mRadioButton00.setBackgroundColor(Color.parseColor("#56AED7"));
                    mRadioButton01.setBackgroundColor(Color.parseColor("#77BEDF"));
                    // setChecked fires the radio group listener, which colors the buttons again
                    // and sets the page already shown.
                    mRadioButton00.setChecked(true);
                    break;
                case 1:
                    mRadioButton01.setBackgroundColor(Color.parseColor("#56AED7"));
                    mRadioButton00.setBackgroundColor(Color.parseColor("#77BEDF"));
                    mRadioButton01.setChecked(true);
                    break;
                default:
                    break;
                }
            }

            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int clickId) {
                // clickId is the view id of the newly checked button.
                switch (clickId) {
                case R.id.btn_ordertimeshaft_0:
                    mRadioButton00.setBackgroundColor(Color.parseColor("#56AED7"));
                    mRadioButton01.setBackgroundColor(Color.parseColor("#77BEDF"));
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.btn_ordertimeshaft_1:
                    mRadioButton01.setBackgroundColor(Color.parseColor("#56AED7"));
                    mRadioButton00.setBackgroundColor(Color.parseColor("#77BEDF"));
                    mViewPager.setCurrentItem(1);
                    break;

                default:
                    break;
                }
            }
        });
        super.onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs onContentChanged, which wires the views before the extras are read.
        setContentView(R.layout.activity_ordertimeshaft);
        Intent intent = getIntent();
        order = (Order) intent.getSerializableExtra("order");
        orderState = intent.getStringExtra("statue");
        super.onCreate(savedInstanceState);
    }

}
