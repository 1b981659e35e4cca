/*
 * Builds a material top app bar inside a B4A custom-view panel and styles its title. After
 * _initialize prepares the BA runtime, _designercreateview inflates the "header" layout into mBase
 * and finds the "topAppBar" view. It then reaches the bar's title TextView through getTitle,
 * called via a JavaObject bridge, and sets the title text from the designer's TitleValue property
 * in white at size 12. _button_click forwards a button name to the main module as a delayed sub
 * call. change_title restyles the title of a given toolbar directly, without going through the
 * stored label.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ToolbarUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class header_material extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public String eventName = "";
    public Object module = null;
    public PanelWrapper mBase = null;
    public int mColor = 0;
	public JavaObject topAppBar = null;
	public JavaObject titleBridge = null;
	public LabelWrapper titleLabel = null;

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender for the framework; no sub name is dispatched here, so every call
        // answers SubNotFound.
        BA.senderHolder.set(sender);

		return BA.SubDelegator.SubNotFound;
    }

    public PanelWrapper getBase() throws Exception {
        return mBase;
    }
    public dateutils dateUtils = null;
    public main main = null;
	public common_utils _common_utils = null;
	public download_in_background _download_in_background = null;
    public starter starter = null;
	public frm_playhdpic _frm_playhdpic = null;
    public httputils2service httpUtils2Service = null;
    public xuiviewsutils xuiViewsUtils = null;

	// Finds the view with the given resource id inside the panel's inflated layout.
	public JavaObject findViewResource(XmlLayoutBuilder xlb,
							   PanelWrapper pnl, String id) throws Exception
	{
		JavaObject jo = new JavaObject();

		// Wraps the panel's native view so findViewById can run on it by reflection; the name is
		// first turned into the integer id that the layout builder resolves from the app's
		// resources.
		jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), pnl.getObject());
		int resId = xlb.GetResourceId("id", id);

		return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				jo.RunMethod("findViewById", new Object[] {resId}));
	}
    public String _class_globals() throws Exception{
        eventName = "";
        module = new Object();
        mBase = new PanelWrapper();
        mColor = 0xfff0f8ff;
		
        topAppBar = new JavaObject();
        titleBridge = new JavaObject();
        titleLabel  = new LabelWrapper();

        return "";
    }
    private void innerInitialize(BA _ba) throws Exception {

        if (ba == null) {
            // Only the first call creates the BA; the static htSubs table of subs is loaded once
            // and then shared by every instance of this class.
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.header_material");
            
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Every initialize resets the globals, including titleBridge and titleLabel.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals",header_material.class).invoke(this,new Object[] {null});
        else
            ba.raiseEvent2(null,true,"class_globals",false);

    }
    private static HashMap<String, Method> htSubs;
    public String  _designercreateview(PanelWrapper base,LabelWrapper lbl, 
                                           Map props) throws Exception {
        mBase = base;
        base.setColor(Colors.Transparent);

		XmlLayoutBuilder xlb = new XmlLayoutBuilder();
		// Inflating must come before the topAppBar lookup, because findViewById only sees views
		// already inside mBase.
		xlb.LoadXmlLayout(ba ,
               mBase.getObject(), "header");

		this.topAppBar = findViewResource(xlb, mBase, "topAppBar");

		// Wraps this class so its getTitle method can be called through JavaObject.
		titleBridge = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);

        // getTitle receives the raw toolbar object and returns its title TextView. That view is
        // wrapped as a LabelWrapper so the text, size and color calls below act on the real
        // toolbar title.
        titleLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) titleBridge.RunMethod("getTitle", new Object[] {topAppBar.getObject()}));
        // The TitleValue designer property is converted to a CharSequence before it is shown.
        titleLabel.setText(BA.ObjectToCharSequence(props.Get((Object) "TitleValue")));
		titleLabel.setTextSize((float)12);
		titleLabel.setTextColor(Colors.White);
        
		return "";
    }

	public String _button_click(String button_name) throws Exception{
		// The sub is queued to run on main after the current event finishes; for example,
		// button_name "search" calls main's search_click.
		Common.CallSubDelayed(ba,
                (Object) (main.getObject()), button_name + "_click");

		return "";
	}
	
    public String _initialize(BA ba,Object Module,String EventName) throws Exception {
        // innerInitialize runs first since the globals reset clears eventName and module; setting
        // them afterwards keeps the caller's values.
        this.innerInitialize(ba);
        this.eventName = EventName;
        this.module = Module;
        return "";
    }
	/**
	 * Public so the JavaObject bridge in _designercreateview can call it reflectively by name.
	 */
	public TextView getTitle(MaterialToolbar toolbar) {
		return ToolbarUtils.getTitleTextView(toolbar);

	}
    public void change_title(MaterialToolbar toolbar, String title, int size) {
        TextView tv = ToolbarUtils.getTitleTextView(toolbar);
        // TextView.setTextSize with one argument reads the size in scaled pixels, so size 14 gives
        // 14sp.
        tv.setTextSize(size);
        tv.setText(title);
    }
}
