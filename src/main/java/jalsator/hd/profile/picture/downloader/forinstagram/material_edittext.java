/*
 * Builds a Material text field from an XML layout inside a designer panel and routes taps on its
 * start icon to the main module. _initialize stores the callback and event name.
 * _designercreateview then inflates the layout and finds the outer text input layout and the inner
 * edit field by id. It sets a localized hint and the TextSize property on the inner field, and
 * hooks a start-icon listener through set_paste_listener. Tapping the icon raises iconpaste_click
 * on this instance's runtime context, and _iconpaste_click logs and queues
 * <eventname>_iconpaste_click in main. Text reads and writes go to the inner field.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class material_edittext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; the first instance to initialize fills it by reflection
     * over this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is made only once per instance, so a repeated call only reruns
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.material_edittext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.material_edittext.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _color = 0;
public anywheresoftware.b4j.object.JavaObject _textfield = null;
public anywheresoftware.b4j.object.JavaObject _edittext = null;
public anywheresoftware.b4j.object.JavaObject _pastebridge = null;
public b4a.example.dateutils _dateutils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.main _main = null;
public jalsator.hd.profile.picture.downloader.forinstagram.common_utils _common_utils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.download_in_background _download_in_background = null;
public jalsator.hd.profile.picture.downloader.forinstagram.starter _starter = null;
public jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic _frm_playhdpic = null;
public jalsator.hd.profile.picture.downloader.forinstagram.httputils2service _httputils2service = null;
public jalsator.hd.profile.picture.downloader.forinstagram.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_color = (int) (0xfff0f8ff);
_textfield = new anywheresoftware.b4j.object.JavaObject();
_edittext = new anywheresoftware.b4j.object.JavaObject();
_pastebridge = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xmb = null;
_panel = _base;
_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Wrapping this instance as a JavaObject lets RunMethod reach the plain Java set_paste_listener
// method below by name.
_pastebridge = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
_xmb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_xmb.LoadXmlLayout(ba,(android.view.ViewGroup)(_base.getObject()),"material_editext");
// Two views are kept: the outer layout owns the start icon, and the inner field holds the hint,
// text size and text.
_textfield = _findviewbyname(_xmb,_base,"mainedittext");
_edittext = _findviewbyname(_xmb,_base,"mainedittext_main");
_edittext.RunMethod("setHint",(Object[]) new String[]{starter._localizer._localize("Please enter Instagram username here to download...")});
// TextSize arrives as a generic object and is narrowed to float, so 16 becomes 16.0f, which
// Android's one-argument setTextSize reads as scaled pixels.
_edittext.RunMethod("setTextSize",new Object[]{(Object)((float) BA.ObjectToNumber(_props.Get((Object)("TextSize"))))});
// The listener captures the event name's value now, so _initialize must have set it before this
// call; later changes to _eventname are not seen.
_pastebridge.RunMethod("set_paste_listener",new Object[]{_geteventba(),_textfield.getObject(),(Object)(_eventname)});
return "";
}
// BA of this class instance, used to raise events from the Java listener.
public Object  _geteventba() throws Exception{
anywheresoftware.b4j.object.JavaObject _b4a = null;
_b4a = new anywheresoftware.b4j.object.JavaObject();
_b4a = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
return _b4a.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _gettext() throws Exception{
return BA.ObjectToString(_edittext.RunMethod("getText",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
// Looks up a view inside the panel by its resource id name.
public anywheresoftware.b4j.object.JavaObject  _findviewbyname(anywheresoftware.b4a.object.XmlLayoutBuilder _xmb,anywheresoftware.b4a.objects.PanelWrapper _p,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _id = 0;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _p.getObject());
// The id is resolved from its name at run time, so the name must match an id declared in the
// loaded layout resources.
_id = _xmb.GetResourceId("id",_name);
// The found view is wrapped in a JavaObject so callers can invoke any of its methods by name with
// RunMethod.
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("findViewById",new Object[]{(Object)(_id)}));
}
public String  _iconpaste_click(String _name) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("034537473","da button_ok day nhe2",0);
// The sub is queued on main, not on _callback, with a name built from the event name, so "txtUser"
// queues txtUser_iconpaste_click in main.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(main.getObject()),_name+"_iconpaste_click");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
// innerInitialize runs class_globals, which resets _callback and _eventname, so both must be
// assigned after it.
_callback = _callback1;
_eventname = _eventname1;
return "";
}
public String  _settext(String _text) throws Exception{
_edittext.RunMethod("setText",new Object[]{(Object)(_text)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime and reports every sub name as not found by this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

// Raises iconpaste_click with the event name when the start icon is clicked.
public void set_paste_listener(final BA ba, com.google.android.material.textfield.TextInputLayout wtif, final String eventname) {
	// Setting the listener replaces any start-icon click listener already on the layout.
	wtif.setStartIconOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View _v) {
			// The event name is passed as the only argument, which _iconpaste_click receives as
			// _name.
			ba.raiseEventFromDifferentThread(null, null, 0, "iconpaste_click", false, new Object[] {eventname});
		}
	});
}
}
