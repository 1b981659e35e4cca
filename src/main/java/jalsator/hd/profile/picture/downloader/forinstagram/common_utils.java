/*
 * Static helpers that split paths and URLs at the last "/", "." or "?", plus a sanitizer for file
 * names. _getbasename calls _getfilename and then trims the extension. The BA argument is accepted
 * but unused in these bodies.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class common_utils {
private static common_utils mostCurrent = new common_utils();
public Common __c = null;
public dateutils _dateutils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.httputils2service _httputils2service = null;
public jalsator.hd.profile.picture.downloader.forinstagram.starter _starter = null;
public jalsator.hd.profile.picture.downloader.forinstagram.xuiviewsutils _xuiviewsutils = null;
public jalsator.hd.profile.picture.downloader.forinstagram.main _main = null;
public jalsator.hd.profile.picture.downloader.forinstagram.frm_playhdpic _frm_playhdpic = null;
public jalsator.hd.profile.picture.downloader.forinstagram.download_in_background _download_in_background = null;
public static Object getObject(){
		// Always throws, because a code module has no instance object.
		throw new RuntimeException("Code module does not support this method.");
}
 public static String  _getbasename(anywheresoftware.b4a.BA _ba,String _fullpath) throws Exception{
String _fname = "";
_fname = _getfilename(_ba,_fullpath);
// Example: "/a/b/pic.jpg" gives "pic.jpg", then "pic". The name must contain a ".", since
// lastIndexOf returns -1 and substring(0, -1) throws.
return _fname.substring((int) (0),_fname.lastIndexOf("."));
}
public static String  _getextension(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
// Example: "pic.jpg" gives "jpg"; with no ".", the index becomes -1+1 = 0 and the whole name is
// returned.
return _filename.substring((int) (_filename.lastIndexOf(".")+1));
}
public static String  _getfilename(anywheresoftware.b4a.BA _ba,String _fullpath) throws Exception{
// Without a "/", the index becomes -1+1 = 0 and the whole path is returned.
return _fullpath.substring((int) (_fullpath.lastIndexOf("/")+1));
}
public static String  _geturlfilename(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
// Example: ".../x/pic.jpg?s=1" gives "pic.jpg". With no "?" after the last "/", the name runs to
// the end.
int _end = _filename.lastIndexOf("?");
// The "<=" test also ignores a "?" that comes before the last "/": "a?b/c" gives "c".
if (_end<=_filename.lastIndexOf("/")) { 
_end = _filename.length();};
return _filename.substring((int) (_filename.lastIndexOf("/")+1),_end);
}
public static String  _process_globals() throws Exception{
return "";
}
// Replaces characters that are not allowed in file names with "_"
public static String  _refix_filename(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
JavaObject _m = null;
_m = new JavaObject();
// The character class matches backslash, "/", ":", "*", "?", a double quote, "<", ">" and "|", so
// each one is replaced separately: "a/b:c.jpg" becomes "a_b_c.jpg".
_m = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_m, Regex.Matcher("[\\\\\\\\/:*?\\\"<>|]",_filename).getObject());
_filename = BA.ObjectToString(_m.RunMethod("replaceAll",new Object[]{(Object)("_")}));
return _filename;
}
}
