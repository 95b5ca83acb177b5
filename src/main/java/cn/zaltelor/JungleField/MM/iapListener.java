/*
 * Receives callbacks from the purchase SDK for the Main activity. Initialisation results are
 * turned into text and posted to the IAPHandler as message 10000. A billing status counted as
 * success builds a summary from the order fields and reports result 1 to native code for the index
 * Main last stored. Failed billing, query and unsubscribe results are only printed to standard
 * output.
 */
package cn.zaltelor.JungleField.MM;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class iapListener implements OnPurchaseListener{
private IAPHandler iapHandler;
private Main context;

private final String TAG = "iapListener";
   public iapListener(Context context, IAPHandler iapHandler){
	   // The cast requires the passed context to be a Main, so any other Context fails here at
	   // construction.
	   this.context = (Main)context;
	   this.iapHandler = iapHandler;
   }
 
	/**
	 * The SDK's download and apply hooks need no action, so these overrides are empty.
	 */
	@Override
	public void onAfterApply() {}
   
	@Override
	public void onAfterDownload() {}
   
	@Override
    public void onBeforeApply() {}
   
	@Override
    public void onBeforeDownload() {}
   
	//初始化函数回调
	@Override
	public void onInitFinish(int status) {
	   
       Log.d(TAG, "Init finish, status code = " + status);
       // Message 10000 carries the readable reason text for the init status in obj.
       Message m = iapHandler.obtainMessage(10000);
       String result = "初始化结果：" + Purchase.getReason(status);
       m.obj = result;
       m.sendToTarget();
   }
   
	//购买函数回调
	@Override
	public void onBillingFinish(int status, HashMap orderInfo) {
       Log.d(TAG, "billing finish, status code = " + status);
       String result = "订购结果：订购成功";
       String orderID;
       iapHandler.obtainMessage(10001);
       
       // Statuses 810, 102, 104 and 1001 count as success; any other status only builds a reason
       // string and sends native code no callback.
       if(status == 810 || status == 102 ||
		   status == 104||status == 1001){
           
		// A null orderInfo skips the summary fields but still reaches the native callback below.
		if(orderInfo != null){
           	//剩余时间
               String leftday = (String) orderInfo.get("LeftDay");
               if(leftday != null && leftday.trim().length() != 0){
               	result += "," + "剩余时间 ： " + leftday;
               }
               //orderID
               orderID = (String) orderInfo.get("OrderId");
               if(orderID != null && orderID.trim().length() != 0){
               	result += "," + "OrderID ： " + orderID;
               }
               //Paycode 计费代码
               String payCode = (String) orderInfo.get("Paycode");
               if(payCode != null && payCode.trim().length() != 0){
               	result += ","+"Paycode:"+payCode;
               }
               //TradeID 交易ID
               String tradeID= (String) orderInfo.get("TradeID");
               if(tradeID != null && tradeID.trim().length() != 0){
               	result += ","+"tradeID:"+tradeID;
               }
               //OrderType 订单类型
               String orderType= (String) orderInfo.get("OrderType");
               if( orderType != null && orderType.trim().length() != 0){
               	result += ","+"ORDERTYPE:"+orderType;
               }

		}
		
			// Reports the current buttonTag index with result 1, so native code sees the last
			// index set by Pay, even if another Pay call came after this order.
			Main.runNativeCallback(context.getPaycode(),1);
		
       }else {
       	result = "订购结果：" + Purchase.getReason(status);
       }
       // The summary goes only to standard output and is not shown to the user.
       System.out.println(result);
   }
   
	//查看用户已订阅函数回调
	@Override
	public void onQueryFinish(int status, HashMap orderInfo) {
       Log.d(TAG, "license finish, status code = " + status);
       
       iapHandler.obtainMessage(10002);
       // Kept as the text only when status is 101, where order fields are appended; any other
       // status replaces it with the SDK reason.
       String result = "查询成功,该商品已购买";
       //Validated 用户是否验证
       if(status == 101){
           	//剩余时间
           	String leftday = (String) orderInfo.get("LeftDay");
           	if(leftday != null && leftday.trim().length() != 0){
           		result += "," + "剩余时间 ： " + leftday;
           	}
           	//orderID
               String orderID = (String) orderInfo.get("OrderId");
               if(orderID != null && orderID.trim().length() != 0){
               	result += "," + "OrderID ： " + orderID;
               }
               //Paycode 计费代码
               String payCode = (String) orderInfo.get("Paycode");
               if(payCode != null && payCode.trim().length() != 0){
               	result += ","+"Paycode:"+payCode;
               }
   	}else{
           	result = "查询结果：" + Purchase.getReason(status);
   	}
	   System.out.println(result);
   }
	@Override
   public void onUnsubscribeFinish(int status) {
       // Unsubscribe results are converted to text and printed, with no native callback.
       String result = "退订结果：" + Purchase.getReason(status);
       System.out.println(result);
   }
}
