/*
 * Configures the feedback bundle through the OSGi service registry: it looks up the registered
 * FeedBackService, sets the product name, the id and two listeners, then releases the service.
 */
package com.netease.ntesci.util;

import android.content.Context;

import com.common.app.AppInfo;
import com.common.ntesfeedback.publicservice.FeedBackService;

import org.elteria.apkplug.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Hands the started feedback bundle this app's product and its theme and button styling, through
 * the service the bundle registered.
 */
public class FeedbackSetup {
    public static void configure(Context context) {
        BundleContext bundleContext = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        // The bundle must already have registered its service; the reference is found by the
        // interface's class name.
        ServiceReference ref = bundleContext.getServiceReference(FeedBackService.class.getName());
        FeedBackService service = (FeedBackService) bundleContext.getService(ref);
        service.setProduct(AppInfo.getProductName());
        service.setProductId("chexian");
        service.setCustomThemeListener(new FeedbackThemeListener(context));
        service.setMainActivityEventListener(new FeedbackButtonStyler(context));
        // Released only after every setter has run, so the service is held for the whole time it
        // is being configured.
        bundleContext.ungetService(ref);
    }
}
