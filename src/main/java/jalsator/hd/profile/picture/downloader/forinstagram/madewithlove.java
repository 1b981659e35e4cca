/*
 * Draws a centered credit label inside a designer-created base view and lets the owner resize it.
 * _initialize must run first: it sets up the runtime context, resets the fields through
 * class_globals, and then stores the callback and event name. _designercreateview wraps the base
 * view, keeps the view's old tag in _tag, and tags the view with this instance. It then adds a
 * label with styled text that fills the base. _base_resize later resizes that label, which is the
 * base's child 0.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; the first instance to initialize fills it by reflection
     * over this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is made only once per instance, so a repeated call only reruns
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.madewithlove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.madewithlove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _eventname = "";
    public Object _callback = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
    public b4a.example.dateutils _dateutils = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.main _main = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.common_utils _common_utils = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.download_in_background _download_in_background = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.starter _starter = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic _frm_playhdpic = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.httputils2service _httputils2service = null;
    public jalsator.hd.profile.picture.downloader.forinstagram.xuiviewsutils _xuiviewsutils = null;
    public String  _base_resize(double _width,double _height) throws Exception{
// Child 0 is the label added by _designercreateview, so that call must come first. The zero
// duration makes the resize instant, and the label stays at the base's top-left corner; fractional
// sizes are truncated, so 120.7 becomes 120.
_view.GetView((int) (0)).SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tag = new Object();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _view2 = null;
_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// The previous tag is kept in _tag before the tag is replaced with this instance, so code that
// holds the view can reach this object through its tag.
_tag = _view.getTag();
_view.setTag((Object)(this));
// Each Pop closes the latest style, so after the glyph both the color and the typeface are closed,
// and the closing text uses the label's default style; PopAll closes anything still open.
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_view2 = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
// "Made with " + red FontAwesome glyph + " in B4X"
_cs.Initialize().Append(BA.ObjectToCharSequence("Made with ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf004)))).Pop().Pop().Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
_view2.setText(BA.ObjectToCharSequence(_cs.getObject()));
_view2.SetTextAlignment("CENTER","CENTER");
// The label takes the base's size at this moment, so it keeps filling the base only if
// _base_resize is called when the base changes size.
_view.AddView((android.view.View)(_view2.getObject()),(int) (0),(int) (0),_view.getWidth(),_view.getHeight());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
// innerInitialize runs class_globals, which resets _eventname and _callback, so both must be
// assigned after it.
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime and reports every sub name as not found by this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
