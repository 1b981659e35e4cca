/*
 * Hosts a progress-bar view inside a B4A custom-view panel. _initialize prepares the BA runtime
 * and resets the class globals. _designercreateview then inflates the "update_process_bar" layout
 * into the base panel, looks up the "floatTextProgressBar" view and keeps it in
 * _floattextprogressbar_object. setProgress forwards a value to that view by reflection through
 * JavaObject, so it works only after _designercreateview has stored the view.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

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

import java.lang.reflect.Method;
import java.util.HashMap;

public class floattextprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public String eventName = "";
    public Object module = null;
    public PanelWrapper mBase = null;
    public int mColor = 0;
    public JavaObject _floattextprogressbar_object = null;

   @Override
   public Object callSub(String sub, Object sender, Object[] args) throws Exception {
      // Records the sender for the framework before answering; no sub name is handled here, so
      // every call returns SubNotFound.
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

        // Wraps the panel's native view so findViewById can be called on it by reflection; the id
        // name is first turned into the integer resource id that the layout builder resolves from
        // the app's resources.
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
        _floattextprogressbar_object = new JavaObject();

        return "";
    }
    private void innerInitialize(BA _ba) throws Exception {

        // The BA and the static htSubs sub table are built only on the first call; htSubs is
        // shared by all instances, so later instances reuse the table already loaded.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.floattextprogressbar");

            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Globals are reset on every call, through reflection in shell mode and as the
        // class_globals event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals",floattextprogressbar.class).invoke(this,new Object[] {null});
        else
            ba.raiseEvent2(null,true,"class_globals",false);

    }
    private static HashMap<String, Method> htSubs;
    public String  _designercreateview(PanelWrapper base,LabelWrapper lbl,
                                           Map props) throws Exception {
        mBase = base;
        base.setColor(Colors.Transparent);

        XmlLayoutBuilder xlb = new XmlLayoutBuilder();
        // The layout must be inflated into mBase before the lookup below, since findViewById only
        // searches views already under the panel.
        xlb.LoadXmlLayout(ba ,
               mBase.getObject(), "update_process_bar");

        _floattextprogressbar_object = findViewResource(xlb, mBase,"floatTextProgressBar");

        _floattextprogressbar_object.RunMethod("setTypefaceFont", new Object[] {(Object)(Common.Typeface.LoadFromAssets("lato_bold.ttf"))});
        // Starts the bar at 0 so it shows no progress until a caller passes a value.
        this.setProgress(0);

        return "";
    }
    public String setProgress(int i) throws Exception {
        this._floattextprogressbar_object.RunMethod("setProgress", new Object[]{i});

        return "";
    }
    public String _initialize(BA ba,Object Module,String EventName) throws Exception {
        // innerInitialize runs first because the globals reset puts eventName and module back to
        // their defaults; assigning them afterwards keeps the caller's values.
        innerInitialize(ba);
        this.eventName = EventName;
        this.module = Module;
        return "";
    }

}
