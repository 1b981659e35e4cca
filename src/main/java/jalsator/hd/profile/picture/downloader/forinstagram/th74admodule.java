package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app's ad module: it loads the open ad and shows it on resume and on exit, once it has loaded.
 * It goes through the AdMob stand-in, where no ad ever loads, so nothing is shown.
 */
public class th74admodule extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.th74admodule");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.th74admodule.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public AdViewWrapper.InterstitialAdWrapper _openad = null;
public String  _class_globals() throws Exception{
_openad = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loadOpenAd(String _unitid,Object _module,String _eventname) throws Exception{
_openad.Initialize(ba,_eventname,_unitid);
_openad.LoadAd(ba);
return "";
}
/**
 * Shows the open ad when the app comes back, if one has loaded.
 */
public String  _show_banner_ad(int _position) throws Exception{
if (_openad.IsInitialized() && _openad.getReady()) {
_openad.Show(ba);
}
return "";
}
public String  _show_exit_ad() throws Exception{
if (_openad.IsInitialized() && _openad.getReady()) {
_openad.Show(ba);
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
