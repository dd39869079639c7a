/*
 * Starts the feedback plug-in by publishing the one shared FeedbackServiceImpl as the
 * FeedBackService, so the host's setup calls reach the same singletons the chat reads.
 */
package com.common.ntesfeedback;

import com.common.ntesfeedback.publicservice.FeedBackService;
import com.common.ntesfeedback.publicserviceImpl.FeedbackServiceImpl;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/** The plug-in's Bundle-Activator: registers the FeedBackService, which the framework removes again when the bundle stops. */
public class FeedbackActivator implements BundleActivator {
    @Override
    public void onStart(BundleContext context) {
        // No service properties are passed.
        context.registerService(FeedBackService.class.getName(), FeedbackServiceImpl.getInstance(), null);
    }

    @Override
    public void onStop(BundleContext context) {
    }
}
