// Stand-in for B4A's BA (B4A core runtime): one per module (process, activity or class
// instance). It finds the module's subs by reflection, raises events to them, keeps the Wait For
// registrations of resumable subs and posts through the main looper's message queue.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The activity created last; Common.ExitApplication closes its task. */
    public static WeakReference<Activity> lastActivity;
    private static final ArrayList<Wait> waits = new ArrayList<>();
    private static int nextRequestCode = 1;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The process BA of an activity BA; null for a process or class BA. */
    public final BA processBA;
    /** The class instance whose subs this BA raises; null for static (module) subs. */
    public final Object eventsTarget;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;

    /** State that a process BA shares with its activity BA and the class BAs made from them. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        Exception lastException;
        final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    private static class Wait {
        final BA top;
        final BA ba;
        final String event;
        final ResumableSub rsub;
        final Object filter;

        Wait(BA ba, String event, ResumableSub rsub, Object filter) {
            this.top = ba.top();
            this.ba = ba;
            this.event = event;
            this.rsub = rsub;
            this.filter = filter;
        }

        void resume(Object[] params) {
            try {
                rsub.resume(ba, params);
            } catch (Exception e) {
                throw asRuntime(e);
            }
        }
    }

    /** A process BA (processBA null) or an activity BA (processBA given). */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.eventsTarget = null;
        this.className = className;
        this.activity = context instanceof Activity ? (Activity) context : null;
        BA.applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            Common.Density = context.getResources().getDisplayMetrics().density;
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
            lastActivity = new WeakReference<>(activity);
        }
    }

    /** The BA of a class instance, made from the BA that initializes it. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = null;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    private BA top() {
        return processBA != null ? processBA : this;
    }

    /** The activity that this BA's code runs with: its own, else its process's current one. */
    public Activity currentActivity() {
        if (activity != null) {
            return activity;
        }
        BA current = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return current == null ? null : current.activity;
    }

    /** The context to build views and dialogs with. */
    public Context uiContext() {
        Activity current = currentActivity();
        return current != null ? current : context;
    }

    /** The module instance whose fields a layout fills: the class instance or the activity. */
    public Object module() {
        return eventsTarget != null ? eventsTarget : currentActivity();
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers())) {
                htSubs.putIfAbsent(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes the resumable sub that waits for this event (and sender), else calls the sub named
     * after the event. A missing sub is no error.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (processBA != null) {
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        }
        // allowDuringPause is ignored: B4A's runtime skips an event raised while its activity is
        // paused unless allowDuringPause is set, but this stub raises it anyway.
        event = event.toLowerCase(cul);
        Wait wait = takeWait(this, event, sender);
        if (wait != null) {
            wait.resume(params);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length && params != null && i < params.length; i++) {
                args[i] = convert(types[i], params[i]);
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /** Runs the task on its own thread and raises the event with its result (or errorResult). */
    public static void runAsync(final BA ba, final Object sender, final String event, final Object[] errorResult,
            final Callable<Object[]> task) {
        new Thread(() -> {
            Object[] result;
            try {
                result = task.call();
            } catch (Exception e) {
                ba.setLastException(e);
                result = errorResult;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, event, false, result);
        }).start();
    }

    /** Common.WaitFor: the next raise of the event on this BA resumes rsub. */
    public void waitFor(String event, ResumableSub rsub, Object senderFilter) {
        waits.removeIf(w -> w.rsub == rsub);
        waits.add(new Wait(this, event.toLowerCase(cul), rsub, senderFilter));
    }

    private static Wait takeWait(BA top, String event, Object sender) {
        for (Iterator<Wait> it = waits.iterator(); it.hasNext(); ) {
            Wait w = it.next();
            if ((top == null || w.top == top) && w.event.equals(event)
                    && (w.filter == null ? top != null : w.filter == sender
                    || AbsObjectWrapper.unwrap(w.filter) == AbsObjectWrapper.unwrap(sender))) {
                it.remove();
                return w;
            }
        }
        return null;
    }

    /** Common.ReturnFromResumableSub: posts complete(value) to the sub that waits for rsub. */
    public static void returnFromResumableSub(final ResumableSub rsub, final Object value) {
        handler.post(() -> {
            Wait wait = takeWait(null, "complete", rsub);
            if (wait != null) {
                wait.resume(new Object[]{value});
            }
        });
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int code = nextRequestCode++ & 0xffff;
        sharedProcessBA.results.put(code, listener);
        currentActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult listener = sharedProcessBA.results.remove(requestCode);
        if (listener != null) {
            listener.ResultArrived(resultCode, intent);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static void Log(String text) {
        Log.i("B4A", text);
    }

    public static RuntimeException asRuntime(Throwable e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    /** Converts an event or method argument to the parameter type, wrapping or unwrapping it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object convert(Class<?> type, Object value) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            try {
                AbsObjectWrapper wrapper = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
                wrapper.setObject(AbsObjectWrapper.unwrap(value));
                return wrapper;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        value = AbsObjectWrapper.unwrap(value);
        if (type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return ObjectToString(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return ObjectToBoolean(value);
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            double d = ObjectToNumber(value);
            if (type == int.class || type == Integer.class) {
                return (int) d;
            } else if (type == long.class || type == Long.class) {
                return (long) d;
            } else if (type == float.class || type == Float.class) {
                return (float) d;
            } else if (type == short.class || type == Short.class) {
                return (short) d;
            } else if (type == byte.class || type == Byte.class) {
                return (byte) d;
            } else if (type == char.class) {
                return (char) d;
            }
            return d;
        }
        return value;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) {
            return NumberToString(((Number) o).doubleValue());
        }
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        if (o instanceof Boolean) {
            throw new NumberFormatException("boolean is no number: " + o);
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }

    /** "[field=value, ...]" over the public fields of a B4A type. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
