/*
 * The activityStarter and stateStore fields are package-visible because other framework classes,
 * such as PluginLocalActivityManager, reach them through this activator.
 */
package org.elteria.apkplug.frameworkImpl;

import org.elteria.apkplug.service.BundleManagerService;
import org.elteria.apkplug.service.StartActivityService;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/** Activator of the system bundle: registers the framework's services and installs the built-in bundles. */
public class SystemActivator implements BundleActivator {
	ActivityStarter activityStarter;
	StateStore stateStore;

	public void onStart(BundleContext context) {
		activityStarter = new ActivityStarter();
		stateStore = new StateStore();
		// The context must be a BundleContextImpl; the manager shares its registry.
		BundleManagerServiceImpl manager = new BundleManagerServiceImpl(((BundleContextImpl) context).registry);
		context.registerService(StartActivityService.class.getName(), activityStarter, null);
		context.registerService(BundleManagerService.class.getName(), manager, null);
		// Runs after registration, so BundleManagerService can be found while isBootCompleted
		// still returns false.
		manager.installBuiltInBundles();
	}

	public void onStop(BundleContext context) {
	}
}
