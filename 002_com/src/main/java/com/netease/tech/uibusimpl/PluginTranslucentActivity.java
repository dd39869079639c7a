/*
 * Shows a confirm dialog for a plugin named by the packageName extra, with the content extra as
 * its message. It looks up BundleManagerService through the apkplug framework's OSGi system bundle
 * context and finishes at once if that service is null. Declining, cancelling or dismissing the
 * dialog finishes the activity, while confirming only switches the dialog into its progress state.
 * The dialog and cancelable live in static fields shared by every instance.
 */
package com.netease.tech.uibusimpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.ntesci.R;

import org.elteria.apkplug.service.BundleManagerService;
import org.elteria.apkplug.service.Cancelable;

public class PluginTranslucentActivity extends Activity{

    /**
     * Static, so the latest instance's dialog replaces any earlier reference.
     */
    static Dialog dialog;
    
    static Cancelable cancelable;
    
    static int activeCount = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String packageName = intent.getStringExtra("packageName");
        intent.getBooleanExtra("forceOpenActivity", true);
        intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        
        String size = intent.getStringExtra("size");
        org.osgi.framework.BundleContext ctx = org.elteria.apkplug.framework.FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        BundleManagerService bundleManager = (BundleManagerService) ctx.getService(ctx.getServiceReference(BundleManagerService.class.getName()));
        // Without the service the activity ends before any dialog is built, so the static dialog
        // keeps whatever value it held before.
        if (bundleManager==null) {
            finish();
            return;
        }
        final org.osgi.framework.Bundle bundle = bundleManager.getBundleInfo(packageName);
        
        View dialogView =  View.inflate(this, R.layout.alipay_mas_plugin_dialog_content, null);
        final TextView textView = (TextView) dialogView.findViewById(R.id.text);
        final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);
        // The progress bar stays hidden until confirmation and runs from 0 to 100.
        progressBar.setVisibility(View.GONE);
        progressBar.setMax(100);
        textView.setText(content);
        dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
        
        Button noBtn = (Button) dialogView.findViewById(R.id.bt_no);
        final Button downloadBtn = (Button) dialogView.findViewById(R.id.bt_yes);
        noBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Clears the shared cancelable before finishing; the dialog's cancel path does the
                // same.
                cancelable = null;
                finish();
            }
        });
        
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Reveals the progress bar, shows an upgrade-preparation message and relabels the
                // confirm button as cancel, while this same listener stays attached.
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在准备升级：");
                downloadBtn.setText("取消");
                downloadBtn.setEnabled(true);
            }
        });
        
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Finishes the activity whenever the dialog is dismissed, whatever closed it.
                finish();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel, such as from the back key, clears cancelable like the no button before
                // finishing.
                cancelable = null;
                finish();
            }
        });
        dialog.show();
        
    }
}
