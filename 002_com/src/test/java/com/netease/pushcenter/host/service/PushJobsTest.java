/*
 * Robolectric tests of the push host service: login starts PushService, whose worker registers the
 * app and fetches messages that become notices; logout unregisters and clears the push id.
 * runStartedService stands in for the system by creating and starting every PushService start
 * request the app queued, so each test calls it after each step that starts the service.
 * PushService.worker is static and is cleared at the start of each test and whenever a test wants
 * to see a new worker made. The tests also cover a push id the server rejects, the notice setting
 * turned off, MiPush alias binding, and restarts by screen-on and unlock broadcasts.
 */
package com.netease.pushcenter.host.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.activity.SettingActivity;
import com.netease.ntesci.receiver.MessageReceiver;

import com.netease.pushcenter.host.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

/** B1: the push host service, its notices, and login/logout registering the app. */
public class PushJobsTest extends AppTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * All notices posted so far, read from the shadow of the system notification manager.
     */
    static List<Notification> notices() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Runs the PushService starts the app asked for, in their order; at least one. */
    static void runStartedService() {
        // Counts the PushService starts run; each gets the next start id, from 1.
        int run = 0;
        // Drains the whole queue of started services; starts of other services are taken off too
        // but not run.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
            if (PushService.class.getName().equals(i.getComponent() != null ? i.getComponent().getClassName()
                    : app().getPackageManager().resolveService(i, 0).serviceInfo.name)) {
                // A new service instance per start, created and then given its start command.
                Robolectric.buildService(PushService.class, i).create().startCommand(0, ++run);
            }
        assertTrue("the app started no PushService", run > 0);
    }

    static void logout() {
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out from the settings screen asks for confirmation first.
        s.findViewById(R.id.btn_manual_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Logout queues a PushService start, which carries the unregistering.
        runStartedService();
    }

    @Test
    public void b1LoginRegistersPushNoticeOpensMainLogoutUnregisters() {
        // Cleared so a worker left by an earlier test is not the one read below.
        PushService.worker = null;
        login();
        runStartedService();
        waitFor(() -> !notices().isEmpty());
        Notification n = notices().get(0);
        assertEquals("车险续保提醒", n.extras.getString(Notification.EXTRA_TITLE));
        // The intent the notice's PendingIntent would send when tapped.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("ldchexian://vehicleInsurance", tap.getDataString());
        Activity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity opened by the notice's link routes on with home flag 3.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("intent_extra_home_flag", 0));
        logout();
        // After logout the worker's store lists no apps and it has no message request running.
        waitFor(() -> PushService.worker.store.getAppItems().isEmpty() && PushService.worker.messageRequest == null);
        assertEquals("", PushService.worker.store.getPushId());
    }

    @Test
    public void pushIdRejectedReRegistersAndSettingOffShowsNothing() {
        PushService.worker = null;
        login();
        runStartedService();
        PushWorker w = PushService.worker;
        // Waits until registration has given a push id.
        waitFor(() -> w.store.getPushId() != null && !w.store.getPushId().isEmpty());
        // a push id the server does not know: 534, then a new id is registered
        w.store.setPushId("00000000000000000000000000000000");
        // Cancelling the running request makes the next one go out with the rejected id.
        if (w.messageRequest != null) w.messageRequest.cancel(true);
        // The rejection makes the worker register again and store a different id.
        waitFor(() -> !"00000000000000000000000000000000".equals(w.store.getPushId()));
        // notices turned off: a pushed message shows nothing
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("setting_push_system_notice", false).commit();
        int shown = notices().size();
        // A message in the receiver's "pushmessages" array form.
        new MessageReceiver().onReceive(app(), new Intent().putExtra("pushmessages",
                new String[] {"{\"id\":\"x1\",\"label\":\"t\",\"note\":\"n\",\"token\":\"\"}"}));
        assertEquals(shown, notices().size());
        logout();
    }

    /** On a Xiaomi device the app also registers at MiPush; once it has a push id, that id is bound as its alias. */
    @Test
    public void xiaomiRegistrationBindsThePushIdAsAlias() throws Exception {
        // The manufacturer makes the app also register at MiPush.
        ShadowBuild.setManufacturer("Xiaomi");
        PushService.worker = null;
        login();
        runStartedService();
        waitFor(() -> PushManager.getInstance().getPushIdForApp(app()) != null);
        // The stub server's map of alias to registration id; the same map is read again below, so
        // later bindings show in it.
        Map<?, ?> aliases = (Map<?, ?>) StubServer.start().data.get("aliases");
        assertTrue(aliases.isEmpty()); // registered before the push service had given an id: no alias
        String pushId = PushManager.getInstance().getPushIdForApp(app());
        // A new start of the app registers at MiPush again, now with a push id to bind.
        start(); // the next start registers again
        String regId = MiPushClient.getRegId(app());
        // The push id is bound as alias to this device's MiPush registration id.
        waitFor(() -> regId.equals(aliases.get(pushId)));
        runStartedService(); // the push service's own registration keeps the id the alias is bound to
        // Waits until the worker no longer flags its push id for refresh.
        waitFor(() -> !PushService.worker.store.isNeedsPushIdRefresh());
        // The service's registration kept the id the alias was bound to.
        assertEquals(pushId, PushManager.getInstance().getPushIdForApp(app()));
    }

    /** The service, ended with its process, is started again by the screen coming on and by the user unlocking. */
    @Test
    public void screenOnAndUnlockStartTheServiceAgain() {
        PushService.worker = null;
        login();
        runStartedService();
        // The worker of the first start, kept to tell it apart from later ones.
        PushWorker first = PushService.worker;
        // The service is running once its message request is out.
        waitFor(() -> first.messageRequest != null);
        // Clearing the static worker stands for the service ended with its process.
        PushService.worker = null;
        // the system's screen-on broadcast, handed to the receiver the service registered for it
        for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers())
            if (w.intentFilter.hasAction(Intent.ACTION_SCREEN_ON)) w.broadcastReceiver.onReceive(app(), new Intent(Intent.ACTION_SCREEN_ON));
        runStartedService();
        PushWorker second = PushService.worker;
        // A new worker was made and has its request out again.
        waitFor(() -> second != first && second.messageRequest != null);
        PushService.worker = null;
        // Sent to the app's own package, so its manifest receivers for unlock get it.
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT).setPackage(app().getPackageName()));
        // Waits until the unlock broadcast has queued a service start.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        runStartedService();
        waitFor(() -> PushService.worker != second && PushService.worker.messageRequest != null);
    }
}
