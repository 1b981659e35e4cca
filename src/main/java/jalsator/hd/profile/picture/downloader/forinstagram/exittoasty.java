/*
 * Implements a press-twice-to-exit rule: _confirm_quit, called on each back press, compares the
 * uptime clock with the previous press stored in _lastpress. A press within _interval of that one
 * finishes the wrapped activity. Any other press shows a localized toast and starts a new window,
 * so starter._localizer must already be initialized.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import org.alanlau.toasty.Toasty;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Press back twice to quit: the first press shows a toast, a second one within two seconds
 * finishes the activity.
 */
public class exittoasty extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.exittoasty");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.exittoasty.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public JavaObject _activity = null;
public long _lastpress = 0L;
public long _interval = 0L;
public String  _class_globals() throws Exception{
_activity = new JavaObject();
_lastpress = 0L;
_interval = 2000L;
return "";
}
public String  _initialize(BA _ba,JavaObject _activity1) throws Exception{
innerInitialize(_ba);
_activity = _activity1;
return "";
}
public String  _confirm_quit() throws Exception{
// Uptime since boot, so a change to the wall clock can neither shorten nor stretch the window.
long _now = android.os.SystemClock.uptimeMillis();
// Presses at 10000 and 11500 ms are 1500 apart, which is under 2000, so the activity finishes.
// Presses at 10000 and 12500 are 2500 apart, so the toast shows again and the window restarts from
// 12500. A _lastpress of 0 means no press is pending.
if (_lastpress > 0 && _now - _lastpress < _interval) {
// Reset so that a later press starts over with a toast.
_lastpress = 0L;
_activity.RunMethod("finish",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
} else {
_lastpress = _now;
Toasty.normal((Activity) _activity.getObject(),starter._localizer._localize("Press back again to exit")).show();
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
