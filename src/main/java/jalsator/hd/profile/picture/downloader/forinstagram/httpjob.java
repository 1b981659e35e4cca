/*
 * Holds one HTTP GET job's request and result. _initialize stores the name and the target whose
 * JobDone sub receives the job. _download records the URL and hands the job to httputils2service,
 * which fills _success, _errormessage and _response later on the main thread. Fields read before
 * JobDone still hold their defaults.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One HTTP request. httputils2service runs it, sets _success, _errormessage and the response text,
 * then raises JobDone(job) in the target.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _response = "";
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
// A placeholder target until _initialize replaces it.
_target = new Object();
_link = "";
_response = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _target1) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _target1;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
// Returns at once; the request runs on another thread.
httputils2service._submitjob(this);
return "";
}
/**
 * The whole response text.
 */
public String  _getstring() throws Exception{
// Empty when the job failed, because _completejob stores no text in that case.
return _response;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
