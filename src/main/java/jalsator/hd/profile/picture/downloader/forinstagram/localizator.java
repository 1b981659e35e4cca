package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/**
 * Translates the app's texts. The data is a tab-separated text file: its first line holds the
 * language codes, each other line one text in those languages, the first column being the text as
 * the code passes it.
 */
public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String[] _languages = null;
public HashMap<String, String[]> _strings = null;
public String _currentlanguage = "";
public String  _class_globals() throws Exception{
_languages = new String[0];
_strings = new HashMap<String, String[]>();
_currentlanguage = "en";
return "";
}
/**
 * Reads the data file. The current language is the device's when the file has it, else English.
 */
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
BufferedReader _reader = new BufferedReader(new InputStreamReader(File.OpenInput(_dir,_filename).getObject(),"UTF-8"));
try {
String _line = _reader.readLine();
_languages = _line.split("\t");
while ((_line = _reader.readLine()) != null) {
if (_line.length() > 0) {
String[] _row = _line.split("\t");
_strings.put(_row[0],_row);
}
}
} finally {
_reader.close();
}
// Android names Indonesian "in", Java may name it "id".
String _device = Locale.getDefault().getLanguage();
_setlanguage(_device.equals("id") ? "in" : _device);
return "";
}
public String  _getcurrentlanguage() throws Exception{
return _currentlanguage;
}
public String  _setlanguage(String _code) throws Exception{
_currentlanguage = "en";
for (String _l : _languages) {
if (_l.equals(_code)) {
_currentlanguage = _code;
}
}
return "";
}
/**
 * A text that the file lacks, or lacks in this language, comes back as given.
 */
public String  _localize(String _text) throws Exception{
String[] _row = _strings.get(_text);
if (_row == null) {
return _text;
}
for (int _i = 0; _i < _languages.length && _i < _row.length; _i++) {
if (_languages[_i].equals(_currentlanguage) && _row[_i].length() > 0) {
return _row[_i];
}
}
return _text;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
