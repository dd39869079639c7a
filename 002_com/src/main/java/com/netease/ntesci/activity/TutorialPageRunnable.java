/*
 * The page index is fixed at construction, so every run plays the animation for the page this
 * instance was made with.
 */
package com.netease.ntesci.activity;

/**
 * TutorialActivity helper class
 */
class TutorialPageRunnable implements Runnable {
    final TutorialActivity activity;
    final int index;

    TutorialPageRunnable(TutorialActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void run() {
        activity.playPageAnimation(index);
    }
}
