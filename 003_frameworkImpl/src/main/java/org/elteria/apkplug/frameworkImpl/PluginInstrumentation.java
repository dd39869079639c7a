/*
 * Replaces the ActivityThread's Instrumentation so that plugin activities can be launched through
 * the host's PluginActivity entry. They then run with the plugin's class loader, context,
 * resources, theme and inflater. Outgoing starts from plugin code are rewritten in
 * execStartActivity, which pushes a PendingLaunch on the system ActivityStarter. newActivity peeks
 * at that entry to load the real class, and callActivityOnCreate pops it and rewires the new
 * activity before delegating. Each rewired activity gets its own PluginInstrumentation tied to its
 * bundle, and every created activity is tracked weakly in the shared activityTracker.
 */
package org.elteria.apkplug.frameworkImpl;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;

import core.PluginContext;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.framework.PluginActivity;
import org.elteria.apkplug.service.BundleManagerService;

/**
 * This replaces the standard Instrumentation class defined by
 * the Android SDK.  This allows us to mess with context, inflators,
 * and other stuff.
 */
public class PluginInstrumentation extends Instrumentation {
	
	/**
	 * Shared by all instances, and also used directly by ActivityStarter.
	 */
	static ActivityTracker activityTracker = new ActivityTracker();
	/**
	 * Every creation and lifecycle call is delegated here after the plugin-specific changes.
	 */
	Instrumentation baseInstrumentation;
	/**
	 * The bundle whose context and package info are used when an activity holding this
	 * instrumentation starts another one.
	 */
	Bundle bundle;

	public PluginInstrumentation(Bundle bundle,Instrumentation base){
	    	this.bundle = bundle;
			// A null base becomes a fresh Instrumentation.
			this.baseInstrumentation =  (base == null)? new Instrumentation() : base;
	}
	
	public void callActivityOnCreate(Activity activity, android.os.Bundle icicle) {   
		FrameworkInstanceImpl fw = (FrameworkInstanceImpl)FrameworkFactory.getInstance().getFramework();
		PluginBundle sysBundle = (PluginBundle)fw.getSystemBundle();
		SystemActivator sa = (SystemActivator)sysBundle.activator;
		// Consumes the entry that newActivity only peeked at. When the stack is empty, the
		// activity is created without any rewiring.
		PendingLaunch pending = sa.activityStarter.popLaunch();

		if (pending != null) {
			// restore the state saved for this plugin activity
			String s2 = activity.getClass().getName();
			// Saved state is keyed by package and class, for example
			// "com.demo|com.demo.MainActivity". The icicle passed in is replaced even when this
			// lookup returns null.
			icicle = sa.stateStore.getAndRemoveBundle(pending.packageName + "|" + s2);
			Context rootContext =  pending.bundleContext.getAPKContext();

			// point the window and the activity at the plugin's context and resources
			core.ReflectField.set("android.view.Window", "mContext",
					activity.getWindow(),  rootContext);
			core.ReflectField.set("android.view.ContextThemeWrapper", "mBase",
					activity,  rootContext);
			core.ReflectField.set("android.view.ContextThemeWrapper", "mResources",
					activity,  rootContext.getResources());

			// apply the theme declared for the target activity
			int theme = 0;
			ThemeInfo info = null;
			// The per-activity theme lookup needs BundleContextImpl's packageInfoHolder; any other
			// context type leaves theme at 0.
			if (BundleContextImpl.class.isAssignableFrom(pending.bundleContext.getClass())) {
				BundleContextImpl bci = (BundleContextImpl)pending.bundleContext;
				if (bci.packageInfoHolder != null) {
					info = bci.packageInfoHolder.themes.get(pending.className);
				}
			}
			if (info != null) {
				theme = info.theme;
			}
			// Only a positive theme is applied, and only on a PluginContext.
			if (theme > 0) {
				if (PluginContext.class.isAssignableFrom(rootContext.getClass())) {
					rootContext.getTheme().applyStyle(theme, true);
				}
			}

			core.ReflectField.set(ContextWrapper.class.getName(), "mBase",
					activity,  rootContext);
			// Set after the style is applied, so the activity holds the updated theme object.
			core.ReflectField.set("android.view.ContextThemeWrapper", "mTheme",
					activity,  rootContext.getTheme());

			// give the window an inflater bound to the plugin's context
			LayoutInflater inflater = activity.getWindow().getLayoutInflater().cloneInContext(rootContext);
			core.ReflectField.set("com.android.internal.policy.impl.PhoneWindow", "mLayoutInflater", activity.getWindow(), inflater);

			if (ActivityGroup.class.isAssignableFrom(activity.getClass())) {
				// the ActivityGroup gets a local activity manager that holds the bundle
				core.ReflectField.set("android.app.ActivityGroup", "mLocalActivityManager", activity, new PluginLocalActivityManager(activity, pending.bundleContext.getBundle()));
			}

			// activities started from this one go through a plugin instrumentation too
			core.ReflectField.set("android.app.Activity", "mInstrumentation", activity, 
					new PluginInstrumentation(pending.bundleContext.getBundle(), baseInstrumentation));

		}
		// Runs after all the rewiring, so the activity's onCreate already sees the plugin context,
		// resources and inflater.
		this.baseInstrumentation.callActivityOnCreate(activity,  icicle);

		// keep a weak reference to every created activity
		activityTracker.activities.add(new WeakReference(activity));
	}
	public void callActivityOnDestroy(Activity activity) {
		super.callActivityOnDestroy(activity);
		// Destroyed activities are removed from the tracker.
		activityTracker.untrack(activity);
	}
	public void callActivityOnPause(Activity activity) {
		super.callActivityOnPause(activity);
		// A paused activity is untracked only when it is finishing.
		if (activity.isFinishing())
			activityTracker.untrack(activity);
	}
	public void callActivityOnSaveInstanceState(Activity activity,
			android.os.Bundle outState) {
		super.callActivityOnSaveInstanceState(activity, outState);
	}

	public final ActivityResult execStartActivity(
			Context who, IBinder contextThread, IBinder token, Activity target,
			Intent intent, int requestCode) {
		// Redirects only when the intent names a component, the caller was loaded by a
		// PluginClassLoader, and the target is not already PluginActivity; anything else passes
		// through unchanged.
		if (intent.getComponent() != null &&(who.getClassLoader() instanceof PluginClassLoader)&&
				!PluginActivity.class.getCanonicalName().equals(intent.getComponent().getClassName())) {
			// redirect the intent to the host's PluginActivity, carrying the real target in the extras
			Bundle bundle = (Bundle) this.bundle;

			FrameworkInstanceImpl instance = (FrameworkInstanceImpl)FrameworkFactory.getInstance().getFramework();
			Context host = instance.registry.context;
			PluginBundle systembundle = (PluginBundle)instance.getSystemBundle();
			SystemActivator sa = (SystemActivator)systembundle.activator;
			activityTracker.prepareIntent(bundle.getBundleContext(), intent);
			PackageInfo info = (PackageInfo)bundle.getPackageInfo(); 
			// queue the launch unless FLAG_ACTIVITY_SINGLE_TOP is set
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != Intent.FLAG_ACTIVITY_SINGLE_TOP) {
				// Entries pushed here are peeked at by newActivity and popped by
				// callActivityOnCreate.
				sa.activityStarter.pushLaunch(
						new PendingLaunch(
								bundle.getBundleContext(), 
								info.packageName, 
								intent.getComponent().getClassName()));
			}
			
			intent.putExtra("Bundle-PackageName", info.packageName);
			intent.putExtra("Bundle-ClassName", intent.getComponent().getClassName());
			
			// The real class name is saved in the extras before this overwrite, so newActivity can
			// recover it from Bundle-ClassName.
			intent.setClassName(host,  PluginActivity.class.getName());
		}

		try {
			// Instrumentation.execStartActivity is hidden from the SDK, so it is looked up and
			// invoked by reflection on baseInstrumentation.
			Method execStartActivity = getClass().getClassLoader().loadClass("android.app.Instrumentation")
					.getDeclaredMethod("execStartActivity",
							Context.class, IBinder.class, IBinder.class, Activity.class,
							Intent.class, int.class);
			execStartActivity.setAccessible(true);
			return (ActivityResult) execStartActivity.invoke(baseInstrumentation, new Object[] { who, contextThread, token, target, intent, requestCode});

		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// An exception thrown by the real start surfaces as ActivityNotFoundException. Other
			// reflection failures are logged, and the method returns null.
			throw new ActivityNotFoundException();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * Repeats the redirection of the overload above and passes options through unchanged to the
	 * seven-argument hidden method.
	 */
	@Override
	public final ActivityResult execStartActivity(
			Context who, IBinder contextThread, IBinder token, Activity target,
			Intent intent, int requestCode,android.os.Bundle options) {
		if (intent.getComponent() != null &&(who.getClassLoader() instanceof PluginClassLoader)&&
				!PluginActivity.class.getCanonicalName().equals(intent.getComponent().getClassName())) {
			// redirect the intent to the host's PluginActivity, carrying the real target in the extras
			Bundle bundle = (Bundle) this.bundle;

			FrameworkInstanceImpl instance = (FrameworkInstanceImpl)FrameworkFactory.getInstance().getFramework();
			Context host = instance.registry.context;
			PluginBundle systembundle = (PluginBundle)instance.getSystemBundle();
			SystemActivator sa = (SystemActivator)systembundle.activator;
			activityTracker.prepareIntent(bundle.getBundleContext(), intent);
			PackageInfo info = (PackageInfo)bundle.getPackageInfo(); 
			// queue the launch unless FLAG_ACTIVITY_SINGLE_TOP is set
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != Intent.FLAG_ACTIVITY_SINGLE_TOP) {
				sa.activityStarter.pushLaunch(
						new PendingLaunch(
								bundle.getBundleContext(), 
								info.packageName, 
								intent.getComponent().getClassName()));
			}
			
			intent.putExtra("Bundle-PackageName", info.packageName);
			intent.putExtra("Bundle-ClassName", intent.getComponent().getClassName());
			
			intent.setClassName(host,  PluginActivity.class.getName());
		}

		try {
			Method execStartActivity = getClass().getClassLoader().loadClass("android.app.Instrumentation")
					.getDeclaredMethod("execStartActivity",
							Context.class, IBinder.class, IBinder.class, Activity.class,
							Intent.class, int.class, android.os.Bundle.class);
			execStartActivity.setAccessible(true);
			return (ActivityResult) execStartActivity.invoke(baseInstrumentation, new Object[] { who, contextThread, token, target, intent, requestCode, options});

		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			throw new ActivityNotFoundException();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * @return the bundle
	 */
	public Bundle getBundle() {
		return bundle;
	}
	@Override
	public final Activity newActivity(
			ClassLoader cl, String className, Intent intent)
					throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		FrameworkInstanceImpl fw = (FrameworkInstanceImpl)FrameworkFactory.getInstance().getFramework();
		PluginBundle sysBundle = (PluginBundle)fw.getSystemBundle();
		SystemActivator sa = (SystemActivator)sysBundle.activator;
		// Peeks rather than pops, so that callActivityOnCreate can still consume the same entry.
		PendingLaunch pending = sa.activityStarter.peekLaunch();

		if (pending != null) {
			//lets change the class loader and class name
			cl = pending.bundleContext.getBundle().getClassLoader();
			className = pending.className;
		} else if (PluginActivity.class.getName().equals(className)) {
			// With no pending entry, a PluginActivity intent is resolved from its
			// Bundle-PackageName and Bundle-ClassName extras; a wrong type in the extras is only
			// logged.
			PackageInfo info = null;
			String packageName = null;
			String realClassName = null;
			android.os.Bundle extras = intent.getExtras();
			if (extras != null){
				try {
					packageName = extras.getString("Bundle-PackageName");
					realClassName = extras.getString("Bundle-ClassName");
				} catch (Exception e) {
					Log.e("spark", "数据类型错误");
				}
			}

			if (packageName != null && realClassName != null){
				// wait up to ten seconds for the bundle manager to finish booting
				BundleContext context = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
				ServiceReference r = context.getServiceReference(BundleManagerService.class.getName());
				BundleManagerService bms = (BundleManagerService)context.getService(r);
				// Sleeps up to ten times for one second each. An interrupt stops the wait early,
				// and after the timeout loading is attempted anyway.
				int timeout = 10;
				while( !bms.isBootCompleted() && timeout > 0 ){
					try {
						Thread.sleep(1000);
						--timeout;
					} catch (InterruptedException e1) {
						e1.printStackTrace();
						break;
					}
				}
				try {
					Bundle b = context.loadBundle(packageName);
					// A bundle not in state 16 is started first so that its activator has run.
					if (b != null && b.getState() != 16){
						b.start();
					}
					if (b != null) {
						cl = b.getClassLoader();
						sa = (SystemActivator)sysBundle.activator;
						BundleContext bc = this.bundle.getBundleContext();
						activityTracker.prepareIntent(bc, intent);
						info = (PackageInfo)b.getPackageInfo();
						// Follows the same rule as execStartActivity: a SINGLE_TOP intent pushes
						// no entry. Otherwise the entry pushed here is the one
						// callActivityOnCreate pops next.
						if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != Intent.FLAG_ACTIVITY_SINGLE_TOP) {
							sa.activityStarter.pushLaunch(
									new PendingLaunch(
											b.getBundleContext(), 
											info.packageName, 
											realClassName));
						}
						// Returns directly from here. A RuntimeException while loading falls
						// through, and PluginActivity itself is then created with the original
						// loader.
						return this.baseInstrumentation.newActivity(cl, realClassName, intent);
					}
				} catch (RuntimeException e1) {
					e1.printStackTrace();
				}
			}	
		}
		try {
			Activity activity = this.baseInstrumentation.newActivity(cl, className, intent);
			return activity;
		} catch (ClassNotFoundException e) {
			// On failure the top entry is popped, so it is not left for the next activity. Checked
			// exceptions are rethrown, while any other exception ends in a null result.
			sa.activityStarter.popLaunch();
			throw e;
		} catch (IllegalAccessException e) {
			sa.activityStarter.popLaunch();
			throw e;
		} catch (InstantiationException e) {
			sa.activityStarter.popLaunch();
			throw e;
		} catch (Exception e) {
			sa.activityStarter.popLaunch();			
		}
		return null;
	}
	
}
