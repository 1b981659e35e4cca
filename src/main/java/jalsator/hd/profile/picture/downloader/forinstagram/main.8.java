package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;
import java.lang.ref.WeakReference;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	public static JavaObject helperJavaObject;
	BA activityBA;
	ActivityWrapper _activity;
    public static String _banner_unit_id = "";
    public static String _inter_unit_id = "";
    public static String _open_unit_id = "";
    public exittoasty exitToasty = null;
    public dialog_material dialogMaterial = null;
    public TabStripViewPager _tabstrip1 = null;
    public fileutils fileUtils = null;
    public starter starterModule = null;

    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            // A later posting finds the flag already set and stops, so afterFirstLayout runs once
            // per process.
            if (main.afterFirstLayout)
                return;
            if (main.mostCurrent == null)
                return;
            
            // retry until the layout has been measured
            if (main.mostCurrent.layout.getWidth() == 0) {
                // Polls every 5 ms while the width is still 0, and stops once the activity is
                // gone.
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size so later layout passes keep that size.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            // The flag is set before the callback so that a queued retry returns at once.
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }

    private static class ResumeMessage implements Runnable {
    	/**
    	 * The weak reference keeps a pending message from holding a destroyed activity.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
    	public void run() {
            main mc = mostCurrent;
    		// A resume that was posted for an older instance is dropped.
    		if (mc == null || mc != activity.get())
    			return;
    		processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // the activity may have been replaced meanwhile
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    	}
    }

private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The item title is passed as the event's sender, and the click is always consumed.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
	
}
	 private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, meaning no handler, or true both count as handled.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// Back finishes the activity only when the handler returned false.
				finish();
				return true;
			}
			return false;
		}
		
	}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jalsator.hd.profile.picture.downloader.forinstagram.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jalsator.hd.profile.picture.downloader.forinstagram.main parent;
boolean _firsttime;
InputDialog.CustomLayoutDialog _dialog = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
ImageViewWrapper _logoanh = null;
LabelWrapper _titleapp = null;
JavaObject _jo = null;
GradientDrawable _gdb = null;
int[] _gradcolors = null;
JavaObject _window = null;
JavaObject _lp = null;
String _ok = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State -1 ends the sub. Every wait returns out of resume, and the next call continues at the
// stored state.
this.state = 1;
 if (true) break;

case 1:
this.state = 4;
// The forced language is applied before any translate call, including the dialog title in state
// 15.
if (starter._kvs_config._containskey((Object)("force_lang"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent.starterModule.localizer.applyLanguage(BA.ObjectToString(starter._kvs_config._get((Object)("force_lang"))));
 if (true) break;

case 4:
this.state = 5;
parent._banner_unit_id = parent.mostCurrent.starterModule.offsetCharsForward("[Y%Yhh%hmZ%+(,,1,0/((//,+-.'+0(10/-)1)");
parent._inter_unit_id = parent.mostCurrent.starterModule.offsetCharsForward("[Y%Yhh%hmZ%+(,,1,0/((//,+-.'/(.*,-,11(");
parent._open_unit_id = parent.mostCurrent.starterModule.offsetCharsForward("[Y%Yhh%hmZ%+(,,1,0/((//,+-.',,1)(-(,(+");
_dialog = new InputDialog.CustomLayoutDialog();
// The returned object is both the wait's sender and, in state 15, the dialog window.
_sf = _dialog.ShowAsync("","","","",parent.mostCurrent.activityBA,(Bitmap)(Common.Null),Common.False);
// wait until the loading dialog hands over its panel
Common.WaitFor("dialog_ready", main.processBA, this, _sf);
this.state = 15;
return;

case 5:
this.state = 14;
// count app starts
if (starter._kvs_config._containskey((Object)("number_run"))) { 
this.state = 7;
}else {
this.state = 13;
}if (true) break;

case 7:
this.state = 8;
starter._kvs_config._put((Object)("number_run"),(Object)(BA.ObjectToNumber(starter._kvs_config._get((Object)("number_run")))+1));
Common.LogImpl("0131185",BA.ObjectToString(starter._kvs_config._get((Object)("number_run"))),0);
 if (true) break;

case 8:
this.state = 11;
// ask for a rating every fifth start
if ((int) (BA.ObjectToNumber(starter._kvs_config._get((Object)("number_run"))))%5==0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent.helperJavaObject.RunMethod("showrate",(Object[])(Common.Null));
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
// The first start stores 0, so the count lags one behind the real number of starts.
starter._kvs_config._put((Object)("number_run"),(Object)(0));
 if (true) break;

case 14:
this.state = -1;
 if (true) break;

case 15:
this.state = 5;
// The first event argument is the dialog's panel. It stays hidden while its layout is loaded and
// sized.
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.setVisible(Common.False);
_dialogpanel.LoadLayout("hdpic_loading",parent.mostCurrent.activityBA);
_dialog.SetSize(Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_dialogpanel.setColor(Common.Colors.RGB((int) (247),(int) (247),(int) (247)));
_dialogpanel.setVisible(Common.True);
_logoanh = new ImageViewWrapper();
_logoanh = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_dialogpanel.GetView((int) (0)).getObject()));
// center the views horizontally
_logoanh.SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_logoanh.getWidth()/(double)2))),_logoanh.getTop(),_logoanh.getWidth(),_logoanh.getHeight());
_logoanh.setBitmap(Common.Application.getIcon().getObject());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (1)).getObject()));
_titleapp.SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_titleapp.getWidth()/(double)2))),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
_titleapp.setText(BA.ObjectToCharSequence(Common.Application.getLabelName()));
_dialogpanel.GetView((int) (2)).SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_dialogpanel.GetView((int) (2)).getWidth()/(double)2))),_dialogpanel.GetView((int) (2)).getTop(),_dialogpanel.GetView((int) (2)).getWidth(),_dialogpanel.GetView((int) (2)).getHeight());
_titleapp = new LabelWrapper();
_titleapp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (3)).getObject()));
_titleapp.SetLayoutAnimated((int) (0),(int) (((double)Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-(double)(_titleapp.getWidth()/(double)2))),_titleapp.getTop(),_titleapp.getWidth(),_titleapp.getHeight());
_titleapp.setText(BA.ObjectToCharSequence(parent.mostCurrent.starterModule.localizer.translate("Easily download HD Profile Picture from Instagram")));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_gdb = new GradientDrawable();
// All three colors are equal, so the window background is flat.
_gradcolors = new int[]{Common.Colors.RGB((int) (247),(int) (247),(int) (247)),Common.Colors.RGB((int) (247),(int) (247),(int) (247)),Common.Colors.RGB((int) (247),(int) (247),(int) (247))};
_gdb.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradcolors);
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_gdb.getObject()});
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sf);
_window = new JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(Common.Null));
_lp = new JavaObject();
_lp = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _window.RunMethod("getAttributes",(Object[])(Common.Null)));
// Centers the dialog both ways with no vertical offset.
_lp.SetField("gravity",Common.Bit.Or(Common.Gravity.CENTER_VERTICAL,Common.Gravity.CENTER_HORIZONTAL));
_lp.SetField("y",Common.DipToCurrent((int) (0)));
_window.RunMethod("setAttributes",new Object[]{(Object)(_lp.getObject())});
// Sleeping 0 ms returns to the message loop once so the dialog can draw before the setup in state
// 16.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 16;
return;

case 16:
this.state = 5;
parent._update_app_online();
// The context must be set before the getthis calls below use it.
parent.helperJavaObject.InitializeContext(main.processBA);
parent.mostCurrent.starterModule._current_context = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent.helperJavaObject.RunMethod("getthis",(Object[])(Common.Null)));
parent.mostCurrent.exitToasty._initialize(main.processBA,(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent.helperJavaObject.RunMethod("getthis",(Object[])(Common.Null))));
parent.mostCurrent.fileUtils._initialize(main.processBA);
// The tab pages are added only after the main layout is loaded.
parent.mostCurrent._activity.LoadLayout("hdpic_mainui",parent.mostCurrent.activityBA);
parent.mostCurrent._tabstrip1.LoadLayout("hdpic_onepage",BA.ObjectToCharSequence("tab1"));
parent.mostCurrent._tabstrip1.LoadLayout("hdpic_second",BA.ObjectToCharSequence("tab2"));
parent.mostCurrent.dialogMaterial._initialize(main.processBA,(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent.helperJavaObject.RunMethod("getthis",(Object[])(Common.Null))),main.getProcessBA());
// wait until the ads are set up
Common.WaitFor("complete", main.processBA, this, parent._setup_initmyads());
this.state = 17;
return;

case 17:
this.state = 5;
// Holds the value that the complete event carried.
_ok = (String) result[0];
parent._hide_download_ui();
parent._get_file_permission();
// The loading dialog closes only after ad setup has finished and file permission has been
// requested. The run count is then updated in state 5.
_dialog.CloseDialog(parent.mostCurrent.activityBA,0);
 if (true) break;

            }
        }
    }
}
}
