/*
 * Loads a plugin bundle by name through the apkplug framework's system bundle context. It starts
 * the bundle unless its state is already 16, and can also open the bundle's main activity.
 * loadBundle is the same call without extras. The activity is opened through the
 * StartActivityService fetched from that same context, and the service reference is released right
 * after the call.
 */
package com.netease.ntesci.util;

import android.content.Intent;
import android.text.TextUtils;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.service.StartActivityService;

public class BundleLauncher {

    public static Bundle loadBundle(String bundleName, boolean isOpenActivity) {
        return loadBundleWithArgs(bundleName, isOpenActivity, null);
    }

    public static Bundle loadBundleWithArgs(String bundleName, boolean isOpenActivity, android.os.Bundle args) {
        BundleContext bundleContext = FrameworkFactory.getInstance()
                .getFramework().getSystemBundleContext();
        Bundle loadBundle = null;
        try {
            loadBundle = bundleContext.loadBundle(bundleName);
            if (loadBundle != null && loadBundle.getState() != 16) {
                loadBundle.start();
            }
        } catch (RuntimeException e) {
            // A RuntimeException from loading or starting returns null and skips any activity
            // launch.
            return null;
        }

        // The activity opens only when the caller asks for it and the bundle names a non-empty
        // main activity.
        if (loadBundle != null && isOpenActivity && !TextUtils.isEmpty(loadBundle.getMainActivity())) {
            ServiceReference ref = bundleContext.getServiceReference(StartActivityService.class.getName());
            StartActivityService startActivityService = (StartActivityService) bundleContext.getService(ref);
            Intent intent = new Intent();
            intent.setClassName(bundleName, loadBundle.getMainActivity());
            if (args != null) {
                intent.putExtras(args);
            }
            startActivityService.StartActivity(bundleName, intent);
            bundleContext.ungetService(ref);
        }

        return loadBundle;
    }

}
