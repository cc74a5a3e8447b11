/*
 * Robolectric tests of PayActivity reached the way a host reaches it: each test buys through
 * NjsHelloTest.buy against StubServer, builds the started PayActivity, and usually waits for the
 * pay-type grid to fill. They check the loading dialog, the default choice, the gateway page that
 * submit opens, the toasts for nothing chosen and for a refused sign, closing on a refused
 * payment, on cancel and on the close broadcast, and the rebuild on rotation. The server is shared
 * by all tests, so tests that change stub.settings restore "types" in finally.
 */
package io.dcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.HostExample.await;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdk.pay.model.PayTypeModel;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private StubServer stub;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.running();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ActivityController<PayActivity> open(String money) throws Exception {
        // setup runs create, start and resume on the activity built from the intent the host was
        // asked to start.
        return Robolectric.buildActivity(PayActivity.class, NjsHelloTest.buy(host, stub, money)).setup();
    }

    private static GridView loaded(PayActivity pay) throws Exception {
        GridView grid = pay.findViewById(io.dcloud.asdasd.R.id.junpay_listview);
        // The grid stays empty until the gateway's types arrive; await gives null if they never
        // do.
        return await(() -> grid.getCount() > 0 ? grid : null);
    }

    /** The type that the grid shows as chosen. */
    private static String chosen(GridView grid) {
        // The choice is read from what the adapter draws: a cell whose background has the selected
        // colour. Two such cells fail the assertion, and none gives null.
        int selected = grid.getResources().getColor(io.dcloud.asdasd.R.color.pay_type_selected_background);
        ListAdapter adapter = grid.getAdapter();
        String chosen = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast holds because the adapter sets its background with setBackgroundColor,
            // which gives a ColorDrawable.
            if (((ColorDrawable) adapter.getView(i, null, grid).getBackground()).getColor() == selected) {
                assertEquals(null, chosen);
                chosen = ((PayTypeModel) adapter.getItem(i)).getTypeid();
            }
        }
        return chosen;
    }

    private static void submit(PayActivity pay) {
        pay.findViewById(io.dcloud.asdasd.R.id.junpay_button_submit).performClick();
    }

    @Test
    public void showsTheGatewaysTypesWithWxChosen() throws Exception {
        PayActivity pay = open("6").get();
        // The loading dialog is shown at once and is expected to be gone by the time the grid has
        // items.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(pay.getString(io.dcloud.asdasd.R.string.init_tips), shadowOf(dialog).getMessage().toString());
        GridView grid = loaded(pay);
        assertFalse(dialog.isShowing());
        // The default settings offer four types, WX among them, and WX is chosen even when it is
        // not first.
        assertEquals(4, grid.getCount());
        assertEquals("WX", chosen(grid));
    }

    @Test
    public void theFirstTypeIsChosenWithoutWx() throws Exception {
        // With no WX on offer, the first type becomes the choice.
        stub.settings.setProperty("types", "ZFB:支付宝,QQ:QQ钱包");
        try {
            assertEquals("ZFB", chosen(loaded(open("6").get())));
        } finally {
            // settings() reads stub.properties again, which gives the original value back.
            stub.settings.setProperty("types", StubServer.settings().getProperty("types"));
        }
    }

    @Test
    public void submitOpensTheGatewaysPageOfThisOrderAndType() throws Exception {
        ActivityController<PayActivity> controller = open("7");
        GridView grid = loaded(controller.get());
        // Position and id 1, with no view, is ZFB in the default list.
        grid.performItemClick(null, 1, 1);
        assertEquals("ZFB", chosen(grid));
        submit(controller.get());
        Intent page = await(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Fetches the opened page from the server itself and checks that it belongs to this order
        // (money 7), the chosen type, and an unpaid status.
        try (InputStream in = new URL(page.getDataString()).openStream()) {
            String shown = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(shown, shown.contains("Money: 7") && shown.contains("Type: ZFB") && shown.contains("unpaid"));
        }
        // Once the page has opened, pausing is expected to finish the pay screen.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void submitWithNothingChosenSaysSo() throws Exception {
        // An empty list makes the gateway send an empty data array, so the grid never fills and
        // loaded is not called.
        stub.settings.setProperty("types", "");
        try {
            PayActivity pay = open("6").get();
            submit(pay);
            shadowOf(Looper.getMainLooper()).idle();
            // The toast text is a literal English string, not a resource.
            assertEquals("Payment has not yet chosen", ShadowToast.getTextOfLatestToast());
        } finally {
            stub.settings.setProperty("types", StubServer.settings().getProperty("types"));
        }
    }

    @Test
    public void aRefusedSignIsToasted() throws Exception {
        PayActivity pay = open("6").get();
        loaded(pay);
        // A merchant server that did not make this order refuses its sign.
        StubServer other = new StubServer(StubServer.settings(), 0);
        try {
            // Only the sign request goes to the other server; the order itself was made by the
            // shared one.
            NjsHello.payIp = other.address();
            submit(pay);
            assertEquals(pay.getString(io.dcloud.asdasd.R.string.merchants_configuration_errors), await(ShadowToast::getTextOfLatestToast));
            // A refused sign leaves the screen open for another try.
            assertFalse(pay.isFinishing());
        } finally {
            other.stop();
        }
    }

    @Test
    public void aRefusedPaymentClosesTheScreen() throws Exception {
        // Money "0" passes the merchant's order step, but the gateway refuses money that is not
        // above zero.
        PayActivity pay = open("0").get();
        loaded(pay);
        submit(pay);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(pay.getString(io.dcloud.asdasd.R.string.pay_info), shadowOf(dialog).getMessage().toString());
        // The pay dialog shown on submit must close first; the screen is still open right after
        // that, so it finishes later.
        await(() -> dialog.isShowing() ? null : true);
        assertFalse(pay.isFinishing());
        assertTrue(await(() -> {
            // idleFor moves the main looper's clock forward, so delayed posts run; idle alone only
            // runs work that is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return pay.isFinishing() ? true : null;
        }));
    }

    @Test
    public void cancelClosesTheScreen() throws Exception {
        PayActivity pay = open("6").get();
        pay.findViewById(io.dcloud.asdasd.R.id.junpay_button_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theCloseBroadcastClosesTheScreen() throws Exception {
        PayActivity pay = open("6").get();
        // Sent on the local broadcast bus under the action that the screen listens for.
        LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("com.pay.close"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void turningTheDeviceRemakesTheLayout() throws Exception {
        ActivityController<PayActivity> controller = open("6");
        GridView before = loaded(controller.get());
        // "+land" switches to landscape qualifiers; configurationChange then recreates the
        // activity with a new GridView.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        PayActivity pay = controller.get();
        GridView grid = pay.findViewById(io.dcloud.asdasd.R.id.junpay_listview);
        assertTrue(grid != before);
        // The price and the WX choice survive the rebuild.
        assertEquals("6元", ((TextView) pay.findViewById(io.dcloud.asdasd.R.id.junpay_TextView_price)).getText().toString());
        assertEquals("WX", chosen(grid));
        TextView item = (TextView) grid.getAdapter().getView(0, null, grid);
        // Matches the adapter's landscape branch, one sixth of the screen height.
        assertEquals(pay.getResources().getDisplayMetrics().heightPixels / 6, item.getMinHeight());
    }
}
