/*
 * Starts activities on behalf of bundles through the host application's context. It also keeps a
 * stack of PendingLaunch entries that PluginInstrumentation reads to swap in the plugin's class
 * and context. StartActivity pushes an entry and rewrites the intent to target the host's
 * PluginActivity. PluginInstrumentation.newActivity peeks at the top entry and
 * callActivityOnCreate pops it, so every push must be matched by a pop.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.Bundle;
import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.framework.PluginActivity;
import org.elteria.apkplug.service.StartActivityService;

public final class ActivityStarter implements  StartActivityService{
	/**
	 * Used as a last-in-first-out stack: the most recent entry is always at the end of the list.
	 */
	List<PendingLaunch> pendingLaunches = new ArrayList<PendingLaunch>();
	/**
	 * ActivityThread object found once by reflection and cached for every later call; it stays
	 * null if both lookups below fail, which also skips the instrumentation install.
	 */
	Object systemContext;
	/**
	 * Start Activity using host app context.
	 */
	@Override
	public final void StartActivity(String bundle, Intent intent) {

		FrameworkInstanceImpl fw = (FrameworkInstanceImpl)FrameworkFactory.getInstance().getFramework();
		Context host = ((FrameworkRegistry)fw.registry).context;

		// Follows the host context's ContextWrapper.mBase to its ContextImpl, then reads that
		// object's mMainThread. The second lookup, on "android.app.ApplicationContext", is tried
		// only when the first yields null.
		if (systemContext == null) {		
			core.ReflectField mBase_mMainThread =new core.ReflectField(ContextWrapper.class.getName(), "mBase");
			core.ReflectField mMainThread = new core.ReflectField("android.app.ContextImpl", "mMainThread");
			//the real base context that used by activityThread;
			Context realBaseContext = (Context)mBase_mMainThread.get(host);
			systemContext = mMainThread.get(realBaseContext);
			if (systemContext == null) {
				systemContext = new core.ReflectField("android.app.ApplicationContext", "mMainThread").get(realBaseContext);
			}
		}


		final boolean dead = fw.isAutoTestMode();
		// Installs a PluginInstrumentation into the ActivityThread unless auto-test mode is on.
		// The instanceof check keeps an already installed one from being replaced again. It is
		// built with a null base, so it delegates to a fresh Instrumentation rather than to the
		// one it replaces.
		if (!dead && systemContext != null) {
			Object instrumentation = new core.ReflectField("android.app.ActivityThread", "mInstrumentation").get(systemContext);

			if (! (instrumentation instanceof PluginInstrumentation)) {
				PluginInstrumentation pluginInstrumentation = new PluginInstrumentation(fw.getSystemBundle(), null);
				core.ReflectField.set("android.app.ActivityThread", "mInstrumentation", systemContext, pluginInstrumentation);
			}
		}

		// An empty bundle name or the host's own package name means a plain host activity.
		// FLAG_ACTIVITY_NEW_TASK is needed because the host context is not necessarily an
		// Activity.
		if (TextUtils.isEmpty(bundle)|| host.getPackageName().equals(bundle)){
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			host.startActivity(intent);
		} else {
			final Bundle foundBundle = ((FrameworkRegistry)fw.registry).findBundle(bundle);
			// The intent is redirected only when the bundle is known and the intent names an
			// explicit component. Otherwise it is started unchanged.
			if(foundBundle != null && intent.getComponent() != null){
				final Bundle mb = foundBundle;
				fw.getSystemBundle();

				this.pushLaunch(
						new PendingLaunch(
								mb.getBundleContext(), 
								bundle, 
								intent.getComponent().getClassName()));

				intent.putExtra("Bundle-PackageName", bundle);
				intent.putExtra("Bundle-ClassName", intent.getComponent().getClassName());
				// The real target travels in the two extras above, so
				// PluginInstrumentation.newActivity can recover it from them when no pending entry
				// is found.
				intent.setClassName(host.getPackageName(),  PluginActivity.class.getName());
				PluginInstrumentation.activityTracker.prepareIntent(mb.getBundleContext(), intent);
			} 

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			host.startActivity(intent);

		}
	}

	final PendingLaunch peekLaunch() {
		// Returns the top entry without removing it. For example, with three entries this is index
		// 2, and with none the result is null.
		return this.pendingLaunches.size() == 0?null:this.pendingLaunches.get(this.pendingLaunches.size()-1);
	}
	
	final void pushLaunch(PendingLaunch intent) {
		this.pendingLaunches.add(intent);
	}
	
	final PendingLaunch popLaunch() {
		// Reads the top entry as peekLaunch does, then removes it; on an empty stack it returns
		// null and changes nothing.
		PendingLaunch activity = this.pendingLaunches.size() == 0?null:this.pendingLaunches.get(this.pendingLaunches.size()-1);
		if (activity != null) {
			pendingLaunches.remove(this.pendingLaunches.size()-1);
		}
		return activity;
	}
}
