/*
 * Drives the sliding menu and its sidebar as a user would. The first test posts a notification to
 * the badge listener service, opens the menu, clicks a badge row in the notification center and
 * checks three things: the notification's content intent is started, the notification is
 * cancelled, and the center hides until the menu is opened again. The second test taps the layer
 * behind the content with a down and up pair from tap. It checks that an entry starts the
 * wallpaper picker only while the menu is open. Both tests idle the main looper after opening so
 * that posted work runs before checking.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.slidingmenu.lib.CustomViewBehind;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared callbacks' roles that the program's screens join, met where a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class RingPartOneTest {

    @Test
    public void aBadgeClickOpensItsNotificationCancelsItAndTheNextOpeningShowsThePanelAgain() throws Exception {
        Launcher launcher = startLauncher();
        // The sliding menu is the decor view's first child, so the test reaches it without an id;
        // the cast fails if the window's structure changes.
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) launcher.getWindow().getDecorView()).getChildAt(0);
        // The notification center is the seventh sidebar entry, at index 6; a change in entry
        // order breaks this cast.
        NotificationCenterView center = (NotificationCenterView) sidebarEntries(launcher).getChildAt(6);
        Notification notification = new Notification();
        // PendingIntent needs an explicit mutability flag on recent API levels, and the action
        // string is what the later assertion matches.
        notification.contentIntent = PendingIntent.getActivity(app(), 0, new Intent("mail.OPEN"), PendingIntent.FLAG_IMMUTABLE);
        StatusBarNotification posted = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0,
                notification, Process.myUserHandle(), null, 0);
        // setupService runs the service's creation, and the service's shadow is then given the
        // notification as active, so the center has something to show.
        ShowBadgeListenerService service = Robolectric.setupService(ShowBadgeListenerService.class);
        shadowOf(service).addActiveNotification(posted);
        try {
            // Opens without animation, and the 200 ms of idling lets the center's posted work run
            // before its list is read.
            menu.showMenu(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            RecyclerView badges = (RecyclerView) center.getChildAt(0);
            // Raw numbers passed as measure specs carry the UNSPECIFIED mode, so the list sizes
            // itself freely. The layout then gives it 1080 by 100000 pixels so its rows are laid
            // out and findViewHolderForAdapterPosition finds them.
            badges.measure(1080, 100000);
            badges.layout(0, 0, 1080, 100000);
            badges.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("mail.OPEN", shadowOf(app()).getNextStartedActivity().getAction());
            // The click must also cancel the notification through the listener service, leaving
            // zero active ones.
            assertEquals(0, service.getActiveNotifications().length);
            assertEquals(View.GONE, center.getVisibility());
            // Closes the menu with animation before reopening it; the reopening is what must make
            // the center visible again.
            menu.showContent(true);
            menu.showMenu(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.VISIBLE, center.getVisibility());
        } finally {
            // myService is a static field that outlives this test, so it is reset even when an
            // assertion fails.
            ShowBadgeListenerService.myService = null;
        }
    }

    /**
     * Sends a down and, 50 ms later, an up at (10, 10) in the view's own coordinates, then idles
     * so that anything the view posts on click runs.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event keeps down time t but has event time t + 50, so the two form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** The menu layer lets touches through to its entries only while the sidebar is open (MultiTypeHolder.onPageSelected). */
    @Test
    public void theSidebarsEntriesTakeTouchesOnlyWhileItIsOpen() throws Exception {
        Launcher launcher = startLauncher();
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) launcher.getWindow().getDecorView()).getChildAt(0);
        // The layer behind the content view, which holds the sidebar's entries and receives the
        // taps below.
        CustomViewBehind behind = menu.aboveView.viewBehind;
        menu.showMenu(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Exact specs of 800 by 2000 and a matching layout give its children bounds, so the tap at
        // (10, 10) can land on an entry.
        behind.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        behind.layout(0, 0, 800, 2000);
        tap(behind);
        // The start is read from the launcher's shadow, since the tapped entry starts the
        // wallpaper picker from the launcher.
        assertEquals(CustomizationPickerActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        menu.showContent(true);
        // After the menu closes, the same tap at the same point must start nothing.
        tap(behind);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
