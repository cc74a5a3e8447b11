/*
 * Robolectric tests of NjsHello's purchase entry against the local StubServer. Buy, given order
 * JSON and the host Activity, should ask the host to start PayActivity showing the product and
 * price, and should start nothing when a field is missing. PayParameter should report a refusal
 * and an unreadable answer through its failure callback. The last test covers the event observer
 * and the printed static count. setUp gives each test the shared running server and a fresh host
 * Activity, and buy is reused by PayActivityTest to reach a pay screen.
 */
package io.dcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.HostExample.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.pay.model.TokenParam;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NjsHelloTest {
    private StubServer stub;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.running();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The host's purchase: the activity that NjsHello asks the host to start, or null. */
    static Intent buy(Activity host, StubServer stub, String money) throws Exception {
        // The ip field points NjsHello at the server's merchant address. The product name is not
        // passed, yet the pay screen is expected to show 金币.
        new NjsHello().Buy("{\"money\":\"" + money + "\",\"fangka\":\"60\",\"uid\":\"u1\",\"t\":\"1\",\"ip\":\"" + stub.address() + "\"}", host);
        // await gives null once its time runs out, so callers see null when nothing was started.
        return await(() -> shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void buyOpensPayActivityWithTheOrderThatTheServerMade() throws Exception {
        Intent intent = buy(host, stub, "8");
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("金币", ((TextView) pay.findViewById(io.dcloud.asdasd.R.id.junpay_TextView_name)).getText().toString());
        // The price text is the money of the order made on the server followed by 元, so "8" shows
        // as "8元".
        assertEquals("8元", ((TextView) pay.findViewById(io.dcloud.asdasd.R.id.junpay_TextView_price)).getText().toString());
    }

    @Test
    public void jsonWithoutAFieldOpensNothing() throws Exception {
        // Same JSON as buy but without "t".
        new NjsHello().Buy("{\"money\":\"8\",\"fangka\":\"60\",\"uid\":\"u1\",\"ip\":\"" + stub.address() + "\"}", host);
        // await cannot be used here, because success means that nothing appears. The test waits a
        // fixed second for the background request, then runs whatever it posted to the main
        // thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void failuresReachTheFailureCallback() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        PayParameter parameter = new PayParameter();
        parameter.setPayParameterListener(new PayParameter.PayParameterCallback() {
            @Override
            public void payParameter(TokenParam mTokenParam) {
                result.set("order " + mTokenParam.getP2_orderNumber());
            }

            @Override
            public void failureParameter(String msg) {
                result.set(msg);
            }
        });
        // The merchant refuses a request whose t is empty (flag "0").
        NjsHello.payIp = stub.address();
        parameter.getPayParameter(host, "5", "金币", "u1", "60", "");
        // Distinct string resources tell a refused request apart from an answer that cannot be
        // read, so each case is checked by its own text.
        assertEquals(host.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors), await(result::get));

        // Port 0 picks a free port. Every path answers with a body that is not JSON; 8 is the byte
        // length of "not json".
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 8);
            exchange.getResponseBody().write("not json".getBytes());
            exchange.close();
        });
        other.start();
        try {
            // Cleared so that await waits for the new callback instead of returning the first
            // message at once.
            result.set(null);
            NjsHello.payIp = "http://127.0.0.1:" + other.getAddress().getPort();
            parameter.getPayParameter(host, "5", "金币", "u1", "60", "1");
            assertEquals(host.getString(io.dcloud.asdasd.R.string.gain_merchants_configuration_errors), await(result::get));
        } finally {
            // stop(0) closes at once, in finally, so the port is freed even when the assertion
            // fails.
            other.stop(0);
        }
    }

    @Test
    public void observerAndCountReachTheHost() {
        AtomicReference<Boolean> invoked = new AtomicReference<>(false);
        NjsHello hello = new NjsHello();
        // The observer only records that it ran; test() is expected to call it.
        hello.setEventObserver(name -> invoked.set(true));
        hello.test();
        assertTrue(invoked.get());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes the output visible at once. The old stream is restored in finally so
        // later tests print normally.
        System.setOut(new PrintStream(printed, true));
        try {
            NjsHello.testCount();
        } finally {
            System.setOut(out);
        }
        // An exact match with no line break, so testCount must print without a newline.
        assertEquals("Static count is:" + NjsHello.count, printed.toString());
    }
}
