/*
 * Abstract pair of callbacks for a positive and a negative choice.
 */
package com.netease.ntesci.view;

public abstract class ActionCallback {
    public abstract void onPositive();

    public abstract void onNegative();
}
