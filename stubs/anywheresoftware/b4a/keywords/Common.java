// Stand-in for B4A's Common keywords (B4A core runtime): the language's built-in subs (Wait For,
// CallSub, Sleep, StartActivity, dialogs, numbers) and the objects it names (Colors, File, ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.NumberFormat;

public class Common {
    public static float Density = 1f;
    public static final String CRLF = "\n";
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors =
            new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final Bit Bit = new Bit();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity =
            new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes =
            new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final B4AApplication Application = new B4AApplication();

    /** What a sub that holds a Wait For returns to its caller, which can wait for its Complete. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.returnFromResumableSub(rsub, value);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                rsub.resume(ba, null);
            } catch (Exception e) {
                throw BA.asRuntime(e);
            }
        }, Math.max(0, milliseconds));
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    /**
     * The id and color arguments are ignored in this stub, which only logs the message; B4A shows
     * the line in its IDE log in the given color.
     */
    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    /** The BA that a call to this target goes to; null when its module has not been created. */
    private static BA targetBA(Object target) {
        if (target instanceof B4AClass) {
            return ((B4AClass) target).getBA();
        }
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            return (BA) c.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No B4A module: " + c, e);
        }
    }

    private static Object callSub(Object target, String sub, Object[] args) {
        BA ba = targetBA(target);
        return ba == null ? null : ba.raiseEvent2(null, true, sub, false, args);
    }

    /**
     * An activity target is never started or brought to the front in this stub: the call is only
     * posted, and it is dropped when the module has no BA. B4A starts a paused target activity and
     * makes the call once it has resumed.
     */
    private static void callSubDelayed(final BA ba, final Object target, final String sub, final Object[] args) {
        if (target instanceof Class && Service.class.isAssignableFrom((Class<?>) target)) {
            BA module = targetBA(target);
            if (module == null || module.service == null) {
                // The service is not running: Android starts it, the call runs once it is created.
                Context context = ba.uiContext();
                context.startService(new Intent(context, (Class<?>) target));
                ServiceHelper.callWhenCreated((Class<?>) target, () -> callSub(target, sub, args));
                return;
            }
        }
        BA.handler.post(() -> callSub(target, sub, args));
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub, null);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object... args) {
        callSubDelayed(ba, target, sub, args);
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSub(target, sub, null);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object... args) {
        return callSub(target, sub, args);
    }

    /** True when the activity or service module is not running in front. */
    public static boolean IsPaused(BA ba, Object target) {
        BA module = targetBA(target);
        return module == null || module.isActivityPaused();
    }

    public static void StartActivity(BA ba, Object target) {
        Context context = ba.uiContext();
        Object o = AbsObjectWrapper.unwrap(target);
        Intent intent;
        if (o instanceof Intent) {
            intent = (Intent) o;
        } else if (o instanceof Class) {
            intent = new Intent(context, (Class<?>) o);
        } else if (o instanceof B4AActivity) {
            intent = new Intent(context, o.getClass());
        } else {
            try {
                intent = new Intent(context, Class.forName(BA.packageName + "." + String.valueOf(o).toLowerCase(BA.cul)));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the app's task. */
    public static void ExitApplication() {
        // This stub only finishes the last activity's task and leaves the process running, unlike
        // B4A, whose ExitApplication ends the process at once.
        Activity activity = BA.lastActivity == null ? null : BA.lastActivity.get();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /** Puts each of B4A's three dialog buttons that has a text on the builder (cancel is the neutral one). */
    public static void addButtons(AlertDialog.Builder builder, String positive, String cancel, String negative,
            android.content.DialogInterface.OnClickListener click) {
        if (positive.length() > 0) {
            builder.setPositiveButton(positive, click);
        }
        if (cancel.length() > 0) {
            builder.setNeutralButton(cancel, click);
        }
        if (negative.length() > 0) {
            builder.setNegativeButton(negative, click);
        }
    }

    /** Shows a message box; its button raises msgbox_result with a DialogResponse value. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Context context = ba.uiContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        final AlertDialog[] dialog = new AlertDialog[1];
        android.content.DialogInterface.OnClickListener click =
                (d, which) -> ba.raiseEventFromUI(dialog[0], "msgbox_result", which);
        addButtons(builder, positive, cancel, negative, click);
        if (icon != null && icon.IsInitialized()) {
            builder.setIcon(new BitmapDrawable(context.getResources(), icon.getObject()));
        }
        builder.setOnCancelListener(d -> ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogResponse.CANCEL));
        dialog[0] = builder.create();
        dialog[0].show();
        Msgbox.register(dialog[0]);
        return dialog[0];
    }

    /** Shows a list; a choice raises inputlist_result with its index, a cancel with CANCEL. */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba,
            boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.uiContext()).setTitle(title).setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEventFromUI(dialog[0], "inputlist_result", DialogResponse.CANCEL));
        if (checkedItem >= 0) {
            builder.setSingleChoiceItems(texts, checkedItem, (d, which) -> {
                d.dismiss();
                ba.raiseEventFromUI(dialog[0], "inputlist_result", which);
            });
        } else {
            builder.setItems(texts, (d, which) -> ba.raiseEventFromUI(dialog[0], "inputlist_result", which));
        }
        dialog[0] = builder.create();
        dialog[0].show();
        Msgbox.register(dialog[0]);
        return dialog[0];
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density + (dip >= 0 ? 0.5f : -0.5f));
    }

    private static int activitySize(BA ba, boolean width) {
        Activity activity = ba.currentActivity();
        android.view.View root = ba.vg != null ? ba.vg
                : activity != null ? activity.getWindow().getDecorView() : null;
        int size = root == null ? 0 : width ? root.getWidth() : root.getHeight();
        if (size > 0) {
            return size;
        }
        android.util.DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
        return width ? metrics.widthPixels : metrics.heightPixels;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * activitySize(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * activitySize(ba, false));
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        format.setMinimumFractionDigits(minimumFractions);
        format.setGroupingUsed(groupingUsed);
        return format.format(number);
    }

    /**
     * The format argument is ignored in this stub: numbers always go through BA.NumberToString and
     * everything else through String.valueOf. B4A's smart strings apply the format, such as a
     * number pattern, a date or time, or xml escaping.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Logarithm(double number, double base) {
        return Math.log(number) / Math.log(base);
    }
}
