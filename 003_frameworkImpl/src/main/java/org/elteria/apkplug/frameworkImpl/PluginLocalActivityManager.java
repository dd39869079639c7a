/*
 * Rewrites each child-activity intent of a plug-in ActivityGroup so that the host's PluginActivity
 * starts in its place, after recording the real target in the system bundle's ActivityStarter and
 * in the intent's extras.
 */
package org.elteria.apkplug.frameworkImpl;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Window;

import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.framework.PluginActivity;
import org.osgi.framework.Bundle;

/** The local activity manager of a plug-in ActivityGroup: its child activities start through PluginActivity. */
final class PluginLocalActivityManager extends LocalActivityManager {
	private final Bundle bundle;

	PluginLocalActivityManager(Activity parent, Bundle bundle) {
		// singleMode true: at most one child activity is kept resumed.
		super(parent, true);
		this.bundle = bundle;
	}

	@Override
	public Window startActivity(String id, Intent intent) {
		ComponentName target = intent.getComponent();
		// Intents with no component, or already aimed at PluginActivity, pass through unchanged,
		// so nothing is wrapped twice.
		if (target != null && !PluginActivity.class.getName().equals(target.getClassName())) {
			FrameworkInstanceImpl fw = (FrameworkInstanceImpl) FrameworkFactory.getInstance().getFramework();
			SystemActivator sa = (SystemActivator) ((PluginBundle) fw.getSystemBundle()).activator;
			String packageName = bundle.getPackageInfo().packageName;
			PluginInstrumentation.activityTracker.prepareIntent(bundle.getBundleContext(), intent);
			sa.activityStarter.pushLaunch(new PendingLaunch(bundle.getBundleContext(), packageName, target.getClassName()));
			intent.putExtra("Bundle-PackageName", packageName);
			intent.putExtra("Bundle-ClassName", target.getClassName());
			// Done last, since target was read before; example: com.x.Foo becomes PluginActivity
			// with Bundle-ClassName com.x.Foo.
			intent.setClassName(fw.registry.context, PluginActivity.class.getName());
		}
		return super.startActivity(id, intent);
	}
}
