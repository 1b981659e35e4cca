package jalsator.hd.profile.picture.downloader.forinstagram;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;
import com.aghajari.rv.Amir_RVUtils;

public class main extends AppCompatActivity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public dialog_material _dialog_material = null;
    public material_button _button_ok = null;
    public TabStripViewPager _tabstrip1 = null;
    public material_edittext _txturldouyin = null;
    public starter _starter = null;

    public static void _allowpermissiontostorage(String strFunction) throws Exception {
        // The resumable sub runs until its first wait and then returns here, so the caller
        // continues before it finishes.
        new ResumableSub_AllowPermissionToStorage(null, strFunction).resume(processBA, null);
    }

    public static String _btn_gotoconvert_click() throws Exception {
        mostCurrent._tabstrip1.ScrollTo(0, true);
        return "";
    }

    public static String _button_ok_click() throws Exception {
        // Trimming first means input containing only whitespace counts as empty.
        if (mostCurrent._txturldouyin._gettext().trim().length() > 0) {
            mostCurrent._button_ok._settext(mostCurrent._starter._localizer._localize("Check Username ..."));
            // The button is disabled before the check starts, so repeat taps have no effect until
            // something enables it again.
            mostCurrent._button_ok._setenabled(false);
            _check_username();
        } else {
            _dialogok_sweetalert_dialog_error(
                    mostCurrent._starter._localizer._localize("Please enter username or Instagram user Url!!"));
        }
        return "";
    }

    public static String _cap_nhat_giao_dien_language() throws Exception {
        _update_language_texts();
        return "";
    }

    public static String _capnhat_button_ok_text(String text) throws Exception {
        mostCurrent._button_ok._settext(text);
        return "";
    }

    public static void _check_external_storage(String strFunction) throws Exception {
        new ResumableSub_Check_EXTERNAL_STORAGE(null, strFunction).resume(processBA, null);
    }

    public static String _convert_finish() throws Exception {
        Common.LogImpl("029753345", "update convert finish here", 0);
        // Tab indices are zero-based, so this moves to the second tab with animation.
        mostCurrent._tabstrip1.ScrollTo(1, true);
        _khoi_phuc_nut_download();
        mostCurrent._dialog_material._sweetalert_dialog_success(
                mostCurrent._starter._localizer._localize("Successfull download!"));
        return "";
    }

    // Builds the card of a saved item: image, title, description and the action icons.
    public static String _create_saved_item_view(PanelWrapper parentPanel) throws Exception {
        // The card is 124 dip tall, while the holder below is 112 dip high and offset 2 dip,
        // leaving a 2 dip margin on the left, right and top.
        parentPanel.setHeight(Common.DipToCurrent(124));
        PanelWrapper holder = new PanelWrapper();
        holder.Initialize(mostCurrent.activityBA, "SectionHolder");
        parentPanel.AddView(holder.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(2),
                parentPanel.getWidth() - Common.DipToCurrent(4), Common.DipToCurrent(112));
        // A GradientDrawable is used so the card can have rounded corners. With two identical
        // white colours it paints solid white.
        GradientDrawable background = new GradientDrawable();
        android.graphics.drawable.GradientDrawable.Orientation orientation = BA.getEnumFromString(
                android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM");
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.RGB(255, 255, 255);
        gradientColors[1] = Colors.RGB(255, 255, 255);
        background.Initialize(orientation, gradientColors);
        background.setCornerRadius(Common.DipToCurrent(4));
        holder.setBackground(background.getObject());
        holder.setElevation(Common.DipToCurrent(2));
        ImageViewWrapper image = new ImageViewWrapper();
        // The second argument is the event prefix that handlers for this view are matched against.
        image.Initialize(mostCurrent.activityBA, "Image");
        // Gravity.FILL
        image.setGravity(119);
        holder.AddView(image.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(8), Common.DipToCurrent(6),
                Common.DipToCurrent(6));
        LabelWrapper title = new LabelWrapper();
        title.Initialize(mostCurrent.activityBA, "Title");
        // Gravity.TOP | Gravity.LEFT
        title.setGravity(Bit.Or(48, 3));
        title.setTextColor(Colors.RGB(45, 45, 47));
        title.setTypeface(TypefaceWrapper.LoadFromAssets("lato_regular.ttf"));
        title.setTextSize(13.0F);
        View titleView = title.getObject();
        // The title's position is derived from the image's bounds, so the image must be added
        // first.
        int imageRight = image.getLeft() + image.getWidth();
        // The title starts 8 dip right of the image and stops 8 dip before the holder's right
        // edge. For example, with a holder 300 wide and an image at left 8 and width 6, the title
        // spans 22 to 292.
        holder.AddView(titleView, Common.DipToCurrent(8) + imageRight, Common.DipToCurrent(8),
                holder.getWidth() - (image.getLeft() + image.getWidth() + Common.DipToCurrent(16)),
                Common.DipToCurrent(32));
        LabelWrapper description = new LabelWrapper();
        description.Initialize(mostCurrent.activityBA, "Description");
        description.setGravity(Bit.Or(48, 3));
        description.setTextColor(Colors.RGB(45, 45, 47));
        description.setTypeface(TypefaceWrapper.LoadFromAssets("lato_regular.ttf"));
        description.setTextSize(12.0F);
        description.setEllipsize("END");
        View descriptionView = description.getObject();
        int titleLeft = title.getLeft();
        // The description is indented 20 dip from the title and sits directly below it.
        int descriptionLeft = Common.DipToCurrent(20) + titleLeft;
        int titleTop = title.getTop();
        holder.AddView(descriptionView, descriptionLeft, title.getHeight() + titleTop, title.getWidth(),
                Common.DipToCurrent(32));
        // Action icons use code points of the Material Icons font.
        LabelWrapper lblRename = new LabelWrapper();
        lblRename.Initialize(mostCurrent.activityBA, "lblrename");
        lblRename.setGravity(Bit.Or(48, 3));
        lblRename.setTextColor(Colors.RGB(45, 45, 47));
        lblRename.setTextSize(25.0F);
        lblRename.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblRename.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59550))));
        lblRename.setEllipsize("END");
        lblRename.setVisible(true);
        // Each icon is 40 dip wide. The icons sit at width−160, −120, −80 and −40, so open-with,
        // rename, share and delete abut right to left. Their top is at 112−50 = 62 dip.
        holder.AddView(lblRename.getObject(), holder.getWidth() - Common.DipToCurrent(120),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper lblShare = new LabelWrapper();
        lblShare.Initialize(mostCurrent.activityBA, "lblshare");
        lblShare.setGravity(Bit.Or(48, 3));
        lblShare.setTextColor(Colors.RGB(45, 45, 47));
        lblShare.setTextSize(25.0F);
        lblShare.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblShare.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59405))));
        lblShare.setEllipsize("END");
        lblShare.setVisible(true);
        holder.AddView(lblShare.getObject(), holder.getWidth() - Common.DipToCurrent(80),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper lblDelete = new LabelWrapper();
        lblDelete.Initialize(mostCurrent.activityBA, "lbldelete");
        lblDelete.setGravity(Bit.Or(48, 3));
        // Colors.Red
        lblDelete.setTextColor(-65536);
        lblDelete.setTextSize(25.0F);
        lblDelete.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblDelete.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59691))));
        lblDelete.setEllipsize("END");
        holder.AddView(lblDelete.getObject(), holder.getWidth() - Common.DipToCurrent(40),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        LabelWrapper lblOpenWith = new LabelWrapper();
        lblOpenWith.Initialize(mostCurrent.activityBA, "lblopenwith");
        lblOpenWith.setGravity(Bit.Or(48, 3));
        lblOpenWith.setTextColor(Colors.RGB(45, 45, 47));
        lblOpenWith.setTextSize(25.0F);
        lblOpenWith.setTypeface(TypefaceWrapper.getMATERIALICONS());
        lblOpenWith.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57697))));
        lblOpenWith.setEllipsize("END");
        lblOpenWith.setVisible(true);
        holder.AddView(lblOpenWith.getObject(), holder.getWidth() - Common.DipToCurrent(160),
                holder.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(40), Common.DipToCurrent(32));
        PanelWrapper actionPanel = new PanelWrapper();
        actionPanel.Initialize(mostCurrent.activityBA, "ItemActionSaved");
        // Colors.Transparent
        actionPanel.setColor(0);
        // This panel is added last, so it is drawn above every other child and covers the whole
        // card.
        holder.AddView(actionPanel.getObject(), 0, 0, holder.getWidth(), holder.getHeight());
        return "";
    }

    public static String _da_tai_thanhcong_main() throws Exception {
        Common.LogImpl("029360129", "thong tin can cap naht khi tai thanh cong", 0);
        return "";
    }

    public static void _delete_here(String path) throws Exception {
        new ResumableSub_delete_here(null, path).resume(processBA, null);
    }

    public static String _dialogok_sweetalert_dialog_error(String message) throws Exception {
        mostCurrent._dialog_material._sweetalert_dialog_error(message);
        // Every error shown through this method also runs _khoi_phuc_nut_download.
        _khoi_phuc_nut_download();
        return "";
    }

    public static void _display_list_tt_apps(List list, boolean openAtStart) throws Exception {
        new ResumableSub_display_list_tt_apps(null, list, openAtStart).resume(processBA, null);
    }

    public static String _excute_tt_app_bypackname(String packageName) throws Exception {
        try {
            new IntentWrapper();
            IntentWrapper intent = new PackageManagerWrapper().GetApplicationIntent(packageName);
            // An intent that is not initialized means the package has no launchable activity, so
            // nothing is started.
            if (intent.IsInitialized()) {
                Common.StartActivity(processBA, intent.getObject());
            }
        } catch (Exception e) {
            // The exception is recorded, not rethrown, so the caller always gets "".
            processBA.setLastException(e);
        }
        return "";
    }

    // Replaces characters that are not allowed in file names with "_".
    public static String _fix_filename_valid(String fileName) throws Exception {
        new JavaObject();
        JavaObject matcher = new JavaObject();
        // The matcher is wrapped in a JavaObject so that Matcher.replaceAll can be called by name.
        // Every match is replaced, and an empty name comes back empty.
        return BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(matcher,
                Regex.Matcher("[\\\\\\\\/:*?\\\"<>|]", fileName).getObject())).RunMethod("replaceAll", new Object[]{"_"}));
    }

    public static String _format_file_size(float size) throws Exception {
        String[] units = {" B", " KB", " MB", " GB", " TB", " PB", " EB", " ZB", " YB"};
        // The zero case returns early because the logarithm of 0 is undefined.
        if (size == 0.0F) {
            return "0 Bytes";
        }
        // Negative sizes are formatted by magnitude, so the sign is dropped.
        double absSize = (float) Common.Abs(size);
        // The unit index is floor(log base 1024). For example, 1536 gives 1.05, which floors to 1
        // and selects " KB".
        int unitIndex = (int) Common.Floor(Common.Logarithm(absSize, 1024.0));
        double divisor = Common.Power(1024.0, unitIndex);
        // The output has at least one integer digit and at most two fraction digits. For example,
        // 1536 / 1024 = 1.5 gives "1.5 KB".
        return Common.NumberFormat(absSize / divisor, 1, 2) + units[unitIndex];
    }

    public static String _get_file_permission() throws Exception {
        if (mostCurrent._starter._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Common.LogImpl("026083330", "Da duoc cap quyen", 0);
        } else {
            // Only a missing permission triggers the request, and this method does not wait for
            // the user's answer.
            _allowpermissiontostorage("Get_File_Permission");
        }
        return "";
    }

    // Reads the static processBA field of the class returned by getObject() ("class " prefix stripped).
    public static JavaObject _get_process_ba() throws Exception {
        JavaObject classObject = new JavaObject();
        classObject.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
        return classObject.GetFieldJO("processBA");
    }

    public static String _open_app_settings() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS",
                "package:" + B4AApplication.getPackageName());
        Common.StartActivity(processBA, intent.getObject());
        return "";
    }

    public static float _get_label_text_height(LabelWrapper label) throws Exception {
        // The height is measured for the label's current text, so it depends on the width the
        // label already has.
        return new Amir_RVUtils().GetTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()));
    }
}
