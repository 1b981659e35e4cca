package jalsator.hd.profile.picture.downloader.forinstagram;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.io.OutputStream;

public class main extends AppCompatActivity implements B4AActivity {
	public static String _banner_unit_id = "";
	public static boolean _fix_ads_if_need_fix;
	public static String _inter_unit_id = "";
	public static String _my_dev_name = "";
	public static String _open_unit_id = "";
	public static JavaObject helperJavaObject;
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;

	public th74admodule _admodule = null;
	public AdViewWrapper _bannerAd = null;
	public AdViewWrapper.InterstitialAdWrapper _myiad_main = null;
	public dialog_material _dialog = null;
	public PanelWrapper _pnl_ads_holdplace = null;

	public starter starterModule = null;

	public static class ResumableSub_Setup_InitMyAds extends BA.ResumableSub {
		public ResumableSub_Setup_InitMyAds(main parent) {
			this.parent = parent;
		}
		main parent;
		AdViewWrapper.MobileAdsWrapper mobileAds = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = -1;
						// The ad module must be initialized before any ad object is created; the
						// open ad at the end of the next step loads through it.
						main.mostCurrent._admodule._initialize(main.processBA);
						mobileAds = new AdViewWrapper.MobileAdsWrapper();
						// The sub pauses here and resumes in state 1 only when the mobileads_ready
						// event fires, so no ad loads before the SDK is ready.
						Common.WaitFor("mobileads_ready", main.processBA, this, mobileAds.Initialize(main.processBA));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						Common.LogImpl("029949956", "After MobileAds_Ready", Colors.Magenta);
						main.mostCurrent._myiad_main.Initialize(main.mostCurrent.activityBA, "MyiAd_main", main._inter_unit_id);
						main.mostCurrent._myiad_main.LoadAd(main.mostCurrent.activityBA);
						main.mostCurrent._bannerAd.Initialize2(main.mostCurrent.activityBA, "MyBannerAds", main._banner_unit_id, AdViewWrapper.SIZE_BANNER);
						// Centre the 320dp banner horizontally in the placeholder panel.
						main.mostCurrent._pnl_ads_holdplace.AddView(main.mostCurrent._bannerAd.getObject(),
								(int) (((double) Common.PerXToCurrent(100.0f, main.mostCurrent.activityBA) - Common.DipToCurrent(320)) / 2.0),
								0, Common.DipToCurrent(320), Common.DipToCurrent(50));
						main.mostCurrent._bannerAd.LoadAd();
						main.mostCurrent._admodule._loadOpenAd(main._open_unit_id, main.getObject(), "MyOpenAd");
						// Callers waiting on this sub's completion receive this string.
						Common.ReturnFromResumableSub(this, "XONG");
						return;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_SaveAs extends BA.ResumableSub {
		public ResumableSub_SaveAs(main parent, File.InputStreamWrapper _source, String _mimetype, String _titleve) {
			this.parent = parent;
			this._source = _source;
			this._mimetype = _mimetype;
			this._titleve = _titleve;
		}
		main parent;
		File.InputStreamWrapper _source;
		String _mimetype;
		String _titleve;
		IntentWrapper _intent = null;
		String _methodname = "";
		Object[] _args = null;
		IntentWrapper _result = null;
		JavaObject _jo = null;
		JavaObject _ctxt = null;
		File.OutputStreamWrapper _out = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_intent = new IntentWrapper();
						_intent.Initialize("android.intent.action.CREATE_DOCUMENT", "");
						_intent.AddCategory("android.intent.category.OPENABLE");
						// The intent asks the system file picker to create a new document. The
						// chosen location comes back through the ion_event event, not as a return
						// value.
						Common.LogImpl("029884420", "Can phai test voi api moi", 0);
						_intent.PutExtra("android.content.extra.SHOW_ADVANCED", true);
						_intent.PutExtra("android.content.extra.FANCY", true);
						_intent.PutExtra("android.content.extra.SHOW_FILESIZE", true);
						_intent.PutExtra("android.intent.extra.TITLE", _titleve);
						_intent.SetType(_mimetype);
						main._openCreateDocument(_intent);
						Common.WaitFor("ion_event", main.processBA, this, null);
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						// The event carries the method name and its argument array. The code
						// relies on args[0] being the result code and args[1] the returned Intent.
						_methodname = (String) result[0];
						_args = (Object[]) result[1];
						continue;
					case 1:
						this.state = 4;
						// -1 is the result code of a confirmed document choice.
						if (-1.0 == BA.ObjectToNumber(_args[0])) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 4;
						_result = new IntentWrapper();
						// The returned Intent's data URI names the document the user created. An
						// output stream is opened on it through the content resolver.
						_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
						_jo = new JavaObject();
						_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
						_ctxt = new JavaObject();
						_out = new File.OutputStreamWrapper();
						_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(),
								(OutputStream) _ctxt.InitializeContext(main.processBA)
										.RunMethodJO("getContentResolver", (Object[]) Common.Null)
										.RunMethod("openOutputStream", new Object[]{_jo.RunMethod("getData", (Object[]) Common.Null)}));
						// The stream is closed only after the full copy, and true is returned only
						// on this path.
						File.Copy2(_source.getObject(), _out.getObject());
						_out.Close();
						Common.ReturnFromResumableSub(this, true);
						return;
					case 4:
						this.state = -1;
						// Any result code other than -1, such as a cancelled picker, ends with
						// false and writes nothing.
						Common.ReturnFromResumableSub(this, false);
						return;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_SaveFileUpdate extends BA.ResumableSub {
		public ResumableSub_SaveFileUpdate(main parent, String _current_folder_input, String _filename) {
			this.parent = parent;
			this._current_folder_input = _current_folder_input;
			this._filename = _filename;
		}
		main parent;
		String _current_folder_input;
		String _filename;
		/**
		 * This stays false unless the save sub reports true, so a missing result counts as a
		 * cancelled save.
		 */
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						helperJavaObject.RunMethod("showToastinfo", new Object[]{starter._translator._translate("Please select where to save file!")});
						Common.LogImpl("028966915", "tien hanh them vao trong thu muc cua ung dung nhe" + _filename, 0);
						// The file is offered as a generic binary type, and _filename is used as
						// the suggested title. The sub resumes in state 7 when the save sub
						// completes.
						Common.WaitFor("complete", main.processBA, this,
								main._startSaveAs(File.OpenInput(_current_folder_input, _filename), "application/octet-stream", _filename));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_success = (Boolean) result[0];
						Common.LogImpl("028966917", "File saved successfully? " + BA.ObjectToString(_success), 0);
						continue;
					case 1:
						this.state = 6;
						if (_success) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						helperJavaObject.RunMethod("showToastsuccess", new Object[]{starter._translator._translate("Successfull save!!")});
						Common.LogImpl("028966921", "Show xin rating o day", 0);
						continue;
					case 5:
						this.state = 6;
						helperJavaObject.RunMethod("showToastwarning", new Object[]{starter._translator._translate("Canceled saving!!")});
						continue;
					case 6:
						this.state = -1;
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_lbldelete_click extends BA.ResumableSub {
		public ResumableSub_lbldelete_click(main parent) {
			this.parent = parent;
		}
		main parent;
		LabelWrapper _lbldelete = null;
		fileutils._filenameanddate _fmm = null;
		int _ret = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						_lbldelete = new LabelWrapper();
						// The sender must be the label that raised the click. Its tag must be a
						// _filenameanddate, or the cast fails.
						_lbldelete = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
						// The label's tag holds the file entry it belongs to.
						_fmm = new fileutils._filenameanddate();
						_fmm = (fileutils._filenameanddate) _lbldelete.getTag();
						main.mostCurrent._dialog._open_delete_dialog(starter._translator._translate("Delete") + " " + _fmm.filenamestr,
								starter._translator._translate("Do you want to delete?"),
								starter._translator._translate("Delete"),
								starter._translator._translate("Cancel"), "delete_dialog");
						Common.WaitFor("delete_dialog_dialog_click", main.processBA, this, null);
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						// Only 1 deletes the file; every other dialog result takes the cancel
						// path.
						_ret = (Integer) result[0];
						continue;
					case 1:
						this.state = 6;
						if (_ret == 1) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						continue;
					case 3:
						this.state = 6;
						// The file is deleted from the internal directory by name. The gallery is
						// then rebuilt so the list no longer shows it.
						File.Delete(File.getDirInternal(), _fmm.filenamestr);
						main._show_gallery_files();
						continue;
					case 5:
						this.state = 6;
						continue;
					case 6:
						this.state = -1;
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_JobDone extends BA.ResumableSub {
		public ResumableSub_JobDone(main parent, httpjob _job) {
			this.parent = parent;
			this._job = _job;
		}
		main parent;
		httpjob _job;
		boolean _has_new_version = false;
		String _id_new_version = "";
		String _message_new_version = "";
		boolean _has_ads_need_app = false;
		String _message_ads_app = "";
		String _id_ads_app = "";
		int _result = 0;
		IntentWrapper _market = null;
		String _uri = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Exceptions thrown while catchState is non-zero do not leave the sub. The catch block
			// jumps to catchState, records the exception and resumes the loop. With catchState 0
			// the exception is rethrown.
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;
							case 0:
								this.state = 1;
								continue;
							case 1:
								this.state = 49;
								// A failed job ends the sub without reading the response.
								if (_job._success) {
									this.state = 3;
									continue;
								}
								this.state = 48;
								continue;
							case 3:
								this.state = 4;
								continue;
							case 4:
								this.state = 46;
								this.catchState = 45;
								this.state = 6;
								continue;
							case 6:
								this.state = 7;
								this.catchState = 45;
								continue;
							case 7:
								this.state = 43;
								// Only the update_app_online job is parsed. Any other job name
								// skips to the end.
								if (_job._jobname.equals("update_app_online")) {
									this.state = 9;
								}
								continue;
							case 9:
								this.state = 10;
								continue;
							case 10:
								this.state = 42;
								this.catchState = 41;
								this.state = 12;
								continue;
							case 12:
								this.state = 13;
								this.catchState = 41;
								// The response holds one setting per line.
								main._my_dev_name = Regex.Split("\n", _job._getresponselines())[0];
								_has_new_version = BA.ObjectToBoolean(Regex.Split("\n", _job._getresponselines())[1]);
								_id_new_version = Regex.Split("\n", _job._getresponselines())[2];
								_message_new_version = Regex.Split("\n", _job._getresponselines())[3];
								_has_ads_need_app = BA.ObjectToBoolean(Regex.Split("\n", _job._getresponselines())[4]);
								_message_ads_app = Regex.Split("\n", _job._getresponselines())[5];
								_id_ads_app = Regex.Split("\n", _job._getresponselines())[6];
								main._fix_ads_if_need_fix = BA.ObjectToBoolean(Regex.Split("\n", _job._getresponselines())[7]);
								continue;
							case 13:
								this.state = 26;
								// Each prompt is independent. If the first is skipped or its
								// StartActivity fails, the second prompt is still checked.
								if (_has_new_version) {
									this.state = 15;
								}
								continue;
							case 15:
								this.state = 16;
								// This box offers only OK, so a positive result is the expected
								// answer.
								Common.Msgbox2Async(BA.ObjectToCharSequence(_message_new_version), BA.ObjectToCharSequence("Update new version!"), "OK", "", "",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
										main.processBA, false);
								// Resumes in state 50 with the chosen button in result[0].
								Common.WaitFor("msgbox_result", main.processBA, this, null);
								this.state = 50;
								return;
							case 50:
								this.state = 16;
								_result = (Integer) result[0];
								continue;
							case 16:
								this.state = 25;
								if (_result == DialogResponse.POSITIVE) {
									this.state = 18;
								}
								continue;
							case 18:
								this.state = 19;
								continue;
							case 19:
								this.state = 24;
								this.catchState = 23;
								this.state = 21;
								continue;
							case 21:
								this.state = 24;
								this.catchState = 23;
								_market = new IntentWrapper();
								// The server line is used unchanged as the VIEW intent's URI.
								_uri = _id_new_version;
								_market.Initialize("android.intent.action.VIEW", _uri);
								Common.StartActivity(main.processBA, _market.getObject());
								// Finishing the activity does not end this sub. Execution still
								// goes on to the second prompt at state 26.
								main.mostCurrent._activity.Finish();
								continue;
							// A failed StartActivity lands here. Execution continues without
							// finishing the activity, and catchState goes back to the outer
							// handler.
							case 23:
								this.state = 24;
								this.catchState = 41;
								continue;
							case 24:
								this.state = 25;
								this.catchState = 41;
								continue;
							case 25:
								this.state = 26;
								continue;
							case 26:
								this.state = 39;
								if (_has_ads_need_app) {
									this.state = 28;
								}
								continue;
							case 28:
								this.state = 29;
								// Unlike the update prompt, this box has a Cancel button. Only OK
								// opens the URI.
								Common.Msgbox2Async(BA.ObjectToCharSequence(_message_ads_app), BA.ObjectToCharSequence("New Interesred Apps!"), "OK", "Cancel", "",
										(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
										main.processBA, false);
								Common.WaitFor("msgbox_result", main.processBA, this, null);
								this.state = 51;
								return;
							case 51:
								this.state = 29;
								_result = (Integer) result[0];
								continue;
							case 29:
								this.state = 38;
								if (_result == DialogResponse.POSITIVE) {
									this.state = 31;
								}
								continue;
							case 31:
								this.state = 32;
								continue;
							case 32:
								this.state = 37;
								this.catchState = 36;
								this.state = 34;
								continue;
							case 34:
								this.state = 37;
								this.catchState = 36;
								_market = new IntentWrapper();
								_uri = _id_ads_app;
								_market.Initialize("android.intent.action.VIEW", _uri);
								Common.StartActivity(main.processBA, _market.getObject());
								main.mostCurrent._activity.Finish();
								continue;
							case 36:
								this.state = 37;
								this.catchState = 41;
								continue;
							case 37:
								this.state = 38;
								this.catchState = 41;
								continue;
							case 38:
								this.state = 39;
								continue;
							case 39:
								this.state = 42;
								continue;
							// An error while parsing or prompting ends the update_app_online block
							// here. Control then leaves through the outer handler's states.
							case 41:
								this.state = 42;
								this.catchState = 45;
								continue;
							case 42:
								this.state = 43;
								this.catchState = 45;
								continue;
							case 43:
								this.state = 46;
								continue;
							case 45:
								this.state = 46;
								// After the outer region, catchState 0 makes any later exception
								// propagate out of resume.
								this.catchState = 0;
								continue;
							case 46:
								this.state = 49;
								this.catchState = 0;
								continue;
							case 48:
								this.state = 49;
								continue;
							case 49:
								this.state = -1;
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (this.catchState == 0) {
						throw e;
					}
					this.state = this.catchState;
					main.processBA.setLastException(e);
				}
			}
		}
	}
}
