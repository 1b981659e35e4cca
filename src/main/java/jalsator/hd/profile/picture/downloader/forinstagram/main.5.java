package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.vimalcvs.materialrating.MaterialRating;

import org.alanlau.toasty.Toasty;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class main extends AppCompatActivity implements B4AActivity {
    public static String _base_url_encode = "";
    public static JavaObject _helperjavaobject;
    public static String _inputurl = "";
    public static String _downloadurl = "";
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public dialog_material _dialogmaterial = null;
    public material_button _button_ok = null;
    public PanelWrapper _pnl_fileslist = null;
    public PanelWrapper _pnl_emtydownload = null;
    public List _list_converted_files = null;
    public fileutils _fileutils = null;
    public PanelWrapper _pnl_mainfirstui = null;
    public WebViewWrapper _webview1 = null;
    public WebViewExtras _webviewextras = null;
    public PanelWrapper _pnl_wvandguide = null;
    public LabelWrapper _lbl_guide = null;
    public common_utils _common_utils = null;
    public download_in_background _download_in_background = null;
    public starter _starter = null;

    /**
     * Called for every resource the web view loads. The checks are independent ifs, so one URL can
     * trigger more than one branch, in this order. The return value is always empty.
     */
    public static String _webview1_loadresource(String _url) throws Exception {
        // This is a substring match, so any URL containing this path raises the warning toast each
        // time it loads.
        if (_url.contains("recaptcha/api2/userverify")) {
            _helperjavaobject.RunMethod("showToastwarning", new Object[]{mostCurrent._starter._localizer.Translate("Please click Download to get HD Profile Picture!!")});
        }
        // The host prefix is rebuilt from _base_url_encode on every call. _webview1_overrideurl
        // builds it the same way, so both must agree for the download page to be caught.
        if (_url.contains(mostCurrent._starter._offsetcharsforward(_base_url_encode) + "/download.php")) {
            Common.LogImpl("030277641", "Tien hanh tai ve voi ten la " + _url, 0);
            // Hide the web view panel and show the main UI before the download starts, so progress
            // appears on the main screen.
            mostCurrent._pnl_wvandguide.setVisible(false);
            mostCurrent._pnl_mainfirstui.setVisible(true);
            _view_download_ui();
            _downloadurl = _url;
            mostCurrent._button_ok._settext(mostCurrent._starter._localizer.Translate("Downloading picture..."));
            // These static fields on download_in_background are all assigned before the delayed
            // call is queued, and they keep these values until that call runs.
            download_in_background._eventname = "tai1anh";
            download_in_background._downloadurl = _downloadurl;
            // Only %2F and %3F are decoded, so the file name is taken after the real path and
            // query separators. For example, "a%2Fb%3Fx=1" becomes "a/b?x=1". Other escapes are
            // left encoded.
            download_in_background._filename = common_utils._geturlfilename(mostCurrent.activityBA,
                    _downloadurl.replace("%2F", "/").replace("%3F", "?"));
            download_in_background._usesubfolder = false;
            download_in_background._subfolder = "";
            download_in_background._useinternalcache = false;
            // The flag is raised before DownloadFile_Full is queued, so it is already set when
            // that sub runs.
            starter._is_downloading = true;
            Common.CallSubDelayed(processBA, download_in_background.getObject(), "DownloadFile_Full");
        }
        if (_url.contains(mostCurrent._starter._offsetcharsforward(_base_url_encode) + "/api/instagram")) {
            // Hides the page's own download element while the profile loads. The guide label then
            // tells the user what to do next.
            mostCurrent._webviewextras.ExecuteJavascript("document.getElementById(\"download\").style.display = 'none';");
            mostCurrent._lbl_guide.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizer.Translate("Please wait for loading full profile and click Download Image to save HD Profile Picture")));
        }
        // Any URL containing "google" re-runs the hiding script. The script indexes elements
        // directly, such as [0] and [2]. If one is absent, the statement throws and the statements
        // after it do not run.
        if (_url.contains("google")) {
            mostCurrent._webviewextras.ExecuteJavascript("var appBanners = document.getElementsByClassName('adsbygoogle');for (var i = 0; i < appBanners.length; i ++) {appBanners[i].style.display = 'none';};document.getElementsByClassName(\"pt-3 text-light\")[0].style.display = 'none';document.getElementsByClassName(\"banner-context text-center\")[0].style.display = 'none';document.getElementsByClassName(\"container\")[2].style.display = 'none';document.getElementsByTagName(\"main\")[0].style.display = 'none'; document.getElementById(\"faqs\").style.display = 'none';document.getElementById(\"home\").style.display = 'none';document.getElementById(\"howtodownload\").style.display = 'none';document.getElementById(\"features\").style.display = 'none';document.getElementById(\"contact\").style.display = 'none';");
        }
        return "";
    }

    // Only the download page is loaded by the web view; every other URL is overridden.
    public static boolean _webview1_overrideurl(String _url) throws Exception {
        Common.LogImpl("030343170", "Nghien cuu khi nap xong thi tien hanh an di nhe", 0);
        // Returns true (override) for every URL without the download path. That includes the main
        // page's own later navigations.
        return !_url.contains(mostCurrent._starter._offsetcharsforward(_base_url_encode) + "/download.php");
    }

    public static String _webview1_pagefinished(String _url) throws Exception {
        // JavaScript is enabled before the injected script runs.
        mostCurrent._webview1.setJavaScriptEnabled(true);
        // The input URL is placed inside a double-quoted JavaScript string literal.
        String _escapedinputurl = Common.SmartStringFormatter("", _inputurl)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
        // The script fills the hidden "url" field with the input, pins the validate button at the
        // top, and hides the listed page sections. Its statements run in order, so a missing
        // element stops the rest.
        String _code = "document.getElementById(\"btn-validate\").setAttribute(\"style\",\"top: 20px;position:fixed; left:0;  right:0;  display:block;  width: calc(100% - 30px);  z-index:999999999;\");document.getElementsByName(\"url\")[0].value=\""
                + _escapedinputurl
                + "\";document.getElementsByName(\"url\")[0].style.display = 'none';var elements = document.getElementsByClassName(\"bg-insta\");for(var i = 0; i < elements.length; i++) {elements[i].style.background =  \"white\";};var appBanners = document.getElementsByClassName('adsbygoogle');for (var i = 0; i < appBanners.length; i ++) {appBanners[i].style.display = 'none';};document.getElementsByClassName(\"pt-3 text-light\")[0].style.display = 'none';document.getElementsByClassName(\"banner-context text-center\")[0].style.display = 'none';document.getElementsByClassName(\"container\")[2].style.display = 'none';document.getElementsByTagName(\"main\")[0].style.display = 'none'; document.getElementById(\"faqs\").style.display = 'none';document.getElementById(\"home\").style.display = 'none';document.getElementById(\"howtodownload\").style.display = 'none';document.getElementById(\"features\").style.display = 'none';document.getElementById(\"contact\").style.display = 'none';";
        mostCurrent._webviewextras.ExecuteJavascript(_code);
        // The panels swap only after the script is sent, so the web view is shown with the field
        // already filled.
        mostCurrent._pnl_wvandguide.setVisible(true);
        mostCurrent._pnl_mainfirstui.setVisible(false);
        // The same translated message goes to both the dialog and the guide label.
        mostCurrent._dialogmaterial._sweetalert_dialog_success(mostCurrent._starter._localizer.Translate("To secure and avoid app abuse, you need to verify by solving captcha and click download button to save HD Profile Picture!"));
        mostCurrent._lbl_guide.setText(BA.ObjectToCharSequence(mostCurrent._starter._localizer.Translate("To secure and avoid app abuse, you need to verify by solving captcha and click download button to save HD Profile Picture!")));
        Common.LogImpl("030212117", "Tien hanh thong bao", 0);
        return "";
    }

    public void nav_menu_click(MenuItem item) {
        // The menu item's title is passed as the only event argument, with this activity as the
        // sender.
        processBA.raiseEventFromDifferentThread(this, null, 0, "toolbar_menuitem_click", false,
                new Object[]{item.getTitle()});
    }

    public void showrate() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        new MaterialRating().show(supportFragmentManager, "rating");
    }

    public void showToastsuccess(String s) {
        Toasty.success(this, s).show();
    }

    public void showToasterror(String s) {
        Toasty.error(this, s).show();
    }

    public void showToastnormal(String s) {
        Toasty.normal(this, s).show();
    }

    public void showToastwarning(String s) {
        Toasty.warning(this, s).show();
    }

    public void showToastinfo(String s) {
        Toasty.info(this, s).show();
    }

    public GlideUrl makeGlideUrl(String s) {
        // Every image request built here carries the same fixed user-agent and referer headers.
        return new GlideUrl(s,
                new LazyHeaders.Builder()
                .addHeader("user-agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.132 Safari/537.36")
                .addHeader("referer", "https://dlpanda.com/").build());
    }

    public void makescroll(TextView view) {
        // Lets the TextView scroll its own text instead of needing an enclosing scroll container.
        view.setMovementMethod(new ScrollingMovementMethod());
    }

    // Suppresses JavaScript alerts raised by loaded pages.
    public WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling the result lets the page's script continue. Returning true marks the
                // alert as handled, so WebView shows no dialog.
                result.cancel();
                return true;
            }
        };
    }

    public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {}

    public static void _changelanguage_dialog_click(int _position) throws Exception {}

    public static void _complete(String _filecontent) throws Exception {}

    public static void _delete_dialog_dialog_click(int _position) throws Exception {}

    public static void _dialog_ready(PanelWrapper _panel) throws Exception {}

    public static void _inputlist_result(int _position) throws Exception {}

    public static void _ion_event(String _method, Object[] _args) throws Exception {}

    public static void _language_change_item(int _position, String _name) throws Exception {}

    public static void _mobileads_ready() throws Exception {}

    public static void _msgbox_result(int _result) throws Exception {}

    public static void _permission_dialog_dialog_click(int _position) throws Exception {}

    public static void _permission_dialog_two_dialog_click(int _position) throws Exception {}

    // Maps a position in the language selector to its language code.
    public static String _language_code(int _position) throws Exception {
        // Positions 0 to 10 map to codes. Any other value, including negatives, falls back to
        // "en".
        if (_position == 0) {
            return "en";
        }
        if (_position == 1) {
            return "ja";
        }
        if (_position == 2) {
            return "ko";
        }
        if (_position == 3) {
            return "pt";
        }
        if (_position == 4) {
            return "in";
        }
        if (_position == 5) {
            return "vi";
        }
        if (_position == 6) {
            return "de";
        }
        if (_position == 7) {
            return "fr";
        }
        if (_position == 8) {
            return "cs";
        }
        if (_position == 9) {
            return "da";
        }
        if (_position == 10) {
            return "zh";
        }
        return "en";
    }

    public Activity getthis() {
        return this;
    }

    /**
     * A resumable state machine. Each WaitFor returns out of resume, and the next resume continues
     * at the state stored just before that return.
     */
    public static class ResumableSub_Show_language_selector extends BA.ResumableSub {
        int _vitrilanguage = 0;
        String _ngonngumoi = "";
        int _ret = 0;
        main parent;

        public ResumableSub_Show_language_selector(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 6;
                        // A stored "force_lang" takes precedence over the localizer's current
                        // language when choosing the preselected dialog position.
                        if (main.mostCurrent._starter._kvs_config._containskey("force_lang")) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 5;
                        continue;
                    case 3:
                        this.state = 6;
                        main.mostCurrent._starter._position_lang = main._language_position(BA.ObjectToString(main.mostCurrent._starter._kvs_config._get("force_lang")));
                        continue;
                    case 5:
                        this.state = 6;
                        main.mostCurrent._starter._position_lang = main._language_position(main.mostCurrent._starter._localizer._getcurrentlanguage());
                        continue;
                    case 6:
                        this.state = 7;
                        main.mostCurrent._dialogmaterial._show_language_dialog(main.mostCurrent._starter._position_lang);
                        // The dialog's answer arrives in state 17. result[0] is the chosen
                        // position (Integer) and result[1] is the language name.
                        Common.WaitFor("language_change_item", main.processBA, this, null);
                        this.state = 17;
                        return;
                    case 7:
                        this.state = 16;
                        // Choosing the already active position skips the confirmation and only
                        // logs.
                        if (_vitrilanguage != main.mostCurrent._starter._position_lang) {
                            this.state = 9;
                            continue;
                        }
                        this.state = 15;
                        continue;
                    case 9:
                        this.state = 10;
                        main.mostCurrent._dialogmaterial._open_install_dialog(
                                main.mostCurrent._starter._localizer.Translate("Change language app?"),
                                main.mostCurrent._starter._localizer.Translate("Do you want to change language to ") + " " + _ngonngumoi + " ?",
                                main.mostCurrent._starter._localizer.Translate("Change"),
                                main.mostCurrent._starter._localizer.Translate("Cancel"),
                                "changelanguage");
                        Common.WaitFor("changelanguage_dialog_click", main.processBA, this, null);
                        this.state = 18;
                        return;
                    case 10:
                        this.state = 13;
                        // Only a result of 1 applies the change. Any other value ends the flow
                        // unchanged.
                        if (_ret == 1) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 13;
                        Common.LogImpl("027066387",
                                "Da thay doi ngon ngu mac dinh, tien hanh khoi dong lai app sau khi thong bao", 0);
                        // The choice is persisted before the language is set and the app restarts,
                        // so the restarted app reads the new "force_lang".
                        main.mostCurrent._starter._kvs_config._put("force_lang", main._language_code(_vitrilanguage));
                        main.mostCurrent._starter._localizer._setlanguage(main._language_code(_vitrilanguage));
                        main._restart_app();
                        continue;
                    case 13:
                        this.state = 16;
                        continue;
                    case 15:
                        this.state = 16;
                        Common.LogImpl("027066394", "Chang thay doi me gi ca~~~ CANCEL", 0);
                        continue;
                    case 16:
                        this.state = -1;
                        return;
                    case 17:
                        this.state = 7;
                        _vitrilanguage = (Integer) result[0];
                        _ngonngumoi = (String) result[1];
                        Common.LogImpl("027066380", BA.NumberToString(_vitrilanguage), 0);
                        continue;
                    case 18:
                        this.state = 10;
                        _ret = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Loads the files in the internal directory sorted by date, then shows either the list panel
     * or the empty panel. The progress dialog is closed on every path.
     */
    public static class ResumableSub_Show_Gallery_Files extends BA.ResumableSub {
        List _list_converted_filesve = null;
        main parent;

        public ResumableSub_Show_Gallery_Files(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        main.mostCurrent._dialogmaterial._show_normal_dialog_progress(main.mostCurrent._starter._localizer.Translate("Loading files..."));
                        // The list is initialized and cleared before the wait. It is then replaced
                        // by the sorted result in state 12.
                        main.mostCurrent._list_converted_files.Initialize();
                        main.mostCurrent._list_converted_files.Clear();
                        Common.WaitFor("complete", main.processBA, this,
                                main.mostCurrent._fileutils._sortfilesbydate(Common.File.getDirInternal(), false));
                        this.state = 12;
                        return;
                    case 1:
                        this.state = 6;
                        // An initialized but empty list first shows the files list here. State 10
                        // then switches to the empty panel.
                        if (main.mostCurrent._list_converted_files.IsInitialized()) {
                            this.state = 3;
                            continue;
                        }
                        this.state = 5;
                        continue;
                    case 3:
                        this.state = 6;
                        main._show_files_list();
                        main.mostCurrent._pnl_emtydownload.setVisible(false);
                        main.mostCurrent._pnl_fileslist.setVisible(true);
                        continue;
                    case 5:
                        this.state = 6;
                        main.mostCurrent._pnl_emtydownload.setVisible(true);
                        main.mostCurrent._pnl_fileslist.setVisible(false);
                        continue;
                    case 6:
                        this.state = 11;
                        if (!main.mostCurrent._list_converted_files.IsInitialized()) {
                            this.state = 8;
                            continue;
                        }
                        if (main.mostCurrent._list_converted_files.getSize() == 0) {
                            this.state = 10;
                        }
                        continue;
                    case 8:
                        this.state = 11;
                        main.mostCurrent._pnl_emtydownload.setVisible(true);
                        main.mostCurrent._pnl_fileslist.setVisible(false);
                        continue;
                    case 10:
                        this.state = 11;
                        main.mostCurrent._pnl_emtydownload.setVisible(true);
                        main.mostCurrent._pnl_fileslist.setVisible(false);
                        continue;
                    case 11:
                        // The state is set to -1 before closing the dialog, so the loop exits on
                        // its next pass.
                        this.state = -1;
                        Common.LogImpl("027983912", "hide loading", 0);
                        main.mostCurrent._dialogmaterial._close_normal_dialog_progress();
                        continue;
                    case 12:
                        this.state = 1;
                        _list_converted_filesve = (List) result[0];
                        main.mostCurrent._list_converted_files = _list_converted_filesve;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
