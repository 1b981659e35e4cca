/*
 * Shows the app's Material alert dialogs on the activity passed to _initialize and reports the
 * user's choices back as events on the process BA. Titles and the OK label of the success, error
 * and language dialogs pass through starter._localizer, so starter's service_create must have run
 * before any of them opens. The success, error, question and language dialogs all go through show,
 * so _dialog holds only the latest one. The progress dialog is kept apart in _progressdialog so it
 * can be closed on its own. _initialize must come before any other call, since every other method
 * reads _activity or _processba.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Material dialogs of the app. A choice is raised as an event on the process BA given to
 * _initialize: "language_change_item(position, name)" for the language list and
 * "<prefix>_dialog_click(result)" for the others, result 1 for the positive button, 0 else.
 */
public class dialog_material extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds this instance's BA on the first call only. The sub table is loaded by reflection once
     * per class and kept in the static htSubs, so later instances reuse it. class_globals then
     * resets every field to its default before _initialize sets _activity and _processba.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "jalsator.hd.profile.picture.downloader.forinstagram.dialog_material");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", jalsator.hd.profile.picture.downloader.forinstagram.dialog_material.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JavaObject _activity = null;
public BA _processba = null;
public AlertDialog _dialog = null;
public AlertDialog _progressdialog = null;
// The names of main's _language_code positions 0 to 10.
public String[] _language_names = null;
public String  _class_globals() throws Exception{
_activity = new JavaObject();
_processba = null;
_dialog = null;
_progressdialog = null;
_language_names = new String[]{"English","日本語","한국어","Português","Bahasa Indonesia","Tiếng Việt","Deutsch","Français","Čeština","Dansk","中文"};
return "";
}
public String  _initialize(BA _ba,JavaObject _activity1,BA _processba1) throws Exception{
innerInitialize(_ba);
_activity = _activity1;
_processba = _processba1;
return "";
}
/**
 * Casts the wrapped object to Activity, so _activity must wrap one. The title is localized here,
 * while openQuestionDialog sets its title as given.
 */
private MaterialAlertDialogBuilder builder(String _title) throws Exception{
return new MaterialAlertDialogBuilder((Activity) _activity.getObject()).setTitle(starter._localizer._localize(_title));
}
private void show(AlertDialog.Builder _b) throws Exception{
_dialog = _b.create();
_dialog.show();
}
public String  _sweetalert_dialog_success(String _message) throws Exception{
show(builder("Success!").setMessage(_message).setPositiveButton(starter._localizer._localize("OK"),null));
return "";
}
public String  _sweetalert_dialog_error(String _message) throws Exception{
show(builder("Error!").setMessage(_message).setPositiveButton(starter._localizer._localize("OK"),null));
return "";
}
public String  _show_normal_dialog_progress(String _message) throws Exception{
// Closing first keeps at most one progress dialog on screen, so an older one never loses its only
// reference while still showing.
_close_normal_dialog_progress();
Activity _act = (Activity) _activity.getObject();
LinearLayout _box = new LinearLayout(_act);
// 24 dp converted to pixels for this screen, e.g. 48 px at density 2. It pads the whole box and
// sets the gap to the left of the text.
int _pad = Common.DipToCurrent(24);
_box.setPadding(_pad,_pad,_pad,_pad);
_box.addView(new ProgressBar(_act));
TextView _text = new TextView(_act);
_text.setText(_message);
_text.setPadding(_pad,0,0,0);
_box.addView(_text);
// Not cancelable, so neither back nor an outside tap closes it; only _close_normal_dialog_progress
// does.
_progressdialog = new MaterialAlertDialogBuilder(_act).setView(_box).setCancelable(false).create();
_progressdialog.show();
return "";
}
public String  _close_normal_dialog_progress() throws Exception{
// Does nothing when no progress dialog is open, which lets _show_normal_dialog_progress call it
// unconditionally.
if (_progressdialog != null) {
_progressdialog.dismiss();
_progressdialog = null;
}
return "";
}
public String  _show_language_dialog(int _position) throws Exception{
// _position preselects a row, and -1 selects none. _which is the tapped row, so tapping the fourth
// row raises language_change_item(3, "Português"). The dialog is dismissed before the event is
// raised.
show(builder("Select language").setSingleChoiceItems(_language_names,_position,new DialogInterface.OnClickListener() {
public void onClick(DialogInterface _d, int _which) {
_d.dismiss();
_processba.raiseEventFromUI(dialog_material.this,"language_change_item",_which,_language_names[_which]);
}
}));
return "";
}
public String  _open_install_dialog(String _title,String _message,String _positive,String _negative,String _prefix) throws Exception{
return openQuestionDialog(_title,_message,_positive,_negative,_prefix);
}
public String  _open_delete_dialog(String _title,String _message,String _positive,String _negative,String _prefix) throws Exception{
return openQuestionDialog(_title,_message,_positive,_negative,_prefix);
}
public String  _open_permission_dialog(String _title,String _message,String _positive,String _negative,String _prefix) throws Exception{
return openQuestionDialog(_title,_message,_positive,_negative,_prefix);
}
public String  _open_notice_dialog(String _title,String _message,String _button,String _prefix) throws Exception{
return openQuestionDialog(_title,_message,_button,null,_prefix);
}
// Only a button closes it, so each one gives its answer: 1 for the positive button, 0 for the other.
private String  openQuestionDialog(String _title,String _message,String _positive,String _negative,final String _prefix) throws Exception{
MaterialAlertDialogBuilder _b = new MaterialAlertDialogBuilder((Activity) _activity.getObject()).setTitle(_title).setMessage(_message).setCancelable(false);
// With prefix "del" and buttons Yes and No, Yes raises del_dialog_click(1) and No raises
// del_dialog_click(0). Like any AlertDialog button, each one also closes the dialog.
_b.setPositiveButton(_positive,answer(_prefix,1));
// The notice dialog passes null here, so it has one button and can only answer 1.
if (_negative != null) {
_b.setNegativeButton(_negative,answer(_prefix,0));
}
show(_b);
return "";
}
/**
 * The listener ignores _which and raises the fixed _result captured here, through the process BA's
 * UI event path, with this dialog_material as sender.
 */
private DialogInterface.OnClickListener answer(final String _prefix,final int _result) {
return new DialogInterface.OnClickListener() {
public void onClick(DialogInterface _d, int _which) {
_processba.raiseEventFromUI(dialog_material.this,_prefix+"_dialog_click",_result);
}
};
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
