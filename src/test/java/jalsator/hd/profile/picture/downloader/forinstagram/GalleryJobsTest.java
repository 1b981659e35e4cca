/*
 * Exercises the Gallery page's jobs under Robolectric. launchGallery launches the app, points
 * starter and FileProvider at this test's folders, writes the given files with set modification
 * times and opens the second tab. click and cardText then reach into the RecyclerView's cards by
 * child index. Results are read from the list behind the cards, the started intents, the app's
 * dialog and toasts. AppHost starts only services, so activities that the app starts are read from
 * the shadow and built by hand where a test needs them.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The gallery jobs, each from its own control on the Gallery page. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {
    // Noon UTC, so that the date is the same in every time zone that the machines use.
    private static final long OLDER = 1_599_998_400_000L;
    /**
     * The first file gets OLDER and each later one gets NEWER plus its argument index, so the
     * files sort newest first in reverse of argument order.
     */
    private static final long NEWER = 1_699_963_200_000L;
    /**
     * Child indexes inside a card, as the tests show: 3 starts the view intent, 4 starts the share
     * intent, 5 asks to delete, 6 opens the document picker for a copy, and 7 is the overlay that
     * opens the full-screen viewer.
     */
    private static final int RENAME = 3, SHARE = 4, DELETE = 5, OPEN_WITH = 6, OVERLAY = 7;

    private main app;

    /** Launches the app, saves each file (name, size; newest last) and opens the Gallery tab. */
    private void launchGallery(Object... nameAndSize) throws Exception {
        app = AppHost.launch().get();
        // Each test has new folders, as a new install would, but shares the process of the tests
        // before it: the starter's create puts its settings, localizer and shared folder on this
        // test's folders; FileProvider keeps its roots for the process from its first call, and
        // the app's provider still holds the first test's context, so this call makes them anew.
        starter._service_create();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The returned URI is dropped; the call only refills the cleared cache from this test's
        // context, under its shared folder.
        FileProvider.getUriForFile(app, app.getPackageName() + ".provider", new File(app.getFilesDir(), "shared/any"));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own requests (permissions) are not the gallery's
        }
        // Steps through name and size pairs. A .jpg gets a real 4x4 JPEG so that the viewer can
        // decode it, and its size argument is ignored; any other file gets that many zero bytes.
        for (int i = 0; i < nameAndSize.length; i += 2) {
            File file = new File(app.getFilesDir(), (String) nameAndSize[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (file.getName().endsWith(".jpg")) {
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    out.write(new byte[(Integer) nameAndSize[i + 1]]);
                }
            }
            // For example, ("old.png", 2048, "new.mp4", 100) gives old.png OLDER and new.mp4 NEWER
            // + 2, so the list reads "new.mp4 old.png".
            file.setLastModified(i == 0 ? OLDER : NEWER + i);
        }
        ((ViewGroup) app._navigation_bar1._bottomnav.getObject()).getChildAt(1).performClick();
        // Two seconds of looper time let the listing fill the list and bind the visible cards.
        AppHost.run(Duration.ofSeconds(2));
    }

    /** Clicks one view of the card at that position, as a finger would, and lets the job run. */
    private void click(int position, int view) {
        // Path to a control: the recycler's child at the position, then its first child (the
        // card), then the card's child at the given index.
        RecyclerView recycler = app._recycle_myfiles.getObject();
        ((ViewGroup) ((ViewGroup) recycler.getChildAt(position)).getChildAt(0)).getChildAt(view).performClick();
        AppHost.run(Duration.ofSeconds(1));
    }

    private String cardText(int position, int view) {
        RecyclerView recycler = app._recycle_myfiles.getObject();
        ViewGroup card = (ViewGroup) ((ViewGroup) recycler.getChildAt(position)).getChildAt(0);
        return ((TextView) card.getChildAt(view)).getText().toString();
    }

    private String names() {
        StringBuilder names = new StringBuilder();
        // Names are joined with single spaces and trimmed, so an empty list gives "".
        for (int i = 0; i < app._list_converted_files.getSize(); i++) {
            names.append(((fileutils._filenameanddate) app._list_converted_files.Get(i)).filenamestr).append(' ');
        }
        return names.toString().trim();
    }

    private AlertDialog dialog() {
        return app._dialog_material._dialog;
    }

    @Test
    public void galleryTabListsNewestFirstWithoutTheAppsOwnFilesAndBindsEachCard() throws Exception {
        // download.tmp is left out of the list, as the names assertion shows.
        launchGallery("old.png", 2048, "new.mp4", 100, "download.tmp", 5);

        assertEquals(1, app._tabstrip1.getCurrentPage());
        assertEquals(1, app._navigation_bar1._getcurrenttab());
        assertEquals("new.mp4 old.png", names());
        assertTrue(app._pnl_fileslist.getVisible());
        assertFalse(app._pnl_emtydownload.getVisible());
        assertNull(app._dialog_material._progressdialog);
        assertEquals(2, app._recycle_myfiles.getObject().getChildCount());
        assertEquals("new.mp4", cardText(0, 1));
        // Child 1 holds the name and child 2 the size and date: 100 bytes shows as "100 B" and
        // 2048 as "2 KB".
        assertEquals("100 B, 14.11.2023-", cardText(0, 2));
        assertEquals("2 KB, 13.09.2020-", cardText(1, 2));
        RecyclerView recycler = app._recycle_myfiles.getObject();
        ViewGroup card = (ViewGroup) ((ViewGroup) recycler.getChildAt(1)).getChildAt(0);
        // Every action control of a card carries the very list entry as its tag, so a click
        // handler can find its file from the view alone.
        for (int view = RENAME; view <= OVERLAY; view++) {
            assertSame(app._list_converted_files.Get(1), card.getChildAt(view).getTag());
        }
    }

    @Test
    public void emptyGalleryShowsTheEmptyPanelWhoseButtonGoesBackHome() throws Exception {
        launchGallery();

        assertTrue(app._pnl_emtydownload.getVisible());
        assertFalse(app._pnl_fileslist.getVisible());
        assertNull(app._dialog_material._progressdialog);
        ((android.view.View) app._btn_gotoconvert._button.getObject()).performClick();
        AppHost.run(Duration.ofSeconds(1));
        assertEquals(0, app._tabstrip1.getCurrentPage());
    }

    @Test
    public void cardClickShowsAJpgFullScreenAndNothingForOtherFiles() throws Exception {
        // clip.gif comes later in the arguments, so it is newer and sits at position 0, with
        // shot.jpg at 1. The gif's overlay starts nothing; the jpg's overlay starts the viewer.
        launchGallery("shot.jpg", 0, "clip.gif", 10);
        ShadowActivity screen = shadowOf(app);

        click(0, OVERLAY);
        assertNull(screen.getNextStartedActivity());
        click(1, OVERLAY);
        Intent viewer = screen.getNextStartedActivity();
        assertEquals(frm_playhdpic.class.getName(), viewer.getComponent().getClassName());
        assertEquals("shot.jpg", frm_playhdpic._current_imagesingle);
        // The viewer is built from the started intent by hand; it reads the image that the static
        // _current_imagesingle names.
        Robolectric.buildActivity(frm_playhdpic.class, viewer).setup();
        AppHost.run(Duration.ofSeconds(1));
        ImageView picture = frm_playhdpic.mostCurrent._imageview1.getObject();
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
    }

    @Test
    public void openWithAndShareHandTheProviderUriToAnotherAppOrShowTheError() throws Exception {
        launchGallery("shot.jpg", 0);
        ShadowActivity screen = shadowOf(app);
        // Files are copied into the shared folder before they are handed out, so other apps get
        // the provider's URI for that copy.
        Uri shared = Uri.parse("content://" + app.getPackageName() + ".provider/shared/shot.jpg");

        click(0, RENAME);
        Intent view = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(shared, view.getData());
        assertEquals("image/*", view.getType());
        assertTrue(new File(app.getFilesDir(), "shared/shot.jpg").exists());
        click(0, SHARE);
        Intent send = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shared, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());

        // From here on, startActivity fails when no activity resolves the intent, so the same view
        // click ends in the error dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(0, RENAME);
        assertTrue(dialog().isShowing());
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith("Error when open file!"));
    }

    @Test
    public void saveACopyWritesTheChosenDocumentOrSaysItWasCanceled() throws Exception {
        launchGallery("shot.jpg", 0);
        ShadowActivity screen = shadowOf(app);
        File chosen = new File(app.getFilesDir(), "shared/copy.jpg");
        // The chosen document is a provider URI for a file under shared, so the app's write
        // through the returned URI lands in a file the test can read.
        Uri document = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", chosen);

        click(0, OPEN_WITH);
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("shot.jpg", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        // receiveResult delivers the picker's result to the activity, and the looper run lets the
        // copy and its toast happen.
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        AppHost.run(Duration.ofSeconds(1));
        assertArrayEquals(Files.readAllBytes(new File(app.getFilesDir(), "shot.jpg").toPath()),
                Files.readAllBytes(chosen.toPath()));
        assertEquals("Successfull save!!", ShadowToast.getTextOfLatestToast());

        click(0, OPEN_WITH);
        picker = screen.getNextStartedActivityForResult();
        // A canceled picker with no data only shows the canceled toast.
        screen.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        AppHost.run(Duration.ofSeconds(1));
        assertEquals("Canceled saving!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheFileOnlyWhenConfirmed() throws Exception {
        launchGallery("shot.jpg", 0);
        File shot = new File(app.getFilesDir(), "shot.jpg");

        click(0, DELETE);
        // Cancel keeps the file. Only the positive button deletes it; the list then reloads empty,
        // and the empty panel shows.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.run(Duration.ofSeconds(1));
        assertTrue(shot.exists());
        click(0, DELETE);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertFalse(shot.exists());
        assertEquals("", names());
        assertTrue(app._pnl_emtydownload.getVisible());
    }
}
