/* Stand-in for the MobileAgent statistics SDK, not rebuilt: it logs what it is told. */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
	public static void onPause(Context context) {
		Log.d("MobileAgent", "onPause " + context);
	}

	public static void onResume(Context context) {
		Log.d("MobileAgent", "onResume " + context);
	}
}
