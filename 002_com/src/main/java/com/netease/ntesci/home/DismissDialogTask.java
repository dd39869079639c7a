/*
 * Timer task that dismisses the home fragment's dialog when it fires, reading the dialog field at
 * the time it runs.
 */
package com.netease.ntesci.home;

import java.util.TimerTask;

class DismissDialogTask extends TimerTask {
    final HomeFragment homeFragment;

    DismissDialogTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.homeDialog.dismiss();
    }
}
