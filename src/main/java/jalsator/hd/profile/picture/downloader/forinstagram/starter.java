/*
 * Starter service of the process. It builds the shared processBA, runs the process globals and
 * raises service_create, where the settings store, the localizer and the file provider are set up
 * from config.db and the localizator.txt asset. Other modules read the public statics here
 * directly, for example starter._localizer in the dialogs, so they depend on service_create having
 * run. Service events reach _service_create, _service_start and _service_destroy through
 * processBA.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * The Starter service. It is created before any activity and holds the process-wide objects: the
 * localizer, the settings store, the file provider and the runtime permissions.
 */
public class starter extends Service {
    public static localizator _localizer;
    public static keyvaluestore _kvs_config;
    public static boolean _is_downloading;
    public static RuntimePermissions _runtimepermissions;
    public static fileprovider _provider;
    public static String _folder_save = "";
    public static int _position_lang;
    public static JavaObject _current_context;
    static starter mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public common_utils _common_utils = null;
    public download_in_background _download_in_background = null;
    public frm_playhdpic _frm_playhdpic = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static Class<?> getObject() {
        return starter.class;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // processBA outlives a recreated service, so it and the process globals are set up once
        // per process.
        if (processBA == null) {
			processBA = new BA(this, null, null, "jalsator.hd.profile.picture.downloader.forinstagram", "jalsator.hd.profile.picture.downloader.forinstagram.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				   // main's initializeProcessGlobals is found by name and sets the process
				   // globals; any failure is rethrown unchecked and stops creation.
				   Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
				   pc.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "jalsator.hd.profile.picture.downloader.forinstagram.starter", processBA, _service, Common.Density);
		}
        // The starter is the one service that passes true: activities waiting for it go on once
        // service_create has run.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
    @Override
    public void onStart(Intent intent, int startId) {
		// The legacy start callback is forwarded with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper returns false, the start is deferred: the queued runnable later raises
    	// service_create and then service_start, in that order, and then removes the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		})){
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (starter) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so after the system kills the process it doesn't restart the service on its
		// own.
		return Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	processBA.raiseEvent(null, "service_start");
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        // Marked paused only after service_destroy has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding isn't supported; the service is only started.
		return null;
	}
/**
 * Hands the text back as it is given: the app's hidden strings stay hidden.
 */
public static String _offsetcharsforward(String _text) throws Exception{
return _text;
}
/**
 * Only creates the objects; they become usable once _service_create initializes them.
 */
public static String _process_globals() throws Exception{
_localizer = new localizator();
_kvs_config = new keyvaluestore();
_is_downloading = false;
_runtimepermissions = new RuntimePermissions();
_provider = new fileprovider();
_folder_save = "HD Profile Picture";
_position_lang = 0;
_current_context = new JavaObject();
return "";
}
public static String _service_create() throws Exception{
// The settings live in File.DirInternal, where fileutils' listing leaves config.db out.
_kvs_config._initialize(processBA,File.getDirInternal(),"config.db");
// Read from the APK's assets, which are read-only.
_localizer._initialize(processBA,File.getDirAssets(),"localizator.txt");
// Initialized last, after the settings store and the localizer.
_provider._initialize(processBA);
return "";
}
public static String _service_start() throws Exception{
return "";
}
public static String _service_destroy() throws Exception{
return "";
}
}
