/*
 * Talks to the payment server at NjsHello.payIp in two steps: getPayParameter fetches the order
 * and merchant data, and getPaySign fetches a signature for the chosen payment type. Each builds a
 * JSON payload, encrypts it into a GET URL in getUrl and sends it through getCall, then decrypts
 * the reply with a key made from the reply's nonce. Results go into one static TokenParam shared
 * by every instance and are handed to the listener set beforehand. Listeners are called from
 * OkHttp's worker threads, not the UI thread.
 */
package io.dcloud;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pay.model.TokenParam;
import sdk.pay.utils.PayMD5Util;

public class PayParameter {
    public static final String TAG = "junfutong";
    private static final String KEY_AES = "YOUR_AES_KEY";
    private static final String VECTOR_AES = "YOUR_AES_IV";
    /**
     * Seconds; applied to both the connect and read timeouts of the shared client.
     */
    public static final long TIME_OUT = 30;

    private static final String PAY_PARAM = "1";
    private static final String LIST_PARAM = "2";
    /**
     * Static and shared: getPaySign only refreshes the sign, so it relies on the order fields
     * filled by the last getPayParameter.
     */
    private final static TokenParam mTokenParam = new TokenParam();
    public PayParameterCallback mPayParameterCallback;
    public PaySignCallback mPaySignCallback;
    /**
     * Built once and shared by all instances and requests.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.SECONDS).readTimeout(TIME_OUT, TimeUnit.SECONDS).build();

    /**
     * If no listener was set through setPayParameterListener, the request still runs but its
     * result is dropped.
     */
    public void getPayParameter(final Context context, String money, String productName, String uid, String fangka, String t) {
        JSONObject param = new JSONObject();
        try {
            param.put("productName", productName);
            param.put("t", t);
            param.put("money", money);
            param.put("uid", uid);
            param.put("fangka", fangka);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "Merchants configuration errors" + e.toString());
            if (mPayParameterCallback != null) {
                mPayParameterCallback.failureParameter(context.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors));
            }
        }
        // OkHttp accepts only http or https URLs, so payIp must include the scheme.
        String dataUrl = NjsHello.payIp+"/jtpay/getBusinessInformation";
        String url = getUrl(param.toString(), dataUrl, uid);
        Log.e("pzc","getPayParameter==============="+url);
        Log.d(TAG, "list configuration  url = " + url);

        getCall(TAG, url, new PayCallback() {
            @Override
            public void onFailure() {
                if (mPayParameterCallback != null) {
                    mPayParameterCallback.failureParameter(context.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors));
                }
                Log.d(TAG, "Merchants configuration errors");
            }

            @Override
            public void onSuccess(Call call, Response response) throws IOException {
                // The body is read once into repStr because an OkHttp body can be consumed only
                // once. Only successful HTTP codes are parsed; other codes call no listener.
                if (response.body().toString() != null) {
                    String repStr = response.body().string();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(repStr);
                            String flag = object.getString("flag");
                            // flag 1 means success. The reply's own nonce, placed after the same
                            // fixed prefix getUrl uses, forms the decrypt key.
                            if ("1".equals(flag)) {
                                String nonce = object.getString("nonce");
                                String info = object.getString("msg");
                                String key = "abcdefg" + nonce;
                                String content = PayDESUtil.decode(key, info);
                                // The decrypted text is JSON whose businessInfo value is itself a
                                // JSON string, so it is parsed twice.
                                JSONObject jsonObject = new JSONObject(content);
                                String business = jsonObject.getString("businessInfo");
                                JSONObject list = new JSONObject(business);
                                // Each server field maps onto a TokenParam setter; a missing field
                                // throws JSONException and leaves the shared token partly updated.
                                mTokenParam.setP2_orderNumber(list.getString("orderNumber"));
                                mTokenParam.setP3_money(list.getString("money"));
                                mTokenParam.setP6_orderTime(list.getString("ordertime"));
                                mTokenParam.setP1_appid(list.getString("appid"));
                                mTokenParam.setKey(list.getString("appSdkKey"));
                                mTokenParam.setVector(list.getString("appAesXl"));
                                mTokenParam.setP8_sign(list.getString("sign"));
                                mTokenParam.setP17_product(list.getString("productName"));
                                if (mPayParameterCallback != null) {
                                    mPayParameterCallback.payParameter(mTokenParam);
                                }
                            } else {
                                Log.d(TAG, "Merchants configuration errors" + object.toString());
                                if (mPayParameterCallback != null) {
                                    mPayParameterCallback.failureParameter(context.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, "get Merchants configuration errors" + e.toString());
                            if (mPayParameterCallback != null) {
                                mPayParameterCallback.failureParameter(context.getString(io.dcloud.asdasd.R.string.gain_merchants_configuration_errors));
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Same endpoint and encryption as getPayParameter, but the payload is money, type code, order
     * number and order time; uid travels in the URL.
     */
    public void getPaySign(final Context context, String money, String productTypeCode, String orderCode, String orderTime, String uid) {
        JSONObject param = new JSONObject();
        try {
            param.put("money", money);
            param.put("productTypeCode", productTypeCode);
            param.put("orderCode", orderCode);
            param.put("orderTime", orderTime);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "Merchants configuration errors" + e.toString());
            if (mPaySignCallback != null) {
                mPaySignCallback.failureSign(context.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors));
            }
        }
        String dataUrl = NjsHello.payIp+"/jtpay/getBusinessInformation";
        String url = getUrl(param.toString(), dataUrl, uid);
        Log.d(TAG, "pay configuration  url = " + url);

        getCall(TAG, url, new PayCallback() {
            @Override
            public void onFailure() {
                // Any network failure or timeout is reported with the general configuration error
                // text.
                if (mPaySignCallback != null) {
                    mPaySignCallback.failureSign(context.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors));
                }
                Log.d(TAG, "Merchants pay configuration errors");
            }

            @Override
            public void onSuccess(Call call, Response response) throws IOException {
                if (response.body().toString() != null) {
                    String repStr = response.body().string();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(repStr);
                            String flag = object.getString("flag");
                            if ("1".equals(flag)) {
                                String nonce = object.getString("nonce");
                                String info = object.getString("msg");
                                String key = "abcdefg" + nonce;
                                String content = PayDESUtil.decode(key, info);
                                JSONObject jsonObject = new JSONObject(content);
                                String business = jsonObject.getString("businessInfo");

                                JSONObject list = new JSONObject(business);
                                // Only the sign changes; the order fields set earlier are kept,
                                // and the same shared token is handed back.
                                mTokenParam.setP8_sign(list.getString("sign"));
                                if (mPaySignCallback != null) {
                                    mPaySignCallback.paySign(mTokenParam);
                                }
                            } else {
                                Log.d(TAG, "pay configuration errors" + object.toString());
                                if (mPaySignCallback != null) {
                                    mPaySignCallback.failureSign(context.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, "get Merchants pay configuration errors" + e.toString());
                            if (mPaySignCallback != null) {
                                mPaySignCallback.failureSign(context.getString(io.dcloud.asdasd.R.string.gain_merchants_configuration_errors));
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * 获取请求链接，参数经加密后与 nonce、uid 一并附加
     */
    private String getUrl(String data, String dataUrl, String uid) {
        Date date = new Date();
        // The nonce is the MD5 of the current time as a 14-digit yyyyMMddHHmmss stamp, so calls
        // within the same second share a nonce and therefore the key.
        String nonce = PayMD5Util.getMD5(new SimpleDateFormat("yyyyMMddHHmmss").format(date));
        String key = "abcdefg" + nonce;
        String info = PayDESUtil.encode(key, data);
        // Result shape: dataUrl?info=<encrypted payload>&nonce=<nonce>&uid=<uid>.
        return dataUrl + "?info=" + info + String.format("&nonce=%s", nonce) + String.format("&uid=%s", uid);
    }

    void getCall(final String tag, final String url, final PayCallback callback) {
        Request request = new Request.Builder().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; OkHttp runs the request and both callbacks on its own worker
        // threads.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // Network errors reach the caller only as onFailure, without the exception.
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onSuccess runs for every response, including non-2xx codes; the checks after it
                // only log.
                if (callback != null) {
                    callback.onSuccess(call, response);
                }
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                    } else {
                        Log.d(tag, " response body = null");
                    }
                } else {
                    Log.d(tag, " onResponse failure");
                }
            }
        });
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setPayParameterListener(PayParameterCallback callback) {
        this.mPayParameterCallback = callback;
    }

    public void setPaySignListener(PaySignCallback callback) {
        this.mPaySignCallback = callback;
    }

    /**
     * Bridge between getCall and the two request methods; onSuccess may throw IOException while
     * reading the body.
     */
    public interface PayCallback {
        void onSuccess(Call call, Response response) throws IOException;

        void onFailure();
    }

    public interface PayParameterCallback {
        void payParameter(TokenParam mTokenParam);

        void failureParameter(String msg);
    }

    public interface PaySignCallback {
        void paySign(TokenParam mTokenParam);

        void failureSign(String msg);
    }

    private String getDecrypt(String msg) {
        return "";
    }

}
