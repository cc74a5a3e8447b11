/*
 * Stand-in for the hosting app, run under Robolectric (mvn -q test -Dtest=HostExample -Djson=...):
 * it does the host's part only. It makes the host's Activity, calls new NjsHello().Buy(json, activity)
 * with the JSON given in -Djson, starts the activity that NjsHello asked for as Android would, and
 * prints what the pay screen shows. With -Dpay=TYPE it taps that pay type and submit, and prints the
 * page that the pay gateway opened. It brings up StubServer first.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import io.dcloud.NjsHello;
import io.dcloud.PayActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.pay.model.PayTypeModel;

@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void buy() throws Exception {
        StubServer.running();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new NjsHello().Buy(System.getProperty("json"), host);
        Intent intent = await(() -> shadowOf(host).getNextStartedActivity());
        if (intent == null) {
            System.out.println("Nothing opened.");
            return;
        }
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        GridView grid = pay.findViewById(io.dcloud.asdasd.R.id.junpay_listview);
        await(() -> grid.getCount() > 0 ? grid : null);
        System.out.println("Product: " + ((TextView) pay.findViewById(io.dcloud.asdasd.R.id.junpay_TextView_name)).getText());
        System.out.println("Price:   " + ((TextView) pay.findViewById(io.dcloud.asdasd.R.id.junpay_TextView_price)).getText());
        int selected = pay.getResources().getColor(io.dcloud.asdasd.R.color.pay_type_selected_background);
        ListAdapter adapter = grid.getAdapter();
        String choice = System.getProperty("pay");
        int chosen = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            PayTypeModel type = (PayTypeModel) adapter.getItem(i);
            boolean shownChosen = ((ColorDrawable) adapter.getView(i, null, grid).getBackground()).getColor() == selected;
            System.out.println((shownChosen ? " (*) " : " ( ) ") + type.getTypeid() + " " + type.getTypename());
            if (type.getTypeid().equals(choice)) {
                chosen = i;
            }
        }
        if (choice == null) {
            return;
        }
        if (chosen < 0) {
            System.out.println("No pay type " + choice + " on the screen.");
            return;
        }
        grid.performItemClick(adapter.getView(chosen, null, grid), chosen, chosen);
        pay.findViewById(io.dcloud.asdasd.R.id.junpay_button_submit).performClick();
        Intent page = await(() -> shadowOf(host).getNextStartedActivity());
        if (page == null) {
            System.out.println("No page opened.");
            return;
        }
        System.out.println("Opened: " + page.getAction() + " " + page.getData());
        try (InputStream in = new URL(page.getDataString()).openStream()) {
            System.out.println(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper, as the host app would, until what is asked for comes (10 s at most). */
    public static <T> T await(Callable<T> what) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
