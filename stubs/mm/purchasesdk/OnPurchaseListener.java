/* Stand-in for the MM purchase SDK's listener, not rebuilt. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int status);

	void onBillingFinish(int status, HashMap arg1);

	void onQueryFinish(int status, HashMap arg1);

	void onUnsubscribeFinish(int status);
}
