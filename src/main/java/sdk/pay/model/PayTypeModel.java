/*
 * Immutable id and name of one pay type, as read from the gateway's reply; the adapter shows the
 * name.
 */
package sdk.pay.model;

/**
 * 一种支付方式
 */
public class PayTypeModel {
    private final String typeid;
    private final String typename;

    public PayTypeModel(String typeid, String typename) {
        this.typeid = typeid;
        this.typename = typename;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }
}
