/*
 * Update prompt built on BaseDialog with the upd_dialog layout; its positive and negative buttons
 * forward to one ActionCallback and then dismiss the dialog. Title and message can come from
 * string resources at construction, where 0 keeps the layout's own text. They can also be set
 * later as plain strings through the chainable setters.
 */
package com.netease.ntesci.update;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.view.ActionCallback;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.DialogOrientation;

public class UpdateDialog extends BaseDialog {

    public UpdateDialog(Context context, ActionCallback callback) {
        // Passes 0 for both resources, so the default title and message from the layout stay in
        // place.
        this(context, callback, 0, 0);
    }

    public UpdateDialog(Context context, ActionCallback callback, int titleRes, int msgRes) {
        super(context, 1, 0.0F, DialogOrientation.VERTICLE, true);
        setContentView(R.layout.upd_dialog);

        if (titleRes != 0) {
            TextView tvTitle = ((TextView) findViewById(R.id.dialog_title));
            tvTitle.setText(titleRes);
        }

        if (msgRes != 0) {
            TextView tvContent = ((TextView) findViewById(R.id.dialog_content));
            tvContent.setText(msgRes);
        }
        // Both buttons share the same callback, and each listener calls it before dismissing the
        // dialog.
        findViewById(R.id.btn_positive).setOnClickListener(new PositiveClickListener(this, callback));
        findViewById(R.id.btn_negative).setOnClickListener(new NegativeClickListener(this, callback));

        // Size the dialog window to wrap its content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window's default size no longer applies; the inflated layout decides the dialog's
        // width and height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns this so calls can be chained, for example new UpdateDialog(ctx,
     * cb).setTitleText(t).setMessageText(m).
     */
    public UpdateDialog setTitleText(String text) {
        TextView tvTitle = (TextView) findViewById(R.id.dialog_title);
        tvTitle.setText(text);
        return this;
    }

    public UpdateDialog setMessageText(String text) {
        TextView tvContent = (TextView) findViewById(R.id.dialog_content);
        tvContent.setText(text);
        return this;
    }
}
