/*
 * Runs the download job end to end under Robolectric: each test launches main through AppHost,
 * types into the url field, presses OK, and then calls the WebView client's callbacks by hand,
 * because the shadow WebView loads nothing. When a test needs a download, pictureUrl opens a
 * one-shot HTTP server on the loopback interface. The static starter._is_downloading flag is the
 * shared signal that runUntilTheDownloadEnds polls. MediaStoreProvider captures what the gallery
 * step writes, and the @After method closes the app and the server that the test opened.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The download job: from the OK button through the web page and the download to the saved file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    /**
     * Plain text, not a real JPEG: the download copies bytes unchanged, so the test compares them
     * byte for byte. The text is 36 bytes long in UTF-8, which is the length that the status line
     * reports.
     */
    private static final byte[] PICTURE = "JPEG bytes of the HD profile picture".getBytes(StandardCharsets.UTF_8);
    /**
     * Opened by pictureUrl, at most once per test, and closed after the test, so that the
     * accepting thread leaves its accept call.
     */
    private ServerSocket server;
    private ActivityController<main> app;

    @After
    public void closeTheAppAndTheServer() throws Exception {
        // Pause, stop and destroy run in Android's order, so the activity's teardown code runs as
        // it would on a device.
        if (app != null) app.pause().stop().destroy();
        if (server != null) server.close();
    }

    @Test
    public void okButtonDownloadsThePictureIntoDirInternal() throws Exception {
        MediaStoreProvider mediaStore = mediaStore();
        main activity = (app = AppHost.launch()).get();
        WebView web = openDownloadPage(activity, "someuser");
        ShadowWebView page = shadowOf(web);
        // After OK, the WebView has been asked to load the site's download page; getLastLoadedUrl
        // returns only the requested URL.
        assertTrue(page.getLastLoadedUrl().endsWith("/download-profile-picture-instagram"));

        // The page never really loads, so the test reports the load as finished. The app then
        // evaluates JavaScript holding the username in quotes and shows the guide panel.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        AppHost.run(Duration.ofMillis(300));
        assertTrue(page.getLastEvaluatedJavascript().contains("\"someuser\""));
        assertTrue(activity._pnl_wvandguide.getVisible());
        assertFalse(activity._pnl_mainfirstui.getVisible());
        assertTrue(activity._lbl_guide.getText().contains("verify by solving captcha"));

        // A resource at the site's download.php path starts the download at once: the button text
        // changes, the web panel hides and the flag is set, before the looper runs at all.
        page.getWebViewClient().onLoadResource(web, pictureUrl(200));
        assertEquals("Downloading picture...", buttonText(activity));
        assertFalse(activity._pnl_wvandguide.getVisible());
        assertTrue(starter._is_downloading);
        // Pausing and resuming while the flag is set shows that resume brings back the downloading
        // panel and keeps the button disabled.
        app.pause().resume();
        assertTrue(activity._pnl_viewdownloading.getVisible());
        assertFalse(buttonView(activity).isEnabled());
        runUntilTheDownloadEnds();

        // The file is named after the picture's own URL inside the url parameter, with its query
        // left off, so it becomes pic.jpg in the files folder.
        assertArrayEquals(PICTURE, Files.readAllBytes(new File(activity.getFilesDir(), "pic.jpg").toPath()));
        assertEquals("Successfull download!", dialogMessage(activity));
        // The gallery step inserts one MediaStore row named after the file and writes the same
        // bytes through that row's stream.
        assertEquals("pic.jpg", mediaStore.row.getAsString("_display_name"));
        assertArrayEquals(PICTURE, mediaStore.copy.toByteArray());
        // Bytes received over total: 36 of 36 gives "36 B / 36 B". On success the app also moves
        // to tab 1 and enables the button again.
        assertEquals(PICTURE.length + " B / " + PICTURE.length + " B", main._download_status);
        assertEquals(1, activity._tabstrip1.getCurrentPage());
        assertTrue(buttonView(activity).isEnabled());
        assertFalse(starter._is_downloading);
    }

    @Test
    public void aPictureUrlWithNoQueryIsSavedUnderItsName() throws Exception {
        mediaStore();
        main activity = (app = AppHost.launch()).get();
        WebView web = openDownloadPage(activity, "someuser");
        // Removing the encoded query leaves the url parameter ending in pic.jpg, so the name still
        // comes out as pic.jpg.
        shadowOf(web).getWebViewClient().onLoadResource(web, pictureUrl(200).replace("%3Fstp%3Ddst", ""));
        runUntilTheDownloadEnds();

        assertArrayEquals(PICTURE, Files.readAllBytes(new File(activity.getFilesDir(), "pic.jpg").toPath()));
        assertFalse(starter._is_downloading);
    }

    @Test
    public void aPictureSavedInTheInternalCacheIsAddedToTheGallery() throws Exception {
        MediaStoreProvider mediaStore = mediaStore();
        app = AppHost.launch();
        // Drives the background service directly: its static fields are set first, because
        // DownloadFile_Full reads them when it runs. The flag is set by hand, since here no button
        // press sets it.
        download_in_background._eventname = "tai1anh";
        download_in_background._downloadurl = pictureUrl(200);
        download_in_background._filename = "pic.jpg";
        download_in_background._useinternalcache = true;
        starter._is_downloading = true;
        Common.CallSubDelayed(main.processBA, download_in_background.getObject(), "DownloadFile_Full");
        runUntilTheDownloadEnds();

        // With the internal cache chosen, the bytes still reach the MediaStore copy, which is the
        // only result that this test checks.
        assertArrayEquals(PICTURE, mediaStore.copy.toByteArray());
        assertFalse(starter._is_downloading);
    }

    @Test
    public void pageResourcesGuideTheUserAndOnlyTheDownloadLoads() throws Exception {
        main activity = (app = AppHost.launch()).get();
        WebView web = openDownloadPage(activity, "someuser");
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The host is built the same way the app builds it, from main._base_url_encode through
        // starter._offsetcharsforward, so that the comparisons match.
        String site = "https://" + starter._offsetcharsforward(main._base_url_encode);

        // A captcha verification resource only shows a toast that tells the user to press
        // Download.
        client.onLoadResource(web, "https://www.google.com/recaptcha/api2/userverify?k=1");
        assertEquals("Please click Download to get HD Profile Picture!!", ShadowToast.getTextOfLatestToast());
        // The site's api resource makes the app evaluate a script on the page's download element
        // and change the guide text.
        client.onLoadResource(web, site + "/api/instagram?u=someuser");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("getElementById(\"download\")"));
        assertTrue(activity._lbl_guide.getText().startsWith("Please wait for loading full profile"));
        // Navigation to any other host is blocked (true), while the site's download.php is let
        // through (false); neither case starts a download.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://ads.example/page"));
        assertFalse(client.shouldOverrideUrlLoading(web, site + "/download.php?url=x"));
        assertFalse(starter._is_downloading);
    }

    @Test
    public void backGoesBackInThePageThenAsksToQuitAndCloseRestoresTheButton() throws Exception {
        main activity = (app = AppHost.launch()).get();
        WebView web = openDownloadPage(activity, "someuser");
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // While the page can go back, back calls goBack once. With setCanGoBack false, the second
        // press calls no goBack and falls through to the exit toast, and one press does not finish
        // the activity.
        shadowOf(web).setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        shadowOf(web).setCanGoBack(false);
        pressBack(activity);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((View) activity._lbl_close.getObject()).performClick();
        AppHost.run(Duration.ofMillis(300));
        assertFalse(activity._pnl_wvandguide.getVisible());
        assertTrue(activity._pnl_mainfirstui.getVisible());
        assertTrue(buttonView(activity).isEnabled());
    }

    @Test
    public void blankFieldShowsTheErrorAndLoadsNoPage() throws Exception {
        main activity = (app = AppHost.launch()).get();
        // A text of spaces counts as blank: no URL is loaded, an error dialog shows, and the
        // button stays usable.
        WebView web = openDownloadPage(activity, "   ");
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals("Please enter username or Instagram user Url!!", dialogMessage(activity));
        assertTrue(buttonView(activity).isEnabled());
    }

    @Test
    public void failedDownloadShowsTheErrorAndSavesNothing() throws Exception {
        main activity = (app = AppHost.launch()).get();
        WebView web = openDownloadPage(activity, "someuser");
        // A 404 with an empty body: nothing is saved, the error dialog shows, and the button gets
        // its first text back.
        shadowOf(web).getWebViewClient().onLoadResource(web, pictureUrl(404));
        runUntilTheDownloadEnds();

        assertFalse(new File(activity.getFilesDir(), "pic.jpg").exists());
        assertEquals("Download failed! Please try again.", dialogMessage(activity));
        assertEquals("Check Username ...", buttonText(activity));
        assertTrue(buttonView(activity).isEnabled());
        assertFalse(starter._is_downloading);
    }

    @Test
    public void resumeTakesTheClipboardTextIntoTheField() throws Exception {
        app = AppHost.launch();
        // The clipboard is filled before the resume, because resume is when the app reads it into
        // the field and shows the found-url toast.
        clipboard().setPrimaryClip(ClipData.newPlainText("url", "https://www.instagram.com/someuser/"));
        app.pause().resume();
        AppHost.run(Duration.ofMillis(300));

        assertEquals("https://www.instagram.com/someuser/", app.get()._txturldouyin._gettext());
        assertEquals("Found Instagram user url! Ready to download!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteIconPutsTheClipboardTextIntoTheField() throws Exception {
        main activity = (app = AppHost.launch()).get();
        clipboard().setPrimaryClip(ClipData.newPlainText("url", "otheruser"));
        ((View) activity._txturldouyin._textfield.getObject())
                .findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        AppHost.run(Duration.ofMillis(300));

        // The paste icon is the text field's start icon, and its click copies the clipboard text
        // into the field.
        assertEquals("otheruser", activity._txturldouyin._gettext());
    }

    /** Types the text into the url field, presses OK and lets the app run. */
    private static WebView openDownloadPage(main activity, String text) throws Exception {
        // The text goes in through the field's setter, the OK click starts the job, and 300 ms of
        // looper time lets the page load begin before the WebView is returned.
        activity._txturldouyin._settext(text);
        buttonView(activity).performClick();
        AppHost.run(Duration.ofMillis(300));
        return activity._webview1.getObject();
    }

    private static void pressBack(main activity) {
        // Calls onKeyDown directly with a key down only, the path the app's back handling takes,
        // then runs the looper for 300 ms.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.run(Duration.ofMillis(300));
    }

    /** Lets the app run until the download's result has been handled, in real time for the server. */
    private static void runUntilTheDownloadEnds() {
        // The limit is 10 seconds of wall-clock time, because the server thread and the download
        // run in real time, not on the paused looper.
        long end = System.currentTimeMillis() + 10_000;
        while (starter._is_downloading && System.currentTimeMillis() < end) {
            AppHost.run(Duration.ofMillis(100));
        }
        // The extra 300 ms after the flag clears lets dialogs and the tab change that the app
        // posts get handled before the assertions.
        AppHost.run(Duration.ofMillis(300));
    }

    /**
     * Serves the picture (or the given error status) on 127.0.0.1 and returns the resource URL that
     * the page loads to download it: its path holds the site's host and download.php, as the app
     * compares it, and the picture's own URL, from which the app takes the file name.
     */
    private String pictureUrl(final int status) throws Exception {
        // Port 0 lets the system pick a free port, with a backlog of 5, bound to the loopback
        // interface only. The thread serves exactly one connection.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        final ServerSocket socket = server;
        new Thread(() -> {
            try (Socket client = socket.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                while (!request.readLine().isEmpty()) {
                    // the request's headers are read and left
                }
                // Any status other than 200 is sent with an empty body.
                byte[] body = status == 200 ? PICTURE : new byte[0];
                OutputStream out = client.getOutputStream();
                // Content-Length and Connection: close tell the client where the body ends, so the
                // download can finish without waiting on the socket.
                out.write(("HTTP/1.1 " + status + " X\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
            } catch (Exception closed) {
                // the test has ended
            }
        }).start();
        // The path starts with the site's host and download.php, which the app compares against.
        // The url parameter is the percent-encoded picture URL, and its last path segment,
        // pic.jpg, becomes the file name.
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + starter._offsetcharsforward(main._base_url_encode)
                + "/download.php?url=https%3A%2F%2Fcdn.example%2Fv%2Fpic.jpg%3Fstp%3Ddst";
    }

    private static View buttonView(main activity) {
        return (View) activity._button_ok._button.getObject();
    }

    private static String buttonText(main activity) throws Exception {
        return activity._button_ok._gettext();
    }

    private static String dialogMessage(main activity) {
        return ((TextView) activity._dialog_material._dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Registers the MediaStore, whose picture row's stream is the provider's copy. */
    private static MediaStoreProvider mediaStore() {
        MediaStoreProvider mediaStore = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        // Bytes written to row 1's stream go into the provider's copy, so the gallery step's
        // output can be read back.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse("content://media/external/images/media/1"), mediaStore.copy);
        return mediaStore;
    }

    /** Android's MediaStore, as far as the gallery step uses it: the row of one picture and its bytes. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Receives the picture bytes through the stream registered in mediaStore().
         */
        final ByteArrayOutputStream copy = new ByteArrayOutputStream();
        /**
         * The values of the last insert; null until the gallery step inserts a row.
         */
        ContentValues row;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            row = values;
            // Appends "1" to the given URI; an insert into external/images/media therefore yields
            // media/1, the URI whose stream mediaStore() registered.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The application's clipboard, shared with the activity, so a clip set here is what the app
     * reads on resume or on paste.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
