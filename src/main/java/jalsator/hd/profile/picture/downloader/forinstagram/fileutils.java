/*
 * Gives B4A code file helpers: formatting a byte count, guessing a MIME type from a file name,
 * publishing a file to the device gallery, opening or sharing a file through an intent, and
 * listing a folder sorted by name or date. The three slow jobs are resumable subs: each public
 * entry method builds a state-machine object and calls resume once, and resume runs until a
 * WaitFor parks it. The async result later re-enters resume at the state set just before that
 * return. The gallery and share code both call _getmimetype, and the gallery code reads the public
 * directory constants through _getfieldvalue. All three share the per-instance ba that _initialize
 * must set up first.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Wraps a B4A class instance; ba stays null until _initialize runs, and every resumable sub here
 * resumes through that ba.
 */
public class fileutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table loaded once per process and shared by every instance, so later instances skip
     * the reflection scan.
     */
    private static HashMap<String, Method> htSubs;
    // Read by name through _getfieldvalue
    public static final String DIRECTORY_ALARMS = Environment.DIRECTORY_ALARMS;
    public static final String DIRECTORY_DCIM = Environment.DIRECTORY_DCIM;
    public static final String DIRECTORY_DOCUMENTS = Environment.DIRECTORY_DOCUMENTS;
    public static final String DIRECTORY_DOWNLOADS = Environment.DIRECTORY_DOWNLOADS;
    public static final String DIRECTORY_MOVIES = Environment.DIRECTORY_MOVIES;
    public static final String DIRECTORY_MUSIC = Environment.DIRECTORY_MUSIC;
    public static final String DIRECTORY_NOTIFICATIONS = Environment.DIRECTORY_NOTIFICATIONS;
    public static final String DIRECTORY_PICTURES = Environment.DIRECTORY_PICTURES;
    public static final String DIRECTORY_PODCASTS = Environment.DIRECTORY_PODCASTS;
    public static final String DIRECTORY_RINGTONES = Environment.DIRECTORY_RINGTONES;
    /**
     * Platform path separator, read by name like the directory constants to build MediaStore
     * relative paths.
     */
    public static final String separator = File.separator;
    /**
     * Builds ba only on the first call, so calling _initialize again only re-runs the class
     * globals step below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.fileutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event. Either way _javaobject is recreated.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.fileutils.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _javaobject = null;
public b4a.example.dateutils _dateutils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.main _main = null;
public jalsator.hd.profile.picture.downloader.forinstagram.common_utils _common_utils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.download_in_background _download_in_background = null;
public jalsator.hd.profile.picture.downloader.forinstagram.starter _starter = null;
public jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic _frm_playhdpic = null;
public jalsator.hd.profile.picture.downloader.forinstagram.httputils2service _httputils2service = null;
public jalsator.hd.profile.picture.downloader.forinstagram.xuiviewsutils _xuiviewsutils = null;
/**
 * Empty body; the resumable subs below wait on an event with this name for their async file copies
 * and listing.
 */
public void  _complete(boolean _success) throws Exception{
}
/**
 * Empty body; the gallery sub waits on an event with this name for the media scanner callback.
 */
public void  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
}
/**
 * One listed entry of a folder. SortType sorts on the field names filenamestr and TimeStr, so
 * renaming those fields breaks the sorting below.
 */
public static class _filenameanddate{
public boolean IsInitialized;
public String filenamestr;
/**
 * Last-modified time in milliseconds as returned by File.LastModified, despite the String-like
 * name.
 */
public long TimeStr;
public boolean isDirectory;
/**
 * Entry count of a subdirectory, or 0 for a plain file.
 */
public int numberfilesfolder;
public void Initialize() {
IsInitialized = true;
filenamestr = "";
TimeStr = 0L;
isDirectory = false;
numberfilesfolder = 0;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
/**
 * Runs on every initialization and gives _javaobject a fresh wrapper.
 */
public String  _class_globals() throws Exception{
_javaobject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _getfieldvalue(String _fieldname) throws Exception{
// Reads a field of this class by its name
_javaobject = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
return BA.ObjectToString(_javaobject.GetField(_fieldname));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Scales by 1000, not 1024, up to TB. Example: 1536000 becomes 1536, then 1.536 with index 2,
 * which formats as "1.54 MB". At index 0 the number keeps two decimals and gets no unit, so 512
 * gives "512.00". Negative values recurse on the magnitude, so -2500 gives "-2.5 KB".
 */
public String  _formatfilesize(double _filesize) throws Exception{
if (_filesize<0) { 
return "-"+_formatfilesize(-_filesize);}
String[] _units = new String[]{" b"," KB"," MB"," GB"," TB"};
int _index = 0;
// The index cap keeps the lookup inside the five units, so 5e15 stops at 5000 and returns "5000
// TB".
while (_filesize>=1000 && _index<4) {
_index = (int) (_index+1);
_filesize = _filesize/(double)1000;
 }
if (_index==0) { 
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_filesize,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_filesize,(int) (1),(int) (0),(int) (2),anywheresoftware.b4a.keywords.Common.False)+_units[_index];
}
/**
 * Starts the copy and returns at the first WaitFor. Completion is reported only through
 * AddToGallery_Complete on _sourceobj.
 */
public void  _addfiletogallery(Object _sourceobj,String _folder,String _filename) throws Exception{
ResumableSub_AddFileToGallery rsub = new ResumableSub_AddFileToGallery(this,_sourceobj,_folder,_filename);
rsub.resume(ba, null);
}
/**
 * Holds every local of the gallery sub as a field so the values survive each suspension.
 */
public static class ResumableSub_AddFileToGallery extends BA.ResumableSub {
public ResumableSub_AddFileToGallery(jalsator.hd.profile.picture.downloader.forinstagram.fileutils parent,Object _sourceobj,String _folder,String _filename) {
this.parent = parent;
this._sourceobj = _sourceobj;
this._folder = _folder;
this._filename = _filename;
}
jalsator.hd.profile.picture.downloader.forinstagram.fileutils parent;
Object _sourceobj;
String _folder;
String _filename;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper _values = null;
String _mimetype = "";
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _external_content_uri = null;
anywheresoftware.b4j.object.JavaObject _imageuri = null;
anywheresoftware.b4j.object.JavaObject _mediastore = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
boolean _success = false;
String _methodname = "";
Object[] _args = null;
String _filepath = "";
Object _interface = null;
anywheresoftware.b4j.object.JavaObject _mediascannerconnection = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
break;

case 1:
// Android 10 and later use MediaStore, older versions write to external storage directly
this.state = 26;
// SDK 29 and above go through MediaStore at 3; lower versions write files under the external root
// at 15.
if (_p.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 15;
}
break;

case 3:
this.state = 4;
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("cr");
_values = new anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper();
_values.Initialize();
_mimetype = "";
// The MIME type decides both the mime_type column and the MediaStore collection chosen at 4.
_mimetype = parent._getmimetype(_filename);
_values.PutString("_display_name",_filename);
_values.PutString("mime_type",_mimetype);
_mediastore = new anywheresoftware.b4j.object.JavaObject();
break;

case 4:
this.state = 13;
if (_mimetype.toLowerCase().contains("image/")) { 
this.state = 6;
}else if(_mimetype.toLowerCase().contains("video/")) { 
this.state = 8;
}else if(_mimetype.toLowerCase().contains("audio/")) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 6:
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Images$Media");
// Relative path inside the shared collection is the Pictures directory, the separator, then
// starter._folder_save.
_values.PutString("relative_path",parent._getfieldvalue("DIRECTORY_PICTURES")+parent._getfieldvalue("separator")+starter._folder_save);
break;

case 8:
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Video$Media");
_values.PutString("relative_path",parent._getfieldvalue("DIRECTORY_MOVIES")+parent._getfieldvalue("separator")+starter._folder_save);
break;

case 10:
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Audio$Media");
_values.PutString("relative_path",parent._getfieldvalue("DIRECTORY_MUSIC")+parent._getfieldvalue("separator")+starter._folder_save);
break;

case 12:
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Downloads");
_values.PutString("relative_path",parent._getfieldvalue("DIRECTORY_DOWNLOADS")+parent._getfieldvalue("separator")+starter._folder_save);
break;

case 13:
this.state = 26;
_external_content_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// Reads the static EXTERNAL_CONTENT_URI of whichever MediaStore class was chosen in states 6 to
// 12.
_external_content_uri = (anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper(), (Uri) _mediastore.GetField("EXTERNAL_CONTENT_URI"));
// Replace an existing entry with the same name
_cr.Delete(_external_content_uri.getObject(),"_display_name = ?",new String[]{_filename});
_imageuri = new anywheresoftware.b4j.object.JavaObject();
// Insert returns the content URI of the new row; the file bytes are written to that URI next.
_imageuri = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cr.Insert(_external_content_uri,_values.getObject()).getObject());
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens the row for writing through the context's ContentResolver, since MediaStore rows have no
// direct file path here.
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (OutputStream)(_ctxt.RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("openOutputStream",new Object[]{_imageuri.getObject()}))));
// Suspends until the async copy from _folder/_filename finishes. Resume re-enters at 27 with the
// success flag in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.objects.streams.File.Copy2Async(ba,anywheresoftware.b4a.objects.streams.File.OpenInput(_folder,_filename).getObject(),_out.getObject()));
this.state = 27;
return;
case 27:
this.state = 26;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("033554465","Success: "+BA.ObjectToString(_success),0);
// The stream is closed whether or not the copy succeeded.
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("033554467","finito SDK >=29",0);
break;

case 15:
this.state = 16;
_mimetype = "";
_mimetype = parent._getmimetype(_filename);
break;

case 16:
this.state = 25;
if (_mimetype.toLowerCase().contains("image/")) { 
this.state = 18;
}else if(_mimetype.toLowerCase().contains("video/")) { 
this.state = 20;
}else if(_mimetype.toLowerCase().contains("audio/")) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 18:
this.state = 25;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens for overwrite at external root/Pictures/<name>; unlike the MediaStore branch, no
// starter._folder_save subfolder is added.
_out = anywheresoftware.b4a.objects.streams.File.OpenOutput(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_PICTURES")+"/"+_filename,false);
// Same path kept as a string for the scanner call at 25.
_filepath = anywheresoftware.b4a.objects.streams.File.Combine(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_PICTURES")+"/"+_filename);
break;

case 20:
this.state = 25;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.objects.streams.File.OpenOutput(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_MOVIES")+"/"+_filename,false);
_filepath = anywheresoftware.b4a.objects.streams.File.Combine(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_MOVIES")+"/"+_filename);
break;

case 22:
this.state = 25;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.objects.streams.File.OpenOutput(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_MUSIC")+"/"+_filename,false);
_filepath = anywheresoftware.b4a.objects.streams.File.Combine(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_MUSIC")+"/"+_filename);
break;

case 24:
this.state = 25;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.objects.streams.File.OpenOutput(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_DOWNLOADS")+"/"+_filename,false);
_filepath = anywheresoftware.b4a.objects.streams.File.Combine(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(),parent._getfieldvalue("DIRECTORY_DOWNLOADS")+"/"+_filename);
break;

case 25:
this.state = 26;
// Synchronous copy; the stream must be closed before scanning so the scanner sees the whole file.
anywheresoftware.b4a.objects.streams.File.Copy2(anywheresoftware.b4a.objects.streams.File.OpenInput(_folder,_filename).getObject(),_out.getObject());
_out.Close();
// Let the media scanner index the new file
_mediascannerconnection = new anywheresoftware.b4j.object.JavaObject();
_mediascannerconnection.InitializeStatic("android.media.MediaScannerConnection");
// Builds an OnScanCompletedListener proxy that raises the ScanCompleted event, which the WaitFor
// below waits on.
_interface = _mediascannerconnection.CreateEventFromUI(ba,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
_mediascannerconnection.RunMethod("scanFile",new Object[]{_ctxt.getObject(),new String[]{_filepath},new String[]{_mimetype},_interface});
// Resume lands at 28 with the callback name in result[0] and its arguments in result[1], which are
// the scanned path and URI.
anywheresoftware.b4a.keywords.Common.WaitFor("scancompleted_event", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 26;
_methodname = (String) result[0];
_args = (Object[]) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("033554493",BA.ObjectToString(_args[0]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("033554494",BA.ObjectToString(_args[1]),0);
break;

case 26:
this.state = -1;
// Both branches end here, so the caller is notified even after a failed copy; the success flag is
// only logged.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_sourceobj,"AddToGallery_Complete");
break;

            }
        }
    }
}
/**
 * Starts the copy-then-intent flow and returns at the first WaitFor; failures surface only through
 * main's show_error.
 */
public void  _openorsharefile(boolean _open,String _filename) throws Exception{
ResumableSub_OpenShareFile rsub = new ResumableSub_OpenShareFile(this,_open,_filename);
rsub.resume(ba, null);
}
public static class ResumableSub_OpenShareFile extends BA.ResumableSub {
public ResumableSub_OpenShareFile(jalsator.hd.profile.picture.downloader.forinstagram.fileutils parent,boolean _open,String _filename) {
this.parent = parent;
this._open = _open;
this._filename = _filename;
}
jalsator.hd.profile.picture.downloader.forinstagram.fileutils parent;
boolean _open;
String _filename;
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Copy the file into the shared folder before handing it to another app
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.objects.streams.File.CopyAsync(ba,anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename,starter._provider.sharedDirPath,_filename));
this.state = 27;
return;
case 27:
this.state = 1;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("033423364","Success: "+BA.ObjectToString(_success),0);
// A failed copy starts no intent and goes to the open or share error instead.
if (!_success) { 
// Example: a failed copy with _open true jumps to 9, shows the open error and ends, skipping the
// intent built at 3.
this.state = _open ? 9 : 21;}
break;

case 1:
this.state = 26;
if (_open) { 
this.state = 3;
}else {
this.state = 15;
}
break;

case 3:
this.state = 4;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
// Attaches the shared file's URI to the VIEW intent through the provider. An exception here is
// rethrown, because catchState is still 0.
starter._provider.attachFileUri(_in,_filename);
_in.SetType(parent._getmimetype(_filename));
break;

case 4:
this.state = 13;
// From here until 13 resets it, an exception jumps to state 8 instead of propagating.
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 13;
this.catchState = 8;
// Throws when no app can handle the intent; the catch below then moves to 8 and on to the error
// message.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_in.getObject());
break;

case 8:
this.state = 9;
this.catchState = 0;
break;

case 9:
this.state = 12;
// The error goes to main only while main is not paused; otherwise it is dropped.
if (!anywheresoftware.b4a.keywords.Common.IsPaused(ba,main.getObject())) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,main.getObject(),"show_error",(Object)("Error when open file!"+anywheresoftware.b4a.keywords.Common.CRLF+"Please install a suitable reader to view it!"));
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 26;
this.catchState = 0;
break;

case 15:
this.state = 16;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType(parent._getmimetype(_filename));
// Passes the file as a content URI stream extra instead of a file path, which the receiving app
// reads.
_in.PutExtra("android.intent.extra.STREAM",starter._provider.getFileUri(_filename));
// FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags(1);
break;

case 16:
this.state = 25;
this.catchState = 20;
this.state = 18;
break;

case 18:
this.state = 25;
this.catchState = 20;
// An exception here is caught into state 20, which leads to the share error at 23.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_in.getObject());
break;

case 20:
this.state = 21;
this.catchState = 0;
break;

case 21:
this.state = 24;
if (!anywheresoftware.b4a.keywords.Common.IsPaused(ba,main.getObject())) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,main.getObject(),"show_error",(Object)("Error when share file!"+anywheresoftware.b4a.keywords.Common.CRLF+"Please install a suitable app to share it!"));
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 26;
this.catchState = 0;
break;

case 26:
this.state = -1;
break;

            }
        }
        catch (Exception e) {
            // Outside a protected range, exceptions propagate to the caller; inside one, the sub
            // jumps to the handler state and keeps the exception as the last exception.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Returns a wrapper right away, so callers Wait For its completion. The result is a List of
 * _filenameanddate, or the raw listing when that listing is not initialized.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sortfilesbydate(String _folder,boolean _sortnametext) throws Exception{
ResumableSub_SortFileByDate rsub = new ResumableSub_SortFileByDate(this,_folder,_sortnametext);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SortFileByDate extends BA.ResumableSub {
public ResumableSub_SortFileByDate(jalsator.hd.profile.picture.downloader.forinstagram.fileutils parent,String _folder,boolean _sortnametext) {
this.parent = parent;
this._folder = _folder;
this._sortnametext = _sortnametext;
}
jalsator.hd.profile.picture.downloader.forinstagram.fileutils parent;
String _folder;
boolean _sortnametext;
anywheresoftware.b4a.objects.collections.List _lstfiles = null;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.collections.List _sortedfilebynameanddate = null;
int _i = 0;
jalsator.hd.profile.picture.downloader.forinstagram.fileutils._filenameanddate _fstatus = null;
anywheresoftware.b4a.objects.collections.List _files22 = null;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Reached after a return from 21 or 23 has already delivered the result.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_lstfiles = new anywheresoftware.b4a.objects.collections.List();
_lstfiles.Initialize();
// Suspends until the async listing finishes; resume re-enters at 25.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.objects.streams.File.ListFilesAsync(ba,_folder));
this.state = 25;
return;
case 25:
this.state = 1;
_success = (Boolean) result[0];
// The returned list replaces the empty one made at 509. The success flag is stored but not
// checked; branch 1 tests only whether the list is initialized.
_lstfiles = _files = (anywheresoftware.b4a.objects.collections.List) result[1];
break;

case 1:
this.state = 24;
// An uninitialized listing is returned as is from 23 instead of a list of entries.
if (_lstfiles.IsInitialized()) { 
this.state = 3;
}else {
this.state = 23;
}
break;

case 3:
this.state = 4;
_sortedfilebynameanddate = new anywheresoftware.b4a.objects.collections.List();
_sortedfilebynameanddate.Initialize();
break;

case 4:
this.state = 16;
step10 = 1;
// Example: an empty folder gives limit -1, so the loop at 26 never runs and an empty sorted list
// is returned.
limit10 = (int) (_lstfiles.getSize()-1);
_i = (int) (0) ;
this.state = 26;
break;

case 26:
this.state = 16;
// Standard B4A For loop test: with step 1 it runs while _i <= limit10, and 27 advances _i by the
// step.
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 6;
break;

case 27:
this.state = 26;
_i = ((int)(0 + _i + step10)) ;
break;

case 6:
this.state = 7;
_fstatus = new jalsator.hd.profile.picture.downloader.forinstagram.fileutils._filenameanddate();
_fstatus.filenamestr = BA.ObjectToString(_lstfiles.Get(_i));
// Reads the timestamp used for date sorting before the directory check.
_fstatus.TimeStr = anywheresoftware.b4a.objects.streams.File.LastModified(_folder,_fstatus.filenamestr);
_fstatus.isDirectory = anywheresoftware.b4a.objects.streams.File.IsDirectory(_folder,BA.ObjectToString(_lstfiles.Get(_i)));
break;

case 7:
this.state = 12;
if (_fstatus.isDirectory) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// Each subdirectory pauses the loop for a nested async listing; the loop fields keep _i and the
// limit across that suspension.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.objects.streams.File.ListFilesAsync(ba,_folder+"/"+BA.ObjectToString(_lstfiles.Get(_i))));
this.state = 28;
return;
case 28:
this.state = 12;
_success = (Boolean) result[0];
_files22 = (anywheresoftware.b4a.objects.collections.List) result[1];
// Stores how many entries the subdirectory holds; nested contents are not walked further.
_fstatus.numberfilesfolder = _files22.getSize();
break;

case 11:
this.state = 12;
_fstatus.numberfilesfolder = (int) (0);
break;

case 12:
this.state = 15;
// Skip the app's own internal and temporary files
if (!_fstatus.filenamestr.toLowerCase().startsWith("main-cover-photo-") && !_fstatus.filenamestr.toLowerCase().equals("virtual_assets") && !_fstatus.filenamestr.toLowerCase().equals("shared") && !_fstatus.filenamestr.toLowerCase().contains("config.db") && !_fstatus.filenamestr.toLowerCase().equals("hdpiclang.db") && !_fstatus.filenamestr.toLowerCase().endsWith(".temp") && !_fstatus.filenamestr.toLowerCase().endsWith(".tmp")) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_sortedfilebynameanddate.Add((Object)(_fstatus));
break;

case 15:
this.state = 27;
break;

case 16:
this.state = 21;
if (_sortnametext) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
// Sorts ascending by name.
_sortedfilebynameanddate.SortType("filenamestr",anywheresoftware.b4a.keywords.Common.True);
break;

case 20:
this.state = 21;
// Sorts descending by modification time, newest first.
_sortedfilebynameanddate.SortType("TimeStr",anywheresoftware.b4a.keywords.Common.False);
break;

case 21:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_sortedfilebynameanddate);
return;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_lstfiles);
return;

case 24:
this.state = -1;
break;

            }
        }
    }
}
public String  _getmimetype(String _filename) throws Exception{
if (_filename.toLowerCase().endsWith(".zip")) { 
return "application/zip";}
if (_filename.toLowerCase().endsWith(".gif")) { 
return "image/gif";}
if (_filename.toLowerCase().endsWith(".doc")) { 
return "application/msword";}
if (_filename.toLowerCase().endsWith(".txt")) { 
return "text/plain";}
if (_filename.toLowerCase().endsWith(".xps")) { 
return "application/vnd.ms-xpsdocument";}
if (_filename.toLowerCase().endsWith(".epub")) { 
return "application/epub+zip";}
if (_filename.toLowerCase().endsWith(".mobi")) { 
return "application/x-mobipocket-ebook";}
if (_filename.toLowerCase().endsWith(".azw3")) { 
return "application/vnd.amazon.mobi8-ebook";}
if (_filename.toLowerCase().endsWith(".docx")) { 
return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";}
if (_filename.toLowerCase().endsWith(".pdf")) { 
return "application/pdf";}
if (_filename.toLowerCase().endsWith(".jpg") || _filename.toLowerCase().endsWith(".png") || _filename.toLowerCase().endsWith(".gif") || _filename.toLowerCase().endsWith(".bmp")) { 
return "image/*";}
if (_filename.toLowerCase().endsWith(".mp4") || _filename.toLowerCase().endsWith(".ts")) { 
return "video/*";}
if (_filename.toLowerCase().endsWith(".mp3") || _filename.toLowerCase().endsWith(".m4a")) { 
return "audio/*";}
return "*/*";
}
/**
 * Records the sender, then reports that no sub was found, so dispatch falls back to the normal
 * reflection-based lookup.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
