/*
 * Wraps a Material button, inflated from an XML layout into a designer panel, and forwards its
 * clicks to a callback object. _initialize stores the callback and event name. _designercreateview
 * then picks one of two layouts from the Type_Button property, puts the localized TextValue
 * property on the button, and wires a native click listener through setClickEvents. A click raises
 * button_click on this instance's runtime context, and _button_click then queues the callback's
 * <eventname>_click sub with CallSubDelayed. Text and enabled state go to the button itself, while
 * visibility goes to the surrounding panel.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class material_button extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; the first instance to initialize fills it by reflection
     * over this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is made only once per instance, so a repeated call only reruns
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.material_button");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.material_button.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _color = 0;
public anywheresoftware.b4j.object.JavaObject _button = null;
public anywheresoftware.b4j.object.JavaObject _clickbridge = null;
public b4a.example.dateutils _dateutils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.main _main = null;
public jalsator.hd.profile.picture.downloader.forinstagram.common_utils _common_utils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.download_in_background _download_in_background = null;
public jalsator.hd.profile.picture.downloader.forinstagram.starter _starter = null;
public jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic _frm_playhdpic = null;
public jalsator.hd.profile.picture.downloader.forinstagram.httputils2service _httputils2service = null;
public jalsator.hd.profile.picture.downloader.forinstagram.xuiviewsutils _xuiviewsutils = null;
public String  _button_click(String _name) throws Exception{
// The target sub name is the event name plus "_click", so an event name of "btnSave" calls
// btnSave_click on the callback; the call is queued rather than run inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callback,_name+"_click");
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_color = (int) (0xfff0f8ff);
_button = new anywheresoftware.b4j.object.JavaObject();
_clickbridge = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xmb = null;
// The panel itself is kept, so _getvisible and _setvisible act on it rather than on the button.
_panel = _base;
_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_xmb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
// Only the exact value "OKButton" selects the buttonmain layout; any other Type_Button value,
// including one that differs only in case, falls to buttontonal. The view looked up afterwards has
// the same id name as its layout.
if ((_props.Get((Object)("Type_Button"))).equals((Object)("OKButton")) == false) { 
_xmb.LoadXmlLayout(ba,(android.view.ViewGroup)(_base.getObject()),"buttontonal");
_button = _findviewbyname(_xmb,_base,"buttontonal");
 }else {
_xmb.LoadXmlLayout(ba,(android.view.ViewGroup)(_base.getObject()),"buttonmain");
_button = _findviewbyname(_xmb,_base,"buttonmain");
 };
// The property text goes through the starter module's localizer before it is shown.
_button.RunMethod("setText",new Object[]{(Object)(starter._localizer._localize(BA.ObjectToString(_props.Get((Object)("TextValue")))))});
// Wrapping this instance as a JavaObject lets RunMethod reach the plain Java setClickEvents method
// below by name.
_clickbridge = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
// The listener captures the event name's value now, so _initialize must have set it before this
// call; later changes to _eventname are not seen.
_clickbridge.RunMethod("setClickEvents",new Object[]{_geteventba(),_button.getObject(),(Object)(_eventname)});
return "";
}
// BA of this class instance, used to raise events from the Java listener.
public Object  _geteventba() throws Exception{
anywheresoftware.b4j.object.JavaObject _b4a = null;
_b4a = new anywheresoftware.b4j.object.JavaObject();
_b4a = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
// Calling getBA by reflection on this instance yields the context that setClickEvents uses to
// raise the click event.
return _b4a.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public boolean  _getenabled() throws Exception{
return BA.ObjectToBoolean(_button.RunMethod("getEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _gettext() throws Exception{
return BA.ObjectToString(_button.RunMethod("getText",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
// Looks up a view inside the panel by its resource id name.
public anywheresoftware.b4j.object.JavaObject  _findviewbyname(anywheresoftware.b4a.object.XmlLayoutBuilder _xmb,anywheresoftware.b4a.objects.PanelWrapper _p,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _id = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _p.getObject());
// The id is resolved from its name at run time, so the name must match an id declared in the
// loaded layout resources.
_id = _xmb.GetResourceId("id",_name);
// The found view is wrapped in a JavaObject so callers can invoke any of its methods by name with
// RunMethod.
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("findViewById",new Object[]{(Object)(_id)}));
}
public boolean  _getvisible() throws Exception{
return _panel.getVisible();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
// innerInitialize runs class_globals, which resets _callback and _eventname, so both must be
// assigned after it.
innerInitialize(_ba);
_callback = _callback1;
_eventname = _eventname1;
return "";
}
public String  _setenabled(boolean _e) throws Exception{
_button.RunMethod("setEnabled",new Object[]{(Object)(_e)});
return "";
}
public String  _settext(String _text) throws Exception{
// Only setText is guarded here: a failure is stored as the runtime's last exception and the method
// still returns normally, unlike _setenabled, whose errors propagate to the caller.
try {
_button.RunMethod("setText",new Object[]{(Object)(_text)});
} catch (Exception e) {
ba.setLastException(e);
}
return "";
}
public String  _setvisible(boolean _vis) throws Exception{
_panel.setVisible(_vis);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime and reports every sub name as not found by this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

// Raises button_click with the event name when the button is clicked.
public void setClickEvents(final BA ba, android.widget.Button wbn, final String eventname) {
	// Setting the listener replaces any click listener already on the button.
	wbn.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			// The event name is passed as the only argument, which _button_click receives as
			// _name.
			ba.raiseEventFromDifferentThread(null, null, 0, "button_click", false, new Object[] {eventname});
		}
	});
}
}
