// Stand-in for B4A's IOnActivityResult (B4A core runtime): receives the result of an activity
// started with BA.startActivityForResult.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
