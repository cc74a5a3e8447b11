/*
 * Receives PayUtil's failure messages, from the caller's or OkHttp's thread.
 */
package sdk.pay.listener;

public interface PayUtilCallBack {
    void onPayException(String msg);
}
