package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays Android's part under Robolectric, and nothing more: launches main, creates and starts
 * each service that the app asks Android to start, and lets the main looper run.
 */
final class AppHost {
    private static final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static ActivityController<main> last;

    private AppHost() {
    }

    /** Closes the app that an earlier launch left open, launches main and runs start-up to its end. */
    static ActivityController<main> launch() {
        if (last != null) {
            last.close();
        }
        services.clear();
        last = Robolectric.buildActivity(main.class).setup();
        run(Duration.ofSeconds(5));
        return last;
    }

    /**
     * Runs the main looper for the given time, in steps, starting every service that the app asked
     * for in between, and giving background threads real time to post their results.
     */
    @SuppressWarnings("unchecked")
    static void run(Duration time) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (long ms = 0; ms < time.toMillis(); ms += 50) {
            Intent next;
            while ((next = app.getNextStartedService()) != null) {
                String name = next.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    try {
                        service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    services.put(name, service);
                }
                service.withIntent(next).startCommand(0, 0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
