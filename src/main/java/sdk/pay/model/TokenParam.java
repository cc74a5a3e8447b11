/*
 * Holds the order, customer, product and version fields of a payment request as strings and turns
 * them into a JSONObject of request parameters. Callers fill it through the setters and then call
 * getTokenParams, which copies each non-empty field under its own wire key; null and empty fields
 * are left out of the JSON entirely. Three fields are fixed when the object is created and have no
 * setters, so they are always present in the result. The systemName, key and vector fields stay on
 * the object, including through Java serialization, but never enter the JSON or toString.
 */
package sdk.pay.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付参数模型类
 */
public final class TokenParam implements Serializable {
    /**
     * Starts as an empty string rather than null; it is only stored and returned, and
     * getTokenParams never reads it.
     */
    private String systemName = "";
    private String p1_appid;
    private String p2_orderNumber;
    /**
     * Held as text; no numeric parsing or range check happens here, so whatever format the caller
     * gives reaches the JSON unchanged.
     */
    private String p3_money;
    private String p6_orderTime;
    private String p7_productCode;
    private String p8_sign;

    /**
     * Fixed at 1 with no setter, so getTokenParams always emits p9_signtype with this value.
     */
    private final String p9_signType = "1";

    //银行卡直充参数
    private String p10_bankCardCode;
    private String p11_cardType;
    private String p12_channel;

    private String p13_orderFailerTime;

    /**
     * Because this empty default fails the TextUtils.isEmpty check, p14_customname is left out of
     * the JSON until a caller sets a non-empty name.
     */
    private String p14_customName = ""; // 默认赋值""

    private String p15_customcontact;
    private String p16_customip;

    //商品信息
    private String p17_product;
    private String p18_productCat;
    private String p19_productNum;
    private String p20_pdesc;

    //版本信息
    private String p21_version;
    /**
     * Like p9_signType and p25_terminal, this field is final and non-empty, so every JSON produced
     * carries p22_sdkversion as 3.1.1.1.
     */
    private final String p22_sdkVersion = "3.1.1.1";
    private String p23_charset;
    private String p24_remark;
    private final String p25_terminal = "3";

    /**
     * The key and vector fields default to empty strings and are only stored here for other code
     * to read; neither helps build the request JSON.
     */
    private String key = "";
    private String vector = "";

    /**
     * Leaves every settable field null except systemName, p14_customName, key and vector, which
     * start as empty strings.
     */
    public TokenParam() {
    }

    public String getKey() {
        return key;
    }

    public String getP10_bankCardCode() {
        return p10_bankCardCode;
    }

    public String getP11_cardType() {
        return p11_cardType;
    }

    public String getP12_channel() {
        return p12_channel;
    }

    public String getP13_orderFailerTime() {
        return p13_orderFailerTime;
    }

    public String getP14_customName() {
        return p14_customName;
    }

    public String getP15_customcontact() {
        return p15_customcontact;
    }

    public String getP16_customip() {
        return p16_customip;
    }

    public String getP17_product() {
        return p17_product;
    }

    public String getP18_productCat() {
        return p18_productCat;
    }

    public String getP19_productNum() {
        return p19_productNum;
    }

    public String getP1_appid() {
        return p1_appid;
    }

    public String getP20_pdesc() {
        return p20_pdesc;
    }

    public String getP21_version() {
        return p21_version;
    }

    public String getP22_sdkVersion() {
        return p22_sdkVersion;
    }

    public String getP23_charset() {
        return p23_charset;
    }

    public String getP24_remark() {
        return p24_remark;
    }

    public String getP25_terminal() {
        return p25_terminal;
    }

    public String getP2_orderNumber() {
        return p2_orderNumber;
    }

    public String getP3_money() {
        return p3_money;
    }

    public String getP6_orderTime() {
        return p6_orderTime;
    }

    public String getP7_productCode() {
        return p7_productCode;
    }

    public String getP8_sign() {
        return p8_sign;
    }

    public String getP9_signType() {
        return p9_signType;
    }

    public String getSystemName() {
        return systemName;
    }

    /**
     * 获取支付请求参数
     */
    public JSONObject getTokenParams() throws JSONException {
        JSONObject tokenParam = new JSONObject();
        // TextUtils.isEmpty treats both null and zero-length strings as empty, so both are
        // skipped, while a string of spaces counts as a value and is sent as is. Wire keys differ
        // from field names: p1_appid goes out as p1_yingyongnum, the others are lower-cased, and
        // p10 becomes p10_bank_card_code.
        if (!TextUtils.isEmpty(p1_appid)) {
            tokenParam.put("p1_yingyongnum", p1_appid);
        }

        if (!TextUtils.isEmpty(p2_orderNumber)) {
            tokenParam.put("p2_ordernumber", p2_orderNumber);
        }

        if (!TextUtils.isEmpty(p3_money)) {
            tokenParam.put("p3_money", p3_money);
        }

        if (!TextUtils.isEmpty(p6_orderTime)) {
            tokenParam.put("p6_ordertime", p6_orderTime);
        }

        if (!TextUtils.isEmpty(p7_productCode)) {
            tokenParam.put("p7_productcode", p7_productCode);
        }

        // The signature is copied exactly as the caller set it; nothing in this class computes or
        // checks it against the other fields.
        if (!TextUtils.isEmpty(p8_sign)) {
            tokenParam.put("p8_sign", p8_sign);
        }

        // This check, and the ones for p22_sdkVersion and p25_terminal, always pass because those
        // fields are final non-empty literals.
        if (!TextUtils.isEmpty(p9_signType)) {
            tokenParam.put("p9_signtype", p9_signType);
        }

        if (!TextUtils.isEmpty(p10_bankCardCode)) {
            tokenParam.put("p10_bank_card_code", p10_bankCardCode);
        }

        if (!TextUtils.isEmpty(p11_cardType)) {
            tokenParam.put("p11_cardtype", p11_cardType);
        }

        if (!TextUtils.isEmpty(p12_channel)) {
            tokenParam.put("p12_channel", p12_channel);
        }

        if (!TextUtils.isEmpty(p13_orderFailerTime)) {
            tokenParam.put("p13_orderfailertime", p13_orderFailerTime);
        }

        if (!TextUtils.isEmpty(p14_customName)) {
            tokenParam.put("p14_customname", p14_customName);
        }

        if (!TextUtils.isEmpty(p15_customcontact)) {
            tokenParam.put("p15_customcontact", p15_customcontact);
        }

        if (!TextUtils.isEmpty(p16_customip)) {
            tokenParam.put("p16_customip", p16_customip);
        }

        if (!TextUtils.isEmpty(p17_product)) {
            tokenParam.put("p17_product", p17_product);
        }

        if (!TextUtils.isEmpty(p18_productCat)) {
            tokenParam.put("p18_productcat", p18_productCat);
        }

        if (!TextUtils.isEmpty(p19_productNum)) {
            tokenParam.put("p19_productnum", p19_productNum);
        }

        if (!TextUtils.isEmpty(p20_pdesc)) {
            tokenParam.put("p20_pdesc", p20_pdesc);
        }

        if (!TextUtils.isEmpty(p21_version)) {
            tokenParam.put("p21_version", p21_version);
        }

        if (!TextUtils.isEmpty(p22_sdkVersion)) {
            tokenParam.put("p22_sdkversion", p22_sdkVersion);
        }

        if (!TextUtils.isEmpty(p23_charset)) {
            tokenParam.put("p23_charset", p23_charset);
        }

        if (!TextUtils.isEmpty(p24_remark)) {
            tokenParam.put("p24_remark", p24_remark);
        }

        if (!TextUtils.isEmpty(p25_terminal)) {
            tokenParam.put("p25_terminal", p25_terminal);
        }
        // Because the three fixed fields always pass, the result is never empty; a freshly
        // constructed object yields exactly p9_signtype, p22_sdkversion and p25_terminal.
        return tokenParam;
    }

    public String getVector() {
        return vector;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Setters accept null or empty values without complaint; the only effect is that
     * getTokenParams then drops that field from the JSON.
     */
    public void setP10_bankCardCode(String p10_bankCardCode) {
        this.p10_bankCardCode = p10_bankCardCode;
    }

    public void setP11_cardType(String p11_cardType) {
        this.p11_cardType = p11_cardType;
    }

    public void setP12_channel(String p12_channel) {
        this.p12_channel = p12_channel;
    }

    public void setP13_orderFailerTime(String p13_orderFailerTime) {
        this.p13_orderFailerTime = p13_orderFailerTime;
    }

    public void setP14_customName(String p14_customName) {
        this.p14_customName = p14_customName;
    }

    public void setP15_customcontact(String p15_customcontact) {
        this.p15_customcontact = p15_customcontact;
    }

    public void setP16_customip(String p16_customip) {
        this.p16_customip = p16_customip;
    }

    public void setP17_product(String p17_product) {
        this.p17_product = p17_product;
    }

    public void setP18_productCat(String p18_productCat) {
        this.p18_productCat = p18_productCat;
    }

    public void setP19_productNum(String p19_productNum) {
        this.p19_productNum = p19_productNum;
    }

    public void setP1_appid(String p1_appid) {
        this.p1_appid = p1_appid;
    }

    public void setP20_pdesc(String p20_pdesc) {
        this.p20_pdesc = p20_pdesc;
    }

    public void setP21_version(String p21_version) {
        this.p21_version = p21_version;
    }

    public void setP23_charset(String p23_charset) {
        this.p23_charset = p23_charset;
    }

    public void setP24_remark(String p24_remark) {
        this.p24_remark = p24_remark;
    }

    public void setP2_orderNumber(String p2_orderNumber) {
        this.p2_orderNumber = p2_orderNumber;
    }

    public void setP3_money(String p3_money) {
        this.p3_money = p3_money;
    }

    public void setP6_orderTime(String p6_orderTime) {
        this.p6_orderTime = p6_orderTime;
    }

    public void setP7_productCode(String p7_productCode) {
        this.p7_productCode = p7_productCode;
    }

    public void setP8_sign(String p8_sign) {
        this.p8_sign = p8_sign;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setVector(String vector) {
        this.vector = vector;
    }

    @Override
    public String toString() {
        // Lists every request field, including p8_sign, and prints null for unset ones, but leaves
        // out systemName, key and vector.
        return "TokenParam{" +
                "p1_appid='" + p1_appid + '\'' +
                ", p2_ordernumber='" + p2_orderNumber + '\'' +
                ", p3_money='" + p3_money + '\'' +
                ", p6_ordertime='" + p6_orderTime + '\'' +
                ", p7_productcode='" + p7_productCode + '\'' +
                ", p8_sign='" + p8_sign + '\'' +
                ", p9_signtype='" + p9_signType + '\'' +
                ", p10_bank_card_code='" + p10_bankCardCode + '\'' +
                ", p11_cardtype='" + p11_cardType + '\'' +
                ", p12_channel='" + p12_channel + '\'' +
                ", p13_orderfailertime='" + p13_orderFailerTime + '\'' +
                ", p14_customname='" + p14_customName + '\'' +
                ", p15_customcontact='" + p15_customcontact + '\'' +
                ", p16_customip='" + p16_customip + '\'' +
                ", p17_product='" + p17_product + '\'' +
                ", p18_productcat='" + p18_productCat + '\'' +
                ", p19_productnum='" + p19_productNum + '\'' +
                ", p20_pdesc='" + p20_pdesc + '\'' +
                ", p21_version='" + p21_version + '\'' +
                ", p22_version='" + p22_sdkVersion + '\'' +
                ", p23_charset='" + p23_charset + '\'' +
                ", p24_remark='" + p24_remark + '\'' +
                ", p25_terminal='" + p25_terminal + '\'' +
                '}';
    }
}
