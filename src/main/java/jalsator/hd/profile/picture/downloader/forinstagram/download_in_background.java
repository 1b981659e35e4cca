/*
 * Runs an Android service that downloads one file to a path built from static settings and reports
 * start, progress and outcome as events named after a caller-given prefix. _downloadfile_full
 * picks the folder, deletes any old copy, and calls DownloadFileAsync through _downloader, which
 * runs DownloadFile off the main thread. DownloadFile's listener raises <prefix>_onstart,
 * _onprogress and _result. The tai1anh handlers forward these to main while it is not paused; on
 * success the file is first added to the gallery. _eventname, _downloadurl, _filename,
 * _usesubfolder, _subfolder and _useinternalcache must be set, and _service_create must have
 * initialized _downloader and _fileutils, before _downloadfile_full is called.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class download_in_background extends Service {
    public static fileutils _fileutils;
    public static JavaObject _downloader;
    public static String _eventname = "";
    public static String _downloadurl = "";
    public static String _filename = "";
    public static boolean _usesubfolder;
    public static String _subfolder = "";
    public static boolean _useinternalcache;
    /**
     * Set to the running instance in onCreate and cleared in onDestroy; _service_start reads it to
     * reach the ServiceHelper.
     */
    static download_in_background mostCurrent;
    /**
     * Shared by every static event handler; created on the first onCreate and kept for the
     * process, so later creations skip the setup block.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public common_utils _common_utils = null;
    public starter _starter = null;
    public frm_playhdpic _frm_playhdpic = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static Class<?> getObject() {
        return download_in_background.class;
    }

	@Override 
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Process-level setup runs only while processBA is null: main's initializeProcessGlobals
        // is found and invoked by reflection, and the event-sub table of this class is loaded.
        if (processBA == null) {
			processBA = new BA(this, null, null, "jalsator.hd.profile.picture.downloader.forinstagram", "jalsator.hd.profile.picture.downloader.forinstagram.download_in_background");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				   Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
				   pc.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				// A failure to find or run initializeProcessGlobals aborts service creation.
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "jalsator.hd.profile.picture.downloader.forinstagram.download_in_background", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise it is
        // raised later, in the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (download_in_background) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy start callback, routed through onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper cannot run the start now, the start is queued until layout, and
    	// that runnable raises service_create before handleStart, so create still comes before
    	// start on that path.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
		handleStart(intent);
}
		})){
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
            BA.LogInfo("** Service (download_in_background) Create **");
            processBA.raiseEvent(null, "service_create");
        handleStart(intent);ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service on its own after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (download_in_background) Start **");
    	// service_start is looked up in the event-sub table; the intent is wrapped and passed only
    	// if that sub declares a parameter, and nothing is raised if the sub is absent.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (download_in_background) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Clearing these marks that no instance is running, for code that checks mostCurrent or
        // processBA.service.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
/**
 * Runs DownloadFile on a background thread through BA.runAsync and raises <EventName>_ready with
 * its boolean result, false being passed as the default result. _downloadfile_full reaches this
 * method by name through _downloader.
 */
public void DownloadFileAsync(final String EventName, final String urldownload, final String pathsave) {
BA.runAsync(processBA,  download_in_background.this, EventName+"_ready", new Object[] {false}, 
	new Callable<Object[]>() { 
		public Object[] call() throws Exception {
			return new Object[]{ DownloadFile(EventName, urldownload, pathsave)  };
			
		}
	});
}

/**
 * Downloads url into pathsave with fixed referer and user-agent headers; get() blocks until the
 * download ends. Listener callbacks become events raised from the download thread:
 * <EventName>_onstart with the url, _onprogress with url, downloaded, total and used time, and
 * _result with success, url and pathsave. Returns true once get() returns without throwing.
 */
public boolean DownloadFile(final String EventName, String url, final String pathsave) {
try {
DownloadImpl.getInstance(this)
    .with(url)
    .target(pathsave)
    .addHeader("referer","https://pokoinsta.com/download-profile-picture-instagram")
    .addHeader("user-agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.132 Safari/537.36")
    .setDownloadListenerAdapter(new DownloadListenerAdapter() {
        @Override
        public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
            processBA.raiseEventFromDifferentThread(this,null,0,EventName+ "_onstart" ,false ,new Object[] {url});
        }

        @Override
        public void onProgress(String url, long downloaded, long total, long usedTime) {
            super.onProgress(url, downloaded, total, usedTime);
			processBA.raiseEventFromDifferentThread(this,null,0,EventName+"_onprogress",false ,new Object[] {url,downloaded,total,usedTime});
        }

        @Override
        public boolean onResult(Throwable throwable, Uri uri, String url, Extra extra) {
        	// Success is reported as throwable == null, and the path passed back is the caller's
        	// pathsave, not the uri from the library.
        	processBA.raiseEventFromDifferentThread(this,null,0,EventName+ "_result",false ,new Object[] {throwable==null,url,pathsave});
		    return super.onResult(throwable, uri, url, extra);
        }

    }).get();
} catch (Exception e) {
// On any exception this returns false and raises _result as a failure, so the caller learns the end.
BA.Log("Loi khi download");
processBA.raiseEventFromDifferentThread(this,null,0,EventName+ "_result",false ,new Object[] {false,url,pathsave});
return false;
}
return true;
}
/**
 * Chooses the folder from the flags: the internal dir, its cache when _useinternalcache is set, or
 * a subfolder of the internal dir when _usesubfolder is set, which takes precedence over the cache
 * flag. An existing file of that name is deleted first. Example: _filename "a.jpg", _usesubfolder
 * true, _subfolder "pics" saves to the internal dir + "/pics"/a.jpg. Returns at once; results
 * arrive as events.
 */
public static String _downloadfile_full() throws Exception{
Map _headermap = new Map();
_headermap.Initialize();
_headermap.Put((Object)("user-agent"),(Object)("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.132 Safari/537.36"));
new JavaObject().InitializeContext(processBA);
if (_usesubfolder==Common.False) { 
if (_useinternalcache==Common.False) { 
if (File.Exists(File.getDirInternal(),_filename)) { 
File.Delete(File.getDirInternal(),_filename);
 };
Common.LogImpl("032243731", "Can kiem tra xem co can phai su dung mapheader khong nhe", 0);
_downloader.RunMethod("DownloadFileAsync",new Object[]{(Object)(_eventname),(Object)(_downloadurl),(Object)(File.Combine(File.getDirInternal(),_filename))});
Common.LogImpl("032243734", "main function here nhe", 0);
 }else {
if (File.Exists(File.getDirInternalCache(),_filename)) { 
File.Delete(File.getDirInternalCache(),_filename);
 };
_downloader.RunMethod("DownloadFileAsync",new Object[]{(Object)(_eventname),(Object)(_downloadurl),(Object)(File.Combine(File.getDirInternalCache(),_filename))});
Common.LogImpl("032243741", "main function here nhe", 0);
 };
 }else {
if (File.Exists(File.getDirInternal()+"/"+_subfolder,_filename)) { 
File.Delete(File.getDirInternal()+"/"+_subfolder,_filename);
 };
_downloader.RunMethod("DownloadFileAsync",new Object[]{(Object)(_eventname),(Object)(_downloadurl),(Object)(File.Combine(File.getDirInternal()+"/"+_subfolder,_filename))});
 };
return "";
}
/**
 * Resets the settings to defaults and creates the helper objects that _service_create then
 * initializes.
 */
public static String _process_globals() throws Exception{
_downloader = new JavaObject();
_eventname = "";
_downloadurl = "";
_filename = "";
_usesubfolder = false;
_subfolder = "";
_useinternalcache = false;
_fileutils = new fileutils();
return "";
}
public static String _service_create() throws Exception{
// _downloader wraps this service's context, so RunMethod("DownloadFileAsync") calls the instance
// method above.
_downloader.InitializeContext(processBA);
_fileutils._initialize(processBA);
return "";
}
public static String _service_start(IntentWrapper _startingintent) throws Exception{
// On each start the service is taken out of automatic foreground mode.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String _service_destroy() throws Exception{
return "";
}
/**
 * Forwarded to main only while main is not paused; events raised while it is paused are dropped.
 * Parameters follow the _onprogress order: url, bytes downloaded, total, used time.
 */
public static String _tai1anh_onprogress(String _data,long _taiduoc,long _dodai,long _tongcong) throws Exception{
if (Common.IsPaused(processBA, main.getObject())==Common.False) { 
Common.CallSubNew2(processBA,main.getObject(),"tai1anh_onprogress",new Object[]{_data,_taiduoc,_dodai,_tongcong});
 };
return "";
}
public static String _tai1anh_onstart(String _pathvefile) throws Exception{
if (Common.IsPaused(processBA, main.getObject())==Common.False) { 
Common.CallSubNew2(processBA,main.getObject(),"tai1anh_onstart",_pathvefile);
 };
Common.LogImpl("032309253", "Started", 0);
return "";
}
/**
 * Handles the tai1anh_result event by running the state machine below, which can suspend while the
 * gallery step completes.
 */
public static void _tai1anh_result(boolean _ketqua,String _url,String _pathfileve) throws Exception{
ResumableSub_tai1anh_result rsub = new ResumableSub_tai1anh_result(null,_ketqua,_url,_pathfileve);
rsub.resume(processBA, null);
}
/**
 * Each case is one step; state selects the next, and returning from resume suspends until it is
 * resumed again. Success path: 1, 3 (add to gallery and wait), 11, 4, 6 (tell main if not paused),
 * 7, 10. Failure path: 1, 9 (tell main), 10. State -1 ends.
 */
public static class ResumableSub_tai1anh_result extends BA.ResumableSub {
public ResumableSub_tai1anh_result(download_in_background parent,boolean _ketqua,String _url,String _pathfileve) {
this.parent = parent;
this._ketqua = _ketqua;
this._url = _url;
this._pathfileve = _pathfileve;
}
download_in_background parent;
boolean _ketqua;
String _url;
String _pathfileve;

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
this.state = 10;
if (_ketqua) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("032440323", BA.ObjectToString(_ketqua), 0);
Common.LogImpl("032440324", _url, 0);
Common.LogImpl("032440325", "thong bao thanh cong + them vao gallery => chuyen sang tab gallery!", 0);
// The file is taken from the folder it was saved in, the part of _pathfileve before its name.
_fileutils._addfiletogallery(download_in_background.getObject(),_pathfileve.substring(0,_pathfileve.lastIndexOf("/")),common_utils._getfilename(processBA,_pathfileve));
// continues in state 11 once addtogallery_complete is raised
Common.WaitFor("addtogallery_complete", processBA, this, null);
this.state = 11;
return;

case 4:
this.state = 7;
if (Common.IsPaused(processBA, main.getObject())==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.CallSubNew2(processBA,main.getObject(),"tai1anh_result",new Object[]{_ketqua,_url,_pathfileve});
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
Common.LogImpl("032440337", "Thong bao loi tai luon", 0);
Common.CallSubNew2(processBA,main.getObject(),"tai1anh_result",new Object[]{_ketqua,_url,_pathfileve});
 if (true) break;

case 10:
this.state = -1;
;
// Reached on both the success and the failure path, so the flag is cleared whatever the outcome.
starter._is_downloading = Common.False;
 if (true) break;

case 11:
this.state = 4;
Common.LogImpl("032440329", "nghien cuu chuyen ve ngam", 0);
 if (true) break;

            }
        }
    }
}
/**
 * Has no body; its event name is the one WaitFor in state 3 waits on.
 */
public static void  _addtogallery_complete() throws Exception{
}

/**
 * Starts this service when a broadcast arrives, passing the received intent along as the
 * b4a_internal_intent extra.
 */
public static class download_in_background_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (download_in_background) OnReceive **");
        Intent in = new Intent(context, download_in_background.class);
        if (intent != null) {
            in.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }
}
}
