/*
 * Activity showing one file saved in File.DirInternal, named by the static _current_imagesingle,
 * which must be set before the activity starts. A name ending in .mp4, in any letter case, plays
 * in a VideoView laid over the panel; any other name is decoded as a bitmap into the image view.
 * onCreate builds the shared processBA once, then WaitForLayout waits until the layout has a size,
 * and afterFirstLayout raises activity_create and activity_resume into the _activity_* subs.
 * mostCurrent marks the live instance, and the callbacks check it so a replaced or paused instance
 * raises no events.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Full-screen viewer of one saved file of File.DirInternal, named by _current_imagesingle: a .jpg
 * as a picture, a .mp4 as a video.
 */
public class frm_playhdpic extends AppCompatActivity implements B4AActivity {

    /**
     * Posted from onResume so activity_resume runs after the current message. The weak reference
     * lets a destroyed activity be collected, and the identity check drops the message if another
     * instance became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            frm_playhdpic mostCurrent = frm_playhdpic.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                frm_playhdpic.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frm_playhdpic) Resume **");
                frm_playhdpic.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (frm_playhdpic.afterFirstLayout) {
                return;
            }
            if (frm_playhdpic.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout hasn't been measured yet, so it polls again in 5 ms.
            if (frm_playhdpic.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the root layout at its first measured size before the layout file is loaded
            // into it.
            frm_playhdpic.mostCurrent.layout.getLayoutParams().height = frm_playhdpic.mostCurrent.layout.getHeight();
            frm_playhdpic.mostCurrent.layout.getLayoutParams().width = frm_playhdpic.mostCurrent.layout.getWidth();
            // Set before the call so any further posted run returns at once.
            frm_playhdpic.afterFirstLayout = true;
            frm_playhdpic.mostCurrent.afterFirstLayout();
        }
    }
    public static String _current_imagesingle = "";
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * True only until the process's first activity_create, which receives it as _firsttime.
     */
    static boolean isFirst = true;
    public static frm_playhdpic mostCurrent;
    /**
     * The instance that paused without finishing, held weakly so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    public PanelWrapper _pnl_main = null;
    public ImageViewWrapper _imageview1 = null;
    public VideoView _videoview1 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public common_utils _common_utils = null;
    public download_in_background _download_in_background = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA lives for the whole process, so only the first instance sets up it and the
        // device scale.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null,
                    "jalsator.hd.profile.picture.downloader.forinstagram",
                    "jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = frm_playhdpic.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                // A paused instance that is still alive is finished, leaving one viewer.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (frm_playhdpic).");
                    activity.finish();
                }
            }
        }
        // Stays marked paused until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here; otherwise it is
        // only handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance replaced while waiting for layout does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, frm_playhdpic.processBA, "jalsator.hd.profile.picture.downloader.forinstagram",
                "jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic");
        frm_playhdpic.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frm_playhdpic) Create, isFirst = " + isFirst + " **");
        // The create handler runs here and may change mostCurrent, which is why the check is
        // repeated before resuming.
        frm_playhdpic.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        frm_playhdpic.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_playhdpic) Resume **");
        frm_playhdpic.processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return frm_playhdpic.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the layout never arrived, nothing was created, so no pause event is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frm_playhdpic) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // _userclosed is true when the activity is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so pending ResumeMessage and WaitForLayout runs do nothing.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No instance is left for the next onCreate to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout; in that case afterFirstLayout raises resume
        // itself.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // Forwarded to processBA, and then offered to hooks with only the request and result
        // codes.
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    // Process globals are set up through main, once for the whole process.
    public static void initializeProcessGlobals() {
        try {
            // Looked up by name at run time; any failure is rethrown unchecked, which stops the
            // activity.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }
public static String _process_globals() throws Exception{
_current_imagesingle = "";
return "";
}
public static String _globals() throws Exception{
// Fresh wrappers are created before the layout loads. _videoview1 isn't set here and stays null
// unless a video is shown.
mostCurrent._pnl_main = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_playhdpic",mostCurrent.activityBA);
// "clip.MP4" gives DirInternal/clip.MP4 and matches .mp4 once lowercased, so it plays as a video.
String _path = File.Combine(File.getDirInternal(),_current_imagesingle);
if (_current_imagesingle.toLowerCase().endsWith(".mp4")) {
// The picture view gives way to a video view of the same size.
mostCurrent._imageview1.setVisible(false);
mostCurrent._videoview1 = new VideoView(mostCurrent);
// Placed at 0,0 at the panel's full width and height, which are read after LoadLayout.
mostCurrent._pnl_main.AddView(mostCurrent._videoview1,0,0,mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
mostCurrent._videoview1.setVideoPath(_path);
mostCurrent._videoview1.start();
} else {
// BitmapFactory.decodeFile returns null when the file is missing or isn't an image.
mostCurrent._imageview1.setBitmap(BitmapFactory.decodeFile(_path));
}
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Playback stops on every pause, and since _activity_resume is empty, nothing restarts it.
if (mostCurrent._videoview1 != null) {
mostCurrent._videoview1.stopPlayback();
}
return "";
}
}
