/*
 * Wraps a progress view loaded from the "materialprocess" XML layout as a custom designer view.
 * _initialize must run first: through innerInitialize it sets up the BA context and resets every
 * field via class_globals, and only then stores the callback and event name. _designercreateview
 * then takes over the designer panel, loads the layout into it, finds the
 * "progressView_horizontal" view through _findviewbyname and applies the designer properties to
 * it. _setprogress forwards later values to that same view, so it must not be called before
 * _designercreateview has run.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class beauty_processpercentview extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so it is shared by every instance: the first instance loads the method table and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
public String _eventname = "";
public Object _callback = null;
public PanelWrapper _mbase = null;
public int _backgroundcolor = 0;
public JavaObject _material_processview = null;
public dateutils _dateutils = null;
public main _main = null;
public common_utils _common_utils = null;
public download_in_background _download_in_background = null;
public starter _starter = null;
public frm_playhdpic _frm_playhdpic = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
private void innerInitialize(BA _ba) throws Exception {
// The BA is created only once per instance, but the class_globals step below runs on every call,
// so calling _initialize again resets all fields before the new callback and event name are
// stored.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.beauty_processpercentview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// class_globals has to run before _initialize assigns the callback and event name, because it sets
// them back to their defaults.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", beauty_processpercentview.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
    public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_backgroundcolor = (int) (0xfff0f8ff);
_material_processview = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
XmlLayoutBuilder _builer = null;
_mbase = _base;
// The base panel is made transparent so that only the loaded layout draws.
_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_builer = new XmlLayoutBuilder();
// The layout must be loaded into the panel before the lookup on the next line, because
// findViewById searches only the panel's descendants.
_builer.LoadXmlLayout(ba,_mbase.getObject(),"materialprocess");
_material_processview = _findviewbyname(_builer,_base,"progressView_horizontal");
// Each designer property is converted to a number and then narrowed, to float for the progress
// values and to int for the colors, so that its type matches the setter that RunMethod calls by
// reflection.
_material_processview.RunMethod("setStartProgress",new Object[]{(Object)((float) anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("StartProgress"))))});
_material_processview.RunMethod("setEndProgress",new Object[]{(Object)((float) anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("EndProgress"))))});
_material_processview.RunMethod("setProgress",new Object[]{(Object)((float) anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("CurrentProgress"))))});
_material_processview.RunMethod("setStartColor",new Object[]{(Object)((int) anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("StartColor"))))});
_material_processview.RunMethod("setEndColor",new Object[]{(Object)((int) anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("EndColor"))))});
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
// The id is resolved by resource type "id" and the given name, then searched for under the base
// panel; if no view matches, Android's findViewById yields null and the returned wrapper holds
// null.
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
public String  _setprogress(float _perc) throws Exception{
// The value goes to the view unchanged, with no range check here.
_material_processview.RunMethod("setProgress",new Object[]{(Object)(_perc)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
