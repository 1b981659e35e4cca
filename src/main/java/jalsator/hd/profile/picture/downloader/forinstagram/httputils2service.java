/*
 * Runs each submitted job's request off the main thread and delivers the outcome back on it.
 * _submitjob's worker reads the body, then posts _completejob, which writes the results into the
 * job and queues JobDone in the job's target. The job's fields are written only on the main
 * thread.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs each httpjob on its own thread with HttpURLConnection, then, back on the main thread,
 * raises JobDone(job) in the job's target.
 */
public class httputils2service {
public Common __c = null;
public static Object getObject(){
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _error = "";
String _text = "";
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
try {
int _code = _con.getResponseCode();
// Below 400 the body comes from the normal stream; from 400 up it comes from the error stream,
// which may be null, in which case nothing is read.
InputStream _in = _code < 400 ? _con.getInputStream() : _con.getErrorStream();
ByteArrayOutputStream _out = new ByteArrayOutputStream();
if (_in != null) {
byte[] _buf = new byte[8192];
int _n;
// read returns -1 at the end of the stream, which ends the loop.
while ((_n = _in.read(_buf)) > 0) {
_out.write(_buf,0,_n);
}
_in.close();
}
_text = _out.toString("UTF-8");
_ok = _code < 400;
if (!_ok) {
// For example "404 Not Found". Any body read from the error stream is dropped later by
// _completejob.
_error = _code + " " + _con.getResponseMessage();
}
} finally {
_con.disconnect();
}
} catch (Exception e) {
// Covers a malformed URL, a failed connection and read errors; _ok stays false.
_error = e.toString();
}
final boolean _success = _ok;
final String _errormessage = _error;
final String _response = _text;
// Posting to the handler moves completion onto the main thread.
BA.handler.post(new Runnable() {
public void run() {
try {
_completejob(_job,_success,_errormessage,_response);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
return "";
}
public static String  _completejob(httpjob _job,boolean _success,String _errormessage,String _response) throws Exception{
_job._success = _success;
_job._errormessage = _errormessage;
_job._response = _success ? _response : "";
// JobDone is queued rather than called, so it runs after the current code returns.
Common.CallSubDelayed2(_job.getBA(),_job._target,"JobDone",_job);
return "";
}
}
