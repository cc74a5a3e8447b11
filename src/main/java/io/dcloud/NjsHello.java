/*
 * Starts a purchase from a JSON order string. It stores the server address in the shared static
 * payIp and asks PayParameter for merchant payment parameters; when they arrive, it opens
 * PayActivity with them and the user id. It also has a small observer hook: setEventObserver
 * stores a listener that test later calls with the name field.
 */
package io.dcloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pay.model.TokenParam;

public class NjsHello {
	public final static int CTYPE = 1;
	public final String BIRTHDAY = "2013-01-13";
	
	public static int count;
	public static String payIp = "203.0.113.10";
	public static void testCount(){
		System.out.printf("Static count is:%d", count);
	}

	public void startBuy(String jsonStr, Context context) {
		Buy(jsonStr, context);
	}

	public void setEventObserver(NjsHelloEvent event) {
		observer = event;
	}

	public void test() {
		// Requires setEventObserver first; while observer is still null this throws
		// NullPointerException.
		observer.onEventInvoked(name);
	}

	String name; // this is identity of this object;
	NjsHelloEvent observer;

	static private boolean engineInited = false;
	private static final int SHOW_GETPAYERROR = 1;
	private static final int SHOW_Dialog = 2;
	private static final int SHOW_TOAST = 3;
	protected static Dialog mProgressDialog;
	private static Toast mToast;
	private static PayParameter mPayParameter;

	public void Buy(String jsonStr, Context context) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			engineInited = false;
			mPayParameter = new PayParameter();
			// getString throws JSONException if money, fangka, uid, t or ip is missing; the catch
			// below then logs it and no request is made.
			String money = jsonObject.getString("money");
			String fangka = jsonObject.getString("fangka");
			String uid = jsonObject.getString("uid");
			String t = jsonObject.getString("t");
			// Must be set before getPayParameter runs, because that method builds its request URL
			// from this static.
			payIp = jsonObject.getString("ip");
			Log.e("pzc","payIp=========================="+payIp);
			mPayParameter.setPayParameterListener(new PayParameter.PayParameterCallback() {
				@Override
				public void payParameter(TokenParam mTokenParam) {
					try {
						// The context must be an Activity for this cast; this runs later, from the
						// asynchronous network callback.
						PayActivity.startActivity((Activity) context, mTokenParam,jsonObject.getString("uid"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void failureParameter(String msg) {
				}
			});
			mPayParameter.getPayParameter(context, money, "金币", uid, fangka, t);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
