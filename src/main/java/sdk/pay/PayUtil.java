/*
 * Talks to the pay gateway over HTTP: getPayType fetches the offered pay types into a list that
 * callers read through getPayTypeModels, and pay places an order for one type and opens the URL
 * from the reply with an ACTION_VIEW intent. Both go through post, which encrypts the TokenParam
 * JSON with this instance's key and vector, sends it with OkHttp and passes the parsed JSON reply
 * to an Answer. Answers run on OkHttp's callback thread. Every failure (encryption, network, a
 * reply that is not JSON or lacks the expected fields) ends in PayUtilCallBack.onPayException with
 * a message, and nothing is retried.
 */
package sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.pay.constant.PayConstant;
import sdk.pay.constant.PayExternalConstant;
import sdk.pay.listener.PayGetPayTypeListener;
import sdk.pay.listener.PayUtilCallBack;
import sdk.pay.model.PayTypeModel;
import sdk.pay.model.TokenParam;

/**
 * 与支付网关通信：获取支付方式、下单并打开网关返回的支付页面
 */
public class PayUtil {
    static {
        // PayConstant 的地址由本地库给出，须在首次使用 PayConstant 前加载
        System.loadLibrary("paysdk");
    }

    /**
     * Static, so every PayUtil shares one client and its connection pool.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Activity mActivity;
    private final String mAppid;
    private final String mKey;
    private final String mVector;
    private final PayUtilCallBack mCallBack;
    /**
     * Written on OkHttp's callback thread and read by callers on others, hence volatile. It starts
     * empty, so the getter never returns null, and each answer swaps in a whole new list instead
     * of changing this one.
     */
    private volatile List<PayTypeModel> mPayTypeModels = new ArrayList<>();

    /**
     * option: kept for callers; it has no effect
     */
    public PayUtil(Activity activity, String appid, String key, String vector, PayUtilCallBack callBack, boolean option) {
        mActivity = activity;
        mAppid = appid;
        mKey = key;
        mVector = vector;
        mCallBack = callBack;
    }

    /**
     * 获取支付方式，成功后回调 listener
     */
    public void getPayType(TokenParam tokenParam, final PayGetPayTypeListener listener) {
        post(PayConstant.jftApiUrl, tokenParam, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                // A reply without a "data" array is reported with its "msg", and the listener is
                // not called.
                JSONArray data = answer.optJSONArray("data");
                if (data == null) {
                    mCallBack.onPayException(answer.optString("msg"));
                    return;
                }
                List<PayTypeModel> models = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    // A missing typeid or typename throws JSONException before the assignment
                    // below, so the previous list stays and post reports the error.
                    JSONObject type = data.getJSONObject(i);
                    models.add(new PayTypeModel(type.getString("typeid"), type.getString("typename")));
                }
                mPayTypeModels = models;
                // Runs on OkHttp's background thread, so a listener that touches views must move
                // that work to the main thread itself.
                listener.onPayDataResult();
            }
        });
    }

    public List<PayTypeModel> getPayTypeModels() {
        return mPayTypeModels;
    }

    /**
     * 以 typeId 下单，打开网关返回的支付页面
     */
    public void pay(String typeId, TokenParam tokenParam) {
        // Changes the caller's TokenParam. It is set before post encrypts it, so the type travels
        // inside the encrypted params.
        tokenParam.setP7_productCode(typeId);
        post(PayConstant.jftPayUrl, tokenParam, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                // Only a flag equal to OPEN_URL opens a page. A missing flag reads as "" and is
                // reported with "msg". A matching flag without "url" throws JSONException, which
                // post reports.
                if (PayExternalConstant.OPEN_URL.equals(answer.optString("flag"))) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(answer.getString("url"))));
                } else {
                    mCallBack.onPayException(answer.optString("msg"));
                }
            }
        });
    }

    /**
     * May throw JSONException; post catches it and passes it to onPayException.
     */
    private interface Answer {
        void onAnswer(JSONObject answer) throws JSONException;
    }

    /**
     * 参数经 AES 加密后与明文 appid 一并提交
     */
    private void post(String url, TokenParam tokenParam, final Answer answer) {
        String params;
        try {
            // AES needs a key of 16, 24 or 32 bytes and an IV of 16 bytes. Otherwise init throws,
            // the error is reported, and no request is sent. A 16-character ASCII key gives
            // AES-128.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(mVector.getBytes(StandardCharsets.UTF_8)));
            byte[] bytes = cipher.doFinal(tokenParam.getTokenParams().toString().getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on a single line. FormBody then URL-encodes it, so
            // '+', '/' and '=' arrive intact.
            params = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException | JSONException e) {
            mCallBack.onPayException(e.toString());
            return;
        }
        FormBody body = new FormBody.Builder().add("appid", mAppid).add("params", params).build();
        mOkHttpClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCallBack.onPayException(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status code is not read; any body is parsed as JSON. try-with-resources
                // closes the body, which frees the connection.
                try (ResponseBody responseBody = response.body()) {
                    answer.onAnswer(new JSONObject(responseBody.string()));
                } catch (JSONException e) {
                    mCallBack.onPayException(e.toString());
                }
            }
        });
    }
}
