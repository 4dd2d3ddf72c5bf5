/*
 * Checks that clicking the first child of a custom desktop widget's view starts the search
 * activity. The widget row is inserted before the launcher starts, its view is found by the
 * returned id, and the start is read back from the application's shadow.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the shared handlers, from where a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class RingHandlersTest {

    @Test
    public void searchWidgetBarOpensTheSearchPage() throws Exception {
        // The item is inserted before startLauncher so that it is among the items the starting
        // launcher shows, and its returned id is what viewOf later looks up.
        long id = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 4, 1, null, null, 8081);
        Launcher launcher = startLauncher();
        ((ViewGroup) viewOf(launcher, id)).getChildAt(0).performClick();
        // getNextStartedActivity returns null when nothing was started, so a missing start ends in
        // a NullPointerException on getComponent rather than in an assertion message.
        assertEquals(SearchActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
