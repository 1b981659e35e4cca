/*
 * Drives main's toolbar menu under Robolectric and checks what each choice leaves behind. The
 * language tests open the selector, click a list position and answer the confirmation in
 * dialog_material, then read the stored force_lang, the localizer's language, whether the activity
 * is finishing and which intent was started. The apps tests share pickInstagramApp, which opens
 * the apps list, clicks an item or cancels, and returns the intent that results. Every helper runs
 * the looper for 300 ms after its click, so that dialogs and starts posted by that click exist
 * before the next step reads them. The @After hook resets the stored and active language.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The toolbar menu: the language selector and the Instagram apps list. */
@RunWith(RobolectricTestRunner.class)
public class MenuLanguageAndAppsTest {

    /** The store and the localizer outlive the test in this sandbox: the next tests start in English. */
    @After
    public void forgetTheForcedLanguage() throws Exception {
        // Deletes the force_lang row straight from the store's SQLite table main, so a later
        // launch finds no forced language; the localizer is set back on its own line because its
        // current language is separate state.
        starter._kvs_config._sql1.execSQL("DELETE FROM main WHERE key = ?", new Object[]{"force_lang"});
        starter._localizer._setlanguage("en");
    }

    /** Clicks the toolbar's menu item as Android does, through its android:onClick. */
    private static void clickMenu(main activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.topAppBar);
        // performIdentifierAction returns true only when the item exists and something handled it,
        // so a menu without this id, or an unhandled click, fails here rather than later.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        AppHost.run(Duration.ofMillis(300));
    }

    private static void chooseLanguage(main activity, int position) {
        ListView list = activity._dialog_material._dialog.getListView();
        // performItemClick needs a row view, so one is built from the list's adapter for the
        // position; the same number serves as position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppHost.run(Duration.ofMillis(300));
    }

    private static void answer(main activity, int button) {
        // The dialog must be showing, so that a click on a dialog that was never opened cannot
        // pass silently.
        assertTrue(activity._dialog_material._dialog.isShowing());
        activity._dialog_material._dialog.getButton(button).performClick();
        AppHost.run(Duration.ofMillis(300));
    }

    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void languageChosenAndConfirmedIsStoredAndTheRestartedScreenShowsIt() throws Exception {
        main activity = AppHost.launch().get();
        // Pops one intent recorded during launch, so the nextStartedActivity call below returns
        // only what the menu started.
        nextStartedActivity();
        clickMenu(activity, R.id.menu_language);
        // Position 6 is the entry that the asserts below expect to store "de".
        chooseLanguage(activity, 6);
        assertEquals("Change language app?", ((TextView) activity._dialog_material._dialog
                .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        answer(activity, AlertDialog.BUTTON_POSITIVE);

        assertEquals("de", starter._kvs_config._get("force_lang"));
        assertTrue(activity.isFinishing());
        Intent restart = nextStartedActivity();
        assertEquals(main.class.getName(), restart.getComponent().getClassName());
        // The localizer is set back to English before the restarted screen is built, so the German
        // texts checked below can only come from start-up applying the stored force_lang.
        starter._localizer._setlanguage("en");
        main restarted = Robolectric.buildActivity(main.class, restart).setup().get();
        // Five seconds lets start-up's posted work finish before the texts are read.
        AppHost.run(Duration.ofSeconds(5));
        assertEquals("Benutzername wird geprüft ...", restarted._button_ok._gettext());
        assertEquals("Jetzt herunterladen", restarted._btn_gotoconvert._gettext());
        assertEquals("Instagram-Benutzernamen hier zum Herunterladen eingeben...",
                ((EditText) restarted._txturldouyin._edittext.getObject()).getHint().toString());
    }

    @Test
    public void theSameLanguageOrARefusedConfirmationChangesNothing() throws Exception {
        main activity = AppHost.launch().get();
        nextStartedActivity();
        String language = starter._localizer._getcurrentlanguage();
        Object stored = starter._kvs_config._get("force_lang");
        clickMenu(activity, R.id.menu_language);
        // Choosing the language already in use closes the list without a confirmation dialog.
        chooseLanguage(activity, main._language_position(language));
        assertFalse(activity._dialog_material._dialog.isShowing());

        clickMenu(activity, R.id.menu_language);
        // The next position, wrapping over the 11 entries, is always a different language: for
        // example, position 10 gives 0.
        chooseLanguage(activity, (main._language_position(language) + 1) % 11);
        answer(activity, AlertDialog.BUTTON_NEGATIVE);

        assertEquals(stored, starter._kvs_config._get("force_lang"));
        assertEquals(language, starter._localizer._getcurrentlanguage());
        assertFalse(activity.isFinishing());
        // Nothing was started, so a refused confirmation neither restarts nor opens anything.
        assertNull(nextStartedActivity());
    }

    /** Opens the apps list from the menu and picks the item at the position, or cancels it for -1. */
    private static Intent pickInstagramApp(int position) {
        main activity = AppHost.launch().get();
        nextStartedActivity();
        clickMenu(activity, R.id.menu_instagram_apps);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(list.isShowing());
        if (position < 0) {
            // Cancelling the list, instead of clicking an item, should start nothing; the caller
            // passes -1 for that case.
            list.cancel();
        } else {
            shadowOf(list).clickOnItem(position);
        }
        AppHost.run(Duration.ofMillis(300));
        return nextStartedActivity();
    }

    @Test
    public void withNoInstagramAppTheListOpensTheStoreForTheChosenOne() throws Exception {
        // Robolectric's package manager has no Instagram package unless a test installs one, so
        // item 1 leads to a store intent for the lite app instead of a launch.
        Intent store = pickInstagramApp(1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.instagram.lite", store.getDataString());
    }

    @Test
    public void aCancelledAppsListStartsNothing() throws Exception {
        assertNull(pickInstagramApp(-1));
    }

    @Test
    public void anInstalledInstagramAppIsStartedFromTheList() throws Exception {
        // Installs com.instagram.android with a MAIN/LAUNCHER activity, so a launcher query for
        // that package resolves; item 0 should then start exactly that component.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.instagram.android";
        packages.installPackage(info);
        ComponentName launcher = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);

        Intent started = pickInstagramApp(0);
        assertEquals(launcher, started.getComponent());
    }
}
