/*
 * Each test goes through answer(): it launches main, checks that the last request named
 * WRITE_EXTERNAL_STORAGE first, optionally grants it, sets the rationale flag, feeds main
 * onRequestPermissionsResult with the recorded request code, and runs the looper. A grant should
 * log a message under the B4A tag. A denial shows a dialog_material box whose message ending
 * depends on the rationale flag, and whose positive button either asks again or opens the app's
 * settings screen.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/** Start-up asks for the storage permission; Android's answer comes back through onRequestPermissionsResult. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    /**
     * Compared with requestedPermissions[0] below, so the request must list this permission first.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** Launches main, which asks Android for the write permission, and hands main Android's answer. */
    private static main answer(boolean granted, boolean rationale) throws Exception {
        main activity = AppHost.launch().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE, request.requestedPermissions[0]);
        if (granted) {
            // The grant happens before the result is delivered, so the app's permission state
            // agrees with the answer passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        // The rationale flag is set on READ_EXTERNAL_STORAGE, while the request and the result
        // name WRITE_EXTERNAL_STORAGE.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", rationale);
        // The request code is taken from the recorded request, so the activity receives the code
        // it asked with.
        activity.onRequestPermissionsResult(request.requestCode, new String[]{WRITE},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        AppHost.run(Duration.ofMillis(300));
        return activity;
    }

    /** The message of the dialog that dialog_material shows now. */
    private static String dialogMessage(main activity) {
        return ((TextView) activity._dialog_material._dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void grantedRunsTheCallback() throws Exception {
        ShadowLog.clear();
        answer(true, false);
        // Matches the exact message logged under the B4A tag; ShadowLog was cleared first, so only
        // this run's logs count.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(log -> log.msg.equals("Da duoc cap quyen")));
    }

    @Test
    public void deniedWithTheRationaleOffersToAskAgain() throws Exception {
        main activity = answer(false, true);
        assertTrue(dialogMessage(activity).endsWith("Would you like to make your selection again?"));
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        activity._dialog_material._dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(Duration.ofMillis(300));
        // A different request object proves that the positive button made a new permission
        // request.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedWithoutTheRationaleOffersTheAppSettings() throws Exception {
        main activity = answer(false, false);
        assertTrue(dialogMessage(activity).endsWith("Would you like to change your app settings?"));
        // Clears the intents started so far, so the next one read is the settings screen.
        shadowOf(activity).clearNextStartedActivities();
        activity._dialog_material._dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(Duration.ofMillis(300));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is opened for this app's own package, as "package:" plus its name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
