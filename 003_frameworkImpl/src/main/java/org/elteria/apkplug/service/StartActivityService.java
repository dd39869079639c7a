/*
 * SystemActivator registers its ActivityStarter under this interface's name.
 */
package org.elteria.apkplug.service;

import android.content.Intent;

public interface StartActivityService {
	void StartActivity(String bundle, Intent intent);
}
