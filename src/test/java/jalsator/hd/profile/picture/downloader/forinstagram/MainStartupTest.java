/*
 * Launches the main activity once and checks that start-up bound the URL field and the OK button,
 * built a two-page tab strip and stored a number_run entry in the starter's config store.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainStartupTest {

    @Test
    public void startUpBindsTheMainScreenAndCountsTheRun() throws Exception {
        main activity = AppHost.launch().get();
        assertNotNull(activity._txturldouyin);
        assertNotNull(activity._button_ok);
        assertEquals(2, activity._tabstrip1.getPageCount());
        assertTrue(starter._kvs_config._containskey("number_run"));
    }
}
