// Stand-in for the QQ Connect SDK's SystemUtils (no registry serves the SDK): whether mobile QQ is installed.
package com.tencent.open.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean checkMobileQQ(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
