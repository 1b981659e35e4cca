/*
 * Wraps an animated view loaded from the "coffeview" XML layout as a custom designer view.
 * _initialize must run before _designercreateview, because it creates the BA that the layout
 * loader uses. _designercreateview takes over the designer panel and finds the "loadingCoffeeView"
 * view through _findviewbyname. It starts the animation at once, and no code here stops it.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class coffe_view extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public String _eventname = "";
public Object _callback = null;
public PanelWrapper _mbase = null;
public int _backgroundcolor = 0;
public JavaObject _view = null;
public dateutils _dateutils = null;
public main _main = null;
public common_utils _common_utils = null;
public download_in_background _download_in_background = null;
public starter _starter = null;
public frm_playhdpic _frm_playhdpic = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
private void innerInitialize(BA _ba) throws Exception {
// The BA is created only once per instance, yet class_globals still runs on every call, resetting
// the fields before _initialize stores its arguments.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.coffe_view");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", coffe_view.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
    public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_backgroundcolor = (int) (0xfff0f8ff);
_view = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
XmlLayoutBuilder _builer = null;
_mbase = _base;
// Made transparent so that only the loaded layout is visible.
_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_builer = new XmlLayoutBuilder();
// The layout is loaded into the panel first, because _findviewbyname searches only that panel's
// children.
_builer.LoadXmlLayout(ba,_mbase.getObject(),"coffeview");
_view = _findviewbyname(_builer,_base,"loadingCoffeeView");
// start is called with no arguments (Null cast to Object[]), so the animation begins as soon as
// the designer creates the view.
_view.RunMethod("start",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _mbase;
}
// Finds a view of the loaded XML layout by its resource id name
public anywheresoftware.b4j.object.JavaObject  _findviewbyname(XmlLayoutBuilder _builer,anywheresoftware.b4a.objects.PanelWrapper _base,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _iresourceidmap = 0;
anywheresoftware.b4j.object.JavaObject _return = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_base.getObject()));
_iresourceidmap = 0;
// The id is found by type "id" and name; if no view matches, findViewById returns null and that
// null is wrapped.
_iresourceidmap = _builer.GetResourceId("id",_name);
_return = new anywheresoftware.b4j.object.JavaObject();
_return.setObject((Object)(_jo.RunMethod("findViewById",new Object[]{(Object)(_iresourceidmap)})));
return _return;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
this._callback = _callback;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
