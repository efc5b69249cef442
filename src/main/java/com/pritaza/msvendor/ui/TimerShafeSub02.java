/*
 * Shows one order's customer and payment details in a fragment. onCreateView pulls the serialized
 * Order and a status string from the hosting activity's launch intent and inflates the layout,
 * then onViewCreated finds each label and fills it from that Order. The order field is shared
 * between the two callbacks, so onCreateView must run first, and the intent must carry an "order"
 * extra because onViewCreated dereferences it without a check.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.Order;

import java.text.SimpleDateFormat;

/**
 * 子页面02
 * 
 * 用户信息
 **/
public class TimerShafeSub02 extends Fragment {

	/**
	 * 用户信息
	 */
	TextView mTextViewID, mTextViewcreattime, mTextViewName, mTextViewTel,
			mTextViewAddress, mTextViewJiage, mTextViewBeiZhu, mTextViewCode;
	TextView mTextViewFuKuanZhuangTai;

	Order order;
	String orderState;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Intent intent = getActivity().getIntent();
		order = (Order) intent.getSerializableExtra("order");
		orderState=intent.getStringExtra("statue");
		return inflater.inflate(R.layout.activity_infosub02, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		/**
		 * 用户信息
		 */
		mTextViewcreattime = (TextView) view.findViewById(R.id.tv_infosub02_creattime);
		mTextViewName = (TextView) view.findViewById(R.id.tv_infosub02_name);
		mTextViewTel = (TextView) view.findViewById(R.id.tv_infosub02_tel);
		mTextViewAddress = (TextView) view.findViewById(R.id.tv_infosub02_addresss);
		mTextViewID = (TextView) view.findViewById(R.id.tv_infosub02_orderid);
		mTextViewCode = (TextView) view.findViewById(R.id.tv_infosub02_code);
		mTextViewBeiZhu = (TextView) view.findViewById(R.id.tv_infosub02_beizhu);
		mTextViewJiage = (TextView) view.findViewById(R.id.tv_infosub02_charge);
		mTextViewFuKuanZhuangTai = (TextView) view.findViewById(R.id.tv_infosub02_fukuanzhuangtai);
		// The pattern gives a 24-hour, zero-padded time, so five past nine in the morning shows as
		// 09:05:00 after the date part.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (order.getCreateTime() != null) {
			String date = sdf.format(order.getCreateTime());
			mTextViewcreattime.setText("创建时间:  " + date);
		}
		// A null or empty name leaves the label with whatever text the layout gives it, and the
		// phone check below works the same way.
		if (order.getCustomerName() != null && !order.getCustomerName().equals("")) {
			mTextViewName.setText("姓名:  " + order.getCustomerName());
		}
		if (order.geteTel() != null && !order.geteTel().equals(""))
			mTextViewTel.setText("电话:  " + order.geteTel());

		// The four branches cover every null combination, so the label is always set. When both
		// parts exist they are joined with no separator, so "A" and "B" show as "地址:  AB".
		if (order.geteAddress() != null&&order.getOrAddress() != null) {
			mTextViewAddress.setText("地址:  "
					+ order.geteAddress()+order.getOrAddress());
		}else if(order.geteAddress() ==null&&order.getOrAddress()!=null){
			mTextViewAddress.setText("地址:  "
					+ order.getOrAddress());
		}else if(order.getOrAddress() ==null&& order.geteAddress() != null){
			mTextViewAddress.setText("地址:  "
					+ order.geteAddress());
		}else if(order.geteAddress() ==null&&order.getOrAddress() ==null){
			mTextViewAddress.setText("地址:  ");
		}
		// These values are concatenated directly, so any of them that is a null reference prints
		// as the text "null".
		mTextViewID.setText("订单ID:  " + order.getId());
		mTextViewCode.setText("外部编号:  " + order.getSourceCode());
		mTextViewJiage.setText("价格:  " + order.getTotalCharge());
		// Only a pay status of exactly 1 counts as paid; 0, 2 or any other value shows as unpaid.
		if (order.getPayStatus() == 1) {
			mTextViewFuKuanZhuangTai.setText("支付状态:  " + "已支付");
		} else {
			mTextViewFuKuanZhuangTai.setText("支付状态:  " + "未支付");
		}
		// A null remark writes the bare label instead of letting concatenation print "null".
		if (order.getRemark() == null) {
			mTextViewBeiZhu.setText("备注:  ");
		} else {
			mTextViewBeiZhu.setText("备注:  " + order.getRemark());
		}

		super.onViewCreated(view, savedInstanceState);
	}

	
}
