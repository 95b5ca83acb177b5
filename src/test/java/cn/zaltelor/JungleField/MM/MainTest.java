/*
 * Robolectric tests that start Main before each test and send System.out into a buffer, putting
 * the real stream back afterwards. pay() puts in a recording GL view and a scripted Purchase,
 * calls Main.Pay and returns the trimmed printed text. The tests check the title, the views and
 * the logs, the init toast, what is printed for orders, queries and unsubscribes, and whether a
 * paid order queues an event.
 */
package cn.zaltelor.JungleField.MM;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final List<Runnable> events = new ArrayList<>();
	private ActivityController<Main> controller;
	private Main main;
	private String ordered;
	private HashMap<String, String> paid;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// Redirected only after setup, so text printed while the activity starts is not in out.
		// Autoflush makes prints visible to toString at once.
		System.setOut(new PrintStream(out, true, UTF_8));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String pay() {
		// Constructing the view replaces the stub's static instance, so events queued on it are
		// recorded here. super still runs them at once.
		new Cocos2dxGLSurfaceView(main) {
			@Override
			public void queueEvent(Runnable event) {
				events.add(event);
				super.queueEvent(event);
			}
		};
		// order records the paycode. With paid null it keeps the stub's unpaid answer, otherwise
		// it reports status 102 with the paid details.
		Main.purchase = new Purchase() {
			@Override
			public void order(Context context, String paycode, OnPurchaseListener listener) {
				ordered = paycode;
				if (paid == null) {
					super.order(context, paycode, listener);
				} else {
					listener.onBillingFinish(102, paid);
				}
			}
		};
		Main.Pay(0, 3);
		// Runs messages posted to the main looper before output is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("YOUR_APP_ID03", ordered);
		return out.toString(UTF_8).trim();
	}

	@Test
	public void startsWithTitleAndGlView() {
		controller.pause().resume();
		assertEquals("JungleField(APPID:YOUR_APP_ID)", main.getTitle().toString());
		ViewGroup content = main.findViewById(android.R.id.content);
		assertEquals(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		// The stub logs one line per onPause or onResume under this tag. Three fits setup's resume
		// plus the pause and resume above.
		assertEquals(3, ShadowLog.getLogsForTag("MobileAgent").size());
	}

	@Test
	public void initResultIsShown() {
		assertEquals("初始化结果：初始化完成", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void unpaidOrderSendsNothingToGame() {
		assertEquals("订购结果：未付费", pay());
		// An unpaid result must queue nothing on the GL view.
		assertTrue(events.isEmpty());
	}

	@Test
	public void paidOrderReachesGame() {
		paid = new HashMap<>();
		paid.put("LeftDay", "3");
		paid.put("OrderId", "o1");
		paid.put("Paycode", "YOUR_APP_ID03");
		paid.put("TradeID", "t1");
		paid.put("OrderType", " ");
		assertEquals("订购结果：订购成功,剩余时间 ： 3,OrderID ： o1,Paycode:YOUR_APP_ID03,tradeID:t1", pay());
		assertEquals(1, events.size());
	}

	@Test
	public void queryAndUnsubscribeResultsArePrinted() {
		// Built directly, so its callbacks are driven without the SDK.
		iapListener listener = new iapListener(main, new IAPHandler(main));
		HashMap<String, String> details = new HashMap<>();
		details.put("LeftDay", "3");
		details.put("OrderId", "o1");
		listener.onQueryFinish(101, details);
		// UNPAID comes with null details, as the stub's order also sends.
		listener.onQueryFinish(Purchase.UNPAID, null);
		listener.onUnsubscribeFinish(7);
		assertEquals(String.join(System.lineSeparator(), "查询成功,该商品已购买,剩余时间 ： 3,OrderID ： o1",
				"查询结果：未付费", "退订结果：7"), out.toString(UTF_8).trim());
	}
}
