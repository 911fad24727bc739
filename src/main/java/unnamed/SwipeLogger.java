/*
 * Writes a message to Android's debug log under the caller's tag.
 */
package unnamed;

import android.util.Log;

public class SwipeLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
