// Stand-in for the SMS verification service's phone page (not the real library): a dialog asks the number; no code is sent by SMS.
package cn.smssdk.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import cn.smssdk.EventHandler;

import java.util.HashMap;

public class RegisterPage {
	private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	private static final int RESULT_COMPLETE = -1;

	private EventHandler callback;

	public void setRegisterCallback(EventHandler callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		final EditText phone = new EditText(context);
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		phone.setHint("请输入手机号");
		new AlertDialog.Builder(context).setTitle("手机号验证").setView(phone)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String number = phone.getText().toString().trim();
						if (number.length() > 0 && callback != null) {
							HashMap<String, Object> data = new HashMap<String, Object>();
							data.put("country", "86");
							data.put("phone", number);
							// Reports the code as verified as soon as a number is entered. The
							// real page does so only after the user types in the code received by
							// SMS.
							callback.afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
