/*
 * Hosts a two-tab bottom navigation bar inside a panel placed by the layout designer, and passes
 * its tab events on to the main module. _initialize must run first, because it creates the BA and
 * stores the module name that prefixes every forwarded sub name. _designercreateview then inflates
 * the XML layout and finds the bar. It calls make_bottom_nav through reflection, and that method
 * attaches a listener which raises ontab_selected or handletabunselected on this class. Those subs
 * queue a delayed call on main, while _getcurrenttab and _setcurrenttab drive the same bar object
 * stored in _bottomnav.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.graphics.Typeface;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.moos.navigation.BottomBarLayout;
import com.moos.navigation.BottomTabView;

public class navigation_bar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first one to initialize fills it from this class's methods, and
     * later instances pass the cached map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then resets the globals either directly through
     * reflection in shell mode or by raising class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.navigation_bar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", navigation_bar.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _modulename = "";
public Object _parent = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _backgroundcolor = 0;
public anywheresoftware.b4j.object.JavaObject _bottomnav = null;
public anywheresoftware.b4j.object.JavaObject _navbridge = null;
public b4a.example.dateutils _dateutils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.main _main = null;
public jalsator.hd.profile.picture.downloader.forinstagram.common_utils _common_utils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.download_in_background _download_in_background = null;
public jalsator.hd.profile.picture.downloader.forinstagram.starter _starter = null;
public jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic _frm_playhdpic = null;
public jalsator.hd.profile.picture.downloader.forinstagram.httputils2service _httputils2service = null;
public jalsator.hd.profile.picture.downloader.forinstagram.xuiviewsutils _xuiviewsutils = null;
private BottomTabView tab_home;
private BottomTabView tab_look;
private BottomTabView tab_mine;



/**
 * Resets every global, so _bottomnav and _navbridge are empty wrappers until _designercreateview
 * replaces them.
 */
public String  _class_globals() throws Exception{
_modulename = "";
_parent = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// ARGB with alpha 0xff, so the colour is fully opaque.
_backgroundcolor = (int) (0xfff0f8ff);
_bottomnav = new anywheresoftware.b4j.object.JavaObject();
_navbridge = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Order matters: the layout must be inflated into the panel before its bar can be looked up by id,
 * and the tabs must exist before tab 0 is selected.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xmlloader = null;
_panel = _base;
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_xmlloader = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_xmlloader.LoadXmlLayout(ba,(android.view.ViewGroup)(_panel.getObject()),"materialbottomnav");
_bottomnav = _getviewbyid(_xmlloader,_panel,"materialbottomnav");
// wraps this class so make_bottom_nav can be called through reflection
_navbridge = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
// Hands the BA, the native bar view and a typeface loaded from assets to make_bottom_nav, which
// builds the tabs and their listener.
_navbridge.RunMethod("make_bottom_nav",new Object[]{_getbaobject(),(Object)(_bottomnav.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("lato_regular.ttf"))});
_bottomnav.RunMethod("animationEnable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_bottomnav.RunMethod("setCurrentTab",new Object[]{(Object)(0)});
return "";
}
/**
 * Wraps this instance and calls getBA on it reflectively, giving the BA object that
 * make_bottom_nav needs for its context and events.
 */
public Object  _getbaobject() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
if (true) return _jo.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return null;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
if (true) return _panel;
return null;
}
/**
 * Queries the bar found in _designercreateview and converts the returned number to an int.
 */
public int  _getcurrenttab() throws Exception{
anywheresoftware.b4j.object.JavaObject _tabview = null;
_tabview = new anywheresoftware.b4j.object.JavaObject();
_tabview = _bottomnav;
if (true) return (int)(BA.ObjectToNumber(_tabview.RunMethod("getCurrentTab",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
return 0;
}
/**
 * Turns the id name into a resource id of type "id", then calls findViewById on the panel's native
 * view; an unknown id would make the wrapper hold null.
 */
public anywheresoftware.b4j.object.JavaObject  _getviewbyid(anywheresoftware.b4a.object.XmlLayoutBuilder _xml,anywheresoftware.b4a.objects.PanelWrapper _panel_inside,String _id) throws Exception{
anywheresoftware.b4j.object.JavaObject _nativepanel = null;
int _resid = 0;
_nativepanel = new anywheresoftware.b4j.object.JavaObject();
_nativepanel = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_panel_inside.getObject()));
_resid = _xml.GetResourceId("id",_id);
if (true) return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _nativepanel.RunMethod("findViewById",new Object[]{(Object)(_resid)}));
return null;
}
/**
 * The name given here decides the target sub names, for example "nav" makes tab selection call
 * main's "nav_onTabSelected".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent1,String _name) throws Exception{
innerInitialize(_ba);
_modulename = _name;
_parent = _parent1;
return "";
}
/**
 * Reached for both selection and reselection. It forwards to main's "<name>_ontabreselected", so
 * index 1 with name "nav" queues nav_ontabreselected(1); CallSubDelayed2 runs it later instead of
 * inline.
 */
public String  _ontab_selected(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("036831233","onTabReselected"+BA.NumberToString(_index),0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),_modulename+"_ontabreselected",(Object)(_index));
return "";
}
public String  _handletabselected(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("036896769","onTabSelected"+BA.NumberToString(_index),0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),_modulename+"_onTabSelected",(Object)(_index));
return "";
}
/**
 * Forwards the index of the tab that lost selection to main's "<name>_onTabUnselected".
 */
public String  _handletabunselected(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("036765697","onTabUnselected"+BA.NumberToString(_index),0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),_modulename+"_onTabUnselected",(Object)(_index));
return "";
}
public String  _setcurrenttab(int _index) throws Exception{
anywheresoftware.b4j.object.JavaObject _tabview = null;
_tabview = new anywheresoftware.b4j.object.JavaObject();
_tabview = _bottomnav;
_tabview.RunMethod("setCurrentTab",new Object[]{(Object)(_index)});
return "";
}
/**
 * Records the sender and reports no direct match, so sub lookup goes through the reflective subs
 * map.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Builds the tabs and forwards the tab events to this class's subs.
public void make_bottom_nav(BA ba, BottomBarLayout nav, Typeface type) {

        // Selected tabs use 0xFFFFBF17 and unselected ones use opaque white; the passed typeface
        // styles each tab's title.
        tab_home = new BottomTabView(ba.context);
        tab_home.setTabIcon(R.drawable.home);
        tab_home.setTabTitle("Home");
        tab_home.setSelectedColor(0xFFFFBF17);
        tab_home.setUnselectedColor(0xFFFFFFFF);
        tab_home.getTabTextView().setTypeface(type);

        tab_look = new BottomTabView(ba.context);
        tab_look.setTabIcon(R.drawable.folderok);
        tab_look.setTabTitle("Gallery");
        tab_look.setSelectedColor(0xFFFFBF17);
        tab_look.setUnselectedColor(0xFFFFFFFF);
        tab_look.getTabTextView().setTypeface(type);

        // Tabs are added in order, so Home gets position 0 and Gallery position 1, which is why
        // setCurrentTab(0) selects Home.
        nav.addTab(tab_home).addTab(tab_look).create(new BottomBarLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BottomTabView tab) {
        // Event names are matched against this class's subs, so "ontab_selected" runs
        // _ontab_selected with the tab's position.
        ba.raiseEventFromDifferentThread(null,null,0,"ontab_selected",false, new Object[]{tab.getTabPosition()});
            }

            @Override
            public void onTabUnselected(BottomTabView tab) {
        ba.raiseEventFromDifferentThread(null,null,0,"handletabunselected",false, new Object[]{tab.getTabPosition()});
            }

            @Override
            public void onTabReselected(BottomTabView tab) {
        // Reselection raises the same event as selection, so main cannot tell the two apart by sub
        // name.
        ba.raiseEventFromDifferentThread(null,null,0,"ontab_selected",false, new Object[]{tab.getTabPosition()});
            }
        });

    }
}
