package jalsator.hd.profile.picture.downloader.forinstagram;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class main extends AppCompatActivity implements B4AActivity{
    public static String _banner_unit_id = "";
    public static String _base_url_encode = "";
    public static String _inter_unit_id = "";
    public static String _open_unit_id = "";
    public static JavaObject helperJavaObject;
    public static JavaObject webViewJavaObject;
    public static String targetUrl = "";
    public static String inputUrl = "";
    public static boolean isBusy;
    public static B4XViewWrapper.XUI xui;
    private static byte[][] bb;
	public static main mostCurrent;
    public static BA processBA;
    private static boolean processGlobalsRun;
	BA activityBA;
    public material_edittext _txturldouyin = null;
    public PanelWrapper _pnl_mainfirstui = null;
    public WebViewWrapper _webview1 = null;
    public DefaultJavascriptInterface javascriptInterface;
    public DefaultWebViewClient webViewClient;
    public WebViewExtras webViewExtras;
    public WebViewSettings webViewSettings;
    public PanelWrapper _pnl_wvandguide = null;
    public starter _starter = null;

    public static String loadDownloadPage() throws Exception {
        mostCurrent._pnl_mainfirstui.setVisible(true);
        inputUrl = mostCurrent._txturldouyin._gettext();
        targetUrl = "https://" + starter.decodeBaseUrl(_base_url_encode) + "/download-profile-picture-instagram";
        mostCurrent._pnl_wvandguide.setVisible(false);
        mostCurrent._webview1.setJavaScriptEnabled(true);
        mostCurrent._webview1.setZoomEnabled(false);
        mostCurrent.webViewExtras.Initialize(mostCurrent._webview1.getObject());
        mostCurrent.webViewExtras.AddJavascriptInterface(mostCurrent._webview1.getObject(), "");
        mostCurrent.javascriptInterface = new DefaultJavascriptInterface();
        mostCurrent.javascriptInterface.Initialize(mostCurrent.activityBA);
        mostCurrent.webViewExtras.AddJavascriptInterface(mostCurrent.javascriptInterface, "");
        WebViewSettings.setDatabaseEnabled(mostCurrent._webview1.getObject(), true);
        WebViewSettings.setDatabasePath(mostCurrent._webview1.getObject(), "");
        WebViewSettings.setJavaScriptCanOpenWindowsAutomatically(mostCurrent._webview1.getObject(), false);
        JavaObject context = new JavaObject();
        mostCurrent.webViewExtras.SetWebChromeClient((WebChromeClient) context.InitializeContext(processBA)
                .RunMethod("createChromeClient", (Object[]) Common.Null));
        mostCurrent.webViewClient.Initialize(mostCurrent.activityBA, "WebView1");
        mostCurrent.webViewExtras.SetWebViewClient(mostCurrent.webViewClient.getObject());
        mostCurrent.webViewExtras.GetSettings().SetBlockNetworkImage(false);
        mostCurrent.webViewExtras.GetSettings().SetDOMStorageEnabled(true);
        mostCurrent.webViewExtras.GetSettings()
                .SetUserAgentString("Mozilla/5.0 (Linux; Android 7.1.1; CPH1717; Flow) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/347.0.0.268 Mobile Safari/537.36");
        mostCurrent.webViewExtras.GetSettings().SetJavaScriptCanOpenWindowsAutomatically(true);
        mostCurrent.webViewExtras.LoadUrl(targetUrl);
        return "";
    }

    public static String _navigation_bar1_ontabreselected(int i) throws Exception {
        Common.LogImpl("", "Chuyen tab di", 0);
        mostCurrent._tabstrip1.ScrollTo(i, true);
        return "";
    }

    public static String _permission_dialog_one_dialog_click(int i) throws Exception {
        Common.LogImpl("", "", 0);
        return "";
    }

	public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                common_utils._process_globals();
                download_in_background._process_globals();
                starter._process_globals();
                frm_playhdpic._process_globals();
                httputils2service._process_globals();
                xuiviewsutils._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
	}

    // XORs the bytes in place with the package name, the version name, the version code
    // and a salt derived from the given number, then reads them as UTF-8.
    public static String decodeString(byte[] _b, int i) throws Exception {
        new Runnable() {
            {
                int salt = i / 2 + 85965;
                if (main.bb == null) {
                    main.bb = new byte[4][];
                    main.bb[0] = BA.packageName.getBytes("UTF8");
                    main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.bb[1].length == 0) {
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.bb[3] = new byte[]{(byte) (salt >>> 24), (byte) (salt >>> 16), (byte) (salt >>> 8), (byte) salt};
                for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                    int pos = 0;
                    try {
                        while (true) {
                            byte[] data = _b;
                            if (pos >= data.length) {
                                break;
                            }
                            data[pos] ^= main.bb[keyIndex][pos % main.bb[keyIndex].length];
                            pos++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(_b, "UTF8");
    }

    public static String _process_globals() throws Exception {
        targetUrl = "";
        inputUrl = "";
        isBusy = false;
        webViewJavaObject = new JavaObject();
        xui = new B4XViewWrapper.XUI();
        helperJavaObject = new JavaObject();
        _banner_unit_id = decodeString(new byte[]{}, 934357);
        _inter_unit_id = decodeString(new byte[]{}, 537317);
        _open_unit_id = decodeString(new byte[]{}, 960559);
        return "";
    }

    public static int _recycler_saved_getitemcount() throws Exception {
        return mostCurrent._list_converted_files.getSize();
    }

    public static String _recycler_saved_onbindviewholder(PanelWrapper wrapper, int i) throws Exception {
        int layoutType = mostCurrent._recycle_myfiles.getLayoutType();
        bindSavedFileItem(wrapper,
                (fileutils._filenameanddate) mostCurrent._list_converted_files.Get(i), i, layoutType);
        return "";
    }

    public static String _recycler_saved_oncreateviewholder(PanelWrapper wrapper, int i) throws Exception {
        createFileItemLayout(wrapper);
        return "";
    }

    public static String bindSavedFileItem(PanelWrapper wrapper,
            fileutils._filenameanddate item, int position, int layoutType) throws Exception {
        PanelWrapper itemPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) wrapper.GetView(0).getObject());
        ImageViewWrapper thumbnail = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) itemPanel.GetView(0).getObject());
        LabelWrapper nameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(1).getObject());
        LabelWrapper infoLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(2).getObject());
        LabelWrapper actionButton1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(3).getObject());
        LabelWrapper actionButton2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(4).getObject());
        LabelWrapper actionButton3 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(5).getObject());
        LabelWrapper actionButton4 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) itemPanel.GetView(6).getObject());
        PanelWrapper overlayPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) itemPanel.GetView(7).getObject());
        DateTime.setDateFormat("dd.MM.yyyy");
        DateTime.setTimeFormat("");
        nameLabel.setText(BA.ObjectToCharSequence(item.filenamestr));
        long timestamp = item.TimeStr;
        thumbnail.SetLayout(Common.DipToCurrent(2), Common.DipToCurrent(2), itemPanel.getWidth() - Common.DipToCurrent(4),
                itemPanel.getWidth() - Common.DipToCurrent(4));
        if (!item.isDirectory) {
            showFileThumbnail(thumbnail, item.filenamestr);
            String sizeText = formatFileSize(File.Size(File.getDirInternal(), item.filenamestr));
            String dateText = DateTime.Date(timestamp);
            infoLabel.setText(BA.ObjectToCharSequence(sizeText + ", " + dateText + "-" + DateTime.Time(timestamp)));
        } else {
            showIconImage(thumbnail, "image-files.png");
            String countText = BA.NumberToString(item.numberfilesfolder);
            String dateText = DateTime.Date(timestamp);
            infoLabel.setText(BA.ObjectToCharSequence(countText + " images, " + dateText + "-" + DateTime.Time(timestamp)));
        }
        nameLabel.SetLayout(Common.DipToCurrent(8), thumbnail.getTop() + thumbnail.getHeight() + Common.DipToCurrent(4),
                itemPanel.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(32));
        nameLabel.setHeight((int) (measureTextHeight(nameLabel) + Common.DipToCurrent(10)));
        infoLabel.SetLayout(nameLabel.getLeft(), nameLabel.getTop() + nameLabel.getHeight() + Common.DipToCurrent(4),
                nameLabel.getWidth(),
                thumbnail.getWidth() + Common.DipToCurrent(76) - nameLabel.getTop() - nameLabel.getHeight());
        if (layoutType == 3) {
            infoLabel.setHeight((int) measureTextHeight(infoLabel));
        }
        itemPanel.setHeight(infoLabel.getTop() + infoLabel.getHeight() + Common.DipToCurrent(8));
        infoLabel.setHeight((int) measureTextHeight(infoLabel));
        actionButton4.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(160), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        actionButton1.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(120), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        actionButton2.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(80), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        actionButton3.SetLayout(itemPanel.getWidth() - Common.DipToCurrent(40), infoLabel.getTop() + infoLabel.getHeight(),
                Common.DipToCurrent(40), Common.DipToCurrent(40));
        itemPanel.setHeight(actionButton3.getTop() + actionButton3.getHeight());
        actionButton4.setTag(item);
        actionButton3.setTag(item);
        actionButton2.setTag(item);
        actionButton1.setTag(item);
        overlayPanel.setTag(item);
        overlayPanel.setHeight(actionButton2.getTop());
        wrapper.setHeight(itemPanel.getTop() + itemPanel.getHeight() + Common.DipToCurrent(6));
        return "";
    }

    public static String restartActivity() throws Exception {
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, getObject());
        return "";
    }

    public static Common.ResumableSubWrapper saveAs(File.InputStreamWrapper wrapper,
            String fileName, String folder) throws Exception {
        ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null, wrapper, fileName, folder);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
