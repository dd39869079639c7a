/*
 * Represents one installed bundle. It is either the host itself (package-private constructor) or a
 * plugin APK unpacked under the app's private "bundles" directory, with its own class loader,
 * context and header map. Headers come first from the APK's package info and then from an optional
 * plugin.properties asset, and most getters simply read that map. start loads and runs the class
 * named by Bundle-Activator. stop runs that class's onStop, then removes the bundle, its services,
 * its registered intents and its cached view constructors from the shared FrameworkRegistry.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import core.Logger;
import core.PluginContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.security.cert.X509Certificate;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The plugin bundle
 */
public class PluginBundle implements Bundle {

	FrameworkRegistry framework;
	/**
	 * Holds 32 after construction and after stop, and 16 after start.
	 * PluginInstrumentation.newActivity starts any bundle whose state is not 16.
	 */
	int state = 32;
	/**
	 * Maps header names to values; entries from plugin.properties overwrite earlier ones with the
	 * same key, including Bundle-PackageName.
	 */
	HashMap<String, String> headers = new HashMap<String, String>();
	/**
	 * Set only by start, and only when the activator class loads and implements BundleActivator.
	 * PluginInstrumentation casts the system bundle's activator to SystemActivator, so the system
	 * bundle must be started before those calls.
	 */
	BundleActivator activator = null;
	BundleContextImpl bundleContext;
	Context context;
	ClassLoader classLoader = null;
	String location;
	int versionCode;
	String versionName;
	long size;
	PackageInfo packageInfo;

	boolean systemBundle = false;

	/**
	 * Builds the system bundle for the host using this class's own loader and the host context. A
	 * missing package info is only logged, which leaves packageInfo null.
	 */
	PluginBundle(FrameworkRegistry framework, Context context) {	
		this.framework = framework;
		this.context = context;
		this.systemBundle = true;
		this.classLoader = PluginBundle.class.getClassLoader();
		try {
			this.packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		this.bundleContext = new BundleContextImpl(framework, this, context);		
		//default values
		headers.put("Bundle-Activator", SystemActivator.class.getName());
		headers.put("Bundle-PackageName", "org.elteria.framework.SystemBundle");
	}

	public PluginBundle(FrameworkRegistry framework, Context context, String name){
		this.framework = framework;

		//Set this.location and this.size
		String file = context.getDir("bundles", Context.MODE_PRIVATE).getAbsolutePath() + File.separator+name+".apk";
		this.location = file;
		File fpackage = new File(file);
		if(!fpackage.exists())
			throw new RuntimeException("plugin is not found!"+name);

		this.size = fpackage.length();

		String codeDir = context.getDir("bundles", Context.MODE_PRIVATE).getAbsolutePath() + File.separator+name+File.separator;
		File dirfile = new File(codeDir);
		if(!dirfile.exists())
			throw new RuntimeException("plugin is not installed!");
		this.systemBundle = false;
		// The arguments are the APK path, the code directory twice, and this class's loader as the
		// parent.
		PluginClassLoader cl = new PluginClassLoader(file, codeDir, codeDir, PluginBundle.class.getClassLoader());
		cl.setBundleName(name);
		this.classLoader = cl;

		//get name, version and manifest from the APK
		this.packageInfo = context.getPackageManager().getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
		PackageInfo header = this.packageInfo;
		if(header != null){
			this.versionCode = header.versionCode;
			this.versionName = header.versionName;
			headers.put("Bundle-PackageName", header.packageName);

			PluginContext appContext = new PluginContext
					(context, this.location, header.packageName, classLoader);
			//为插件设置Theme
			appContext.getTheme().applyStyle(header.applicationInfo.theme, true);
			this.bundleContext = new BundleContextImpl(framework, this, appContext);
			this.bundleContext.packageInfoHolder = new PackageInfoHolder(header);
			// Reassigning the parameter makes the asset read below, and the stored context, use
			// the plugin's own resources.
			context = appContext;
		}

		AssetManager am = context.getResources().getAssets(); 
		try {
			// A missing plugin.properties throws an IOException, which is only logged, so the
			// headers from the APK remain.
			InputStream in = am.open("plugin.properties");
			Properties p = new Properties();
			p.load(in);
			Iterator<Object> it = p.keySet().iterator();
			String sKey,sValue;
			while(it.hasNext())
			{
				sKey=it.next().toString();
				sValue = p.getProperty(sKey);
				headers.put(sKey, sValue);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The Import-Service value is passed to the class loader as it stands.
		if (!TextUtils.isEmpty(headers.get("Import-Service"))){
			cl.importServices(headers.get("Import-Service"));
		}

		this.context = context;		
	}

	public BundleContext getBundleContext() {
		return bundleContext;
	}

	public Bitmap getBundleIcon() {
		return null;
	}

	public X509Certificate getCertigicate() {
		return null;
	}

	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public HashMap<String, String> getHeaders() {
		return headers;
	}

	public String getLocation() {
		return location;
	}

	public String getMainActivity() {
		return headers.get("Bundle-MainActivity");
	}

	/**
	 * Determine the minimal required Framework Version to run this Bundle
	 * @return the required version, or -1 if none is declared
	 */
	public int getMinFrameworkVersion() {
		// A value of "3" yields 3, and a missing or empty header yields -1; a non-numeric value
		// throws NumberFormatException.
		String versionStr = headers.get("Framework-Version");
		if (TextUtils.isEmpty(versionStr)){
			return -1;
		} else {
			return Integer.parseInt(versionStr);
		}
	}

	public String getName() {
		return headers.get("Bundle-Name");
	}

	@Override
	public PackageInfo getPackageInfo() {
		return packageInfo;
	}
	public String getPackageName() {
		return headers.get("Bundle-PackageName");
	}

	public ServiceReference[] getRegisteredServices() {
		// Lists every service in the shared registry; no filter on the owning bundle is applied.
		Set<ServiceReference> keys = framework.services.keySet();
		ServiceReference[] references = new ServiceReference[keys.size()];
		keys.toArray(references);
		return references;
	}

	public ServiceReference[] getServicesInUse() {
		Set<ServiceReference> keys = framework.servicesInUse.keySet();
		ServiceReference[] references = new ServiceReference[keys.size()];
		keys.toArray(references);
		return references;
	}

	public long getSize() {
		return this.size;
	}

	public int getState() {
		return state;
	}

	public String getVersion() {
		return headers.get("Bundle-Version");
	}

	public int getVersionCode(){
		// A Bundle-VersionCode header overrides the APK's versionCode. For example, a header of
		// "7" returns 7 even if the APK declares 5.
		String versionCodeStr = headers.get("Bundle-VersionCode");
		if (TextUtils.isEmpty(versionCodeStr)){
			return this.versionCode;
		} else {
			return Integer.parseInt(versionCodeStr);
		}
	}

	public boolean hasPermission(Object permission) {
		return false;
	}

	public void start() {
		String activatorString = headers.get("Bundle-Activator");
		if (activatorString != null && activatorString.length() > 0){
			try{
				// The activator is loaded through this bundle's own class loader, so it comes from
				// the plugin APK. Any failure, including an Error, is only logged, and state still
				// becomes 16.
				Class<?> activatorClass = classLoader.loadClass(activatorString);
				if (BundleActivator.class.isAssignableFrom(activatorClass)) {
					activator = (BundleActivator)activatorClass.newInstance();
					activator.onStart((BundleContext)getBundleContext());
				}
			} catch (ClassNotFoundException e){
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e){
				e.printStackTrace();
			}
		}
		state = 16;
	}

	public void stop() {
		// Exceptions from onStop are logged, so the cleanup below always runs.
		if (activator != null){
			try {
				activator.onStop((BundleContext)getBundleContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Removes the bundle from the registry's map, keyed by package name, and from its list.
		framework.bundleMap.remove(this.getPackageName());
		framework.bundles.remove(this);
		try {
			// drop the cached view constructors that were loaded by this bundle's class loader
			Field sConstructorMap = LayoutInflater.class.getDeclaredField("sConstructorMap");
			// The field is private inside LayoutInflater, hence the reflection; it is static, so
			// reading it through any instance gives the shared map.
			sConstructorMap.setAccessible(true);
			HashMap<String, Constructor> map = (HashMap<String, Constructor>) sConstructorMap.get(LayoutInflater.from(framework.context));
			// Keys are collected first and removed afterwards, because removing entries while
			// iterating over keySet would throw ConcurrentModificationException.
			List<String> delete = new ArrayList<String>();
			for(String key : map.keySet()){
				if(map.get(key).getDeclaringClass().getClassLoader() == this.getClassLoader()){
					delete.add(key);
					Logger.debug("delete view "+key);
				}
			}
			for(String key : delete){
				map.remove(key);
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch(RuntimeException e){
			e.printStackTrace();
		}
		//remove the services of the bundle
		List<ServiceReference> services = new ArrayList<ServiceReference>(this.framework.services.size());
		for (ServiceReference reference : this.framework.services.keySet()){
			if (reference.getBundle() == this){
				services.add(reference);
			}
		}

		for (ServiceReference reference : services){
			this.framework.services.remove(reference);
			this.framework.servicesInUse.remove(reference);
		}

		//remove the intents of the bundle
		List<String> intents = new ArrayList<String>(this.framework.registeredIntents.size());
		for (String intent : this.framework.registeredIntents.keySet()){
			if (this.framework.registeredIntents.get(intent).getOwner() == this){
				intents.add(intent);
			}
		}

		for (String intent : intents){
			this.framework.registeredIntents.remove(intent);
		}

		state = 32;
	}

	public String updateUrl() {
		return headers.get("Bundle-UpdateUrl");
	}
}
