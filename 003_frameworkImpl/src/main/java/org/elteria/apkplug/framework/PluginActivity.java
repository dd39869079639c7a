package org.elteria.apkplug.framework;

import android.app.Activity;

/** Stand-in activity declared in the host manifest; PluginInstrumentation puts the plug-in's real activity in its place. */
public class PluginActivity extends Activity {
}
