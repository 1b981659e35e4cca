package jalsator.hd.profile.picture.downloader.forinstagram;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	public dialog_material dialogMaterial = null;
	public starter starterModule = null;

	// Shows a picker of apps: either the given list to run, or the Instagram apps to install.
	public static class ResumableSub_display_list_tt_apps extends BA.ResumableSub {
		public ResumableSub_display_list_tt_apps(main parent,List _liastappcanshow,boolean _isrun) {
			this.parent = parent;
			this._liastappcanshow = _liastappcanshow;
			this._isrun = _isrun;
		}
		main parent;
		List _danhsachappkemicon = null;
		List _liastappcanshow;
		int _i = 0;
		Map _mapchua = null;
		CSBuilder _cs = null;
		boolean _isrun;
		Object _sf = null;
		int _index = 0;
		List _danhsach4app = null;
		int step4;
		int limit4;
		int step25;
		int limit25;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					_danhsachappkemicon = new List();
					_danhsachappkemicon.Initialize();
					break;
				case 1:
					state = 22;
					if (_isrun) {
						state = 3;
						break;
					}
					state = 13;
					break;
				case 3:
					state = 4;
					break;
				case 4:
					state = 7;
					step4 = 1;
					limit4 = _liastappcanshow.getSize() - 1;
					_i = 0;
					state = 23;
					break;
				case 6:
					state = 24;
					_mapchua = new Map();
					_mapchua.Initialize();
					// Each item must be a java.util.Map holding a "name" entry for display and a
					// "pack" entry for launching.
					_mapchua = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _liastappcanshow.Get(_i));
					_cs = new CSBuilder();
					_cs.Initialize().Size(16);
					_cs.Append(BA.ObjectToCharSequence(_mapchua.Get("name"))).PopAll();
					_danhsachappkemicon.Add(_cs.getObject());
					break;
				case 7:
					state = 8;
					// The dialog is registered before waiting on it, and state is set to 25 so the
					// result is read when the sub resumes.
					main._registerdialog(_sf = Common.InputListAsync(_danhsachappkemicon, BA.ObjectToCharSequence(main.mostCurrent.starterModule._localizer.translate("Select app to run:")), -1, main.processBA, true));
					Common.WaitFor("inputlist_result", main.processBA, this, _sf);
					state = 25;
					return;
				case 8:
					state = 11;
					if (_index != DialogResponse.CANCEL) {
						state = 10;
					}
					break;
				case 10:
					state = 11;
					// Items were added in the same order as the labels, so the chosen position
					// indexes the source list directly.
					main._excute_tt_app_bypackname(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _liastappcanshow.Get(_index))).Get("pack")));
					break;
				case 11:
					state = 22;
					break;
				case 13:
					state = 14;
					_danhsach4app = new List();
					_danhsach4app.Initialize();
					// The "pack" values are the package ids passed on to _install_tt_app_byid when
					// an item is picked.
					_danhsach4app.Add(Common.createMap(new Object[] {"pack", "com.instagram.android", "name", "Instagram"}).getObject());
					_danhsach4app.Add(Common.createMap(new Object[] {"pack", "com.instagram.lite", "name", "Instagram Lite"}).getObject());
					// The label list is refilled from _danhsach4app, so indexes from the second
					// dialog match that list.
					_danhsachappkemicon.Clear();
					break;
				case 14:
					state = 17;
					step25 = 1;
					limit25 = _danhsach4app.getSize() - 1;
					_i = 0;
					state = 26;
					break;
				case 16:
					state = 27;
					_mapchua = new Map();
					_mapchua.Initialize();
					_mapchua = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _danhsach4app.Get(_i));
					_cs = new CSBuilder();
					_cs.Initialize().Size(16);
					_cs.Append(BA.ObjectToCharSequence(_mapchua.Get("name"))).PopAll();
					_danhsachappkemicon.Add(_cs.getObject());
					break;
				case 17:
					state = 18;
					main._registerdialog(_sf = Common.InputListAsync(_danhsachappkemicon, BA.ObjectToCharSequence(main.mostCurrent.starterModule._localizer.translate("Select app to install:")), -1, main.processBA, true));
					Common.WaitFor("inputlist_result", main.processBA, this, _sf);
					state = 28;
					return;
				case 18:
					state = 21;
					if (_index != DialogResponse.CANCEL) {
						state = 20;
					}
					break;
				case 20:
					state = 21;
					main._install_tt_app_byid(BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _danhsach4app.Get(_index))).Get("pack")));
					break;
				case 21:
					state = 22;
					break;
				case 22:
					state = -1;
					break;
				case 23:
					state = 7;
					// If the list is empty, limit4 is -1 and the body never runs, so the dialog
					// opens with no entries.
					if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) state = 6;
					break;
				case 24:
					state = 23;
					_i = _i + step4;
					break;
				case 25:
					state = 8;
					// result[0] is either the chosen position or DialogResponse.CANCEL.
					_index = (Integer) result[0];
					break;
				case 26:
					state = 17;
					if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) state = 16;
					break;
				case 27:
					state = 26;
					_i = _i + step25;
					break;
				case 28:
					state = 18;
					_index = (Integer) result[0];
					break;
				default:
					break;
				}
			}
		}
	}

	// Deletes a file from the internal folder, refreshes the gallery and hides the keyboard.
	public static class ResumableSub_delete_here extends BA.ResumableSub {
		public ResumableSub_delete_here(main parent,String _filenametodelete) {
			this.parent = parent;
			this._filenametodelete = _filenametodelete;
		}
		main parent;
		String _filenametodelete;
		Phone _ph = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.LogImpl("029229057", "Tien hanh xoa voi ten la " + _filenametodelete, 0);
						break;
					case 1:
						state = 6;
						// Pointing catchState at case 5 sends any exception from the delete below
						// to the logging handler instead of letting it propagate.
						this.catchState = 5;
						state = 3;
						break;
					case 3:
						state = 6;
						this.catchState = 5;
						File.Delete(File.getDirInternal(), _filenametodelete);
						// Sleeping 0 ms gives control back to the message loop before the gallery
						// is refreshed. The sub resumes in state 7.
						Common.Sleep(main.mostCurrent.activityBA, this, 0);
						state = 7;
						return;
					case 5:
						// error handler: log the last exception and go on
						state = 6;
						this.catchState = 0;
						Common.LogImpl("029229063", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
						break;
					case 6:
						state = -1;
						// Case 6 runs after both success and failure. Resetting catchState here
						// means a failure while hiding the keyboard is rethrown rather than looped
						// back to case 5.
						this.catchState = 0;
						_ph = new Phone();
						_ph.HideKeyboard(main.mostCurrent._activity);
						break;
					case 7:
						state = 6;
						main._show_gallery_files();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no handler is active, so the exception is rethrown
					// to the caller.
					if (this.catchState == 0) {
						throw e;
					}
					state = this.catchState;
					main.processBA.setLastException(e);
				}
			}
		}
	}

	// Requests the storage permission and, once granted, calls the given sub by name.
	public static class ResumableSub_Check_EXTERNAL_STORAGE extends BA.ResumableSub {
		public ResumableSub_Check_EXTERNAL_STORAGE(main parent,String _callback) {
			this.parent = parent;
			this._callback = _callback;
		}
		main parent;
		String _callback;
		String _permission = "";
		boolean _result = false;
		int _ret = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					break;
				case 1:
					state = 28;
					// The request, and with it the callback, is reached only when the write
					// permission is not yet held.
					if (Common.Not(main.mostCurrent.starterModule._runtimepermissions.Check("android.permission.WRITE_EXTERNAL_STORAGE"))) {
						state = 3;
					}
					break;
				case 3:
					state = 4;
					main.mostCurrent.starterModule._runtimepermissions.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
					Common.WaitFor("activity_permissionresult", main.processBA, this, null);
					state = 29;
					return;
				case 4:
					state = 27;
					if (!_result) {
						state = 6;
						break;
					}
					state = 26;
					break;
				case 6:
					state = 7;
					break;
				case 7:
					state = 24;
					// The result of _haspermission picks the follow-up. When it is true, the user
					// is offered another try. Otherwise, the user is pointed to the app settings.
					if (main._haspermission("android.permission.READ_EXTERNAL_STORAGE")) {
						state = 9;
						break;
					}
					state = 17;
					break;
				case 9:
					state = 10;
					main.mostCurrent.dialogMaterial._open_permission_dialog(main.mostCurrent.starterModule._localizer.translate("Permission denied!"), main.mostCurrent.starterModule._localizer.translate("You have denied access to files. Without this access, the app cannot save files") + Common.CRLF + main.mostCurrent.starterModule._localizer.translate("Would you like to make your selection again?"), main.mostCurrent.starterModule._localizer.translate("Allow"), main.mostCurrent.starterModule._localizer.translate("Exit App"), "permission_dialog_one");
					Common.WaitFor("permission_dialog_one_dialog_click", main.processBA, this, null);
					state = 30;
					return;
				case 10:
					state = 15;
					// Any value other than 1 exits the application.
					if (_ret == 1) {
						state = 12;
						break;
					}
					state = 14;
					break;
				case 12:
					state = 15;
					// Retrying starts a fresh check with the same callback, so this flow can
					// repeat as long as the user keeps choosing it.
					main._check_external_storage(_callback);
					break;
				case 14:
					state = 15;
					Common.ExitApplication();
					break;
				case 15:
					state = 24;
					break;
				case 17:
					state = 18;
					main.mostCurrent.dialogMaterial._open_permission_dialog(main.mostCurrent.starterModule._localizer.translate("Permission denied!"), main.mostCurrent.starterModule._localizer.translate("You have denied access to files. Without this access, the app cannot save files") + Common.CRLF + main.mostCurrent.starterModule._localizer.translate("These setting can now only be changed in the app setting. ") + Common.CRLF + main.mostCurrent.starterModule._localizer.translate("Would you like to change your app settings?"), main.mostCurrent.starterModule._localizer.translate("Allow"), main.mostCurrent.starterModule._localizer.translate("Exit App"), "permission_dialog_two");
					Common.WaitFor("permission_dialog_two_dialog_click", main.processBA, this, null);
					state = 31;
					return;
				case 18:
					state = 23;
					// Any value other than 1 exits the application, just as in the first dialog.
					if (_ret == 1) {
						state = 20;
						break;
					}
					state = 22;
					break;
				case 20:
					state = 23;
					main._openappsettings();
					break;
				case 22:
					state = 23;
					Common.ExitApplication();
					break;
				case 23:
					state = 24;
					break;
				case 24:
					state = 27;
					break;
				case 26:
					state = 27;
					// The callback is looked up by name on main, so _callback must match a sub
					// there exactly.
					Common.CallSubNew(main.processBA, main.getObject(), _callback);
					break;
				case 27:
					state = 28;
					break;
				case 28:
					state = -1;
					break;
				case 29:
					state = 4;
					// The permission result event delivers the permission name in result[0] and
					// the granted flag in result[1].
					_permission = (String) result[0];
					_result = (Boolean) result[1];
					break;
				case 30:
					state = 10;
					_ret = (Integer) result[0];
					break;
				case 31:
					state = 18;
					_ret = (Integer) result[0];
					break;
				default:
					break;
				}
			}
		}
	}

	// Explains why storage access is needed, then starts the permission check.
	public static class ResumableSub_AllowPermissionToStorage extends BA.ResumableSub {
		public ResumableSub_AllowPermissionToStorage(main parent,String _callback) {
			this.parent = parent;
			this._callback = _callback;
		}
		main parent;
		String _callback;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					break;
				case 1:
					state = 8;
					// When the write permission is already held, this sub ends without running the
					// check.
					if (Common.Not(main.mostCurrent.starterModule._runtimepermissions.Check("android.permission.WRITE_EXTERNAL_STORAGE"))) {
						state = 3;
					}
					break;
				case 3:
					state = 4;
					break;
				case 4:
					state = 7;
					if (main._haspermission("android.permission.READ_EXTERNAL_STORAGE")) {
						state = 6;
					}
					break;
				case 6:
					state = 7;
					main.mostCurrent.dialogMaterial._open_notice_dialog(main.mostCurrent.starterModule._localizer.translate("Allow save file"), main.mostCurrent.starterModule._localizer.translate("You should allow access to photos, media and files, because without this access the app cannot save files"), main.mostCurrent.starterModule._localizer.translate("Allow"), "permission_dialog");
					// The button result is stored but not tested, so flow always goes on to the
					// check in state 7.
					Common.WaitFor("permission_dialog_dialog_click", main.processBA, this, null);
					state = 9;
					return;
				case 7:
					state = 8;
					// This is reached both after the notice dialog and when _haspermission returns
					// false.
					main._check_external_storage(_callback);
					break;
				case 8:
					state = -1;
					break;
				case 9:
					state = 7;
					_result = (Integer) result[0];
					break;
				default:
					break;
				}
			}
		}
	}
}
