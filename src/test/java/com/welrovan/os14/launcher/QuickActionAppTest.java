package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The quick-action menu of an app on the desktop, from a long press to each action's result. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionAppTest {
    private ComponentName mail;
    private Launcher launcher;
    private long mailId;
    private View mailView;

    @Before
    public void setUp() throws Exception {
        mail = installApp("com.example.mail", "Mail");
        launcher = startLauncher();
        mailId = LauncherModel.getItemInfoForComponentName(mail).get(0).id;
        mailView = viewOf(launcher, mailId);
    }

    private Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void firstStartPutsEveryAppOnTheDesktop() {
        assertEquals("Mail", ((TextView) mailView).getText().toString());
        assertTrue(inDatabase(mailId));
        assertNotNull(launcher.mWorkspace.getParentCellLayoutForView(mailView));
    }

    @Test
    public void detailsUninstallAndShareOpenTheSystemScreens() {
        pick(mailView, 101);
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.mail", details.getDataString());
        pick(mailView, 103);
        assertEquals(Intent.ACTION_DELETE, nextStarted().getAction());
        pick(mailView, 106);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.mail"));
    }

    @Test
    public void editOpensTheEditorOnTheItem() {
        pick(mailView, 105);
        Intent edit = nextStarted();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(mailId, edit.getLongExtra("id", -1));
    }

    @Test
    public void shortcutGuideHidesTheIconAndOpensTheAppWhenDismissed() {
        pick(mailView, 102);
        assertEquals(View.GONE, mailView.getVisibility());
        PopupWindow guide = shadowOf(app()).getLatestPopupWindow();
        assertNotNull(guide.getContentView().findViewById(R.id.description));
        guide.dismiss();
        assertEquals(mail, nextStarted().getComponent());

        pick(mailView, 102);
        guide = shadowOf(app()).getLatestPopupWindow();
        guide.getContentView().findViewById(R.id.description).performClick();
        assertEquals(View.VISIBLE, mailView.getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void parallelSpaceTipsNameTheApp() {
        pick(mailView, 113);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) shadowOf(dialog).getView()).getText().toString().contains("Mail"));
    }

    @Test
    public void hiddenAppLeavesTheDesktopAndIsListed() {
        pick(mailView, 114);
        assertTrue(SettingData.getHideAppsJson(launcher).contains(mail.flattenToString()));
        assertFalse(inDatabase(mailId));
        assertNull(launcher.mWorkspace.getParentCellLayoutForView(mailView));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void overviewShowsAllPagesAndATapReturns() {
        pick(mailView, 111);
        assertTrue(launcher.mWorkspace.isInOverviewMode());
        launcher.mWorkspace.getChildAt(0).performClick();
        assertFalse(launcher.mWorkspace.isInOverviewMode());
    }

    @Test
    public void sortOpensItsOwnMenu() {
        pick(mailView, 120);
        LinearLayout items = (LinearLayout) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(2, items.getChildCount());
        assertEquals(121, items.getChildAt(0).getTag());
        assertEquals(122, items.getChildAt(1).getTag());
    }
}
