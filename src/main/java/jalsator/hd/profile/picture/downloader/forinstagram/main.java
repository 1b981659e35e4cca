package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.util.BClipboard;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RecyclerView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Activity that hosts the main screen. Its lifecycle callbacks are forwarded as events and hooks
 * to the process-wide processBA, and mostCurrent tracks the one instance that currently receives
 * them.
 */
public class main extends AppCompatActivity implements B4AActivity {

    /**
     * Posted from onResume. It holds the activity weakly, so a queued message does not keep a
     * destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mostCurrent = main.mostCurrent;
            // Fires only if the activity that posted this is still the current one when the
            // handler runs it.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                // mostCurrent is checked again before raising activity_resume, so the event never
                // reaches an instance that has stopped being current.
                if (mostCurrent != main.mostCurrent) {
                    return;
                }
                main.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key counts as handled. A null result from activity_keypress also
         * counts as handled; only an explicit false passes the key on.
         */
        public boolean runDirectly(int i) {
            Boolean b = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, i);
            if (b != null && !b) {
                // Back key not handled by the event: close the activity
                if (i == 4) {
                    main.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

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
        /**
         * Re-posts itself every 5 ms until the root layout has a non-zero width. The
         * afterFirstLayout flag makes setup run once per created instance, even if several copies
         * are queued.
         */
        @Override
        public void run() {
            if (main.afterFirstLayout) {
                return;
            }
            if (main.mostCurrent == null) {
                return;
            }
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout params to the measured size, so later content cannot resize the
            // root layout.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }
    public static String _banner_unit_id = "";
    public static String _base_url_encode = "";
    public static boolean _fix_ads_if_need_fix;
    public static String _inter_unit_id = "";
    public static String _my_dev_name = "";
    public static String _open_unit_id = "";
    public static JavaObject _helperjavaobject;
    public static JavaObject _contextjavaobject;
    public static String _saved_text = "";
    public static String _shared_text = "";
    public static boolean _isbusy;
    public static B4XViewWrapper.XUI _xui;
    public static String _status_text = "";
    static boolean afterFirstLayout;
    private static byte[][] bb;
    public static boolean dontPause;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    static boolean isFirst = true;
    public static main mostCurrent;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public th74admodule _admodule = null;
    public AdViewWrapper _adview = null;
    public AdViewWrapper.InterstitialAdWrapper _myiad_main = null;
    public exittoasty _exittoasty = null;
    public dialog_material _dialogmaterial = null;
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA is created once per process. Later creates reuse it and finish any earlier
        // instance still remembered in previousOne.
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
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, matching fullScreen = true.
        getWindow().setFlags(1024, 1024);
        // No activity BA exists until the first layout pass. It is set again in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The layout wait is posted only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // this instance skips setup.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, main.processBA, "jalsator.hd.profile.picture.downloader.forinstagram",
                "jalsator.hd.profile.picture.downloader.forinstagram.main");
        main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter before this activity's views are built.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(main.processBA)) {
            if (isFirst) {
                main.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = main.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "jalsator.hd.profile.picture.downloader.forinstagram.main",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first create in this process, so activity_create can tell a
        // cold start from a re-create.
        main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The activity_create handler may have finished this activity or replaced it. If so, no
        // resume event is raised for it.
        if (this != mostCurrent) {
            return;
        }
        main.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // Resume is raised here directly, because onResume posts no ResumeMessage while activityBA
        // is still null.
        main.processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Rebuilds the options menu so that items added during activity_create appear.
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
            // Enables the action bar home button only if a handler for the home click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // Returning false shows no menu when no items were added.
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
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item1, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul, so each click reaches the lower-case
            // handler name.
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
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above, the back key is consumed at once and its event is run later
            // from the handler. A false result can then still finish the activity.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised at once. If the handler returns false, the key falls through
            // to the default handling.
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
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            // A null result is treated as handled, the same as for keypress.
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is skipped when the first layout never completed, and also for any instance that
        // is not current.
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
        // With dontPause set, the pause event is still raised, but the activity stays current and
        // unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // The instance is remembered when it is paused without finishing, so the next onCreate can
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
        processBA.onActivityResult(i, i1, intent);
        processBA.runHook("onactivityresult", this, new Object[]{i, i1});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] ss, int[] is) {
        for (int i1 = 0; i1 < ss.length; i1++) {
            // A grant result of 0 is PERMISSION_GRANTED. One activity_permissionresult event is
            // raised for each requested permission, and the loop relies on both arrays being the
            // same length.
            Object[] os = {ss[i1], is[i1] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, os);
        }
    }

    public static boolean isAnyActivityVisible() {
        // The non-short-circuit | evaluates both mostCurrent fields.
        return mostCurrent != null | false | frm_playhdpic.mostCurrent != null;
    }

    public static void _activity_create(boolean z) throws Exception {
        new ResumableSub_Activity_Create(null, z).resume(processBA, null);
    }

    public static boolean _activity_keypress(int i) throws Exception {
        KeyCodes codes = Common.KeyCodes;
        // Back key: navigate back in the web view if possible, otherwise ask to quit
        if (i == 4) {
            // Back with the web view panel shown goes back in page history first. Once there is no
            // history left, back asks to quit, the same as on any other screen. Back is always
            // reported as handled, so this path never reaches finish in runDirectly.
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
        return false;
    }

    public static String _activity_pause(boolean z) throws Exception {
        // The exit ad is shown only when the activity is finishing. Failures are kept with
        // setLastException and are not rethrown, so pausing always completes.
        if (z) {
            try {
                mostCurrent._admodule._show_exit_ad();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        try {
            // While _isbusy is set, the banner ad is skipped for this one resume. The flag is
            // cleared right after, so the next resume shows it again.
            if (!_isbusy
                    && main.mostCurrent._admodule.IsInitialized()) {
                main.mostCurrent._admodule._show_banner_ad(0);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        _isbusy = false;
        starter starter1 = main.mostCurrent._starter;
        // Shows the download progress UI if a download is still running, otherwise restores the
        // normal UI.
        if (starter._is_downloading) {
            _view_download_ui();
        } else {
            _khoi_phuc_nut_download();
        }
        // Take a link from the clipboard into the url field
        try {
            if (main.mostCurrent._txturldouyin.IsInitialized()) {
                new BClipboard();
                _helperjavaobject.InitializeContext(processBA);
                if (BClipboard.hasText(main.mostCurrent.activityBA)) {
                    new BClipboard();
                    BClipboard.clrText(main.mostCurrent.activityBA);
                    BA activityBA = main.mostCurrent.activityBA;
                    BClipboard.setText(activityBA, BClipboard.getText(activityBA));
                    JavaObject object1 = _helperjavaobject;
                    Object[] os = new Object[1];
                    starter starter2 = main.mostCurrent._starter;
                    os[0] = starter._text_resources._get_text("Found Instagram user url! Ready to download!");
                    object1.RunMethod("showToastinfo", os);
                    main mostCurrent = main.mostCurrent;
                    mostCurrent._txturldouyin._settext(BClipboard.getText(mostCurrent.activityBA));
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _setupsavedfilesrecycler() throws Exception {
        // Removes any existing recycler before rebuilding, so repeated calls do not leave two
        // views in the panel.
        if (main.mostCurrent._recycle_myfiles.IsInitialized()) {
            main.mostCurrent._recycle_myfiles.RemoveView();
        }
        main mostCurrent = main.mostCurrent;
        // Two-column grid. The event name "Recycler_saved" must match the one the adapter uses
        // below.
        mostCurrent._recycle_myfiles.Initializer(mostCurrent.activityBA, "Recycler_saved").GridView(2).Build();
        Amir_RecyclerView view = main.mostCurrent._recycle_myfiles;
        Colors colors = Common.Colors;
        view.setColor(0);
        main mostCurrent1 = main.mostCurrent;
        // Fills the whole files panel. With a zero top offset, the height is the panel height
        // minus 0.
        mostCurrent1._pnl_fileslist.AddView(mostCurrent1._recycle_myfiles.getObject(), 0, Common.DipToCurrent(0),
                main.mostCurrent._pnl_fileslist.getWidth(),
                main.mostCurrent._pnl_fileslist.getHeight() - Common.DipToCurrent(0));
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        adapter.Initialize(processBA, "Recycler_saved", 0);
        main.mostCurrent._recycle_myfiles.setAdapter((RecyclerView.Adapter) adapter.getObject());
        return "";
    }
}
