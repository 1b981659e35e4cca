// Stand-in for B4A's ServiceHelper (B4A core runtime). StarterHelper holds activities and
// services back until the Starter service's Service_Create has run; calls made to a service that
// is not running wait until Android has created it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
    private static final HashMap<Class<?>, ArrayList<Runnable>> pendingCalls = new HashMap<>();
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
        ArrayList<Runnable> calls = pendingCalls.remove(service.getClass());
        if (calls != null) {
            for (Runnable call : calls) {
                BA.handler.post(call);
            }
        }
    }

    public static void init() {
    }

    /** Runs the call once the service has been created. */
    public static void callWhenCreated(Class<?> serviceClass, Runnable call) {
        pendingCalls.computeIfAbsent(serviceClass, c -> new ArrayList<>()).add(call);
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        private static BA starterBA;
        private static boolean released;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        private static void release() {
            released = true;
            for (Runnable r : waiting) {
                BA.handler.post(r);
            }
            waiting.clear();
        }

        /**
         * True when the activity may lay out now; else it waits for the starter, which is asked
         * to start.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, final Runnable waitForLayout,
                boolean isService) {
            if (released) {
                return true;
            }
            waiting.add(() -> BA.handler.postDelayed(waitForLayout, 5));
            try {
                activity.startService(new Intent(activity, Class.forName(BA.packageName + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        /**
         * True when the service may raise Service_Create now. The starter always may; what waits
         * for it goes on once its Service_Create has run.
         */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (isStarter) {
                starterBA = processBA;
                BA.handler.post(StarterHelper::release);
                return true;
            }
            return released;
        }

        /** Handles the start now (true), or leaves it to the caller to queue (false). */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (processBA == starterBA || released) {
                handleStart.run();
                return true;
            }
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            if (released) {
                BA.handler.post(r);
            } else {
                waiting.add(r);
            }
        }

        public static void removeWaitForLayout() {
        }

        /** The intent that started the service: the receiver's original one when it came through it. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent original = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), original != null ? original : intent);
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
