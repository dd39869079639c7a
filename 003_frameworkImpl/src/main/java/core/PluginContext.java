/*
 * Builds a Context for a plug-in apk: the host context stays the base, while resources, assets and
 * class loader come from the plug-in. Its resources are a fresh AssetManager pointed at the apk,
 * shaped like the host's so density and configuration match.
 */
package core;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/** A plug-in's own Context: the resources and assets of its apk and its class loader, on the host's base. */
public class PluginContext extends ContextThemeWrapper {
	private final Resources resources;
	private final ClassLoader classLoader;

	public PluginContext(Context base, String apkPath, String packageName, ClassLoader classLoader) {
		// Theme resource 0, so no theme is set explicitly.
		super(base, 0);
		this.classLoader = classLoader;
		try {
			// The AssetManager constructor and addAssetPath are hidden platform API, so both are
			// reached by reflection.
			AssetManager am = AssetManager.class.getConstructor().newInstance();
			AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, apkPath);
			Resources host = base.getResources();
			// Host display metrics and configuration keep density and locale the same as the
			// host's.
			resources = new Resources(am, host.getDisplayMetrics(), host.getConfiguration());
		} catch (Exception e) {
			// Any reflection failure stops the construction, naming the plug-in's package.
			throw new RuntimeException("cannot load the resources of " + packageName, e);
		}
	}

	@Override
	public Resources getResources() {
		return resources;
	}

	@Override
	public AssetManager getAssets() {
		return resources.getAssets();
	}

	@Override
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	/** The plug-in's code sees its own resources, never the host's (both tables use package id 0x7f). */
	@Override
	public Context getApplicationContext() {
		return this;
	}
}
