// Stand-in for B4A's Intent (B4A core runtime): an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Boolean) {
            getObject().putExtra(name, (Boolean) value);
        } else if (value instanceof String) {
            getObject().putExtra(name, (String) value);
        } else if (value instanceof Integer) {
            getObject().putExtra(name, (Integer) value);
        } else if (value instanceof Parcelable) {
            getObject().putExtra(name, (Parcelable) value);
        } else if (value instanceof CharSequence) {
            getObject().putExtra(name, (CharSequence) value);
        } else {
            getObject().putExtra(name, (Serializable) value);
        }
    }

    /** Sets the MIME type and keeps the data uri. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public int getFlags() {
        return getObject().getFlags();
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
