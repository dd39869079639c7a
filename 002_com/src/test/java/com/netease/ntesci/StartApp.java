/*
 * Starts the app and prints each screen's class and texts. On a first run it jumps the tutorial
 * indicator to its last page, taps the enter button and follows to the next screen. It then lets
 * three wall-clock seconds pass before printing the screen reached.
 */
package com.netease.ntesci;

import android.app.Activity;
import android.view.ViewGroup;

import com.netease.ntesci.activity.TutorialActivity;

import org.junit.Test;

/** The README's start command: the app from its launcher to the screen it reaches, printed. */
public class StartApp extends AppTest {
    @Test
    public void run() {
        Activity screen = start();
        if (screen instanceof TutorialActivity) {
            System.out.println("== " + screen.getClass().getName() + "\n" + texts(screen));
            // first run: to the last page, then its enter button, as a person would
            ((ViewGroup) screen.findViewById(R.id.indicator)).getChildAt(3).performClick();
            waitFor(() -> true);
            screen.findViewById(R.id.page4_device).performClick();
            screen = follow(screen);
        }
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("== " + screen.getClass().getName() + "\n" + texts(screen));
    }
}
