package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start-up's update check: the update file comes from a server on this machine at update_app_url. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;

    /** Answers the update file's address, as the setting update_app_url names it, with the given status and text. */
    private void serve(int status, String text) throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.update_app_url));
        // Uri.getPort gives -1 when the URL names no port, and InetSocketAddress then throws
        // IllegalArgumentException, so update_app_url must carry an explicit port. A backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        // HttpServer matches contexts by path prefix, so any path starting with the URL's path is
        // answered.
        server.createContext(url.getPath(), exchange -> {
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            // The length is sent up front; to HttpServer, 0 would mean a chunked body, but every
            // fixture here is non-empty.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The shown box of the given title, or null. */
    private static AlertDialog box(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null title into "null", which matches no title looked for.
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @After
    public void stop() {
        if (server != null) {
            // stop(0) closes at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void aNewVersionShowsItsBoxAndOkOpensItsLink() throws Exception {
        // Update flag true with a link and a message; promotion flag false, so only the update box
        // should appear.
        serve(200, "dev\ntrue\nhttps://example.org/new\nVersion 2 is out\nfalse\n\n\nfalse");
        main activity = AppHost.launch().get();
        AlertDialog box = box("Update new version!");
        assertEquals("Version 2 is out", shadowOf(box).getMessage().toString());
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(Duration.ofMillis(200));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/new", view.getDataString());
        // OK opens the link and also finishes the activity.
        assertTrue(activity.isFinishing());
        // The first line of the body becomes the developer name.
        assertEquals("dev", main._my_dev_name);
    }

    @Test
    public void aPromotedAppsBoxCancelledOpensNothing() throws Exception {
        serve(200, "dev\nfalse\n\n\ntrue\nTry our app\nhttps://example.org/app\nfalse");
        main activity = AppHost.launch().get();
        AlertDialog box = box("New Interesred Apps!");
        assertEquals("Try our app", shadowOf(box).getMessage().toString());
        shadowOf(activity).clearNextStartedActivities();
        // The neutral button of the promotion box dismisses it without opening the link or closing
        // the activity.
        box.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.run(Duration.ofMillis(200));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void neitherFlagShowsNoBox() throws Exception {
        serve(200, "dev\nfalse\n\n\nfalse\n\n\nfalse");
        AppHost.launch();
        assertNull(box("Update new version!"));
        assertNull(box("New Interesred Apps!"));
        assertEquals("dev", main._my_dev_name);
    }

    @Test
    public void aFailedJobShowsNoBox() throws Exception {
        serve(404, "dev\ntrue\nhttps://example.org/new\nVersion 2 is out\nfalse\n\n\nfalse");
        AppHost.launch();
        assertNull(box("Update new version!"));
        // With a 404, the body is not used, so the developer name stays "SampleDev".
        assertEquals("SampleDev", main._my_dev_name);
    }

    @Test
    public void tooFewLinesEndInTheSubsCatch() throws Exception {
        // Only three lines: reading the fourth throws ArrayIndexOutOfBoundsException, which the
        // sub's catch records as the last exception, with no box shown and the activity left
        // running.
        serve(200, "dev\ntrue\nhttps://example.org/new");
        main activity = AppHost.launch().get();
        assertNull(box("Update new version!"));
        assertTrue(main.processBA.getLastException() instanceof ArrayIndexOutOfBoundsException);
        assertFalse(activity.isFinishing());
    }
}
