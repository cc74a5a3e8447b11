/*
 * Collects literal values shared across the payment code: two int codes, the payStatus key,
 * Chinese interface text, short payment-type codes and an intent action string.
 */
package sdk.pay.constant;

/**
 * Every field is a compile-time constant, so the compiler copies its value into each class that
 * uses it, and changing one means recompiling those classes.
 */
public class PayExternalConstant {
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 99;
    public static final String PAY_STATUS = "payStatus";
    public static final String FINISH_PAY = "未完成付款";
    public static final String UN_FINISH_PAY = "已完成付款";
    public static final String CONFIRM_PAY = "确认支付";
    public static final String LOADING = "加载中...";
    public static final String TV_FINISH_PAY = "1.如果你已完成，请点击“已完成付款”。";
    public static final String TV_UN_FINISH_PAY = "2.如果你未完成，请点击“未完成付款”。";

    public static final String TYPE_WECHAT = "WX";
    public static final String TYPE_ALIPAY = "ZFB";
    public static final String TYPE_QQPAY = "QQ";
    public static final String TYPE_JDPAY = "JD";

    public static final String OPEN_URL = "1";
    public static final int ZERO_CODE = 0;

    public static final String ACTION_PAY_CALLBACK = "intent.action.pay.callback";
}
