/*
 * Shown after registration while the shop awaits approval: fills account, real name and shop name
 * from the serializable "userBase" extra, and a login link opens LoginActivity and closes this
 * page.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.UserBase;

/**
 * 注册成功后：店铺等待审核认证
 */
public class CertificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification);
		UserBase userBase = (UserBase) getIntent().getSerializableExtra("userBase");
		TextView account = (TextView) findViewById(R.id.tv_certification_account);
		TextView name = (TextView) findViewById(R.id.tv_certification_name);
		TextView shopName = (TextView) findViewById(R.id.tv_certification_shopname);
		// With no extra the three views keep their layout text.
		if (userBase != null) {
			account.setText("账号：" + userBase.getAccount());
			name.setText("姓名：" + userBase.getRealName());
			// The shop line is set only when a shop name exists.
			if (userBase.getShopName() != null) {
				shopName.setText("店铺：" + userBase.getShopName());
			}
		}
		findViewById(R.id.tv_certification_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CertificationActivity.this, LoginActivity.class));
				// Finished so Back from login does not return here.
				finish();
			}
		});
	}
}
