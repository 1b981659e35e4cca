// Stand-in for B4A's File keyword (B4A core runtime): files over java.io, the assets under the
// folder name "AssetsDir". The Async calls do their work, then post Complete through the queue.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InaccessibleObjectException;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        /**
         * A stream that the ContentResolver opens (file:// or content:// uri) sits on a
         * ParcelFileDescriptor, whose close under Robolectric on Java 17 ends in Robolectric's
         * FileDescriptor interceptor, which java.base refuses; the file is closed by then.
         */
        public void Close() throws IOException {
            try {
                getObject().close();
            } catch (InaccessibleObjectException e) {
                // closed: only Robolectric's bookkeeping of the descriptor failed
            }
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    @SuppressWarnings("deprecation")
    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    private static java.io.File file(String dir, String fileName) {
        return new java.io.File(dir, fileName);
    }

    public static String Combine(String dir, String fileName) {
        return file(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return file(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return file(dir, fileName).delete();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return file(dir, fileName).isDirectory();
    }

    public static long LastModified(String dir, String fileName) {
        return file(dir, fileName).lastModified();
    }

    public static long Size(String dir, String fileName) {
        return file(dir, fileName).length();
    }

    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStream in = ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(file(dir, fileName));
        return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
                new FileOutputStream(file(dir, fileName), append));
    }

    /** Copies the input into the output and closes the input. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.flush();
        } finally {
            in.close();
        }
    }

    /** Raises complete(success) on ba, with the returned object as sender. */
    public static Object Copy2Async(BA ba, InputStream in, OutputStream out) {
        Object sender = new Object();
        boolean success;
        // Copy2 runs to its end on the calling thread before the event is posted, unlike B4A,
        // whose async copies work on a background thread.
        try {
            Copy2(in, out);
            success = true;
        } catch (IOException e) {
            ba.setLastException(e);
            success = false;
        }
        ba.raiseEventFromUI(sender, "complete", success);
        return sender;
    }

    public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
        Object sender = new Object();
        boolean success;
        try (OutputStream out = new FileOutputStream(file(dirTarget, fileTarget))) {
            Copy2(OpenInput(dirSource, fileSource).getObject(), out);
            success = true;
        } catch (IOException e) {
            ba.setLastException(e);
            success = false;
        }
        ba.raiseEventFromUI(sender, "complete", success);
        return sender;
    }

    /** Raises complete(success, list of names) on ba; the list is uninitialized on failure. */
    public static Object ListFilesAsync(BA ba, String dir) {
        Object sender = new Object();
        List list = new List();
        // Every folder, AssetsDir too, is read from disk here, so listing the assets fails, unlike
        // B4A, which lists the assets for DirAssets.
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            list.Initialize();
            for (String name : names) {
                list.Add(name);
            }
        }
        ba.raiseEventFromUI(sender, "complete", names != null, list);
        return sender;
    }
}
