/* Stand-in for the MM purchase SDK, a billing service not rebuilt: it answers unpaid. */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;
	private static Purchase instance;

	protected Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		// Answers every order UNPAID with null details, with no payment step.
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int status) {
		switch (status) {
		case INIT_OK:
			return "初始化完成";
		case UNPAID:
			return "未付费";
		default:
			return String.valueOf(status);
		}
	}
}
