/*
 * Walks the first screens of the app by touching controls through the window, as a finger would,
 * and checks each screen it reaches. tap asserts that the view lies on screen, then sends a down
 * and an up at its centre to the root view. A temporary touch listener proves the touch landed on
 * that view and not on one covering it. frames then lets a second of frames pass. check runs
 * frames and then visit, which asserts through shown that every visible clickable or non-empty
 * text view has a size and lies on screen.
 */
package com.netease.ntesci;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.ntesci.activity.TutorialActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The screens within three touches of the start, on a phone of 360 by 740 dp, reached by touches as a person makes them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTest {
    @Test
    public void everyControlOnTheFirstScreensIsShownAndTouchable() {
        Activity tutorial = start();
        assertTrue(tutorial instanceof TutorialActivity);
        check(tutorial);
        // Tapping the fourth indicator dot must bring page4_device on screen, or the next tap
        // fails its shown check.
        tap(((ViewGroup) tutorial.findViewById(R.id.indicator)).getChildAt(3));
        tap(tutorial.findViewById(R.id.page4_device));
        Activity main = follow(tutorial);
        check(main);
        for (int tab : new int[] {R.id.tab_insurance, R.id.tab_discover, R.id.tab_mine}) {
            tap(main.findViewById(tab));
            check(main);
        }
        tap(main.findViewById(R.id.tv_name));
        check(follow(main));
        tap(main.findViewById(R.id.mctv_more));
        check(follow(main));
        // Goes back to the home tab, where the walk expects tv_cityname to be on screen.
        tap(main.findViewById(R.id.tab_home));
        tap(main.findViewById(R.id.tv_cityname));
        check(follow(main));
    }

    /** A touch at the middle of the view, through its window, as the screen hands it on. */
    private static void tap(View v) {
        shown(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a view at (20, 100) sized 80 by 40 is touched at (60,
        // 120).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = v.getRootView();
        boolean[] reached = new boolean[1];
        // The view's current touch listener is read from its private listener info so it can be
        // chained and restored. The wrapper records that the touch arrived and still lets that
        // listener handle the event.
        Object listeners = ReflectionHelpers.callInstanceMethod(v, "getListenerInfo");
        View.OnTouchListener own = ReflectionHelpers.getField(listeners, "mOnTouchListener");
        v.setOnTouchListener((view, e) -> { reached[0] = true; return own != null && own.onTouch(view, e); });
        // Dispatching at the root makes hit-testing run through the whole hierarchy, so a view
        // drawn on top gets the touch instead and reached stays false.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The listener is restored before the assert, so a failure leaves the view as it was.
        v.setOnTouchListener(own);
        assertTrue(name(v) + " is covered", reached[0]);
        frames(window);
    }

    /** A second of the screen's frames: the looper runs and the window is drawn, which moves scrolls and animations on. */
    private static void frames(View window) {
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms make one second. Drawing into an offscreen bitmap at each step
        // runs draw-time work such as scroller and animation updates.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(new Canvas(screen));
        }
    }

    /** Each control and text that shows has a size and lies on the screen, or in a list or scroll view that brings it there. */
    private static void check(Activity screen) {
        View root = screen.getWindow().getDecorView();
        frames(root);
        visit(root);
    }

    private static void visit(View v) {
        // GONE and INVISIBLE views are skipped, along with everything under them.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof TextView && ((TextView) v).getText().length() > 0) shown(v);
        // Children of lists and scroll views may lie off screen until they are scrolled to, so the
        // walk does not go into them.
        if (v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof ScrollView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visit(((ViewGroup) v).getChildAt(i));
    }

    private static void shown(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        // Both corners must fall within the root view's bounds, which use the same window
        // coordinates.
        assertTrue(name(v) + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
    }

    private static String name(View v) {
        // An id of 0 or less has no resource entry name, so it is left out.
        return v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
