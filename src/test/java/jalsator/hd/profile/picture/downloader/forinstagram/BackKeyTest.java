/*
 * Checks the back key on the main screen after a real launch through AppHost. Each press is
 * dispatched as a key down and a key up, and then the looper runs briefly, so both tests depend on
 * the app's two-second window between presses.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The back key on the main screen: a second press within two seconds closes the app. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    /**
     * Sends both halves of the key event through dispatchKeyEvent, as the system would, and then
     * runs the looper for 100 ms so that whatever the app posts takes effect.
     */
    private static void pressBack(main activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.run(Duration.ofMillis(100));
    }

    @Test
    public void twoPressesCloseTheApp() throws Exception {
        main activity = AppHost.launch().get();
        pressBack(activity);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onePressOrALateSecondOneDoesNot() throws Exception {
        main activity = AppHost.launch().get();
        pressBack(activity);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Waits 2500 ms, which is past the two-second window, so the next press counts as a first
        // press again.
        AppHost.run(Duration.ofMillis(2500));
        pressBack(activity);
        assertFalse(activity.isFinishing());
    }
}
