/*
 * Checks the JSON that TokenParam.getTokenParams builds: fields set to empty text are left out,
 * fields go under their wire names rather than their setter names, and some names are always
 * added.
 */
package sdk.pay.model;

import static org.junit.Assert.assertEquals;

import java.util.Iterator;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenParamTest {

    @Test
    public void onlyNonEmptyFieldsAreSentUnderTheirWireNames() throws Exception {
        TokenParam token = new TokenParam();
        token.setP1_appid("app");
        token.setP2_orderNumber("no1");
        token.setP3_money("");
        token.setP10_bankCardCode("card");
        token.setKey("key");
        JSONObject sent = token.getTokenParams();
        // TreeSet sorts the names, so the assertion does not depend on JSONObject's key order.
        TreeSet<String> names = new TreeSet<>();
        for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
            names.add(keys.next());
        }
        // p3_money, set to "", is absent. p9_signtype, p22_sdkversion and p25_terminal appear
        // without any setter call. The value given to setKey is sent under none of these names.
        assertEquals("[p10_bank_card_code, p1_yingyongnum, p22_sdkversion, p25_terminal, p2_ordernumber, p9_signtype]", names.toString());
        assertEquals("app", sent.getString("p1_yingyongnum"));
    }
}
