/*
 * Android activity that hosts the cocos2d-x game view, loads the native library and connects
 * native code to the mobile SMS purchase SDK. Native code calls Pay with a product index, which is
 * stored in the static buttonTag and posted as message 1 to the UI-thread Handler. The Handler
 * turns that index into a pay code and calls purchase.order with the shared iapListener. On a
 * successful bill the listener calls runNativeCallback, which runs returnPayResult on the GL
 * thread. Pay relies on onCreate having already set handle and purchase.
 */
package cn.zaltelor.JungleField.MM;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zaltelor.JungleField.MMChongfengtegongtuan.R;

import com.chinaMobile.MobileAgent;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Main extends Cocos2dxActivity{
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Formatting appends the two-digit code after APPID, so "01" gives APPID followed by "01".
	 */
	private static final String LEASE_PAYCODE = APPID	+ "%s";
	/**
	 * Index into the Paycode table in the Handler and must stay within 0 to 15, or the lookup
	 * throws on the UI thread outside any catch.
	 */
	static int buttonTag;
	//SMS购买管理
	public static Purchase purchase; 
	private iapListener mListener;
	private Context context;
	public static Handler handle; 

	
	
	
	//开始cocos2d-x 代码
    static {
        System.loadLibrary("crazyboom");
    }
    //结束cocos2d-x 代码
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        
        
  	//标题栏显示APPID(方便查找问题)
    	this.setTitle(getResources().getString(R.string.app_name) + "(APPID:" + APPID + ")"); 
   
    	context = this;

		IAPHandler handler = new IAPHandler(this);
		mListener = new iapListener(this, handler);
		purchase = Purchase.getInstance();
		//处理消息 
    	handle =new Handler() {
			  @Override 
			  public void handleMessage(Message msg) { 
				   switch (msg.what) { 
				   case 1: 

						String Paycode[] = { "09","01","02","03","04","05","06","07","08","10","11","12","13","14","15","16"}; 
						// The table is not in index order: buttonTag 0 yields "09", and buttonTag
						// 9 yields "10".
						String sWaresid = String.format(LEASE_PAYCODE, Paycode[buttonTag]);
						//调用订购
						purchase.order(context, sWaresid,
					       mListener);   
					   break; 
				   } 
			
		} 
		}; 

		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
   
    }
    
    /**
     * Implemented in the loaded native library and called only through runNativeCallback.
     */
    public native static void returnPayResult(int lvl, int result);
    
    /**
     * 充值购买接口
     */
    public static void Pay(int mpaycode,int paycode){
		try {
			Message m = handle.obtainMessage();
			m.arg1 = paycode;
			m.what  = 1;
			// The Handler reads buttonTag, not arg1, so a second Pay call before the first message
			// is handled changes the code the first order uses.
			buttonTag = paycode;
			handle.sendMessage(m); 
		} catch (Exception e) {
			e.printStackTrace();
		}
    }  
	//开始cocos2d-x 代码
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// create a stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    } 	
    //结束cocos2d-x 代码
    
    /**
     * 执行Native 回调
     */
    public static void runNativeCallback(final int lvl,final int result) {
		// queueEvent defers the call onto the GL rendering thread, where the native side expects
		// its callbacks.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
				  returnPayResult(lvl,result);
			}
		});
	}
    
    
    /**
     * 获取商品的Paycode
     */
    public int getPaycode(){
    	// Returns the table index, not the formatted pay code, and the listener passes it back to
    	// native code.
    	return buttonTag;
    }
    
    /**
     * 显示初始化结果
     */
    private void initShow(String text) {
		Toast.makeText(context, "\u9352\u6fc6\ue750\u9356\u6835\u7d30" + text,
				Toast.LENGTH_LONG).show();
	}
	 
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
  
	//统计代码
	@Override
	protected void onPause(){

      super.onPause();
                   
      // MobileAgent pause and resume calls are paired with the activity lifecycle for usage
      // statistics.
      MobileAgent.onPause(this);

	}
	//统计代码
	@Override
	protected void onResume() {
	
  	super.onResume();
  
  	MobileAgent.onResume(this);
  
	}

}
