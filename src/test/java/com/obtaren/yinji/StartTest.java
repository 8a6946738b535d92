/*
 * Robolectric tests of MainActivityA's start. They cover which tab is shown and coloured, the
 * location permission request, the update check against the version the backend offers, and the
 * login gate on the other tabs. Tests set the offered version through StandIns.start, and the
 * @After method resets it to version 1, 0 with no link.
 */
package com.obtaren.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtaren.yinji.login.LoginActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The start on the home tab, the update check, the tab switching. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * ARGB text colours of a selected tab (GOLD) and an unselected one (GREY).
     */
    static final int GOLD = 0xFFC0A369, GREY = 0xFF262626;

    @After
    public void seedVersion() throws Exception {
        // Runs after each test, even a failed one, so the next test starts from this offer.
        StandIns.start().setAppVersion(1, 0, "");
    }

    /** The launcher, with its permission request's system screen taken off the started list. */
    static MainActivityA launch() {
        // The activity requests permissions on create, which starts a system screen; clearing the
        // queue leaves only what later clicks start.
        MainActivityA main = Robolectric.buildActivity(MainActivityA.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void startsOnHomeAsksPermissionsAndDownloadsANewerVersion() throws Exception {
        // Offers a higher version with a download link.
        StandIns.start().setAppVersion(2, 0, "http://gate.test.hotelapp.example/api/app/yj_app.apk");
        MainActivityA main = launch();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // The home tab is current and its label gold.
        assertEquals(GOLD, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The update prompt is an AlertDialog shown after the network answer; its positive button
        // starts the download.
        StandIns.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install screen is started from the application context, not from main, so the wait
        // watches the application's queue.
        StandIns.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noOfferedVersionNeverReachesTheDownloadManager() throws Exception {
        // Version 0 offers nothing newer: after two seconds of looping no dialog is showing and no
        // toast at all was shown.
        StandIns.start().setAppVersion(0, 0, "");
        launch();
        StandIns.until(() -> false, 2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsAskForALoginThenSwitchAndTakeTheSelectedColour() throws Exception {
        StandIns.start();
        MainActivityA main = launch();
        // Logged out, each of the three tabs starts the login screen and the pager stays on home.
        for (int tab : new int[]{R.id.rl_like, R.id.rl_message, R.id.rl_mine}) {
            main.findViewById(tab).performClick();
            assertEquals(LoginActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        // After logging in on the same Application, the like tab switches the pager.
        StandIns.login("13800000001", "123456");
        main.findViewById(R.id.rl_like).performClick();
        // A condition that is already true skips the loop and just idles the main looper once,
        // running the work the click posted.
        StandIns.until(() -> true);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(GOLD, ((TextView) main.findViewById(R.id.tv_like)).getCurrentTextColor());
        // Drawables are checked by the resource they were made from: the like tab shows its
        // selected icon and the home tab its plain one.
        assertEquals(R.drawable.icon_dd_per, shadowOf(((ImageView) main.findViewById(R.id.img_like)).getDrawable()).getCreatedFromResId());
        assertEquals(GREY, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(R.drawable.icon_sy, shadowOf(((ImageView) main.findViewById(R.id.img_home)).getDrawable()).getCreatedFromResId());
    }
}
