/*
 * Signal, with no arguments, that PayUtil has stored a new pay-type list.
 */
package sdk.pay.listener;

public interface PayGetPayTypeListener {
    void onPayDataResult();
}
