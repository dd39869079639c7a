/*
 * Gives plug-in screens a shared title bar: setting the layout wires the back button to finish the
 * screen, and the title and right button are read from that layout by id.
 */
package com.common.ntesfeedback.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.ntesfeedback.R;

/** A plug-in screen with the title bar of layout title_bar: back button, title and a right button. */
public class BaseActivity extends Activity {
    View titleBar;
    /** Set once the host's theme is applied; such a screen finishes when it is recreated. */
    boolean customTheme;

    @Override
    public void setContentView(int layoutResID) {
        // Every layout passed here must contain btn_back; otherwise getBackButton returns null and
        // setting the listener fails.
        super.setContentView(layoutResID);
        titleBar = findViewById(R.id.title_bar);
        getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public Button getRightButton() {
        return (Button) findViewById(R.id.btn_right);
    }

    public View getBackButton() {
        return findViewById(R.id.btn_back);
    }

    /**
     * Copies the activity's title into the bar, so call it after setTitle.
     */
    public void refreshTitleBar() {
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("customTheme", customTheme);
    }
}
