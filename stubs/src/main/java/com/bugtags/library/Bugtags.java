// Stand-in for the Bugtags SDK's Bugtags (no registry serves the SDK): the app never starts Bugtags, and a
// Bugtags that was not started ignores the activity and touch events it is shown.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

public class Bugtags {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
