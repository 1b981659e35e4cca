/*
 * The main screen of an app that fetches HD Instagram profile pictures. It loads a helper web page
 * in an embedded WebView, where the user solves a captcha and presses download. It then watches
 * the page's requests, hands the download URL to the download_in_background service, and lists the
 * saved files in a two-column gallery on a second tab. Android lifecycle callbacks forward to the
 * process-wide processBA, which raises named events such as activity_create and activity_resume;
 * the static underscore methods are the handlers, and they reach views through mostCurrent, whose
 * wrapper objects _globals creates and whose layouts ResumableSub_Activity_Create loads.
 * Multi-step flows are ResumableSub state machines: each case sets the next state, a WaitFor or
 * Sleep stores the resume point and returns, and the event's values later arrive in the result
 * array.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.util.BClipboard;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RVUtils;
import com.aghajari.rv.Amir_RecyclerView;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.vimalcvs.materialrating.MaterialRating;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alanlau.toasty.Toasty;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Implements B4AActivity so the B4A runtime can register menu items with it. A new instance takes
 * over mostCurrent in onCreate and finishes the previously paused one, so the static handlers
 * below always act on the instance in front of the user.
 */
public class main extends AppCompatActivity implements B4AActivity {

    /**
     * Posted by onResume so that activity_resume is raised on a later message, not inside the
     * lifecycle callback. The weak reference lets a replaced instance be collected, and run does
     * nothing when another instance has become mostCurrent in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mostCurrent = main.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                // Checked again just before raising the event, so a resume is not delivered to an
                // instance that stopped being current while this message waited.
                if (mostCurrent != main.mostCurrent) {
                    return;
                }
                main.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    /**
     * Sends a key code to the activity_keypress handler. onKeyDown posts it for Back on newer
     * APIs, so the handler runs after the key dispatch has returned, and calls runDirectly at once
     * for the other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int i) {
            // A null result counts as handled, and only an explicit false lets the key through.
            // For Back, that false finishes the activity here, because the posted path has already
            // told the system the key was consumed and the system will not close the activity
            // itself.
            Boolean b = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, i);
            if (b != null && !b) {
                // Back key not handled by the event: close the activity
                if (i == KeyCodes.KEYCODE_BACK) {
                    main.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises "<eventName>_click" with the item title as sender. onCreateOptionsMenu lowercases
     * eventName first, so the handler name it matches is lowercase too.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Polls until the root layout has been measured, then finishes the activity setup.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if setup already ran for this activity, so a second copy of this Runnable
            // still in the queue does no harm.
            if (main.afterFirstLayout) {
                return;
            }
            // No current activity, because it was paused or replaced, so polling ends; the next
            // onCreate starts a new poll.
            if (main.mostCurrent == null) {
                return;
            }
            // A width of 0 means the root layout has not been measured yet; the check repeats
            // every 5 ms until it has a size.
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured pixel size is written into the layout parameters before setup starts,
            // so views placed by percentages during activity_create use this size.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }
    public static String _banner_unit_id = "";
    /**
     * Stored form of the helper site's host. starter._offsetcharsforward turns it into the host
     * that loadDownloadPage loads and that the webview1 handlers look for in URLs.
     */
    public static String _base_url_encode = "";
    public static boolean _fix_ads_if_need_fix;
    public static String _inter_unit_id = "";
    public static String _my_dev_name = "";
    public static String _open_unit_id = "";
    /**
     * After InitializeContext it wraps the current activity, so RunMethod calls by name reach the
     * instance methods at the end of this class, such as showToastinfo, showrate and getthis.
     */
    public static JavaObject _helperjavaobject;
    public static JavaObject _contextjavaobject;
    public static String _saved_text = "";
    public static String _shared_text = "";
    /**
     * _activity_resume skips the banner once while this is true and then sets it back to false.
     */
    public static boolean _isbusy;
    public static B4XViewWrapper.XUI _xui;
    public static String _status_text = "";
    public static JavaObject _glideurlhelper;
    public static String _download_status = "";
    public static String targetUrl = "";
    /**
     * Text of the url field taken when the OK button is clicked; _webview1_pagefinished writes it
     * into the page's url input.
     */
    public static String _inputurl = "";
    public static String _downloadurl = "";
    /**
     * Reset by onCreate and set by WaitForLayout, so afterFirstLayout runs once for each created
     * activity.
     */
    static boolean afterFirstLayout;
    /**
     * Key parts for decodeString: slots 0 to 2 are built once per process from the package data,
     * and slot 3 is rebuilt on each call from its number.
     */
    private static byte[][] bb;
    /**
     * When true, onPause still raises activity_pause, but it keeps the process marked as not
     * paused and leaves mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create of the process has been raised; it is passed as that
     * event's firstTime value.
     */
    static boolean isFirst = true;
    /**
     * The instance on screen. onCreate and onResume set it, and onPause clears it unless dontPause
     * is set. Every static handler reads its views through it, so they need a current activity.
     */
    public static main mostCurrent;
    /**
     * The last instance paused without finishing. A later onCreate finishes it, so two copies of
     * this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide event dispatcher, created by the first onCreate and reused by every later
     * instance of this activity.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up on the first key press and cached, so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public th74admodule _th74admodule = null;
    public AdViewWrapper _adview_main = null;
    public AdViewWrapper.InterstitialAdWrapper _myiad_main = null;
    public exittoasty _exittoasty = null;
    public dialog_material _dialog_material = null;
    public material_button _button_ok = null;
    public TabStripViewPager _tabstrip1 = null;
    public navigation_bar _navigation_bar1 = null;
    public floattextprogressbar _floattextprogressbar1 = null;
    public PanelWrapper _pnl_ads_holdplace = null;
    public PanelWrapper _pnl_viewdownloading = null;
    public PanelWrapper _pnl_fileslist = null;
    public PanelWrapper _pnl_emtydownload = null;
    public material_button _btn_gotoconvert = null;
    public Amir_RecyclerView _recycle_myfiles = null;
    public List _list_converted_files = null;
    public fileutils _fileutils = null;
    public material_edittext _txturldouyin = null;
    public LabelWrapper _lbl_statusdownload = null;
    public coffe_view _coffe_view1 = null;
    public PanelWrapper _pnl_mainfirstui = null;
    public WebViewWrapper _webview1 = null;
    public DefaultJavascriptInterface _javascriptinterface = null;
    public DefaultWebViewClient _webviewclient = null;
    public WebViewExtras _webviewextras = null;
    public WebViewSettings _webviewsettings = null;
    public PanelWrapper _pnl_wvandguide = null;
    public LabelWrapper _lbl_guide = null;
    public LabelWrapper _lbl_close = null;
    public dateutils _dateutils = null;
    public common_utils _common_utils = null;
    public download_in_background _download_in_background = null;
    public starter _starter = null;
    public frm_playhdpic _frm_playhdpic = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Dialog kept by _registerdialog; _activity_pause dismisses it if it is an android Dialog.
     */
    public Object _registereddialog = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the handler table from this
        // class. A later creation finishes a leftover previous instance instead, leaving this one
        // as the only live copy.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null,
                    "jalsator.hd.profile.picture.downloader.forinstagram",
                    "jalsator.hd.profile.picture.downloader.forinstagram.main")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = main.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        // The process counts as paused until afterFirstLayout clears the flag, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The link to the old activity's BA is dropped now; afterFirstLayout sets a weak reference
        // to the new BA once it exists.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Polling for the first layout is posted here only when startFromActivity returns true; it
        // also receives waitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a size. It builds this activity's BA, runs the process and
     * activity globals, raises activity_create and then activity_resume, and asks for the options
     * menu to be built again.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting; setup
        // then belongs to that instance.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, main.processBA, "jalsator.hd.profile.picture.downloader.forinstagram",
                "jalsator.hd.profile.picture.downloader.forinstagram.main");
        main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids start again from 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first creation and CREATE every time, with
        // the BA objects, the activity wrapper and the screen density it needs.
        if (BA.isShellModeRuntimeCheck(main.processBA)) {
            if (isFirst) {
                main.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = main.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "jalsator.hd.profile.picture.downloader.forinstagram.main",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Both globals run before activity_create, because its handler reads the wrapper objects
        // that _globals assigns to mostCurrent's fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have let another instance become current; resume is then left to
        // that instance.
        if (this != mostCurrent) {
            return;
        }
        main.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        main.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called so that menu items added during activity_create appear;
        // it is reached by reflection for API 11 and above.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu. With no collected items, false is returned
        // and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem item1 = menu.add(item.title);
            if (item.drawable != null) {
                item1.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises "<event name>_click" in lower case when tapped.
            item1.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back on API 18 and above is posted and reported as consumed at once;
            // HandleKeyDelayed decides later and finishes the activity if the handler returns
            // false.
            if (kc == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled synchronously; a false from the handler passes the key to the
            // default handling.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{i, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null or true result from activity_keyup consumes the key; only false passes it to
            // the default handling.
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is kept as previousOne, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set at once so static code sees this instance; activity_resume itself is posted only
        // when activityBA exists, because for a new activity afterFirstLayout raises the first
        // resume.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // processBA hands the result to the callback passed to its startActivityForResult, such as
        // the one in _openCreateDocument.
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        // activity_permissionresult is raised once per permission, with the name and whether it
        // was granted; ResumableSub_Check_EXTERNAL_STORAGE waits for that event.
        for (int i1 = 0; i1 < ss.length; i1++) {
            Object[] os = {ss[i1], is[i1] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

    public static boolean isAnyActivityVisible() {
        // True while this activity or frm_playhdpic has a current instance.
        return mostCurrent != null | false | frm_playhdpic.mostCurrent != null;
    }

    public static void _activity_create(boolean firstTime) throws Exception {
        // The startup flow runs at once up to its first wait and then returns.
        new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // Back key: navigate back in the web view if possible, otherwise ask to quit
        if (keyCode == KeyCodes.KEYCODE_BACK) {
            // While the web view panel is shown, Back first steps back through the page history.
            // When there is no history, or the panel is hidden, the quit confirmation opens. Every
            // Back press returns true, so HandleKeyDelayed never finishes the activity on Back.
            if (mostCurrent._pnl_wvandguide.getVisible()) {
                if (mostCurrent._webviewextras.CanGoback()) {
                    mostCurrent._webviewextras.Back();
                    return true;
                }
                mostCurrent._exittoasty._confirm_quit();
                return true;
            }
            mostCurrent._exittoasty._confirm_quit();
            return true;
        }
        // Keys other than Back return false and reach the default handling.
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // An exit ad is shown when the user closes the activity; a failure there is stored as the
        // last exception and the pause goes on.
        if (userClosed) {
            try {
                mostCurrent._th74admodule._show_exit_ad();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        // A dialog kept by _registerdialog is dismissed, as Msgbox does for B4A's own dialogs.
        if (mostCurrent._registereddialog instanceof Dialog) {
            ((Dialog) mostCurrent._registereddialog).dismiss();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        try {
            // The banner is shown only when the ad module is initialized and _isbusy is false; any
            // failure is stored as the last exception.
            if (!_isbusy
                    && main.mostCurrent._th74admodule.IsInitialized()) {
                main.mostCurrent._th74admodule._show_banner_ad(0);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        _isbusy = false;
        // The download area follows starter._is_downloading: the progress panel while a download
        // runs, and the idle OK button otherwise.
        if (starter._is_downloading) {
            _view_download_ui();
        } else {
            _khoi_phuc_nut_download();
        }
        // Take a link from the clipboard into the url field
        try {
            // Any clipboard text is taken, with hasText as the only test. It goes into the url
            // field with an info toast, and the clipboard is then cleared, so the same text is not
            // taken again on the next resume.
            if (main.mostCurrent._txturldouyin.IsInitialized()) {
                _helperjavaobject.InitializeContext(processBA);
                if (BClipboard.hasText(main.mostCurrent.activityBA)) {
                    BA activityBA = main.mostCurrent.activityBA;
                    BClipboard.setText(activityBA, BClipboard.getText(activityBA));
                    _helperjavaobject.RunMethod("showToastinfo", new Object[]{starter._localizer._localize("Found Instagram user url! Ready to download!")});
                    mostCurrent._txturldouyin._settext(BClipboard.getText(mostCurrent.activityBA));
                    BClipboard.clrText(main.mostCurrent.activityBA);
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Rebuilds the recycler each time the gallery is shown. An existing view is removed first, a
     * new two-column grid fills pnl_fileslist, and the adapter raises Recycler_saved events, which
     * the _recycler_saved_* handlers answer with the item count, new item views and bound data.
     */
    public static String _setupsavedfilesrecycler() throws Exception {
        if (main.mostCurrent._recycle_myfiles.IsInitialized()) {
            main.mostCurrent._recycle_myfiles.RemoveView();
        }
        mostCurrent._recycle_myfiles.Initializer(mostCurrent.activityBA, "Recycler_saved").GridView(2).Build();
        main.mostCurrent._recycle_myfiles.setColor(Colors.Transparent);
        mostCurrent._pnl_fileslist.AddView(mostCurrent._recycle_myfiles.getObject(), 0, Common.DipToCurrent(0),
                main.mostCurrent._pnl_fileslist.getWidth(),
                main.mostCurrent._pnl_fileslist.getHeight() - Common.DipToCurrent(0));
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        adapter.Initialize(processBA, "Recycler_saved", 0);
        main.mostCurrent._recycle_myfiles.setAdapter((RecyclerView.Adapter) adapter.getObject());
        return "";
    }

    public static void _allowpermissiontostorage(String strFunction) throws Exception {
        new ResumableSub_AllowPermissionToStorage(null, strFunction).resume(processBA, null);
    }

    public static String _btn_gotoconvert_click() throws Exception {
        // Scrolls to the first tab, which holds the url field, and animates the move.
        mostCurrent._tabstrip1.ScrollTo(0, true);
        return "";
    }

    public static String _button_ok_click() throws Exception {
        // A field that is blank after trimming shows an error. Otherwise the button is disabled
        // and loadDownloadPage starts; _khoi_phuc_nut_download enables it again when the flow ends
        // or fails.
        if (mostCurrent._txturldouyin._gettext().trim().length() > 0) {
            mostCurrent._button_ok._settext(mostCurrent._starter._localizer._localize("Check Username ..."));
            mostCurrent._button_ok._setenabled(false);
            loadDownloadPage();
        } else {
            _dialogok_sweetalert_dialog_error(
                    mostCurrent._starter._localizer._localize("Please enter username or Instagram user Url!!"));
        }
        return "";
    }

    public static String _cap_nhat_giao_dien_language() throws Exception {
        _update_language_texts();
        return "";
    }

    public static String _capnhat_button_ok_text(String text) throws Exception {
        mostCurrent._button_ok._settext(text);
        return "";
    }

    public static void _check_external_storage(String strFunction) throws Exception {
        new ResumableSub_Check_EXTERNAL_STORAGE(null, strFunction).resume(processBA, null);
    }

    /**
     * Called after a successful download. It switches to the gallery tab, puts the download button
     * back to idle and shows a success dialog.
     */
    public static String _convert_finish() throws Exception {
        Common.LogImpl("029753345", "update convert finish here", 0);
        mostCurrent._tabstrip1.ScrollTo(1, true);
        _khoi_phuc_nut_download();
        mostCurrent._dialog_material._sweetalert_dialog_success(
                mostCurrent._starter._localizer._localize("Successfull download!"));
        return "";
    }

    // Builds the card of a saved item: image, title, description and the action icons.
    public static String _create_saved_item_view(PanelWrapper parentPanel) throws Exception {
        // The card is 112 dip high and sits 2 dip inside this row; bindSavedFileItem later sets
        // both heights again from the content.
        parentPanel.setHeight(Common.DipToCurrent(124));
        PanelWrapper holder = new PanelWrapper();
        holder.Initialize(mostCurrent.activityBA, "SectionHolder");
        parentPanel.AddView(holder.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
                parentPanel.getWidth() - Common.DipToCurrent(4), Common.DipToCurrent(112));
        GradientDrawable background = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(
                android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM");
        // Both gradient colors are the same white, so the card is plain white with 4 dip rounded
        // corners and a 2 dip shadow.
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.RGB(255, 255, 255);
        gradientColors[1] = Colors.RGB(255, 255, 255);
        background.Initialize(orientation, gradientColors);
        background.setCornerRadius(Common.DipToCurrent(4));
        holder.setBackground(background.getObject());
        holder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "Image");
        image.setGravity(Common.Gravity.FILL);
        // The image starts at 6×6 dip; bindSavedFileItem gives it its real square size.
        holder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(6),
                Common.DipToCurrent(6));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        title.setGravity(Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
        title.setTextColor(Colors.RGB(45, 45, 47));
        title.setTypeface(TypefaceWrapper.LoadFromAssets("lato_regular.ttf"));
        title.setTextSize(13.0F);
        View titleView = title.getObject();
        // The title starts 8 dip right of the image. With the image at 8 dip and 6 dip wide,
        // imageRight is 14 dip, so the title's left is 22 dip and its width is the holder width
        // minus 30 dip.
        int imageRight = image.getLeft() + image.getWidth();
        holder.AddView(titleView, Common.DipToCurrent(8) + imageRight, Common.DipToCurrent(8),
                holder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
        description.setTextColor(Colors.RGB(45, 45, 47));
        description.setTypeface(TypefaceWrapper.LoadFromAssets("lato_regular.ttf"));
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        View descriptionView = description.getObject();
        int titleLeft = title.getLeft();
        // The description is indented 20 dip past the title and placed right under it, with the
        // title's width.
        int descriptionLeft = Common.DipToCurrent(20) + titleLeft;
        int titleTop = title.getTop();
        holder.AddView(descriptionView, descriptionLeft, title.getHeight() + titleTop, title.getWidth(),
                Common.DipToCurrent(32));
        // Action icons use code points of the Material Icons font.
        LabelWrapper lblRename = new LabelWrapper();
        lblRename.Initialize(mostCurrent.activityBA, "lblrename");
        lblRename.setGravity(Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
        lblRename.setTextColor(Colors.RGB(45, 45, 47));
        lblRename.setTextSize(25.0F);
        lblRename.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblRename.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59550))));
        lblRename.setEllipsize("END");
        lblRename.setVisible(true);
        // Each icon is 40 dip wide. The icons sit at width−160, −120, −80 and −40, so open-with,
        // rename, share and delete abut left to right. Their top is at 112−50 = 62 dip.
        holder.AddView(lblRename.getObject(), holder.getWidth() - Common.DipToCurrent(120),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper lblShare = new LabelWrapper();
        lblShare.Initialize(mostCurrent.activityBA, "lblshare");
        lblShare.setGravity(Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
        lblShare.setTextColor(Colors.RGB(45, 45, 47));
        lblShare.setTextSize(25.0F);
        lblShare.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblShare.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59405))));
        lblShare.setEllipsize("END");
        lblShare.setVisible(true);
        holder.AddView(lblShare.getObject(), holder.getWidth() - Common.DipToCurrent(80),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper lblDelete = new LabelWrapper();
        lblDelete.Initialize(mostCurrent.activityBA, "lbldelete");
        lblDelete.setGravity(Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
        lblDelete.setTextColor(Colors.Red);
        lblDelete.setTextSize(25.0F);
        lblDelete.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblDelete.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59691))));
        lblDelete.setEllipsize("END");
        holder.AddView(lblDelete.getObject(), holder.getWidth() - Common.DipToCurrent(40),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper lblOpenWith = new LabelWrapper();
        lblOpenWith.Initialize(mostCurrent.activityBA, "lblopenwith");
        lblOpenWith.setGravity(Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
        lblOpenWith.setTextColor(Colors.RGB(45, 45, 47));
        lblOpenWith.setTextSize(25.0F);
        lblOpenWith.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblOpenWith.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57697))));
        lblOpenWith.setEllipsize("END");
        lblOpenWith.setVisible(true);
        holder.AddView(lblOpenWith.getObject(), holder.getWidth() - Common.DipToCurrent(160),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        // Added last, so it is child 7 and covers the card to catch ItemActionSaved clicks.
        // bindSavedFileItem reads the children by index: 0 image, 1 title, 2 description, 3
        // rename, 4 share, 5 delete, 6 open-with, 7 this panel, so the AddView order must stay as
        // it is.
        PanelWrapper actionPanel = new PanelWrapper();
        actionPanel.Initialize(mostCurrent.activityBA, "ItemActionSaved");
        actionPanel.setColor(Colors.Transparent);
        holder.AddView(actionPanel.getObject(), 0, 0, holder.getWidth(), holder.getHeight());
        return "";
    }

    public static String _da_tai_thanhcong_main() throws Exception {
        Common.LogImpl("029360129", "thong tin can cap naht khi tai thanh cong", 0);
        return "";
    }

    public static void _delete_here(String fileName) throws Exception {
        new ResumableSub_delete_here(null, fileName).resume(processBA, null);
    }

    public static String _dialogok_sweetalert_dialog_error(String message) throws Exception {
        // Shows the error and puts the download button back to idle, so the user can try again.
        mostCurrent._dialog_material._sweetalert_dialog_error(message);
        _khoi_phuc_nut_download();
        return "";
    }

    public static void _display_list_tt_apps(List list, boolean isRun) throws Exception {
        new ResumableSub_display_list_tt_apps(null, list, isRun).resume(processBA, null);
    }

    public static String _excute_tt_app_bypackname(String packageName) throws Exception {
        try {
            // Starts the app through its launch intent; when no intent is found nothing starts,
            // and any exception is stored as the last exception.
            IntentWrapper intent = new PackageManagerWrapper().GetApplicationIntent(packageName);
            if (intent.IsInitialized()) {
                Common.StartActivity(processBA, intent.getObject());
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    // Replaces characters that are not allowed in file names with "_".
    public static String _fix_filename_valid(String fileName) throws Exception {
        JavaObject matcher = new JavaObject();
        // The class holds backslash, slash, colon, asterisk, question mark, double quote,
        // less-than, greater-than and pipe. For example, "a:b?.jpg" becomes "a_b_.jpg".
        return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(matcher,
                Regex.Matcher("[\\\\\\\\/:*?\\\"<>|]", fileName).getObject())).RunMethod("replaceAll", new Object[]{"_"}));
    }

    /**
     * Picks the unit from the base-1024 logarithm and formats with at most two decimals. Example:
     * 1536 gives log 1.06, floored to 1, so 1536 / 1024 = 1.5 and the result is "1.5 KB". A
     * negative size is shown by its absolute value.
     */
    public static String _format_file_size(float size) throws Exception {
        String[] units = {" B", " KB", " MB", " GB", " TB", " PB", " EB", " ZB", " YB"};
        if (size == 0.0F) {
            return "0 Bytes";
        }
        double absSize = Common.Abs(size);
        int unitIndex = (int) Common.Floor(Common.Logarithm(absSize, 1024.0));
        double divisor = Common.Power(1024.0, unitIndex);
        return Common.NumberFormat(absSize / divisor, 1, 2) + units[unitIndex];
    }

    public static String _get_file_permission() throws Exception {
        // When the permission is already granted this only logs; otherwise the explain-and-request
        // flow starts with "Get_File_Permission" as its callback.
        if (mostCurrent._starter._runtimepermissions.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Common.LogImpl("026083330", "Da duoc cap quyen", 0);
        } else {
            _allowpermissiontostorage("Get_File_Permission");
        }
        return "";
    }

    // Reads the static processBA field of the class returned by getObject() ("class " prefix stripped).
    public static JavaObject _get_process_ba() throws Exception {
        JavaObject classObject = new JavaObject();
        classObject.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
        return classObject.GetFieldJO("processBA");
    }

    public static String _open_app_settings() throws Exception {
        // Opens this app's details page in the system settings, where the user can grant
        // permissions.
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS",
                "package:" + B4AApplication.getPackageName());
        Common.StartActivity(processBA, intent.getObject());
        return "";
    }

    public static float _get_label_text_height(LabelWrapper label) throws Exception {
        // Measured by Amir_RVUtils.GetTextHeight for the label and its current text;
        // bindSavedFileItem uses it to size the name and info labels.
        return new Amir_RVUtils().GetTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()));
    }

    /**
     * Activity globals, run from afterFirstLayout for every new activity. Each view field gets a
     * fresh wrapper that the layouts loaded later fill in. _my_dev_name and _fix_ads_if_need_fix
     * get defaults here, which ResumableSub_JobDone may replace from the update response.
     */
    public static String _globals() throws Exception {
        _base_url_encode = "hgcgafklY&[ge";
        _my_dev_name = "SampleDev";
        _fix_ads_if_need_fix = false;
        mostCurrent._th74admodule = new th74admodule();
        main.mostCurrent._adview_main = new AdViewWrapper();
        main.mostCurrent._myiad_main = new AdViewWrapper.InterstitialAdWrapper();
        main.mostCurrent._exittoasty = new exittoasty();
        main.mostCurrent._dialog_material = new dialog_material();
        main.mostCurrent._button_ok = new material_button();
        main.mostCurrent._tabstrip1 = new TabStripViewPager();
        main.mostCurrent._navigation_bar1 = new navigation_bar();
        main.mostCurrent._floattextprogressbar1 = new floattextprogressbar();
        main.mostCurrent._pnl_ads_holdplace = new PanelWrapper();
        main.mostCurrent._pnl_viewdownloading = new PanelWrapper();
        main.mostCurrent._pnl_fileslist = new PanelWrapper();
        main.mostCurrent._pnl_emtydownload = new PanelWrapper();
        main.mostCurrent._btn_gotoconvert = new material_button();
        main.mostCurrent._recycle_myfiles = new Amir_RecyclerView();
        main.mostCurrent._list_converted_files = new List();
        main.mostCurrent._fileutils = new fileutils();
        main.mostCurrent._txturldouyin = new material_edittext();
        _download_status = "";
        main.mostCurrent._lbl_statusdownload = new LabelWrapper();
        main.mostCurrent._coffe_view1 = new coffe_view();
        main.mostCurrent._pnl_mainfirstui = new PanelWrapper();
        main.mostCurrent._webview1 = new WebViewWrapper();
        main.mostCurrent._webview1 = new WebViewWrapper();
        main.mostCurrent._javascriptinterface = new DefaultJavascriptInterface();
        main.mostCurrent._webviewclient = new DefaultWebViewClient();
        main.mostCurrent._webviewextras = new WebViewExtras();
        main.mostCurrent._webviewsettings = new WebViewSettings();
        main.mostCurrent._pnl_wvandguide = new PanelWrapper();
        main.mostCurrent._lbl_guide = new LabelWrapper();
        main.mostCurrent._lbl_close = new LabelWrapper();
        return "";
    }

    public static String _hide_download_ui() throws Exception {
        // Place the ad panel just below the OK button.
        mostCurrent._pnl_ads_holdplace.setTop(mostCurrent._button_ok._getpanel().getTop()
                + main.mostCurrent._button_ok._getpanel().getHeight() + Common.DipToCurrent(5));
        // Hiding the progress panel and showing the ad panel in its place is undone by
        // _view_download_ui.
        main.mostCurrent._pnl_viewdownloading.setVisible(false);
        main.mostCurrent._pnl_ads_holdplace.setVisible(true);
        return "";
    }

    public static String _install_tt_app_byid(String packageId) throws Exception {
        try {
            IntentWrapper wrapper = new IntentWrapper();
            // This opens the store page for the package id. If starting the activity throws,
            // the exception is recorded on processBA and the method still returns "".
            wrapper.Initialize("android.intent.action.VIEW", "market://details?id=" + packageId);
            Common.StartActivity(processBA, wrapper.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _itemactionsaved_click() throws Exception {
        // The sender is the overlay panel of a card, and bindSavedFileItem set its tag to the file
        // entry.
        PanelWrapper wrapper = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA));
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // Only files ending in .mp4 or .jpg, in any letter case, open. The name is handed over
        // through the static _current_imagesingle before frm_playhdpic starts, after an
        // interstitial ad if one is ready.
        if (!tag.isDirectory
                && (tag.filenamestr.toLowerCase().endsWith(".mp4") || tag.filenamestr.toLowerCase().endsWith(".jpg"))) {
            frm_playhdpic._current_imagesingle = tag.filenamestr;
            _show_full_screen_promotion();
            Common.StartActivity(processBA, frm_playhdpic.getObject());
        }
        return "";
    }

    public static void _jobdone(httpjob job) throws Exception {
        // Raised when an httpjob finishes; ResumableSub_JobDone handles the answer.
        new ResumableSub_JobDone(null, job).resume(processBA, null);
    }

    public static String _khoi_phuc_nut_download() throws Exception {
        try {
            // Does nothing while _button_ok is not initialized, so it is harmless before the
            // layout loads. Otherwise the button text and state, the progress bar, the status text
            // and the ad panel position all return to idle.
            if (main.mostCurrent._button_ok.IsInitialized()) {
                main.mostCurrent._button_ok._settext(starter._localizer._localize("Check Username ..."));
                main.mostCurrent._button_ok._setenabled(true);
                main.mostCurrent._pnl_viewdownloading.setVisible(false);
                _hide_download_ui();
                main.mostCurrent._floattextprogressbar1.setProgress(0);
                main.mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence(""));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _lbl_close_click() throws Exception {
        // Hides the web view panel, shows the main screen again and resets the download button.
        mostCurrent._pnl_wvandguide.setVisible(false);
        mostCurrent._pnl_mainfirstui.setVisible(true);
        _khoi_phuc_nut_download();
        return "";
    }

    public static void _lbldelete_click() throws Exception {
        new ResumableSub_lbldelete_click(null).resume(processBA, null);
    }

    public static String _lblopenwith_click() throws Exception {
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // All three extension branches save a copy of the same file from the internal directory,
        // and only .txt also logs a line. Directories are skipped, but "Save as" is logged for every
        // click.
        if (!tag.isDirectory) {
            if (tag.filenamestr.toLowerCase().endsWith(".gif")) {
                _savefileupdate(File.getDirInternal(), tag.filenamestr);
            } else if (tag.filenamestr.toLowerCase().endsWith(".txt")) {
                _savefileupdate(File.getDirInternal(), tag.filenamestr);
                Common.LogImpl("028901390", "Day la ebook", 0);
            } else {
                _savefileupdate(File.getDirInternal(), tag.filenamestr);
            }
        }
        Common.LogImpl("028901394", "Save as", 0);
        return "";
    }

    public static String _lblrename_click() throws Exception {
        // Uses the tag set by bindSavedFileItem. It passes true to fileutils._openorsharefile, the
        // same call _lblshare_click makes with false, and it does not check for folders.
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        mostCurrent._fileutils._openorsharefile(true, tag.filenamestr);
        return "";
    }

    public static String _lblshare_click() throws Exception {
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // Folders are skipped and .txt files are only logged; every other file, .gif included,
        // goes to _openorsharefile with false.
        if (!tag.isDirectory) {
            if (tag.filenamestr.toLowerCase().endsWith(".gif")) {
                mostCurrent._fileutils._openorsharefile(false, tag.filenamestr);
            } else if (tag.filenamestr.toLowerCase().endsWith(".txt")) {
                Common.LogImpl("029032459", "Day la ebook", 0);
            } else {
                mostCurrent._fileutils._openorsharefile(false, tag.filenamestr);
            }
        }
        return "";
    }

    // Loads a file from the internal directory, center-cropped.
    public static String _load_image_from_internal(ImageViewWrapper imageView, String fileName) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper loadingBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        loadingBitmap.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(loadingBitmap.getObject());
        Amir_Glide.Loader2 loader = glide.LoadWith();
        // The file is center-cropped into the view, and the RESOURCE strategy keeps the
        // transformed result in Glide's disk cache.
        loader.File(File.getDirInternal(), fileName).Apply(glide.getRO().CenterCrop().DiskCacheStrategy("RESOURCE"))
                .Into(imageView.getObject());
        return "";
    }

    // Loads an asset bitmap resized to half the screen width, center-cropped.
    public static String _load_image_from_assets(ImageViewWrapper imageView, String fileName) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper loadingBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        loadingBitmap.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(loadingBitmap.getObject());
        Amir_Glide.Loader2 loader = glide.LoadWith();
        // The asset is decoded at up to half the screen width on each side, keeping its aspect
        // ratio, before Glide crops it.
        loader.Bitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), fileName,
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA), true).getObject())
                .Apply(glide.getRO().CenterCrop().DiskCacheStrategy("RESOURCE")).Into(imageView.getObject());
        return "";
    }

    // Loads a URL through the native GlideUrl helper, fit-centered, with a loading placeholder.
    public static String _load_url_image_fitcenter(ImageViewWrapper imageView, String url) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper loadingBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        loadingBitmap.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(loadingBitmap.getObject());
        // makeGlideUrl runs by name on the object _glideurlhelper wraps; the activity's version
        // adds a fixed browser user agent and a referer header to the image request.
        glide.LoadWith().Load(_glideurlhelper.RunMethod("makeGlideUrl", new Object[]{url}))
                .Apply(glide.getRO().FitCenter().DiskCacheStrategy("RESOURCE"))
                .Apply(glide.getRO().Placeholder(drawable.getObject())).Into(imageView.getObject());
        return "";
    }

    // Loads a URL through the native GlideUrl helper, circle-cropped, with a loading placeholder.
    public static String _load_url_image_circle(ImageViewWrapper imageView, String url) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper loadingBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        loadingBitmap.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(loadingBitmap.getObject());
        // Same as the fit-center loader, except the image is cropped to a circle.
        glide.LoadWith().Load(_glideurlhelper.RunMethod("makeGlideUrl", new Object[]{url}))
                .Apply(glide.getRO().CircleCrop().DiskCacheStrategy("RESOURCE"))
                .Apply(glide.getRO().Placeholder(drawable.getObject())).Into(imageView.getObject());
        return "";
    }

    /**
     * Sets up the web view and loads the download page. The field text is stored in _inputurl for
     * _webview1_pagefinished, and the web view panel stays hidden until that handler shows it.
     */
    public static String loadDownloadPage() throws Exception {
        mostCurrent._pnl_mainfirstui.setVisible(true);
        _inputurl = mostCurrent._txturldouyin._gettext();
        // The host is derived from _base_url_encode by starter._offsetcharsforward, and a fixed
        // path is appended.
        targetUrl = "https://" + starter._offsetcharsforward(_base_url_encode) + "/download-profile-picture-instagram";
        mostCurrent._pnl_wvandguide.setVisible(false);
        mostCurrent._webview1.setJavaScriptEnabled(true);
        mostCurrent._webview1.setZoomEnabled(false);
        mostCurrent._webviewextras.Initialize(mostCurrent._webview1.getObject());
        mostCurrent._webviewextras.AddJavascriptInterface(mostCurrent._webview1.getObject(), "");
        mostCurrent._javascriptinterface = new DefaultJavascriptInterface();
        mostCurrent._javascriptinterface.Initialize(mostCurrent.activityBA);
        mostCurrent._webviewextras.AddJavascriptInterface(mostCurrent._javascriptinterface, "");
        WebViewSettings.setDatabaseEnabled(mostCurrent._webview1.getObject(), true);
        WebViewSettings.setDatabasePath(mostCurrent._webview1.getObject(), "");
        WebViewSettings.setJavaScriptCanOpenWindowsAutomatically(mostCurrent._webview1.getObject(), false);
        JavaObject context = new JavaObject();
        // createChromeClient on this activity supplies a chrome client that cancels JavaScript
        // alerts.
        mostCurrent._webviewextras.SetWebChromeClient((WebChromeClient) context.InitializeContext(processBA)
                .RunMethod("createChromeClient", (Object[]) Common.Null));
        // Page events go out with the prefix WebView1 and are handled by the _webview1_* methods
        // below.
        mostCurrent._webviewclient.Initialize(mostCurrent.activityBA, "WebView1");
        mostCurrent._webviewextras.SetWebViewClient(mostCurrent._webviewclient.getObject());
        mostCurrent._webviewextras.GetSettings().SetBlockNetworkImage(false);
        mostCurrent._webviewextras.GetSettings().SetDOMStorageEnabled(true);
        // A fixed mobile browser user agent is sent with page requests.
        mostCurrent._webviewextras.GetSettings()
                .SetUserAgentString("Mozilla/5.0 (Linux; Android 7.1.1; CPH1717; Flow) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/347.0.0.268 Mobile Safari/537.36");
        mostCurrent._webviewextras.GetSettings().SetJavaScriptCanOpenWindowsAutomatically(true);
        mostCurrent._webviewextras.LoadUrl(targetUrl);
        return "";
    }

    public static String _navigation_bar1_ontabreselected(int position) throws Exception {
        Common.LogImpl("", "Chuyen tab di", 0);
        mostCurrent._tabstrip1.ScrollTo(position, true);
        // The Gallery tab lists the saved files.
        if (position == 1) {
            _show_gallery_files();
        }
        return "";
    }

    public static String _permission_dialog_one_dialog_click(int result) throws Exception {
        Common.LogImpl("", "", 0);
        return "";
    }

	public static void initializeProcessGlobals() {
        // Runs the process globals of each module once per process; a checked exception becomes a
        // RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                common_utils._process_globals();
                download_in_background._process_globals();
                starter._process_globals();
                frm_playhdpic._process_globals();
                httputils2service._process_globals();
                xuiviewsutils._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
	}

    // XORs the bytes in place with the package name, the version name, the version code
    // and a salt derived from the given number, then reads them as UTF-8.
    public static String decodeString(byte[] _b, int i) throws Exception {
        // The work happens in the initializer of an anonymous Runnable, so it runs when the object
        // is built; its run method is empty.
        new Runnable() {
            {
                // Example: i = 10 gives 10 / 2 = 5 with integer division, so salt = 85970, stored
                // as its four bytes with the highest first.
                int salt = i / 2 + 85965;
                if (main.bb == null) {
                    main.bb = new byte[4][];
                    main.bb[0] = BA.packageName.getBytes("UTF8");
                    main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.bb[1].length == 0) {
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    // Only the low 8 bits of versionCode are kept; a version code of 300 gives the
                    // byte 44.
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.bb[3] = new byte[]{(byte) (salt >>> 24), (byte) (salt >>> 16), (byte) (salt >>> 8), (byte) salt};
                for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                    int pos = 0;
                    try {
                        while (true) {
                            byte[] data = _b;
                            if (pos >= data.length) {
                                break;
                            }
                            // Each key repeats over the data. With a three-byte key, positions 0,
                            // 1, 2 and 3 use key bytes 0, 1, 2 and 0.
                            data[pos] ^= main.bb[keyIndex][pos % main.bb[keyIndex].length];
                            pos++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(_b, "UTF8");
    }

    /**
     * Process-wide defaults, run once by initializeProcessGlobals. The three ad unit ids get
     * values here, and ResumableSub_Activity_Create assigns them again from
     * starter._offsetcharsforward before the ads are set up.
     */
    public static String _process_globals() throws Exception {
        targetUrl = "";
        _inputurl = "";
        _isbusy = false;
        _contextjavaobject = new JavaObject();
        _xui = new B4XViewWrapper.XUI();
        _helperjavaobject = new JavaObject();
        _banner_unit_id = decodeString(new byte[]{}, 934357);
        _inter_unit_id = decodeString(new byte[]{}, 537317);
        _open_unit_id = decodeString(new byte[]{}, 960559);
        return "";
    }

    public static int _recycler_saved_getitemcount() throws Exception {
        // The adapter's item count is the size of _list_converted_files, which
        // ResumableSub_Show_Gallery_Files replaces with the sorted file list.
        return mostCurrent._list_converted_files.getSize();
    }

    public static String _recycler_saved_onbindviewholder(PanelWrapper wrapper, int position) throws Exception {
        int layoutType = mostCurrent._recycle_myfiles.getLayoutType();
        // The position indexes the same list the count came from, and each entry is a
        // fileutils._filenameanddate.
        bindSavedFileItem(wrapper,
                (fileutils._filenameanddate) mostCurrent._list_converted_files.Get(position), position, layoutType);
        return "";
    }

    public static String _recycler_saved_oncreateviewholder(PanelWrapper wrapper, int viewType) throws Exception {
        // Each new row gets the card built by _create_saved_item_view; bindSavedFileItem then
        // fills it for a position.
        _create_saved_item_view(wrapper);
        return "";
    }

    /**
     * wrapper is the row; its child 0 is the card from _create_saved_item_view. Layout runs from
     * top to bottom: square thumbnail, name, info text, then the icon row. Each step reads the
     * size of the one above, so the order of the steps matters.
     */
    public static String bindSavedFileItem(PanelWrapper wrapper,
            fileutils._filenameanddate item, int position, int layoutType) throws Exception {
        PanelWrapper itemPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) wrapper.GetView(0).getObject());
        ImageViewWrapper thumbnail = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) itemPanel.GetView(0).getObject());
        LabelWrapper nameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(1).getObject());
        LabelWrapper infoLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(2).getObject());
        LabelWrapper lblRename = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(3).getObject());
        LabelWrapper lblShare = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(4).getObject());
        LabelWrapper lblDelete = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(5).getObject());
        LabelWrapper lblOpenWith = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(6).getObject());
        PanelWrapper overlayPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) itemPanel.GetView(7).getObject());
        // These are the process-wide DateTime formats, so later date formatting anywhere in the
        // app uses dd.MM.yyyy too.
        DateTime.setDateFormat("dd.MM.yyyy");
        DateTime.setTimeFormat("");
        nameLabel.setText(BA.ObjectToCharSequence(item.filenamestr));
        long timestamp = item.TimeStr;
        // The thumbnail is square and fills the card width less 2 dip on each side; a card 170 dip
        // wide gives a 166×166 dip image.
        thumbnail.SetLayout(Common.DipToCurrent(2), Common.DipToCurrent(2), itemPanel.getWidth() - Common.DipToCurrent(4),
                itemPanel.getWidth() - Common.DipToCurrent(4));
        // A file shows its thumbnail and "size, date-time". A folder shows a stock image and
        // "<count> images, date-time".
        if (!item.isDirectory) {
            _load_image_from_internal(thumbnail, item.filenamestr);
            String sizeText = _format_file_size(File.Size(File.getDirInternal(), item.filenamestr));
            String dateText = DateTime.Date(timestamp);
            infoLabel.setText(BA.ObjectToCharSequence(sizeText + ", " + dateText + "-" + DateTime.Time(timestamp)));
        } else {
            _load_image_from_assets(thumbnail, "image-files.png");
            String countText = BA.NumberToString(item.numberfilesfolder);
            String dateText = DateTime.Date(timestamp);
            infoLabel.setText(BA.ObjectToCharSequence(countText + " images, " + dateText + "-" + DateTime.Time(timestamp)));
        }
        nameLabel.SetLayout(Common.DipToCurrent(8), thumbnail.getTop() + thumbnail.getHeight() + Common.DipToCurrent(4),
                itemPanel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(32));
        // The name's height is its measured text height plus 10 dip.
        nameLabel.setHeight((int) (_get_label_text_height(nameLabel) + Common.DipToCurrent(10)));
        // The info label's starting height is thumbnail width + 76 dip minus the name's bottom.
        // The name's top is the thumbnail width + 6 dip, so this works out to 70 dip minus the
        // name height; for a 30 dip name it is 40 dip.
        infoLabel.SetLayout(nameLabel.getLeft(), nameLabel.getTop() + nameLabel.getHeight() + Common.DipToCurrent(4),
                nameLabel.getWidth(),
                thumbnail.getWidth() + Common.DipToCurrent(76) - nameLabel.getTop() - nameLabel.getHeight());
        if (layoutType == 3) {
            infoLabel.setHeight((int) _get_label_text_height(infoLabel));
        }
        itemPanel.setHeight(infoLabel.getTop() + infoLabel.getHeight() + Common.DipToCurrent(8));
        infoLabel.setHeight((int) _get_label_text_height(infoLabel));
        // The four icons sit on one row right under the info text, each 40×40 dip, ending at the
        // right edge of the card.
        lblOpenWith.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(160), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        lblRename.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(120), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        lblShare.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(80), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        lblDelete.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(40), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        // The card ends at the bottom of the icon row.
        itemPanel.setHeight(lblDelete.getTop() + lblDelete.getHeight());
        // The tags give each click handler the file entry of its card.
        lblOpenWith.setTag(item);
        lblDelete.setTag(item);
        lblShare.setTag(item);
        lblRename.setTag(item);
        overlayPanel.setTag(item);
        // The overlay stops where the icon row starts, so taps on the icons reach their own labels
        // and not ItemActionSaved.
        overlayPanel.setHeight(lblShare.getTop());
        // The row is the card's bottom plus a 6 dip gap.
        wrapper.setHeight(itemPanel.getTop() + itemPanel.getHeight() + Common.DipToCurrent(6));
        return "";
    }

    public static String restartActivity() throws Exception {
        // Used after a language change: the activity finishes and starts again, so the layouts are
        // rebuilt in the new language.
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, getObject());
        return "";
    }

    /**
     * Starts the save flow at once and returns a wrapper the caller can Wait For. It completes
     * with true when the copy finished, and false when the picker returned any other result.
     */
    public static Common.ResumableSubWrapper saveAs(File.InputStreamWrapper source,
            String mimeType, String title) throws Exception {
        ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null, source, mimeType, title);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }


    public static String _webview1_loadresource(String _url) throws Exception {
        // A request to the captcha verify endpoint shows a warning toast asking the user to press
        // Download.
        if (_url.contains("recaptcha/api2/userverify")) {
            _helperjavaobject.RunMethod("showToastwarning", new Object[]{mostCurrent._starter._localizer._localize("Please click Download to get HD Profile Picture!!")});
        }
        // A request to /download.php on the page's host starts the real download. The web view is
        // hidden, the progress panel is shown, and the service fields are set. Then
        // DownloadFile_Full is called on a later message, and its events use the prefix tai1anh,
        // which matches the _tai1anh_* handlers below.
        if (_url.contains(mostCurrent._starter._offsetcharsforward(_base_url_encode) + "/download.php")) {
            Common.LogImpl("030277641", "Tien hanh tai ve voi ten la " + _url, 0);
            mostCurrent._pnl_wvandguide.setVisible(false);
            mostCurrent._pnl_mainfirstui.setVisible(true);
            _view_download_ui();
            _downloadurl = _url;
            mostCurrent._button_ok._settext(mostCurrent._starter._localizer._localize("Downloading picture..."));
            download_in_background._eventname = "tai1anh";
            download_in_background._downloadurl = _downloadurl;
            // %2F and %3F are turned back into "/" and "?" before the file name is taken from the
            // URL.
            download_in_background._filename = common_utils._geturlfilename(mostCurrent.activityBA,
                    _downloadurl.replace("%2F", "/").replace("%3F", "?"));
            download_in_background._usesubfolder = false;
            download_in_background._subfolder = "";
            download_in_background._useinternalcache = false;
            // Set so that _activity_resume and _update_language_texts show the downloading state.
            starter._is_downloading = true;
            Common.CallSubDelayed(processBA, download_in_background.getObject(), "DownloadFile_Full");
        }
        // Once the profile request is seen, the page's own download element is hidden and the
        // guide text changes.
        if (_url.contains(mostCurrent._starter._offsetcharsforward(_base_url_encode) + "/api/instagram")) {
            mostCurrent._webviewextras.ExecuteJavascript("document.getElementById(\"download\").style.display = 'none';");
            mostCurrent._lbl_guide.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizer._localize("Please wait for loading full profile and click Download Image to save HD Profile Picture")));
        }
        // Any loaded URL containing "google" runs the script that hides page sections by class
        // name and id.
        if (_url.contains("google")) {
            mostCurrent._webviewextras.ExecuteJavascript("var appBanners = document.getElementsByClassName('adsbygoogle');for (var i = 0; i < appBanners.length; i ++) {appBanners[i].style.display = 'none';};document.getElementsByClassName(\"pt-3 text-light\")[0].style.display = 'none';document.getElementsByClassName(\"banner-context text-center\")[0].style.display = 'none';document.getElementsByClassName(\"container\")[2].style.display = 'none';document.getElementsByTagName(\"main\")[0].style.display = 'none'; document.getElementById(\"faqs\").style.display = 'none';document.getElementById(\"home\").style.display = 'none';document.getElementById(\"howtodownload\").style.display = 'none';document.getElementById(\"features\").style.display = 'none';document.getElementById(\"contact\").style.display = 'none';");
        }
        return "";
    }

    // Only the download page is loaded by the web view; every other URL is overridden.
    public static boolean _webview1_overrideurl(String _url) throws Exception {
        Common.LogImpl("030343170", "Nghien cuu khi nap xong thi tien hanh an di nhe", 0);
        // Example: a link to another path on the same host returns true and is not loaded in the
        // web view.
        return !_url.contains(mostCurrent._starter._offsetcharsforward(_base_url_encode) + "/download.php");
    }

    /**
     * Runs for every finished page. It pins the validate button to the top, fills the page's
     * hidden url input, turns bg-insta backgrounds white and hides other sections, then shows the
     * web view panel over the main screen with a captcha notice.
     */
    public static String _webview1_pagefinished(String _url) throws Exception {
        mostCurrent._webview1.setJavaScriptEnabled(true);
        // The input URL is placed inside a double-quoted JavaScript string literal.
        String _escapedinputurl = Common.SmartStringFormatter("", _inputurl)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
        // Example of the escaping: the input a"b is inserted as a\"b, so the quoted script string
        // stays intact.
        String _code = "document.getElementById(\"btn-validate\").setAttribute(\"style\",\"top: 20px;position:fixed; left:0;  right:0;  display:block;  width: calc(100% - 30px);  z-index:999999999;\");document.getElementsByName(\"url\")[0].value=\""
                + _escapedinputurl
                + "\";document.getElementsByName(\"url\")[0].style.display = 'none';var elements = document.getElementsByClassName(\"bg-insta\");for(var i = 0; i < elements.length; i++) {elements[i].style.background =  \"white\";};var appBanners = document.getElementsByClassName('adsbygoogle');for (var i = 0; i < appBanners.length; i ++) {appBanners[i].style.display = 'none';};document.getElementsByClassName(\"pt-3 text-light\")[0].style.display = 'none';document.getElementsByClassName(\"banner-context text-center\")[0].style.display = 'none';document.getElementsByClassName(\"container\")[2].style.display = 'none';document.getElementsByTagName(\"main\")[0].style.display = 'none'; document.getElementById(\"faqs\").style.display = 'none';document.getElementById(\"home\").style.display = 'none';document.getElementById(\"howtodownload\").style.display = 'none';document.getElementById(\"features\").style.display = 'none';document.getElementById(\"contact\").style.display = 'none';";
        mostCurrent._webviewextras.ExecuteJavascript(_code);
        mostCurrent._pnl_wvandguide.setVisible(true);
        mostCurrent._pnl_mainfirstui.setVisible(false);
        mostCurrent._dialog_material._sweetalert_dialog_success(mostCurrent._starter._localizer._localize("To secure and avoid app abuse, you need to verify by solving captcha and click download button to save HD Profile Picture!"));
        mostCurrent._lbl_guide.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizer._localize("To secure and avoid app abuse, you need to verify by solving captcha and click download button to save HD Profile Picture!")));
        Common.LogImpl("030212117", "Tien hanh thong bao", 0);
        return "";
    }

    public void nav_menu_click(MenuItem item) {
        // Raises toolbar_menuitem_click with the item title; _toolbar_menuitem_click compares that
        // title with "Language" and "Instagram apps".
        processBA.raiseEventFromDifferentThread(this, null, 0, "toolbar_menuitem_click", false,
                new Object[]{item.getTitle()});
    }

    public void showrate() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Opens the rating dialog fragment with the tag "rating"; ResumableSub_Activity_Create
        // calls it by name.
        new MaterialRating().show(supportFragmentManager, "rating");
    }

    /**
     * These instance methods are reached by name through _helperjavaobject.RunMethod, so renaming
     * one breaks those calls without a compile error.
     */
    public void showToastsuccess(String s) {
        Toasty.success(this, s).show();
    }

    public void showToasterror(String s) {
        Toasty.error(this, s).show();
    }

    public void showToastnormal(String s) {
        Toasty.normal(this, s).show();
    }

    public void showToastwarning(String s) {
        Toasty.warning(this, s).show();
    }

    public void showToastinfo(String s) {
        Toasty.info(this, s).show();
    }

    public GlideUrl makeGlideUrl(String s) {
        // The request sends a fixed desktop browser user agent and a fixed referer with each image
        // URL.
        return new GlideUrl(s,
                new LazyHeaders.Builder()
                .addHeader("user-agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.132 Safari/537.36")
                .addHeader("referer", "https://dlpanda.com/").build());
    }

    public void makescroll(TextView view) {
        view.setMovementMethod(new ScrollingMovementMethod());
    }

    // Suppresses JavaScript alerts raised by loaded pages.
    public WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // cancel closes the alert as if dismissed, and returning true tells the WebView
                // the alert was handled, so no dialog appears.
                result.cancel();
                return true;
            }
        };
    }

    /**
     * Empty handlers for events that the ResumableSubs wait for with WaitFor, such as
     * activity_permissionresult, msgbox_result and ion_event; the waiting sub receives the values
     * in its result array.
     */
    public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {}

    public static void _changelanguage_dialog_click(int _position) throws Exception {}

    public static void _complete(String _filecontent) throws Exception {}

    public static void _delete_dialog_dialog_click(int _position) throws Exception {}

    public static void _dialog_ready(PanelWrapper _panel) throws Exception {}

    public static void _inputlist_result(int _position) throws Exception {}

    public static void _ion_event(String _method, Object[] _args) throws Exception {}

    public static void _language_change_item(int _position, String _name) throws Exception {}

    public static void _mobileads_ready() throws Exception {}

    public static void _msgbox_result(int _result) throws Exception {}

    public static void _permission_dialog_dialog_click(int _position) throws Exception {}

    public static void _permission_dialog_two_dialog_click(int _position) throws Exception {}

    // Maps a position in the language selector to its language code.
    public static String _language_code(int _position) throws Exception {
        // Example: position 4 gives "in", and any position outside 0 to 10, such as 11, gives
        // "en".
        if (_position == 0) {
            return "en";
        }
        if (_position == 1) {
            return "ja";
        }
        if (_position == 2) {
            return "ko";
        }
        if (_position == 3) {
            return "pt";
        }
        if (_position == 4) {
            return "in";
        }
        if (_position == 5) {
            return "vi";
        }
        if (_position == 6) {
            return "de";
        }
        if (_position == 7) {
            return "fr";
        }
        if (_position == 8) {
            return "cs";
        }
        if (_position == 9) {
            return "da";
        }
        if (_position == 10) {
            return "zh";
        }
        return "en";
    }

    /**
     * Returns the activity itself, so code holding only a JavaObject can pass it on.
     * Activity_Create stores it in starter._current_context and hands it to exittoasty and
     * dialog_material.
     */
    public Activity getthis() {
        return this;
    }

    /**
     * Shows the language dialog with the current language selected and waits for
     * language_change_item, which carries position and name. When another language is picked, it
     * asks for confirmation. On confirm it stores force_lang, switches the localizer and restarts
     * the activity.
     */
    public static class ResumableSub_Show_language_selector extends BA.ResumableSub {
        int _vitrilanguage = 0;
        String _ngonngumoi = "";
        int _ret = 0;
        main parent;

        public ResumableSub_Show_language_selector(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass through the switch runs one state, and case -1 ends the sub. A case that
            // calls WaitFor sets the state that will read the result and then returns, so resume
            // is called again later with the event's values in result.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 6;
                        // A stored force_lang takes priority over the localizer's current language
                        // when choosing which entry to preselect.
                        if (main.mostCurrent._starter._kvs_config._containskey("force_lang")) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 5;
                        continue;
                    case 3:
                        this.state = 6;
                        // _language_position gives 0, English, for a code it does not know.
                        main.mostCurrent._starter._position_lang = main._language_position(BA.ObjectToString(main.mostCurrent._starter._kvs_config._get("force_lang")));
                        continue;
                    case 5:
                        this.state = 6;
                        main.mostCurrent._starter._position_lang = main._language_position(main.mostCurrent._starter._localizer._getcurrentlanguage());
                        continue;
                    case 6:
                        this.state = 7;
                        main.mostCurrent._dialog_material._show_language_dialog(main.mostCurrent._starter._position_lang);
                        Common.WaitFor("language_change_item", main.processBA, this, null);
                        this.state = 17;
                        return;
                    case 7:
                        this.state = 16;
                        // Picking the language already in use only logs and ends.
                        if (_vitrilanguage != main.mostCurrent._starter._position_lang) {
                            this.state = 9;
                            continue;
                        }
                        this.state = 15;
                        continue;
                    case 9:
                        this.state = 10;
                        main.mostCurrent._dialog_material._open_install_dialog(
                                main.mostCurrent._starter._localizer._localize("Change language app?"),
                                main.mostCurrent._starter._localizer._localize("Do you want to change language to ") + " " + _ngonngumoi + " ?",
                                main.mostCurrent._starter._localizer._localize("Change"),
                                main.mostCurrent._starter._localizer._localize("Cancel"),
                                "changelanguage");
                        Common.WaitFor("changelanguage_dialog_click", main.processBA, this, null);
                        this.state = 18;
                        return;
                    case 10:
                        this.state = 13;
                        // Only the result 1 applies the change; any other answer leaves the
                        // language as it is.
                        if (_ret == 1) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 13;
                        Common.LogImpl("027066387",
                                "Da thay doi ngon ngu mac dinh, tien hanh khoi dong lai app sau khi thong bao", 0);
                        // The code is stored as force_lang, so ResumableSub_Activity_Create
                        // applies it again on the next start.
                        main.mostCurrent._starter._kvs_config._put("force_lang", main._language_code(_vitrilanguage));
                        main.mostCurrent._starter._localizer._setlanguage(main._language_code(_vitrilanguage));
                        main.restartActivity();
                        continue;
                    case 13:
                        this.state = 16;
                        continue;
                    case 15:
                        this.state = 16;
                        Common.LogImpl("027066394", "Chang thay doi me gi ca~~~ CANCEL", 0);
                        continue;
                    case 16:
                        this.state = -1;
                        return;
                    case 17:
                        this.state = 7;
                        _vitrilanguage = (Integer) result[0];
                        _ngonngumoi = (String) result[1];
                        Common.LogImpl("027066380", BA.NumberToString(_vitrilanguage), 0);
                        continue;
                    case 18:
                        this.state = 10;
                        _ret = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows a progress dialog and asks fileutils for the internal folder's files sorted by date,
     * then waits for complete with the list. It then rebuilds the recycler and shows either the
     * files panel or the empty panel, and closes the progress dialog in every path.
     */
    public static class ResumableSub_Show_Gallery_Files extends BA.ResumableSub {
        List _list_converted_filesve = null;
        main parent;

        public ResumableSub_Show_Gallery_Files(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        main.mostCurrent._dialog_material._show_normal_dialog_progress(main.mostCurrent._starter._localizer._localize("Loading files..."));
                        // The old list is emptied before waiting; the result replaces the field's
                        // list in state 12.
                        main.mostCurrent._list_converted_files.Initialize();
                        main.mostCurrent._list_converted_files.Clear();
                        Common.WaitFor("complete", main.processBA, this,
                                main.mostCurrent._fileutils._sortfilesbydate(Common.File.getDirInternal(), false));
                        this.state = 12;
                        return;
                    case 1:
                        this.state = 6;
                        // An initialized list always rebuilds the recycler and shows the files
                        // panel first; the next state then swaps to the empty panel when the list
                        // has no entries.
                        if (main.mostCurrent._list_converted_files.IsInitialized()) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 5;
                        continue;
                    case 3:
                        this.state = 6;
                        main._setupsavedfilesrecycler();
                        main.mostCurrent._pnl_emtydownload.setVisible(false);
                        main.mostCurrent._pnl_fileslist.setVisible(true);
                        continue;
                    case 5:
                        this.state = 6;
                        main.mostCurrent._pnl_emtydownload.setVisible(true);
                        main.mostCurrent._pnl_fileslist.setVisible(false);
                        continue;
                    case 6:
                        this.state = 11;
                        if (!main.mostCurrent._list_converted_files.IsInitialized()) {
                            this.state = 8;
                            continue;
                        }
                        // An empty but initialized list ends with the empty panel visible, even
                        // though the recycler was rebuilt just before.
                        if (main.mostCurrent._list_converted_files.getSize() == 0) {
                            this.state = 10;
                        }
                        continue;
                    case 8:
                        this.state = 11;
                        main.mostCurrent._pnl_emtydownload.setVisible(true);
                        main.mostCurrent._pnl_fileslist.setVisible(false);
                        continue;
                    case 10:
                        this.state = 11;
                        main.mostCurrent._pnl_emtydownload.setVisible(true);
                        main.mostCurrent._pnl_fileslist.setVisible(false);
                        continue;
                    case 11:
                        this.state = -1;
                        Common.LogImpl("027983912", "hide loading", 0);
                        main.mostCurrent._dialog_material._close_normal_dialog_progress();
                        continue;
                    case 12:
                        this.state = 1;
                        _list_converted_filesve = (List) result[0];
                        main.mostCurrent._list_converted_files = _list_converted_filesve;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

	/**
	 * Initializes the ad module, waits for mobileads_ready, then loads the interstitial, adds and
	 * loads a 320×50 dip banner, and requests an app-open ad. It completes with "XONG", which
	 * ResumableSub_Activity_Create waits for.
	 */
	public static class ResumableSub_Setup_InitMyAds extends BA.ResumableSub {
		public ResumableSub_Setup_InitMyAds(main parent) {
			this.parent = parent;
		}
		main parent;
		AdViewWrapper.MobileAdsWrapper mobileAds = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = -1;
						main.mostCurrent._th74admodule._initialize(main.processBA);
						mobileAds = new AdViewWrapper.MobileAdsWrapper();
						Common.WaitFor("mobileads_ready", main.processBA, this, mobileAds.Initialize(main.processBA));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						Common.LogImpl("029949956", "After MobileAds_Ready", Colors.Magenta);
						// The unit ids used here are the ones assigned at the start of
						// ResumableSub_Activity_Create.
						main.mostCurrent._myiad_main.Initialize(main.mostCurrent.activityBA, "MyiAd_main", main._inter_unit_id);
						main.mostCurrent._myiad_main.LoadAd(main.mostCurrent.activityBA);
						// Worked example of the centring: on a screen 360 dip wide, the banner's
						// left is (360 − 320) / 2 = 20 dip.
						main.mostCurrent._adview_main.Initialize2(main.mostCurrent.activityBA, "MyBannerAds", main._banner_unit_id, AdViewWrapper.SIZE_BANNER);
						// Centre the 320dp banner horizontally in the placeholder panel.
						main.mostCurrent._pnl_ads_holdplace.AddView(main.mostCurrent._adview_main.getObject(),
								(int) (((double) Common.PerXToCurrent(100.0f, main.mostCurrent.activityBA) - Common.DipToCurrent(320)) / 2.0),
								0, Common.DipToCurrent(320), Common.DipToCurrent(50));
						main.mostCurrent._adview_main.LoadAd();
						main.mostCurrent._th74admodule._loadOpenAd(main._open_unit_id, main.getObject(), "MyOpenAd");
						Common.ReturnFromResumableSub(this, "XONG");
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Opens the system create-document picker with the given MIME type and title, then waits for
	 * the ion_event raised by _openCreateDocument. When the result code is -1, it copies the
	 * source stream into the chosen document.
	 */
	public static class ResumableSub_SaveAs extends BA.ResumableSub {
		public ResumableSub_SaveAs(main parent, File.InputStreamWrapper _source, String _mimetype, String _titleve) {
			this.parent = parent;
			this._source = _source;
			this._mimetype = _mimetype;
			this._titleve = _titleve;
		}
		main parent;
		File.InputStreamWrapper _source;
		String _mimetype;
		String _titleve;
		IntentWrapper _intent = null;
		String _methodname = "";
		Object[] _args = null;
		IntentWrapper _result = null;
		JavaObject _jo = null;
		JavaObject _ctxt = null;
		File.OutputStreamWrapper _out = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_intent = new IntentWrapper();
						_intent.Initialize("android.intent.action.CREATE_DOCUMENT", "");
						// OPENABLE limits the picker to documents that can be opened as streams,
						// which the copy needs.
						_intent.AddCategory("android.intent.category.OPENABLE");
						Common.LogImpl("029884420", "Can phai test voi api moi", 0);
						_intent.PutExtra("android.content.extra.SHOW_ADVANCED", true);
						_intent.PutExtra("android.content.extra.FANCY", true);
						_intent.PutExtra("android.content.extra.SHOW_FILESIZE", true);
						_intent.PutExtra("android.intent.extra.TITLE", _titleve);
						_intent.SetType(_mimetype);
						main._openCreateDocument(_intent);
						Common.WaitFor("ion_event", main.processBA, this, null);
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						// The event carries the method name and an array holding the result code
						// and the returned intent.
						_methodname = (String) result[0];
						_args = (Object[]) result[1];
						continue;
					case 1:
						this.state = 4;
						// -1 is the result code of a confirmed document choice.
						if (-1.0 == BA.ObjectToNumber(_args[0])) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 4;
						_result = new IntentWrapper();
						_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
						_jo = new JavaObject();
						_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
						_ctxt = new JavaObject();
						_out = new File.OutputStreamWrapper();
						// The output stream is opened through the content resolver on the URI in
						// the returned intent's data.
						_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(),
								(OutputStream) _ctxt.InitializeContext(main.processBA)
										.RunMethodJO("getContentResolver", (Object[]) Common.Null)
										.RunMethod("openOutputStream", new Object[]{_jo.RunMethod("getData", (Object[]) Common.Null)}));
						// The stream is closed after the copy, also when the copy throws, and true is
						// returned only when the copy ends.
						try {
							File.Copy2(_source.getObject(), _out.getObject());
						} finally {
							_out.Close();
						}
						Common.ReturnFromResumableSub(this, true);
						return;
					case 4:
						this.state = -1;
						// Reached when the picker returned any result other than -1, for example
						// when the user cancelled.
						Common.ReturnFromResumableSub(this, false);
						return;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Shows a hint toast and saves a copy of the given file through saveAs, as
	 * application/octet-stream with the file name as title. After waiting for complete, it toasts
	 * success or cancellation.
	 */
	public static class ResumableSub_SaveFileUpdate extends BA.ResumableSub {
		public ResumableSub_SaveFileUpdate(main parent, String _current_folder_input, String _filename) {
			this.parent = parent;
			this._current_folder_input = _current_folder_input;
			this._filename = _filename;
		}
		main parent;
		String _current_folder_input;
		String _filename;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_helperjavaobject.RunMethod("showToastinfo", new Object[]{starter._localizer._localize("Please select where to save file!")});
						Common.LogImpl("028966915", "tien hanh them vao trong thu muc cua ung dung nhe" + _filename, 0);
						Common.WaitFor("complete", main.processBA, this,
								main.saveAs(File.OpenInput(_current_folder_input, _filename), "application/octet-stream", _filename));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_success = (Boolean) result[0];
						Common.LogImpl("028966917", "File saved successfully? " + BA.ObjectToString(_success), 0);
						continue;
					case 1:
						this.state = 6;
						if (_success) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						_helperjavaobject.RunMethod("showToastsuccess", new Object[]{starter._localizer._localize("Successfull save!!")});
						Common.LogImpl("028966921", "Show xin rating o day", 0);
						continue;
					case 5:
						this.state = 6;
						_helperjavaobject.RunMethod("showToastwarning", new Object[]{starter._localizer._localize("Canceled saving!!")});
						continue;
					case 6:
						this.state = -1;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Asks for confirmation in a delete dialog, and only the answer 1 deletes the file from the
	 * internal folder and reloads the gallery.
	 */
	public static class ResumableSub_lbldelete_click extends BA.ResumableSub {
		public ResumableSub_lbldelete_click(main parent) {
			this.parent = parent;
		}
		main parent;
		LabelWrapper _lbldelete = null;
		fileutils._filenameanddate _fmm = null;
		int _ret = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_lbldelete = new LabelWrapper();
						_lbldelete = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
						// The label's tag holds the file entry it belongs to.
						_fmm = new fileutils._filenameanddate();
						_fmm = (fileutils._filenameanddate) _lbldelete.getTag();
						main.mostCurrent._dialog_material._open_delete_dialog(starter._localizer._localize("Delete") + " " + _fmm.filenamestr,
								starter._localizer._localize("Do you want to delete?"),
								starter._localizer._localize("Delete"),
								starter._localizer._localize("Cancel"), "delete_dialog");
						// The dialog's click event carries the chosen button as an integer.
						Common.WaitFor("delete_dialog_dialog_click", main.processBA, this, null);
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_ret = (Integer) result[0];
						continue;
					case 1:
						this.state = 6;
						if (_ret == 1) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						File.Delete(File.getDirInternal(), _fmm.filenamestr);
						main._show_gallery_files();
						continue;
					case 5:
						this.state = 6;
						continue;
					case 6:
						this.state = -1;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Handles httpjob completions, acting only on a successful update_app_online job. It reads
	 * eight newline-separated lines: developer name, new-version flag, new-version URI, its
	 * message, promoted-app flag, its message, its URI and the ads flag. For each true flag it
	 * shows a message box, and a positive answer opens the URI and finishes the activity.
	 */
	public static class ResumableSub_JobDone extends BA.ResumableSub {
		public ResumableSub_JobDone(main parent, httpjob _job) {
			this.parent = parent;
			this._job = _job;
		}
		main parent;
		httpjob _job;
		boolean _has_new_version = false;
		String _id_new_version = "";
		String _message_new_version = "";
		boolean _has_ads_need_app = false;
		String _message_ads_app = "";
		String _id_ads_app = "";
		int _result = 0;
		IntentWrapper _market = null;
		String _uri = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								this.state = 1;
								continue;
							case 1:
								this.state = 49;
								// A failed job goes straight to the end.
								if (_job._success) {
									this.state = 3;
									continue;
								}
								this.state = 48;
								continue;
							case 3:
								this.state = 4;
								continue;
							case 4:
								this.state = 46;
								this.catchState = 45;
								this.state = 6;
								continue;
							case 6:
								this.state = 7;
								this.catchState = 45;
								continue;
							case 7:
								this.state = 43;
								if (_job._jobname.equals("update_app_online")) {
									this.state = 9;
								}
								continue;
							case 9:
								this.state = 10;
								continue;
							case 10:
								this.state = 42;
								this.catchState = 41;
								this.state = 12;
								continue;
							case 12:
								this.state = 13;
								this.catchState = 41;
								// The response holds one setting per line.
								main._my_dev_name = Regex.Split("\n", _job._getstring())[0];
								_has_new_version = BA.ObjectToBoolean(Regex.Split("\n", _job._getstring())[1]);
								_id_new_version = Regex.Split("\n", _job._getstring())[2];
								_message_new_version = Regex.Split("\n", _job._getstring())[3];
								_has_ads_need_app = BA.ObjectToBoolean(Regex.Split("\n", _job._getstring())[4]);
								_message_ads_app = Regex.Split("\n", _job._getstring())[5];
								_id_ads_app = Regex.Split("\n", _job._getstring())[6];
								main._fix_ads_if_need_fix = BA.ObjectToBoolean(Regex.Split("\n", _job._getstring())[7]);
								continue;
							case 13:
								this.state = 26;
								if (_has_new_version) {
									this.state = 15;
								}
								continue;
							case 15:
								this.state = 16;
								Common.Msgbox2Async(BA.ObjectToCharSequence(_message_new_version), BA.ObjectToCharSequence("Update new version!"), "OK", "", "",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
										main.processBA, false);
								Common.WaitFor("msgbox_result", main.processBA, this, null);
								this.state = 50;
								return;
							case 50:
								this.state = 16;
								_result = (Integer) result[0];
								continue;
							case 16:
								this.state = 25;
								// The update box has OK as its only button, and POSITIVE opens the
								// update URI.
								if (_result == DialogResponse.POSITIVE) {
									this.state = 18;
								}
								continue;
							case 18:
								this.state = 19;
								continue;
							case 19:
								this.state = 24;
								this.catchState = 23;
								this.state = 21;
								continue;
							case 21:
								this.state = 24;
								this.catchState = 23;
								_market = new IntentWrapper();
								_uri = _id_new_version;
								_market.Initialize("android.intent.action.VIEW", _uri);
								Common.StartActivity(main.processBA, _market.getObject());
								// If starting the view intent throws, catchState 23 lets the flow
								// go on to the promoted-app question.
								main.mostCurrent._activity.Finish();
								continue;
							case 23:
								this.state = 24;
								this.catchState = 41;
								continue;
							case 24:
								this.state = 25;
								this.catchState = 41;
								continue;
							case 25:
								this.state = 26;
								continue;
							case 26:
								this.state = 39;
								// The promoted-app box has OK and Cancel; only OK opens its URI
								// and finishes the activity.
								if (_has_ads_need_app) {
									this.state = 28;
								}
								continue;
							case 28:
								this.state = 29;
								Common.Msgbox2Async(BA.ObjectToCharSequence(_message_ads_app), BA.ObjectToCharSequence("New Interesred Apps!"), "OK", "Cancel", "",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
										main.processBA, false);
								Common.WaitFor("msgbox_result", main.processBA, this, null);
								this.state = 51;
								return;
							case 51:
								this.state = 29;
								_result = (Integer) result[0];
								continue;
							case 29:
								this.state = 38;
								if (_result == DialogResponse.POSITIVE) {
									this.state = 31;
								}
								continue;
							case 31:
								this.state = 32;
								continue;
							case 32:
								this.state = 37;
								this.catchState = 36;
								this.state = 34;
								continue;
							case 34:
								this.state = 37;
								this.catchState = 36;
								_market = new IntentWrapper();
								_uri = _id_ads_app;
								_market.Initialize("android.intent.action.VIEW", _uri);
								Common.StartActivity(main.processBA, _market.getObject());
								main.mostCurrent._activity.Finish();
								continue;
							case 36:
								this.state = 37;
								this.catchState = 41;
								continue;
							case 37:
								this.state = 38;
								this.catchState = 41;
								continue;
							case 38:
								this.state = 39;
								continue;
							case 39:
								this.state = 42;
								continue;
							case 41:
								this.state = 42;
								this.catchState = 45;
								continue;
							case 42:
								this.state = 43;
								this.catchState = 45;
								continue;
							case 43:
								this.state = 46;
								continue;
							case 45:
								this.state = 46;
								this.catchState = 0;
								continue;
							case 46:
								this.state = 49;
								this.catchState = 0;
								continue;
							case 48:
								this.state = 49;
								continue;
							case 49:
								this.state = -1;
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					// The outer catch moves to catchState and stores the exception; with
					// catchState 0 the exception propagates to the caller.
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					main.processBA.setLastException(e);
				}
			}
		}
	}

	// Shows a picker of apps: either the given list to run, or the Instagram apps to install.
	public static class ResumableSub_display_list_tt_apps extends BA.ResumableSub {
		/**
		 * With _isrun true it lists the given maps' names and launches the chosen package.
		 * Otherwise it lists the two fixed Instagram packages and opens the chosen one in the
		 * store.
		 */
		public ResumableSub_display_list_tt_apps(main parent,List _liastappcanshow,boolean _isrun) {
			this.parent = parent;
			this._liastappcanshow = _liastappcanshow;
			this._isrun = _isrun;
		}
		main parent;
		List _danhsachappkemicon = null;
		List _liastappcanshow;
		int _i = 0;
		Map _mapchua = null;
		CSBuilder _cs = null;
		boolean _isrun;
		Object _sf = null;
		int _index = 0;
		List _danhsach4app = null;
		int step4;
		int limit4;
		int step25;
		int limit25;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_danhsachappkemicon = new List();
					_danhsachappkemicon.Initialize();
					break;
				case 1:
					state = 22;
					if (_isrun) {
						state = 3;
						break;
					}
					state = 13;
					break;
				case 3:
					state = 4;
					break;
				case 4:
					state = 7;
					step4 = 1;
					// Cases 23 and 24 loop _i from 0 to size − 1, adding each name at text size
					// 16. An empty list gives limit -1, so the dialog opens without entries.
					limit4 = _liastappcanshow.getSize() - 1;
					_i = 0;
					state = 23;
					break;
				case 6:
					state = 24;
					_mapchua = new Map();
					_mapchua.Initialize();
					_mapchua = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _liastappcanshow.Get(_i));
					_cs = new CSBuilder();
					_cs.Initialize().Size(16);
					_cs.Append(BA.ObjectToCharSequence(_mapchua.Get("name"))).PopAll();
					_danhsachappkemicon.Add(_cs.getObject());
					break;
				case 7:
					state = 8;
					// Registering the dialog lets _activity_pause dismiss it if the activity is
					// closed while it is open.
					main._registerdialog(_sf = Common.InputListAsync(_danhsachappkemicon, BA.ObjectToCharSequence(main.mostCurrent._starter._localizer._localize("Select app to run:")), -1, main.processBA, true));
					Common.WaitFor("inputlist_result", main.processBA, this, _sf);
					state = 25;
					return;
				case 8:
					state = 11;
					// Any index other than CANCEL is the chosen row, and it indexes the same list
					// the names came from.
					if (_index != DialogResponse.CANCEL) {
						state = 10;
					}
					break;
				case 10:
					state = 11;
					main._excute_tt_app_bypackname(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _liastappcanshow.Get(_index))).Get("pack")));
					break;
				case 11:
					state = 22;
					break;
				case 13:
					state = 14;
					_danhsach4app = new List();
					_danhsach4app.Initialize();
					_danhsach4app.Add(Common.createMap(new Object[] {"pack", "com.instagram.android", "name", "Instagram"}).getObject());
					_danhsach4app.Add(Common.createMap(new Object[] {"pack", "com.instagram.lite", "name", "Instagram Lite"}).getObject());
					_danhsachappkemicon.Clear();
					break;
				case 14:
					state = 17;
					step25 = 1;
					// The same loop as above, over the two fixed packages.
					limit25 = _danhsach4app.getSize() - 1;
					_i = 0;
					state = 26;
					break;
				case 16:
					state = 27;
					_mapchua = new Map();
					_mapchua.Initialize();
					_mapchua = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _danhsach4app.Get(_i));
					_cs = new CSBuilder();
					_cs.Initialize().Size(16);
					_cs.Append(BA.ObjectToCharSequence(_mapchua.Get("name"))).PopAll();
					_danhsachappkemicon.Add(_cs.getObject());
					break;
				case 17:
					state = 18;
					main._registerdialog(_sf = Common.InputListAsync(_danhsachappkemicon, BA.ObjectToCharSequence(main.mostCurrent._starter._localizer._localize("Select app to install:")), -1, main.processBA, true));
					Common.WaitFor("inputlist_result", main.processBA, this, _sf);
					state = 28;
					return;
				case 18:
					state = 21;
					if (_index != DialogResponse.CANCEL) {
						state = 20;
					}
					break;
				case 20:
					state = 21;
					main._install_tt_app_byid(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _danhsach4app.Get(_index))).Get("pack")));
					break;
				case 21:
					state = 22;
					break;
				case 22:
					state = -1;
					break;
				case 23:
					state = 7;
					if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) state = 6;
					break;
				case 24:
					state = 23;
					_i = _i + step4;
					break;
				case 25:
					state = 8;
					_index = (Integer) result[0];
					break;
				case 26:
					state = 17;
					if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) state = 16;
					break;
				case 27:
					state = 26;
					_i = _i + step25;
					break;
				case 28:
					state = 18;
					_index = (Integer) result[0];
					break;
				default:
					break;
				}
			}
		}
	}

	// Deletes a file from the internal folder, refreshes the gallery and hides the keyboard.
	public static class ResumableSub_delete_here extends BA.ResumableSub {
		/**
		 * The caller passes a file name relative to the internal folder.
		 */
		public ResumableSub_delete_here(main parent,String _filenametodelete) {
			this.parent = parent;
			this._filenametodelete = _filenametodelete;
		}
		main parent;
		String _filenametodelete;
		Phone _ph = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.LogImpl("029229057", "Tien hanh xoa voi ten la " + _filenametodelete, 0);
						break;
					case 1:
						state = 6;
						this.catchState = 5;
						state = 3;
						break;
					case 3:
						state = 6;
						this.catchState = 5;
						File.Delete(File.getDirInternal(), _filenametodelete);
						// Sleep(0) returns and resumes the sub at state 7 on a later message,
						// which then reloads the gallery.
						Common.Sleep(main.mostCurrent.activityBA, this, 0);
						state = 7;
						return;
					case 5:
						// error handler: log the last exception and go on
						state = 6;
						this.catchState = 0;
						// Reached when the delete throws: the exception is logged, the reload is
						// skipped, and the flow goes on to hide the keyboard.
						Common.LogImpl("029229063", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
						break;
					case 6:
						state = -1;
						this.catchState = 0;
						_ph = new Phone();
						// The keyboard is hidden on both the success path and the failure path.
						_ph.HideKeyboard(main.mostCurrent._activity);
						break;
					case 7:
						state = 6;
						main._show_gallery_files();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					main.processBA.setLastException(e);
				}
			}
		}
	}

	// Requests the storage permission and, once granted, calls the given sub by name.
	public static class ResumableSub_Check_EXTERNAL_STORAGE extends BA.ResumableSub {
		/**
		 * _callback names a sub of this class, which is called by name once the permission has
		 * just been granted.
		 */
		public ResumableSub_Check_EXTERNAL_STORAGE(main parent,String _callback) {
			this.parent = parent;
			this._callback = _callback;
		}
		main parent;
		String _callback;
		String _permission = "";
		boolean _result = false;
		int _ret = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					break;
				case 1:
					// When WRITE_EXTERNAL_STORAGE is already granted the flow ends at once, and
					// _callback is not called; only a grant from the request below calls it.
					state = 28;
					if (Common.Not(main.mostCurrent._starter._runtimepermissions.Check("android.permission.WRITE_EXTERNAL_STORAGE"))) {
						state = 3;
					}
					break;
				case 3:
					state = 4;
					main.mostCurrent._starter._runtimepermissions.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
					// Resumed by the activity_permissionresult event raised from
					// onRequestPermissionsResult, which carries the permission name and the grant
					// result.
					Common.WaitFor("activity_permissionresult", main.processBA, this, null);
					state = 29;
					return;
				case 4:
					state = 27;
					if (!_result) {
						state = 6;
						break;
					}
					state = 26;
					break;
				case 6:
					state = 7;
					break;
				case 7:
					state = 24;
					// The result of _shouldshowrationale picks the follow-up. When it is true, the user
					// is offered another try. Otherwise, the user is pointed to the app settings.
					if (main._shouldshowrationale("android.permission.READ_EXTERNAL_STORAGE")) {
						state = 9;
						break;
					}
					state = 17;
					break;
				case 9:
					state = 10;
					main.mostCurrent._dialog_material._open_permission_dialog(main.mostCurrent._starter._localizer._localize("Permission denied!"), main.mostCurrent._starter._localizer._localize("You have denied access to files. Without this access, the app cannot save files") + Common.CRLF + main.mostCurrent._starter._localizer._localize("Would you like to make your selection again?"), main.mostCurrent._starter._localizer._localize("Allow"), main.mostCurrent._starter._localizer._localize("Exit App"), "permission_dialog_one");
					Common.WaitFor("permission_dialog_one_dialog_click", main.processBA, this, null);
					state = 30;
					return;
				case 10:
					state = 15;
					if (_ret == 1) {
						state = 12;
						break;
					}
					state = 14;
					break;
				case 12:
					state = 15;
					// Allow starts a new check with the same callback, and this sub then ends.
					main._check_external_storage(_callback);
					break;
				case 14:
					state = 15;
					// Any other answer than 1 closes the application.
					Common.ExitApplication();
					break;
				case 15:
					state = 24;
					break;
				case 17:
					state = 18;
					main.mostCurrent._dialog_material._open_permission_dialog(main.mostCurrent._starter._localizer._localize("Permission denied!"), main.mostCurrent._starter._localizer._localize("You have denied access to files. Without this access, the app cannot save files") + Common.CRLF + main.mostCurrent._starter._localizer._localize("These setting can now only be changed in the app setting. ") + Common.CRLF + main.mostCurrent._starter._localizer._localize("Would you like to change your app settings?"), main.mostCurrent._starter._localizer._localize("Allow"), main.mostCurrent._starter._localizer._localize("Exit App"), "permission_dialog_two");
					Common.WaitFor("permission_dialog_two_dialog_click", main.processBA, this, null);
					state = 31;
					return;
				case 18:
					state = 23;
					if (_ret == 1) {
						state = 20;
						break;
					}
					state = 22;
					break;
				case 20:
					state = 23;
					// Allow on the second dialog only opens the app settings page and does not
					// check again afterwards.
					main._open_app_settings();
					break;
				case 22:
					state = 23;
					Common.ExitApplication();
					break;
				case 23:
					state = 24;
					break;
				case 24:
					state = 27;
					break;
				case 26:
					state = 27;
					// The callback runs by name on this class, for example "Get_File_Permission"
					// from _get_file_permission.
					Common.CallSubNew(main.processBA, main.getObject(), _callback);
					break;
				case 27:
					state = 28;
					break;
				case 28:
					state = -1;
					break;
				case 29:
					state = 4;
					_permission = (String) result[0];
					_result = (Boolean) result[1];
					break;
				case 30:
					state = 10;
					_ret = (Integer) result[0];
					break;
				case 31:
					state = 18;
					_ret = (Integer) result[0];
					break;
				default:
					break;
				}
			}
		}
	}

	// Explains why storage access is needed, then starts the permission check.
	public static class ResumableSub_AllowPermissionToStorage extends BA.ResumableSub {
		/**
		 * The explanation is shown only when the permission is missing and the system would still
		 * show a rationale; then the check follows with the same callback.
		 */
		public ResumableSub_AllowPermissionToStorage(main parent,String _callback) {
			this.parent = parent;
			this._callback = _callback;
		}
		main parent;
		String _callback;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					break;
				case 1:
					state = 8;
					// When the permission is already granted, the flow ends without running the
					// check or the callback.
					if (Common.Not(main.mostCurrent._starter._runtimepermissions.Check("android.permission.WRITE_EXTERNAL_STORAGE"))) {
						state = 3;
					}
					break;
				case 3:
					state = 4;
					break;
				case 4:
					state = 7;
					if (main._shouldshowrationale("android.permission.READ_EXTERNAL_STORAGE")) {
						state = 6;
					}
					break;
				case 6:
					state = 7;
					main.mostCurrent._dialog_material._open_notice_dialog(main.mostCurrent._starter._localizer._localize("Allow save file"), main.mostCurrent._starter._localizer._localize("You should allow access to photos, media and files, because without this access the app cannot save files"), main.mostCurrent._starter._localizer._localize("Allow"), "permission_dialog");
					Common.WaitFor("permission_dialog_dialog_click", main.processBA, this, null);
					state = 9;
					return;
				case 7:
					state = 8;
					// This is reached both after the notice dialog and when _shouldshowrationale returns
					// false.
					main._check_external_storage(_callback);
					break;
				case 8:
					state = -1;
					break;
				case 9:
					state = 7;
					_result = (Integer) result[0];
					break;
				default:
					break;
				}
			}
		}
	}

/**
 * Startup flow. It applies a stored force_lang and sets the ad unit ids, then shows a full-screen
 * loading dialog. Once the dialog's panel is ready it is filled, and the main layouts, helpers and
 * ads are set up. After the ads finish, it checks the storage permission and closes the dialog.
 * Only after that does it count app starts and possibly ask for a rating.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jalsator.hd.profile.picture.downloader.forinstagram.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jalsator.hd.profile.picture.downloader.forinstagram.main parent;
boolean _firsttime;
InputDialog.CustomLayoutDialog _dialog = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
ImageViewWrapper _logoanh = null;
LabelWrapper _titleapp = null;
JavaObject _jo = null;
GradientDrawable _gdb = null;
int[] _gradcolors = null;
JavaObject _window = null;
JavaObject _lp = null;
String _ok = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 4;
// force_lang is applied first, so every text the startup localizes is already in the chosen
// language.
if (starter._kvs_config._containskey((Object)("force_lang"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._starter._localizer._setlanguage(BA.ObjectToString(starter._kvs_config._get((Object)("force_lang"))));
 if (true) break;

case 4:
this.state = 5;
// The ad unit ids are derived by starter._offsetcharsforward and replace the values set in
// _process_globals.
parent._banner_unit_id = parent.mostCurrent._starter._offsetcharsforward("[Y%Yhh%hmZ%+(,,1,0/((//,+-.'+0(10/-)1)");
parent._inter_unit_id = parent.mostCurrent._starter._offsetcharsforward("[Y%Yhh%hmZ%+(,,1,0/((//,+-.'/(.*,-,11(");
parent._open_unit_id = parent.mostCurrent._starter._offsetcharsforward("[Y%Yhh%hmZ%+(,,1,0/((//,+-.',,1)(-(,(+");
_dialog = new InputDialog.CustomLayoutDialog();
// ShowAsync returns the sender object; WaitFor uses it to match dialog_ready, and it is later
// wrapped as a JavaObject to reach the dialog's window.
_sf = _dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap)(Common.Null),Common.False);
// wait until the loading dialog hands over its panel
Common.WaitFor("dialog_ready", main.processBA, this, _sf);
this.state = 15;
return;

case 5:
this.state = 14;
// count app starts
if (starter._kvs_config._containskey((Object)("number_run"))) { 
this.state = 7;
}else {
this.state = 13;
}if (true) break;

case 7:
this.state = 8;
starter._kvs_config._put((Object)("number_run"),(Object)(BA.ObjectToNumber(starter._kvs_config._get((Object)("number_run")))+1));
Common.LogImpl("0131185",BA.ObjectToString(starter._kvs_config._get((Object)("number_run"))),0);
 if (true) break;

case 8:
this.state = 11;
// ask for a rating every fifth start
if ((int) (BA.ObjectToNumber(starter._kvs_config._get((Object)("number_run"))))%5==0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._helperjavaobject.RunMethod("showrate",(Object[])(Common.Null));
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
// Trace of the count: the first start stores 0 and each later start adds 1, so the stored value
// reaches 5 on the sixth start. The rating then appears on the sixth, eleventh and sixteenth
// start.
starter._kvs_config._put((Object)("number_run"),(Object)(0));
 if (true) break;

case 14:
this.state = -1;
 if (true) break;

case 15:
this.state = 5;
// dialog_ready carries the dialog's panel as its first value.
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.setVisible(Common.False);
// The hdpic_loading layout's children are read by index: 0 logo, 1 app name, 2 a centred view, 3
// tagline.
_dialogpanel.LoadLayout("hdpic_loading",parent.mostCurrent.activityBA);
_dialog.SetSize(Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_dialogpanel.setColor(Common.Colors.RGB((int) (247),(int) (247),(int) (247)));
_dialogpanel.setVisible(Common.True);
_logoanh = new ImageViewWrapper();
_logoanh = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_dialogpanel.GetView((int) (0)).getObject()));
// center the views horizontally
_logoanh.SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_logoanh.getWidth()/(double)2))),_logoanh.getTop(),_logoanh.getWidth(),_logoanh.getHeight());
_logoanh.setBitmap(Common.Application.getIcon().getObject());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (1)).getObject()));
// Worked centring: on a screen 1080 px wide with a label 400 px wide, the left is 540 − 200 = 340
// px.
_titleapp.SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_titleapp.getWidth()/(double)2))),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
_titleapp.setText(BA.ObjectToCharSequence(Common.Application.getLabelName()));
_dialogpanel.GetView((int) (2)).SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_dialogpanel.GetView((int) (2)).getWidth()/(double)2))),_dialogpanel.GetView((int) (2)).getTop(),_dialogpanel.GetView((int) (2)).getWidth(),_dialogpanel.GetView((int) (2)).getHeight());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (3)).getObject()));
_titleapp.SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_titleapp.getWidth()/(double)2))),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
_titleapp.setText(BA.ObjectToCharSequence(parent.mostCurrent._starter._localizer._localize("Easily download HD Profile Picture from Instagram")));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_gdb = new GradientDrawable();
_gradcolors = new int[]{Common.Colors.RGB((int) (247),(int) (247),(int) (247)),Common.Colors.RGB((int) (247),(int) (247),(int) (247)),Common.Colors.RGB((int) (247),(int) (247),(int) (247))};
_gdb.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradcolors);
// Three identical colors make the window background a flat light grey matching the panel.
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_gdb.getObject()});
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_window = new JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(Common.Null));
_lp = new JavaObject();
_lp = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _window.RunMethod("getAttributes",(Object[])(Common.Null)));
// The dialog window is centred on both axes with no vertical offset.
_lp.SetField("gravity",Common.Bit.Or(Common.Gravity.CENTER_VERTICAL,Common.Gravity.CENTER_HORIZONTAL));
_lp.SetField("y",Common.DipToCurrent((int) (0)));
_window.RunMethod("setAttributes",new Object[]{(Object)(_lp.getObject())});
// Sleep(0) lets the dialog draw before the heavier setup in state 16.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 16;
return;

case 16:
this.state = 5;
// Starts the update check; its answer arrives later in ResumableSub_JobDone.
parent._update_app_online();
// Binding the helper to the context lets the getthis, toast and rating calls reach this activity
// by name.
parent._helperjavaobject.InitializeContext(main.processBA);
parent.mostCurrent._starter._current_context = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._helperjavaobject.RunMethod("getthis",(Object[])(Common.Null)));
parent.mostCurrent._exittoasty._initialize(main.processBA,(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._helperjavaobject.RunMethod("getthis",(Object[])(Common.Null))));
parent.mostCurrent._fileutils._initialize(main.processBA);
// The main layout goes on the activity; tab1 and tab2 of the tab strip get the download page and
// the gallery page.
parent.mostCurrent._activity.LoadLayout("hdpic_mainui",parent.mostCurrent.activityBA);
parent.mostCurrent._tabstrip1.LoadLayout("hdpic_onepage",BA.ObjectToCharSequence("tab1"));
parent.mostCurrent._tabstrip1.LoadLayout("hdpic_second",BA.ObjectToCharSequence("tab2"));
parent.mostCurrent._dialog_material._initialize(main.processBA,(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._helperjavaobject.RunMethod("getthis",(Object[])(Common.Null))),main.getProcessBA());
// wait until the ads are set up
Common.WaitFor("complete", main.processBA, this, parent._setup_initmyads());
this.state = 17;
return;

case 17:
this.state = 5;
// The ads sub completes with "XONG".
_ok = (String) result[0];
parent._hide_download_ui();
// The permission flow starts only after the ads are ready, and the loading dialog closes right
// after it is started.
parent._get_file_permission();
_dialog.CloseDialog(parent.mostCurrent.activityBA,0);
 if (true) break;

            }
        }
    }
}

    public static String _view_download_ui() throws Exception {
        // Like _khoi_phuc_nut_download, this does nothing until the layout has been loaded.
        if (main.mostCurrent._button_ok.IsInitialized()) {
            // Place the ad panel just below the download panel, the reverse of _hide_download_ui.
            mostCurrent._pnl_ads_holdplace.setTop(mostCurrent._pnl_viewdownloading.getTop()
                    + main.mostCurrent._pnl_viewdownloading.getHeight() + Common.DipToCurrent(5));
            main.mostCurrent._pnl_viewdownloading.setVisible(true);
            main.mostCurrent._button_ok._setenabled(false);
        }
        return "";
    }

    // Shows the interstitial ad, only once it has loaded.
    public static String _show_full_screen_promotion() throws Exception {
        if (mostCurrent._myiad_main.IsInitialized() && mostCurrent._myiad_main.getReady()) {
            mostCurrent._myiad_main.Show(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * The sub runs at once up to its first wait, and the returned wrapper lets a caller Wait For
     * its completion.
     */
    public static Common.ResumableSubWrapper _savefileupdate(String _current_folder_input, String _filename) throws Exception {
        ResumableSub_SaveFileUpdate rsub = new ResumableSub_SaveFileUpdate(null, _current_folder_input, _filename);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Called after a successful download, after a delete and when the gallery tab is reselected.
     */
    public static Common.ResumableSubWrapper _show_gallery_files() throws Exception {
        ResumableSub_Show_Gallery_Files rsub = new ResumableSub_Show_Gallery_Files(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * ResumableSub_Activity_Create waits on this wrapper with the complete event.
     */
    public static Common.ResumableSubWrapper _setup_initmyads() throws Exception {
        ResumableSub_Setup_InitMyAds rsub = new ResumableSub_Setup_InitMyAds(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static Common.ResumableSubWrapper _show_language_selector() throws Exception {
        ResumableSub_Show_language_selector rsub = new ResumableSub_Show_language_selector(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Sets again, in the current language, the texts that the localizer gave the screen.
    public static String _update_language_texts() throws Exception {
        // Only views whose wrappers are initialized are touched, so this can run before the layout
        // has loaded.
        if (mostCurrent._txturldouyin.IsInitialized()) {
            mostCurrent._txturldouyin._edittext.RunMethod("setHint",
                    new Object[]{starter._localizer._localize("Please enter Instagram username here to download...")});
        }
        if (mostCurrent._button_ok.IsInitialized()) {
            mostCurrent._button_ok._settext(starter._localizer._localize(
                    starter._is_downloading ? "Downloading picture..." : "Check Username ..."));
        }
        if (mostCurrent._btn_gotoconvert.IsInitialized()) {
            mostCurrent._btn_gotoconvert._settext(starter._localizer._localize("Download now"));
        }
        return "";
    }

    // Maps a language code to its position in the language selector, the inverse of _language_code.
    public static int _language_position(String _code) throws Exception {
        // Example: "ko" gives 2, and a code not in the table, such as "xx", gives 0.
        for (int _position = 0; _position <= 10; _position++) {
            if (_language_code(_position).equals(_code)) {
                return _position;
            }
        }
        return 0;
    }

    // Keeps a dialog that B4A's Msgbox does not know, so that the next pause dismisses it.
    public static String _registerdialog(Object _dialog) throws Exception {
        mostCurrent._registereddialog = _dialog;
        return "";
    }

    // Asks the system picker for a new document; its answer comes back as ion_event("ResultArrived", {resultCode, intent}).
    public static String _openCreateDocument(IntentWrapper _intent) throws Exception {
        processBA.startActivityForResult(new IOnActivityResult() {
            @Override
            public void ResultArrived(int resultCode, Intent data) {
                processBA.raiseEvent(null, "ion_event", "ResultArrived", new Object[]{resultCode, data});
            }
        }, _intent.getObject());
        return "";
    }

    // True while Android would still show the permission request, false once it no longer asks.
    public static boolean _shouldshowrationale(String _permission) throws Exception {
        return mostCurrent.shouldShowRequestPermissionRationale(_permission);
    }

    // Fetches the update file; its address is the string resource update_app_url. JobDone handles the answer.
    public static String _update_app_online() throws Exception {
        httpjob _job = new httpjob();
        // The job name is what ResumableSub_JobDone compares against, and this class is the job's
        // target for its completion event.
        _job._initialize(processBA, "update_app_online", main.getObject());
        _job._download(BA.applicationContext.getString(R.string.update_app_url));
        return "";
    }

    public static BA getProcessBA() {
        return processBA;
    }

    public static String _tai1anh_onstart(String _pathvefile) throws Exception {
        // A new download starts with the bar at 0 and a downloading status text.
        mostCurrent._floattextprogressbar1.setProgress(0);
        _download_status = starter._localizer._localize("Downloading picture...");
        mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence(_download_status));
        return "";
    }

    // Shows the bytes so far over the total, and their percent on the progress bar.
    public static String _tai1anh_onprogress(String _data, long _taiduoc, long _dodai, long _tongcong) throws Exception {
        // Example: 1536 of 3072 bytes gives the bar 1536 × 100 / 3072 = 50 and the text "1.5 KB /
        // 3 KB". A total of 0 or less leaves the bar unchanged.
        if (_dodai > 0) {
            mostCurrent._floattextprogressbar1.setProgress((int) (_taiduoc * 100 / _dodai));
        }
        _download_status = _format_file_size(_taiduoc) + " / " + _format_file_size(_dodai);
        mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence(_download_status));
        return "";
    }

    public static String _tai1anh_result(boolean _ketqua, String _url, String _pathfileve) throws Exception {
        // On success the gallery tab is shown, the button returns to idle, a success dialog
        // appears and the list reloads. On failure an error dialog appears and the button returns
        // to idle.
        if (_ketqua) {
            _da_tai_thanhcong_main();
            _convert_finish();
            _show_gallery_files();
        } else {
            _dialogok_sweetalert_dialog_error(starter._localizer._localize("Download failed! Please try again."));
        }
        return "";
    }

    public static String _show_error(String _message) throws Exception {
        mostCurrent._dialog_material._sweetalert_dialog_error(_message);
        return "";
    }

    // The paste icon of the url field puts the clipboard's text into the field.
    public static String _txturldouyin_iconpaste_click() throws Exception {
        // The clipboard keeps its text here, while _activity_resume clears it after taking it.
        if (BClipboard.hasText(mostCurrent.activityBA)) {
            mostCurrent._txturldouyin._settext(BClipboard.getText(mostCurrent.activityBA));
        }
        return "";
    }

    // The toolbar menu's items: the language selector and the Instagram apps list.
    public static String _toolbar_menuitem_click(String _title) throws Exception {
        if (_title.equals("Language")) {
            _show_language_selector();
        } else if (_title.equals("Instagram apps")) {
            List _apps = new List();
            _apps.Initialize();
            PackageManagerWrapper _pm = new PackageManagerWrapper();
            String[] _packs = {"com.instagram.android", "com.instagram.lite"};
            String[] _names = {"Instagram", "Instagram Lite"};
            // Only packages that have a launch intent on the device are listed. With none,
            // _display_list_tt_apps gets false and offers the install list instead.
            for (int _i = 0; _i < _packs.length; _i++) {
                if (_pm.GetApplicationIntent(_packs[_i]).IsInitialized()) {
                    _apps.Add(Common.createMap(new Object[]{"pack", _packs[_i], "name", _names[_i]}).getObject());
                }
            }
            _display_list_tt_apps(_apps, _apps.getSize() > 0);
        }
        return "";
    }
}
