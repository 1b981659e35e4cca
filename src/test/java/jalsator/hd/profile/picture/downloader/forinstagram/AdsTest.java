package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start-up's ad set-up, through the ad stand-in where no ad ever loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerSetUpCompletesActivityCreate() throws Exception {
        main activity = AppHost.launch().get();
        View banner = activity._adview_main.getObject();
        assertSame(activity._pnl_ads_holdplace.getObject(), banner.getParent());
        assertEquals((activity._activity.getWidth() - Common.DipToCurrent(320)) / 2, banner.getLeft());
        assertEquals(Common.DipToCurrent(320), banner.getWidth());
        // After the set-up's "XONG", Activity_Create asks for the storage permission and closes the loading dialog.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }
}
