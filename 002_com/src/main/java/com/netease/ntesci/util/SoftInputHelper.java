/*
 * Hides the soft keyboard for one view by passing that view's window token to the system
 * InputMethodManager.
 */
package com.netease.ntesci.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputHelper {

    private Context context;
    private View view;

    public SoftInputHelper(Context context, View view) {

        this.context = context;
        this.view = view;
    }

    public void hideSoftInput() {

        // With a null view nothing happens, and the context is used only when a view is present.
        if (view != null) {

            InputMethodManager inputMethodMgr = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 requests hiding without the implicit-only or not-always restrictions.
            inputMethodMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
