package jalsator.hd.profile.picture.downloader.forinstagram;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import com.aghajari.rv.Amir_RecyclerView;

import ir.aghajari.retrofitglide.Amir_Glide;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

// Main activity: startup globals, the download panel, the click handlers of the
// saved-files list and the Glide image loaders.
public class main extends AppCompatActivity implements B4AActivity {
    public static String _base_url_encode = "";
    public static boolean _fix_ads_if_need_fix;
    public static String _my_dev_name = "";
    public static JavaObject _glideurlhelper;
    public static String _download_status = "";
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public th74admodule _th74admodule = null;
    public AdViewWrapper _adview_main = null;
    public AdViewWrapper.InterstitialAdWrapper _myiad_main = null;
    public exittoasty _exittoasty = null;
    public dialog_material _dialog_material = null;
    public material_button _button_ok = null;
    public TabStripViewPager _tabstrip1 = null;
    public navigation_bar _navigation_bar1 = null;
    public floattextprogressbar _floattextprogressbar1 = null;
    public PanelWrapper _pnl_ads_holdplace = null;
    public PanelWrapper _pnl_viewdownloading = null;
    public PanelWrapper _pnl_fileslist = null;
    public PanelWrapper _pnl_emtydownload = null;
    public material_button _btn_gotoconvert = null;
    public Amir_RecyclerView _recycle_myfiles = null;
    public List _list_converted_files = null;
    public fileutils _fileutils = null;
    public material_edittext _txturldouyin = null;
    public LabelWrapper _lbl_statusdownload = null;
    public coffe_view _coffe_view1 = null;
    public PanelWrapper _pnl_mainfirstui = null;
    public WebViewWrapper _webview1 = null;
    public DefaultJavascriptInterface _javascriptinterface = null;
    public DefaultWebViewClient _webviewclient = null;
    public WebViewExtras _webviewextras = null;
    public WebViewSettings _webviewsettings = null;
    public PanelWrapper _pnl_wvandguide = null;
    public LabelWrapper _lbl_guide = null;
    public LabelWrapper _lbl_close = null;
    public starter _starter = null;
    public frm_playhdpic _frm_playhdpic = null;

    /**
     * This writes through main.mostCurrent, so mostCurrent must already be set. Each field gets a
     * new wrapper that still has to be initialized before use.
     */
    public static String _globals() throws Exception {
        main mostCurrent = main.mostCurrent;
        _base_url_encode = "hgcgafklY&[ge";
        _my_dev_name = "SampleDev";
        _fix_ads_if_need_fix = false;
        mostCurrent._th74admodule = new th74admodule();
        main.mostCurrent._adview_main = new AdViewWrapper();
        main.mostCurrent._myiad_main = new AdViewWrapper.InterstitialAdWrapper();
        main.mostCurrent._exittoasty = new exittoasty();
        main.mostCurrent._dialog_material = new dialog_material();
        main.mostCurrent._button_ok = new material_button();
        main.mostCurrent._tabstrip1 = new TabStripViewPager();
        main.mostCurrent._navigation_bar1 = new navigation_bar();
        main.mostCurrent._floattextprogressbar1 = new floattextprogressbar();
        main.mostCurrent._pnl_ads_holdplace = new PanelWrapper();
        main.mostCurrent._pnl_viewdownloading = new PanelWrapper();
        main.mostCurrent._pnl_fileslist = new PanelWrapper();
        main.mostCurrent._pnl_emtydownload = new PanelWrapper();
        main.mostCurrent._btn_gotoconvert = new material_button();
        main.mostCurrent._recycle_myfiles = new Amir_RecyclerView();
        main.mostCurrent._list_converted_files = new List();
        main.mostCurrent._fileutils = new fileutils();
        main.mostCurrent._txturldouyin = new material_edittext();
        main mostCurrent1 = main.mostCurrent;
        // Every call resets the download status to empty.
        _download_status = "";
        mostCurrent1._lbl_statusdownload = new LabelWrapper();
        main.mostCurrent._coffe_view1 = new coffe_view();
        main.mostCurrent._pnl_mainfirstui = new PanelWrapper();
        main.mostCurrent._webview1 = new WebViewWrapper();
        main.mostCurrent._webview1 = new WebViewWrapper();
        main.mostCurrent._javascriptinterface = new DefaultJavascriptInterface();
        main.mostCurrent._webviewclient = new DefaultWebViewClient();
        main.mostCurrent._webviewextras = new WebViewExtras();
        main.mostCurrent._webviewsettings = new WebViewSettings();
        main.mostCurrent._pnl_wvandguide = new PanelWrapper();
        main.mostCurrent._lbl_guide = new LabelWrapper();
        main.mostCurrent._lbl_close = new LabelWrapper();
        return "";
    }

    public static String _hide_download_ui() throws Exception {
        main mostCurrent = main.mostCurrent;
        // Place the ad panel just below the OK button.
        mostCurrent._pnl_ads_holdplace.setTop(mostCurrent._button_ok._getbase().getTop()
                + main.mostCurrent._button_ok._getbase().getHeight() + Common.DipToCurrent(5));
        main.mostCurrent._pnl_viewdownloading.setVisible(false);
        main.mostCurrent._pnl_ads_holdplace.setVisible(true);
        return "";
    }

    public static String _install_tt_app_byid(String s) throws Exception {
        try {
            IntentWrapper wrapper = new IntentWrapper();
            // This opens the store page for the package id in s. If starting the activity throws,
            // the exception is recorded on processBA and the method still returns "".
            wrapper.Initialize("android.intent.action.VIEW", "market://details?id=" + s);
            Common.StartActivity(processBA, wrapper.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _itemactionsaved_click() throws Exception {
        new PanelWrapper();
        // The sender is the clicked row panel. Its tag must be a fileutils._filenameanddate, or
        // the cast below throws.
        PanelWrapper wrapper = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA));
        new fileutils._filenameanddate();
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // Only plain files ending in .mp4 or .jpg open the viewer, with the name compared
        // case-insensitively. Directories and other extensions make the click do nothing.
        if (!tag.isDirectory
                && (tag.filenamestr.toLowerCase().endsWith(".mp4") || tag.filenamestr.toLowerCase().endsWith(".jpg"))) {
            // This must be set before StartActivity so frm_playhdpic can read the chosen file name
            // when it starts.
            frm_playhdpic._current_imagesingle = tag.filenamestr;
            _show_full_screen_promotion();
            Common.StartActivity(processBA, frm_playhdpic.getObject());
        }
        return "";
    }

    public static void _jobdone(httpjob httpjob1) throws Exception {
        // The job is handled as a resumable sub, so this call can return before handling finishes.
        new ResumableSub_JobDone(null, httpjob1).resume(processBA, null);
    }

    public static String _khoi_phuc_nut_download() throws Exception {
        try {
            // This does nothing until the OK button has been initialized. Any exception is
            // recorded on processBA instead of being thrown, so callers always get "".
            if (main.mostCurrent._button_ok.IsInitialized()) {
                main mostCurrent = main.mostCurrent;
                material_button material_button1 = mostCurrent._button_ok;
                material_button1._settext(starter._translator._translate("Check Username ..."));
                main.mostCurrent._button_ok._setenabled(true);
                main.mostCurrent._pnl_viewdownloading.setVisible(false);
                // This hides the downloading panel and shows the ad panel, moved back under the
                // button.
                _hide_download_ui();
                main.mostCurrent._floattextprogressbar1._setprogress(0);
                main.mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence(""));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Closing the guide shows the main UI again and puts the download button back to its idle
     * state.
     */
    public static String _lbl_close_click() throws Exception {
        mostCurrent._pnl_wvandguide.setVisible(false);
        mostCurrent._pnl_mainfirstui.setVisible(true);
        _khoi_phuc_nut_download();
        return "";
    }

    public static void _lbldelete_click() throws Exception {
        // This returns when the resumable sub first pauses. Its later steps run when it resumes.
        new ResumableSub_lbldelete_click(null).resume(processBA, null);
    }

    public static String _lblopenwith_click() throws Exception {
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new fileutils._filenameanddate();
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // All three extension branches open the same file from the internal directory, and only
        // .txt also logs a line. Directories are skipped, but "Save as" is logged for every click.
        if (!tag.isDirectory) {
            if (tag.filenamestr.toLowerCase().endsWith(".gif")) {
                _open_file_with(File.getDirInternal(), tag.filenamestr);
            } else if (tag.filenamestr.toLowerCase().endsWith(".txt")) {
                _open_file_with(File.getDirInternal(), tag.filenamestr);
                Common.LogImpl("028901390", "Day la ebook", 0);
            } else {
                _open_file_with(File.getDirInternal(), tag.filenamestr);
            }
        }
        Common.LogImpl("028901394", "Save as", 0);
        return "";
    }

    public static String _lblrename_click() throws Exception {
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new fileutils._filenameanddate();
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // The true argument is what separates this from the share handler, which passes false.
        // Unlike share and open-with, this does not check isDirectory.
        mostCurrent._fileutils._rename_or_share(true, tag.filenamestr);
        return "";
    }

    public static String _lblshare_click() throws Exception {
        new LabelWrapper();
        LabelWrapper wrapper = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        new fileutils._filenameanddate();
        fileutils._filenameanddate tag = (fileutils._filenameanddate) wrapper.getTag();
        // Directories are skipped. .txt files are only logged and never shared.
        if (!tag.isDirectory) {
            if (tag.filenamestr.toLowerCase().endsWith(".gif")) {
                mostCurrent._fileutils._rename_or_share(false, tag.filenamestr);
            } else if (tag.filenamestr.toLowerCase().endsWith(".txt")) {
                Common.LogImpl("029032459", "Day la ebook", 0);
            } else {
                mostCurrent._fileutils._rename_or_share(false, tag.filenamestr);
            }
        }
        return "";
    }

    // Loads a file from the internal directory, center-cropped.
    public static String _load_image_from_internal(ImageViewWrapper wrapper, String s) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper wrapper1 = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        wrapper1.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(wrapper1.getObject());
        Amir_Glide.Loader2 loader = glide.LoadWith();
        // With RESOURCE, Glide caches the decoded and center-cropped result on disk, not the
        // original file.
        loader.File(File.getDirInternal(), s).Apply(glide.getRO().CenterCrop().DiskCacheStrategy("RESOURCE"))
                .Into(wrapper.getObject());
        return "";
    }

    // Loads an asset bitmap resized to half the screen width, center-cropped.
    public static String _load_image_from_assets(ImageViewWrapper wrapper, String s) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper wrapper1 = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        wrapper1.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(wrapper1.getObject());
        Amir_Glide.Loader2 loader = glide.LoadWith();
        // With true, the aspect ratio is kept inside a square that is half the screen width on
        // each side. On a 1080 px wide screen, the bitmap fits within 540×540 before cropping.
        loader.Bitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), s,
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA), true).getObject())
                .Apply(glide.getRO().CenterCrop().DiskCacheStrategy("RESOURCE")).Into(wrapper.getObject());
        return "";
    }

    // Loads a URL through the native GlideUrl helper, fit-centered, with a loading placeholder.
    public static String _load_url_image_fitcenter(ImageViewWrapper wrapper, String s) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper wrapper1 = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        // loading.png is read from the assets on every call to build the placeholder.
        wrapper1.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(wrapper1.getObject());
        // _glideurlhelper must already be set, because makeGlideUrl turns the string into the
        // model Glide loads. The placeholder shows until the image arrives.
        glide.LoadWith().Load(_glideurlhelper.RunMethod("makeGlideUrl", new Object[]{s}))
                .Apply(glide.getRO().FitCenter().DiskCacheStrategy("RESOURCE"))
                .Apply(glide.getRO().Placeholder(drawable.getObject())).Into(wrapper.getObject());
        return "";
    }

    // Loads a URL through the native GlideUrl helper, circle-cropped, with a loading placeholder.
    public static String _load_url_image_circle(ImageViewWrapper wrapper, String s) throws Exception {
        Amir_Glide glide = new Amir_Glide();
        glide.Initializer(processBA).Default();
        CanvasWrapper.BitmapWrapper wrapper1 = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable drawable = new BitmapDrawable();
        wrapper1.Initialize(File.getDirAssets(), "loading.png");
        drawable.Initialize(wrapper1.getObject());
        // This works like the fit-center loader, except the result is circle-cropped. The RESOURCE
        // cache therefore holds the cropped circle.
        glide.LoadWith().Load(_glideurlhelper.RunMethod("makeGlideUrl", new Object[]{s}))
                .Apply(glide.getRO().CircleCrop().DiskCacheStrategy("RESOURCE"))
                .Apply(glide.getRO().Placeholder(drawable.getObject())).Into(wrapper.getObject());
        return "";
    }
}
