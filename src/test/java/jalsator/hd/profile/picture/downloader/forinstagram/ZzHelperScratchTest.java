package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import anywheresoftware.b4a.objects.streams.File;

@RunWith(RobolectricTestRunner.class)
public class ZzHelperScratchTest {
    @Test
    public void all() throws Exception {
        main activity = AppHost.launch().get();
        assertEquals("en", starter._localizer._getcurrentlanguage());
        starter._localizer._setlanguage("ja");
        assertEquals("キャンセル", starter._localizer._localize("Cancel"));
        assertEquals("zzz", starter._localizer._localize("zzz"));
        starter._localizer._setlanguage("xx");
        assertEquals("en", starter._localizer._getcurrentlanguage());
        starter._kvs_config._put("a", 5);
        assertEquals(5L, starter._kvs_config._get("a"));
        starter._kvs_config._put("b", "ja");
        assertEquals("ja", starter._kvs_config._get("b"));
        assertNull(starter._kvs_config._get("nokey"));
        assertFalse(starter._kvs_config._containskey("nokey"));
        // dialogs
        activity._dialog_material._open_delete_dialog("T", "M", "Yes", "No", "zzscratch");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((androidx.appcompat.app.AlertDialog) d).getButton(-1).performClick();
        AppHost.run(Duration.ofMillis(200));
        activity._dialog_material._show_language_dialog(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity._dialog_material._show_normal_dialog_progress("Loading");
        assertTrue(activity._dialog_material._progressdialog.isShowing());
        activity._dialog_material._close_normal_dialog_progress();
        activity._dialog_material._sweetalert_dialog_error("bad");
        // http
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/u", ex -> { byte[] b = "a\nb\nc".getBytes(); ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
        server.start();
        httpjob job = new httpjob();
        job._initialize(main.processBA, "zz", main.getObject());
        job._download("http://127.0.0.1:" + server.getAddress().getPort() + "/u");
        AppHost.run(Duration.ofMillis(1500));
        assertTrue(job._success);
        assertEquals("a\nb\nc", job._getresponselines());
        httpjob job2 = new httpjob();
        job2._initialize(main.processBA, "zz", main.getObject());
        job2._download("http://127.0.0.1:" + server.getAddress().getPort() + "/none");
        AppHost.run(Duration.ofMillis(1500));
        assertFalse(job2._success);
        System.out.println("ERR " + job2._errormessage);
        server.stop(0);
        // viewer
        Bitmap bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(File.Combine(File.getDirInternal(), "p.jpg"))) { bmp.compress(Bitmap.CompressFormat.JPEG, 90, o); }
        frm_playhdpic._current_imagesingle = "p.jpg";
        frm_playhdpic v = Robolectric.buildActivity(frm_playhdpic.class).setup().get();
        AppHost.run(Duration.ofMillis(500));
        assertNotNull(((ImageView) v._imageview1.getObject()).getDrawable());
        frm_playhdpic._current_imagesingle = "v.mp4";
        frm_playhdpic v2 = Robolectric.buildActivity(frm_playhdpic.class).setup().get();
        AppHost.run(Duration.ofMillis(500));
        assertNotNull(v2._videoview1);
        assertTrue(shadowOf(v2._videoview1).getVideoPath().endsWith("v.mp4"));
        // exit
        activity._exittoasty._confirm_quit();
        assertFalse(activity.isFinishing());
        activity._exittoasty._confirm_quit();
        assertTrue(activity.isFinishing());
    }
}
