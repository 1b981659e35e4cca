package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start-up counts the runs in the key-value store and asks for a rating when the count reaches a multiple of five. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Test
    public void theFifthStartShowsTheRatingAndTheFourthNot() throws Exception {
        AppHost.launch();
        starter._kvs_config._put("number_run", 3);
        main fourth = AppHost.launch().get();
        assertEquals(4, ((Number) starter._kvs_config._get("number_run")).intValue());
        assertNull(fourth.getSupportFragmentManager().findFragmentByTag("rating"));
        main fifth = AppHost.launch().get();
        assertEquals(5, ((Number) starter._kvs_config._get("number_run")).intValue());
        assertNotNull(fifth.getSupportFragmentManager().findFragmentByTag("rating"));
    }
}
