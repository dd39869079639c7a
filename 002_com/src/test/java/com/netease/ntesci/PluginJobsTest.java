/*
 * Robolectric tests that run the customer-service plug-in from the host app's Mine tab through the
 * plug-in framework. The helpers chain together: mine() reaches the tab, chat() taps the entry,
 * started() reads the intent recorded by the framework's instrumentation hook, and launch() builds
 * that activity as ActivityThread would, so plug-in classes and resources resolve. The chat test
 * installs a fake media provider through gallery() before sending pictures. It also swaps the
 * process-wide default ProxySelector to force a failed send, and restores it in finally. Other
 * tests cover bundle install, stop and reload, host styling of plug-in widgets, a missing bundle,
 * and the upgrade dialog.
 */
package com.netease.ntesci;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.publicservice.FeedBackService;
import com.netease.tech.uibusimpl.PluginTranslucentActivity;

import com.netease.ntesci.account.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.List;

import org.junit.Test;
import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.framework.PluginActivity;
import org.elteria.apkplug.service.BundleManagerService;
import org.osgi.framework.BundleContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J31, B4, B5: the customer-service plug-in, run by the framework inside the app. */
public class PluginJobsTest extends AppTest {
    /** A later run of the app (tutorial seen), on the Mine tab. */
    static Activity mine() {
        // Called before start() so the preference is already in place when the app launches.
        AppPreferences.getInstance2().markInstallDone();
        Activity main = start();
        main.findViewById(R.id.tab_mine).performClick();
        // The tab switch can build its views later, so this waits until the customer-service entry
        // exists; chat() and several tests click that view.
        waitFor(() -> main.findViewById(R.id.tv_customer_service) != null);
        return main;
    }

    static Instrumentation instrumentation() {
        // Returns whatever Instrumentation the activity thread currently holds. started() treats
        // it as the framework's hook and reads its baseInstrumentation field, and launch() creates
        // activities through it so the hook's newActivity runs.
        return ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
    }

    /** The intent last started through the framework's hook (recorded on the hook's base instrumentation). */
    static Intent started() throws Exception {
        // The shadow method is looked up reflectively and made accessible rather than called
        // directly. Each call consumes one recorded start, so two taps need two calls.
        Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivity");
        next.setAccessible(true);
        // The intent comes from the shadow of the instrumentation stored in the hook's
        // baseInstrumentation field, where the hook passes starts on. It is not read from the
        // application's shadow.
        return (Intent) next.invoke(shadowOf((Instrumentation) ReflectionHelpers.getField(instrumentation(), "baseInstrumentation")));
    }

    /** Creates the started activity as Android's ActivityThread would: newActivity, then the controller. */
    static Activity launch(Intent intent) throws Exception {
        // Going through the instrumentation's newActivity, with the class name taken from the
        // intent's component, lets the hook supply the class. For a plug-in start that component
        // is PluginActivity, and the real screen is named in the Bundle-ClassName extra, as b4
        // asserts.
        Activity a = instrumentation().newActivity(RuntimeEnvironment.getApplication().getClassLoader(),
                intent.getComponent().getClassName(), intent);
        // setup() drives create, start, postCreate, resume and visible, so the returned activity
        // has its views attached.
        return ActivityController.of(a, intent).setup().get();
    }

    static Activity chat(Activity main) throws Exception {
        main.findViewById(R.id.tv_customer_service).performClick();
        // Launches whatever the customer-service tap started, so the tap must start an activity.
        return launch(started());
    }

    /** The chat's messages with this text (the rows its list shows). */
    static List<FeedbackMessage> msgs(Activity chat, String text) {
        ListView list = chat.findViewById(com.common.ntesfeedback.R.id.list);
        List<FeedbackMessage> out = new ArrayList<>();
        // The loop walks the adapter rather than the visible child views, so rows scrolled off
        // screen still count. Items that are not FeedbackMessage are skipped, and equals is called
        // on the given text, so a message with null text never matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof FeedbackMessage m && text.equals(m.getMessage())) out.add(m);
        return out;
    }

    static long sent(Activity chat, String text) {
        // Counts only the matching rows whose send status equals 2; that is the value the tests
        // wait for after a send.
        return msgs(chat, text).stream().filter(m -> m.getSendStatus() == 2).count();
    }

    /** Waits with the clock running the chat's 10 s poll interval a turn, so each turn polls. */
    static void untilPolled(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check first advances the main looper's clock by 10 seconds, running whatever
            // falls due. A reply that arrives on a poll is therefore seen within one turn of that
            // poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return condition.getAsBoolean();
        });
    }

    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(com.common.ntesfeedback.R.id.edit_content)).setText(text);
        // The text is set first and then sent. An empty text gives a toast instead of a message,
        // as the chat test checks.
        chat.findViewById(com.common.ntesfeedback.R.id.btn_send).performClick();
    }

    /** The device's gallery holding one picture. */
    static File gallery() throws Exception {
        // A 16x16 PNG is written to the app's cache, so a real file lies behind the path the
        // provider returns.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers a provider under the media authority so gallery queries reach it. Every query
        // returns one row holding the picture's path. The caller must project exactly one column,
        // because MatrixCursor rejects a row whose length differs from its column count.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] c, String s, String[] a, String o) {
                MatrixCursor m = new MatrixCursor(c);
                m.addRow(new Object[] {pic.getPath()});
                return m;
            }
            // The remaining provider methods return null or 0, so only query carries data.
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        return pic;
    }

    @Test
    public void j31CustomerServiceChat() throws Exception {
        // The fake gallery has to be registered before the chat opens and before any picture is
        // sent.
        gallery();
        Activity chat = chat(mine());
        // the FAQ from the service; a question answered
        waitFor(() -> texts(chat).contains("如何添加车辆？"));
        // Tapping an FAQ entry must add its stored answer as exactly one message row.
        find(chat, "如何查询违章？").performClick();
        assertEquals(1, msgs(chat, "添加车辆并完善车架号和发动机号后，在首页车辆卡片中查看违章。").size());
        // An empty send must produce the toast below, not a message.
        send(chat, "");
        assertEquals("还是说点什么吧", ShadowToast.getTextOfLatestToast());
        // a message sent: the service holds it and its reply comes with the next poll
        send(chat, "我的车险什么时候到期？");
        // The send must be acknowledged first; the service's reply only shows up after a later
        // poll.
        waitFor(() -> sent(chat, "我的车险什么时候到期？") == 1);
        untilPolled(() -> msgs(chat, "您好，您的问题已收到，客服会尽快为您处理。").size() == 1);
        // the newest picture, confirmed, uploaded: the service's second reply follows
        chat.findViewById(com.common.ntesfeedback.R.id.send_picture_tv).performClick();
        // Confirms the dialog offering the newest gallery picture. Picture messages are then
        // matched by their fixed text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> sent(chat, "发送图片") == 1);
        untilPolled(() -> msgs(chat, "感谢您的反馈，如有其他问题请随时联系我们。").size() == 1);
        // the same picture again: the album (a plug-in screen started by the plug-in) picks it
        chat.findViewById(com.common.ntesfeedback.R.id.send_picture_tv).performClick();
        // The second tap on the picture button starts the album screen. Its intent is read through
        // the same hook, which shows that the plug-in's own screen starts go through the
        // framework.
        Intent albumIntent = started();
        assertEquals("com.common.ntesfeedback.activities.AllImageActivity", albumIntent.getStringExtra("Bundle-ClassName"));
        Activity album = launch(albumIntent);
        ((GridView) album.findViewById(com.common.ntesfeedback.R.id.grid)).performItemClick(null, 0, 0);
        album.findViewById(com.common.ntesfeedback.R.id.btn_right).performClick();
        // The count goes from 1 to 2, so the album pick added a second picture message.
        waitFor(() -> sent(chat, "发送图片") == 2);
        // no network: the send fails; tapped again once the network is back, it goes
        ProxySelector net = ProxySelector.getDefault();
        // The default ProxySelector now routes connections to a local port, so requests that
        // consult it fail. The old selector is kept in net and restored in finally, even when the
        // wait throws, so later tests keep the network.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 9)));
        try {
            send(chat, "还在吗");
            // The failed send stays in the list with status 1 rather than disappearing.
            waitFor(() -> msgs(chat, "还在吗").get(0).getSendStatus() == 1);
        } finally {
            ProxySelector.setDefault(net);
        }

        ListView list = chat.findViewById(com.common.ntesfeedback.R.id.list);
        int row = 0;
        while (!(list.getAdapter().getItem(row) instanceof FeedbackMessage m && "还在吗".equals(m.getMessage()))) row++;
        // getView builds a row for that position. Clicking its text view is what resends the
        // failed message, which the next wait checks as a status-2 row.
        list.getAdapter().getView(row, null, list).findViewById(com.common.ntesfeedback.R.id.text_content).performClick();
        waitFor(() -> sent(chat, "还在吗") == 1);
    }

    static BundleManagerService manager() {
        BundleContext sys = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        // Fetches the bundle manager from the system bundle context's service registry. The cast
        // assumes the registered object implements BundleManagerService.
        return (BundleManagerService) sys.getService(sys.getServiceReference(BundleManagerService.class.getName()));
    }

    @Test
    public void b4FrameworkInstallsStartsLaunchesStops() throws Exception {
        Activity main = mine();
        BundleContext sys = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        // at the app's start: the apk copied from the app's assets, the bundle started, its service registered
        assertTrue(manager().isBootCompleted());
        assertTrue(new File(main.getDir("bundles", 0), "com.common.ntesfeedback.apk").isFile());
        org.osgi.framework.Bundle b = manager().getBundleInfo("com.common.ntesfeedback");
        assertEquals(16, b.getState());
        assertNotNull(sys.getServiceReference(FeedBackService.class.getName()));
        // launched through the host's PluginActivity; the plug-in class runs on its own loader and resources
        main.findViewById(R.id.tv_customer_service).performClick();
        Intent intent = started();
        assertEquals(PluginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.common.ntesfeedback.activities.ServiceActivity", intent.getStringExtra("Bundle-ClassName"));
        Activity chat = launch(intent);
        // The same class loader and resources as the bundle show that the plug-in class was loaded
        // from the bundle and uses the plug-in APK's own context.
        assertSame(b.getClassLoader(), chat.getClassLoader());
        assertSame(b.getBundleContext().getAPKContext().getResources(), chat.getResources());
        assertEquals("客服MM", ((TextView) chat.findViewById(com.common.ntesfeedback.R.id.title_text)).getText().toString());
        // stopped: unloaded, its service gone
        b.stop();
        assertEquals(32, b.getState());
        assertNull(manager().getBundleInfo("com.common.ntesfeedback"));
        assertNull(sys.getServiceReference(FeedBackService.class.getName()));
        // Android recreating the PluginActivity from its intent alone: the framework loads and starts the bundle again
        Activity again = launch(intent);
        assertEquals(16, manager().getBundleInfo("com.common.ntesfeedback").getState());
        assertNotNull(again.findViewById(com.common.ntesfeedback.R.id.list));
    }

    @Test
    public void b5HostThemeAndButtonsStyleThePluginScreen() throws Exception {
        Activity chat = chat(mine());
        Button send = chat.findViewById(com.common.ntesfeedback.R.id.btn_send);
        Button picture = chat.findViewById(com.common.ntesfeedback.R.id.send_picture_tv);
        Application app = RuntimeEnvironment.getApplication();
        // The send bar's background and the send text colour are compared with the host app's
        // colour resources. The casts assume plain colour backgrounds.
        assertEquals(app.getResources().getColor(R.color.F7F8FA), ((ColorDrawable) ((View) send.getParent()).getBackground()).getColor());
        assertEquals(app.getResources().getColor(R.color.black), send.getCurrentTextColor());
        // The picture button must carry a left compound drawable and a transparent colour
        // background.
        assertNotNull(picture.getCompoundDrawables()[0]);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) picture.getBackground()).getColor());
    }

    @Test
    public void bundleNotInstalledGivesOpenFailed() throws Exception {
        Activity main = mine();
        // Stopping the bundle and deleting its copied APK leaves nothing to reload, so the tap
        // must end in the open-failed toast. delete returns false if the file was missing, which
        // fails the test early.
        manager().getBundleInfo("com.common.ntesfeedback").stop();
        assertTrue(new File(main.getDir("bundles", 0), "com.common.ntesfeedback.apk").delete());
        main.findViewById(R.id.tv_customer_service).performClick();
        assertEquals(main.getString(R.string.open_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeDialog() {
        // The intent carries the plug-in's package name and the text the upgrade dialog shows.
        Intent intent = new Intent().putExtra("packageName", "com.common.ntesfeedback").putExtra("content", "客服插件有新版本");
        // mine() runs first so the app and framework are started before the translucent activity
        // is built.
        mine();
        PluginTranslucentActivity a = Robolectric.buildActivity(PluginTranslucentActivity.class, intent).setup().get();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("客服插件有新版本", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // Accepting switches the dialog text to the preparing message and shows the progress bar.
        // Declining afterwards must finish the activity.
        dialog.findViewById(R.id.bt_yes).performClick();
        assertEquals("正在准备升级：", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress).getVisibility());
        dialog.findViewById(R.id.bt_no).performClick();
        assertTrue(a.isFinishing());
    }

    static View find(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches views whose text contains the string, ignoring case. The first
        // match is returned, and out.get(0) throws when nothing matches.
        return out.get(0);
    }
}
