/*
 * Builds a uri for a file in a "shared" folder under the internal dir and attaches it to an intent
 * with read permission. _initialize must run first: it sets up the BA context, turns FileProvider
 * use on and creates the folder, and getFileUri reads these settings. attachFileUri sets the
 * intent's data to that uri and adds the read flag.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Event-sub table loaded by the first instance and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
public String sharedDirPath = "";
public boolean useFileProvider = false;
    public dateutils _dateutils = null;
    public main _main = null;
    public common_utils _common_utils = null;
    public download_in_background _download_in_background = null;
    public starter _starter = null;
    public frm_playhdpic _frm_playhdpic = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.fileprovider");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public Object getFileUri(String fileName) throws Exception{
JavaObject jo;
if (useFileProvider == false) {
jo = new JavaObject();jo.InitializeStatic("android.net.Uri");
return jo.RunMethod("parse",new Object[] {(Object)("file://"+File.Combine(sharedDirPath,fileName))});
}
else {
jo = new JavaObject();
jo.InitializeNewInstance("java.io.File", new Object[]{sharedDirPath,fileName}); 
JavaObject jo2 = new JavaObject();
JavaObject context = new JavaObject();
context.InitializeContext(this.ba);
jo2.InitializeStatic("androidx.core.content.FileProvider");
return jo2.RunMethod("getUriForFile", new Object[] {context.getObject(),B4AApplication.getPackageName() + ".provider",jo.getObject()});
      }
}
public String  attachFileUri(IntentWrapper intent, String fileName) throws Exception{
JavaObject jo = new JavaObject();
// Wraps the intent's underlying object so setData can be called on it by reflection.
jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), intent.getObject());
jo.RunMethod("setData", new Object[] {getFileUri(fileName)});
// 0x00000001 grants read permission on the attached uri
intent.setFlags(Bit.Or(intent.getFlags(), 0x00000001));
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Set after innerInitialize, whose class_globals step resets useFileProvider to false.
useFileProvider = Common.True;
sharedDirPath = File.Combine(File.getDirInternal(),"shared");
// Creates the shared folder that getFileUri builds its paths under.
File.MakeDir("",sharedDirPath);
return "";
}
public String  _class_globals() throws Exception{
sharedDirPath = "";
useFileProvider = false;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
