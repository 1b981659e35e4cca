// Stand-in for B4A's ContentResolver (B4A core runtime): the app's ContentResolver.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
    }

    public static class ContentValuesWrapper extends AbsObjectWrapper<ContentValues> {
        public void Initialize() {
            setObject(new ContentValues());
        }

        public void PutString(String key, String value) {
            getObject().put(key, value);
        }
    }

    /**
     * This stub ignores the event name, which B4A's ContentResolver keeps for the events that its
     * asynchronous calls raise.
     */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    public int Delete(Uri uri, String selection, String[] selectionArgs) {
        return getObject().delete(uri, selection, selectionArgs);
    }

    public UriWrapper Insert(UriWrapper uri, ContentValues values) {
        return (UriWrapper) AbsObjectWrapper.ConvertToWrapper(new UriWrapper(), getObject().insert(uri.getObject(), values));
    }
}
