/*
 * Base class for Robolectric tests that drive the app's screens as a user would. StubServer starts
 * once per class, and each test starts with LoginInfo cleared and a lifecycle hook on activities.
 * The helpers chain: start runs the splash until it opens the next screen, follow builds the
 * activity an intent names, main passes the tutorial and login signs in, all pumping the main
 * looper through waitFor. pickPhoto answers a picture request through the PhoneGallery provider,
 * TextToastWithView gives text toasts a view, and texts gathers the visible text.
 */
package com.netease.ntesci;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.ntesci.activity.AlbumActivity;
import com.netease.ntesci.activity.AllImageActivity;
import com.netease.ntesci.activity.TutorialActivity;
import com.netease.ntesci.model.LoginInfo;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** Base of the app's tests: the stand-in server runs, the app starts from its manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.TextToastWithView.class)
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the class's tests, so requests made during them find the server
        // running.
        StubServer.start();
    }

    /** A new process: no session in memory. And a host quirk, not the app's: appcompat 23 wraps an activity's
     *  Resources with no class loader, i.e. the JVM's, which under Robolectric (unlike Android) cannot load the
     *  framework's drawable classes (a ProgressDialog's spinner); each activity's own loader is set on them. */
    @Before
    public void newProcess() {
        // The login singleton would otherwise carry over between tests in the same JVM.
        LoginInfo.getInstance().clear();
        // A Proxy implements the callbacks interface so that only onActivityPreCreated needs
        // handling; the other callbacks return void, so returning null is fine.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                    // Runs before onCreate, so the Resources have the activity's loader before any
                    // layout inflates a drawable.
                    if (m.getName().equals("onActivityPreCreated"))
                        ReflectionHelpers.setField(((Activity) a[0]).getResources(), "mClassLoader", a[0].getClass().getClassLoader());
                    return null;
                }));
    }

    /** Replies still on their way land in the test that asked for them, not in the next test's new app. */
    @After
    public void settle() throws InterruptedException {
        // Ten rounds of idling and 30 ms sleeps, about 300 ms in all, let results from worker
        // threads post and run before the next test.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** Starts the app, through the first-run tutorial as a person would; returns Main. */
    public static Activity main() {
        Activity a = start();
        // On the first run the splash opens the tutorial; the fourth indicator dot jumps to the
        // last page, whose device button leaves it.
        if (a instanceof TutorialActivity) {
            ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(3).performClick();
            a.findViewById(R.id.page4_device).performClick();
            a = follow(a);
        }
        return a;
    }

    /** Logs in as the stand-in's URS user through Mine and LoginActivity; returns the Main it opens. */
    public static Activity login() {
        Activity main = main();
        main.findViewById(R.id.tab_mine).performClick();
        // tv_name may not exist right after the tab click, so the test waits for it.
        waitFor(() -> main.findViewById(R.id.tv_name) != null);
        main.findViewById(R.id.tv_name).performClick();
        Activity l = follow(main);
        ((TextView) l.findViewById(R.id.activity_login_name_input)).setText("demo@mail.example");
        ((TextView) l.findViewById(R.id.activity_login_password_input)).setText("123456");
        l.findViewById(R.id.activity_login_button).performClick();
        // The login request ends on another thread, so the looper is pumped until LoginActivity
        // starts its next screen.
        waitFor(() -> next(l) != null);
        return follow(l);
    }

    /** Runs the main looper (and its clock) until the condition holds; requests end on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up with an AssertionError after 60 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round advances the paused looper's clock by 100 ms, running the delayed tasks
            // now due, then sleeps 20 ms so other threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The activity the given one started last, or null. */
    public static Intent next(Activity from) {
        // peek leaves the intent in place, so follow can still take it.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Starts the launcher activity and waits until it moves on; returns the screen it opened. */
    public static Activity start() {
        Activity splash = Robolectric.buildActivity(com.netease.ntesci.activity.SplashActivity.class).setup().get();
        waitFor(() -> next(splash) != null);
        return follow(splash);
    }

    /** Builds and shows the activity that the given one started. */
    public static Activity follow(Activity from) {
        // Takes the intent off the list, so the next call sees the next started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded by the component's name, and the intent is passed on so the
            // activity sees its extras.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the photo picker that the activity opened with one picture, as a person picks it: the phone's
     *  gallery holds the picture, the album opens all pictures, a tap on it selects it and 确定 hands it back. */
    public static void pickPhoto(Activity caller, String path) {
        // Static because Robolectric creates the provider itself; it must be set before the album
        // queries it.
        PhoneGallery.path = path;
        // Registering under MediaStore's authority routes the album's queries to PhoneGallery.
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        // The album is built with the exact request intent, because answer later matches the
        // result by called.getIntent().
        Intent albumIntent = shadowOf(caller).getNextStartedActivityForResult().intent;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        AllImageActivity all = (AllImageActivity) follow(album);
        GridView grid = (GridView) all.findViewById(R.id.grid);
        // Checks the column count the cells were sized for, so a layout change fails here with a
        // clear message.
        if (grid.getNumColumns() != 4) throw new AssertionError("the album shows " + grid.getNumColumns() + " columns, its cells are sized for 4");
        // Taps the first cell's image; the done button is enabled only once a picture is selected.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        if (!all.findViewById(R.id.res_done).isEnabled()) throw new AssertionError("picture not selected");
        all.findViewById(R.id.res_done).performClick();
        // Results go back innermost first: from all pictures to the album, then from the album to
        // the caller.
        answer(album, all);
        answer(caller, album);
    }

    /** Hands the result that the called activity set to its caller. */
    public static void answer(Activity caller, Activity called) {
        // receiveResult finds the request code by the intent the called activity started with,
        // then delivers its result code and data.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    /** The phone's media store (the device's, not the app's): one picture in one bucket, no thumbnails. */
    public static class PhoneGallery extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // projection must be non-null, since its names become the cursor's columns.
            MatrixCursor c = new MatrixCursor(projection);
            // Thumbnail queries get an empty cursor, so the album has to use the picture itself.
            if (uri.getPath().contains("thumbnails")) return c;
            Object[] row = new Object[projection.length];
            // One row: _data holds path, bucket_display_name holds Camera, columns ending in id
            // hold 1, and all others are null.
            for (int i = 0; i < row.length; i++)
                row[i] = projection[i].equals("_data") ? path : projection[i].equals("bucket_display_name") ? "Camera" : projection[i].endsWith("id") ? "1" : null;
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A host gap, not the app's: Robolectric's text toast has no view, while Android gives an app that targets
     *  SDK 29 or lower the platform's toast layout (a LinearLayout holding the message), which the app's icon toasts extend. */
    @Implements(Toast.class)
    public static class TextToastWithView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, int resId, int duration) {
            // The resource form resolves the string and goes through the text form, so both forms
            // get a view.
            return makeText(context, context.getString(resId), duration);
        }

        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // The shadow's toast gets the framework's transient_notification layout, with the text
            // in its message TextView.
            Toast toast = ShadowToast.makeText(context, text, duration);
            View view = LayoutInflater.from(context).inflate(com.android.internal.R.layout.transient_notification, null);
            ((TextView) view.findViewById(com.android.internal.R.id.message)).setText(text);
            toast.setView(view);
            return toast;
        }
    }

    /** The texts a person sees on the screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // A TextView with text adds one line, EditText included; a ViewGroup is then searched
        // depth-first in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
