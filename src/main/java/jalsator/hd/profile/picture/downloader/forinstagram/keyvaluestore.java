/*
 * Key-value store kept in the SQLite table main of one database file. _initialize opens or creates
 * the file and the table, and must run before _put, _get or _containskey. Keys are converted to
 * strings, so 1 and "1" name the same entry. Values keep SQLite's own typing and are read back by
 * their stored type.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Persistent key-value store in one SQLite file. A value keeps its type: numbers, booleans (as
 * 1 or 0) and strings.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.keyvaluestore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql1 = null;
public String  _class_globals() throws Exception{
_sql1 = null;
return "";
}
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// Initializing again closes the earlier database first.
if (_sql1 != null) {
_sql1.close();
}
_sql1 = SQLiteDatabase.openOrCreateDatabase(File.Combine(_dir,_filename),null);
// key is the primary key, so each key has at most one row.
_sql1.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
public String  _put(Object _key,Object _value) throws Exception{
// INSERT OR REPLACE overwrites an existing key's value. A boolean is bound as 1 or 0 and an int as
// an integer, so both come back from _get as a Long.
_sql1.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)",new Object[]{BA.ObjectToString(_key),_value});
return "";
}
/**
 * Returns null when the key is missing.
 */
public Object  _get(Object _key) throws Exception{
Cursor _c = _sql1.rawQuery("SELECT value FROM main WHERE key = ?",new String[]{BA.ObjectToString(_key)});
try {
if (!_c.moveToFirst()) {
return null;
}
// For example, put(true) reads back as Long 1 and 2.5 as Double 2.5; text comes back as a String.
switch (_c.getType(0)) {
case Cursor.FIELD_TYPE_INTEGER:
return _c.getLong(0);
case Cursor.FIELD_TYPE_FLOAT:
return _c.getDouble(0);
// A key stored with a null value also returns null here, while _containskey still reports it as
// present.
case Cursor.FIELD_TYPE_NULL:
return null;
default:
return _c.getString(0);
}
} finally {
// Closed on every path, including the early return.
_c.close();
}
}
public boolean  _containskey(Object _key) throws Exception{
Cursor _c = _sql1.rawQuery("SELECT 1 FROM main WHERE key = ?",new String[]{BA.ObjectToString(_key)});
try {
return _c.moveToFirst();
} finally {
_c.close();
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
