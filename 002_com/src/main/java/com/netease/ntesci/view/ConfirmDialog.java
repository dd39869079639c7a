/*
 * Bottom-anchored confirmation dialog showing a message. Its cancel button only dismisses it. Its
 * confirm button calls the caller's listener and then dismisses.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.ntesci.R;

public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, View.OnClickListener listener) {
        // Zero ids keep the texts already in the confirm_dialog layout.
        this(context, listener, 0, 0);
    }

    public ConfirmDialog(Context context, View.OnClickListener listener, int message, int confirm) {
        super(context, Gravity.BOTTOM, 0, DialogOrientation.VERTICLE, true);
        setContentView(R.layout.confirm_dialog);
        // A value of 0 means no resource, so setText is skipped and the layout text stays.
        if (message != 0) {
            ((TextView) findViewById(R.id.dialog_text)).setText(message);
        }
        if (confirm != 0) {
            ((TextView) findViewById(R.id.dialog_confirm)).setText(confirm);
        }
        findViewById(R.id.dialog_cancel).setOnClickListener(new ConfirmDialogCancelListener(
                this));
        findViewById(R.id.dialog_confirm).setOnClickListener(
                new ConfirmDialogOkListener(this, listener));
    }

    /**
     * Unlike the constructor, this has no zero check, so both ids must be valid string resources.
     */
    public void setTexts(int textId, int confirmId) {
        ((TextView) findViewById(R.id.dialog_confirm)).setText(confirmId);
        ((TextView) findViewById(R.id.dialog_text)).setText(textId);
    }
}
