/*
 * Stand-in for the pay SDK's native library under Robolectric (named in robolectric.properties):
 * it answers only the native calls whose values PayUtil uses, pointing them at the pay-gateway
 * stand-in (StubServer) on this machine, at the port of stub.properties. The rest stay unanswered (null).
 */
package stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "sdk.pay.constant.PayConstant")
public class ShadowPayConstant {

    @Implementation
    protected static String defaultApiUrlJftFromJNI() {
        return gateway() + "/api";
    }

    @Implementation
    protected static String defaultPayUrlJftFromJNI() {
        return gateway() + "/pay";
    }

    private static String gateway() {
        return "http://127.0.0.1:" + StubServer.settings().getProperty("port") + "/gateway";
    }
}
