/*
 * Turns handler messages into long toasts for the given context.
 */
package cn.zaltelor.JungleField.MM;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private Context context;

	public IAPHandler(Context context) {
		this.context = context;
	}

	//显示初始化结果
	@Override
	public void handleMessage(Message msg) {
		// Only what 10000 is shown, and msg.obj must then be a String or the cast throws.
		if (msg.what == 10000) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
