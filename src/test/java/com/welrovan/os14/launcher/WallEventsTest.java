/*
 * Exercises three background pieces: the broadcast-driven widget holders, the a_2 client and its
 * listener, and a dispatcher limited to one task at a time. Each holder registers its own receiver
 * when it is built, so the tests only construct a holder, send a broadcast and then idle the main
 * looper before asserting. The dispatcher test waits by polling, because its tasks run on pool
 * threads.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static com.welrovan.os14.launcher.ThemePagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.concurrent.LimitedDispatcher;
import coroutinecontext.EmptyCoroutineContext;
import coroutines.ExecutorDispatcher;
import rahmen.RahmenUpdater;
import rahmenmodel.RahmenItem;
import switchwidget.WidgetUpdater;
import wifiicon.WifiIconHolder;
import wifiswitch.WifiStateHolder;

/** The widgets' event receivers, the billing stand-in's answer and the background dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class WallEventsTest {

    @Test
    public void widgetHoldersFollowTheirBroadcasts() {
        Context context = app();
        ImageView icon = new ImageView(context);
        View toggle = new View(context);
        // The two drawables are given in order, and after Wi-Fi is enabled the icon is expected to
        // show the second one, qa_share.
        new WifiIconHolder(context, icon, new int[]{R.drawable.qa_info, R.drawable.qa_share});
        new WifiStateHolder(context, toggle);
        context.getSystemService(WifiManager.class).setWifiEnabled(true);
        // Robolectric delivers the broadcast on the main looper, so the idle below is needed
        // before the views change.
        context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        assertEquals(R.drawable.qa_share, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(toggle.isActivated());

        AtomicInteger updates = new AtomicInteger();
        // Listens for updates to widget id 4; of the two broadcasts, only the one with WidgetId 4
        // may count, so exactly one update is expected.
        new WidgetUpdater(context, 4) {
            @Override
            public void update() {
                updates.incrementAndGet();
            }
        };
        context.sendBroadcast(new Intent(WidgetUpdater.ACTION).putExtra("WidgetId", 4));
        context.sendBroadcast(new Intent(WidgetUpdater.ACTION).putExtra("WidgetId", 5));
        ArrayList<String> shown = new ArrayList<>();
        new RahmenUpdater(context, 9) {
            @Override
            public void apply(RahmenItem item) {
                shown.add(item.name);
            }
        };
        // This first broadcast comes before rahmen_9 exists in rahmen_pref, and it must not add
        // anything to shown.
        context.sendBroadcast(new Intent(RahmenUpdater.ACTION));
        idle();
        // The key is rahmen_ plus the updater's id, 9; commit writes it at once, so the next
        // broadcast reads gold.
        context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit().putString("rahmen_9", "gold").commit();
        context.sendBroadcast(new Intent(RahmenUpdater.ACTION));
        idle();
        assertEquals(1, updates.get());
        assertEquals("[gold]", shown.toString());
    }

    @Test
    public void billingIsNeverPaidAndTheListenerHearsIt() {
        ArrayList<Integer> codes = new ArrayList<>();
        // The listener records each result's a value. The client built with a null listener must
        // still answer without throwing, and it adds nothing to codes.
        a_2 client = new a_2((BillingResult result, java.util.List<?> purchases) -> codes.add(result.a));
        // The first client's call returns a result whose a is 3 right away, and its listener, once
        // idled, has heard a single 3.
        assertEquals(3, client.c(null, null).a);
        new a_2(null).c(null, null);
        idle();
        assertEquals("[3]", codes.toString());
    }

    @Test
    public void dispatcherRunsEveryTaskEvenAfterOneFails() throws Exception {
        // A limit of 1 means tasks run one after another, so the failing first task must not stop
        // the 40 that are queued behind it.
        LimitedDispatcher dispatcher = new LimitedDispatcher(new ExecutorDispatcher(Executors.newCachedThreadPool()), 1);
        AtomicInteger done = new AtomicInteger();
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            throw new IllegalStateException("a failing task");
        });
        for (int i = 0; i < 40; i++) {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, done::incrementAndGet);
        }
        // Polls until all 40 counters have run; the tasks run on pool threads, so a fixed idle
        // would not be enough.
        waitFor(() -> done.get() == 40);
    }
}
