package com.dorlarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlarix.activity.InputVerificationCode;
import com.dorlarix.activity.LoginActivity;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.activity.PhoneNumberBinding;
import com.dorlarix.app.MainApplication;
import com.dorlarix.welcome.AppActivity;
import com.melrezo.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start command (README: mvn -q test -Dtest=Launch). It does the host's part: starts the
 * launcher activity as a launcher would, lets the app run, follows each activity it starts, then
 * prints the screen it lands on and saves it as target/screens/&lt;Activity&gt;.png. Tests use
 * its helpers to drive the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private static final ProxySelector DIRECT = ProxySelector.getDefault();

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println(describe(screen));
        save(screen);
    }

    /** Starts AppActivity with the launcher's intent and returns the screen the app lands on. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), AppActivity.class);
        return follow(Robolectric.buildActivity(AppActivity.class, intent).setup().get());
    }

    /**
     * Robolectric gives each test a new application, but the app's singletons keep the first
     * one they were given; this points them at the test's own, as a new process would.
     */
    public static void reset() throws Exception {
        // work an earlier test left running ends first; what it started is not this test's
        waitForBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        set("com.dorlarix.app.MainApplication", "instance", RuntimeEnvironment.getApplication());
        for (String type : new String[] {"com.dorlarix.app.ConfigStore", "com.dorlarix.db.MessageDatabase",
                "com.dorlarix.update.UpdateManager", "com.dorlarix.app.ActivityStack"}) {
            set(type, "instance", null);
        }
        set("com.dorlarix.net.HttpUtils", "cookies", null);
        ProxySelector.setDefault(DIRECT);
        Field helper = Class.forName("com.dorlarix.record.db.DBRecordUtil").getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
        set("com.dorlarix.record.business.RecordInsertDB", "isSendRecord", false);
        set("com.dorlarix.activity.MainActivity", "hasPendingUpdate", false);
        tasksStartAtOnce();
    }

    /**
     * AsyncTask hands a task to an idle pool thread that may not have taken it yet when settle
     * looks at the pool, which then counts nothing running. With this a task is running (or
     * waiting for the one before it, in order, as AsyncTask's serial executor runs them) once
     * execute returns.
     */
    private static void tasksStartAtOnce() {
        final ReentrantLock serial = new ReentrantLock(true);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            CountDownLatch started = new CountDownLatch(1);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                started.countDown();
                serial.lock();
                try {
                    task.run();
                } finally {
                    serial.unlock();
                }
            });
            try {
                started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * Records each request the app makes from now on (until reset) as its URL, with "main " before
     * it when the main thread makes it. A request whose URL holds one of fail goes to a closed port
     * and fails as it does with no network.
     */
    public static List<String> watchRequests(final String... fail) throws IOException {
        final InetSocketAddress closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = new InetSocketAddress("127.0.0.1", socket.getLocalPort());
        }
        final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                requests.add((Looper.getMainLooper().isCurrentThread() ? "main " : "") + uri);
                for (String part : fail) {
                    if (uri.toString().contains(part)) {
                        return Collections.singletonList(new Proxy(Proxy.Type.HTTP, closed));
                    }
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return requests;
    }

    private static void set(String type, String name, Object value) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Signs a new WeChat account in as a user does: WeChat on the sign-in screen (the ShareSDK
     * stand-in signs in the union id), then the phone, bound with the code the server logged.
     * Returns the screen the app lands on.
     */
    public static Activity signIn(String unionId, String phone) throws IOException {
        System.setProperty("wechat.unionid", unionId);
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "guide"));
        login.findViewById(R.id.wexinLayout).performClick();
        Activity binding = expect(follow(login), PhoneNumberBinding.class);
        ((EditText) binding.findViewById(R.id.et_bi_phone)).setText(phone);
        binding.findViewById(R.id.btn_submit).performClick();
        Activity code = expect(follow(binding), InputVerificationCode.class);
        ((EditText) code.findViewById(R.id.codeInput)).setText(ServerLog.lastCode(phone));
        code.findViewById(R.id.submitButton).performClick();
        return expect(follow(code), MainActivity.class);
    }

    private static Activity expect(Activity screen, Class<? extends Activity> type) {
        if (screen.getClass() != type) {
            throw new AssertionError("expected " + type.getSimpleName() + ", on " + describe(screen));
        }
        return screen;
    }

    /** Lets the app run and opens each activity it starts; returns the last one opened. */
    public static Activity follow(Activity current) {
        for (int i = 0; i < 20; i++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for three seconds of app time, waiting as it goes for the app's
     * background work: AsyncTasks and the app's own threads (the update check, push upload...).
     */
    public static void settle() {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            waitForBackgroundWork();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitForBackgroundWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long deadline = System.currentTimeMillis() + 10000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || appThreadRunning())
                && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether a thread other than this one is running the app's code. */
    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().startsWith("com.dorlarix.") && !frame.getClassName().startsWith("com.dorlarix.Launch")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The activity's name and the texts shown on its screen. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<String>();
        texts(activity.getWindow().getDecorView(), texts);
        return "Screen: " + activity.getClass().getSimpleName() + "\n  " + String.join("\n  ", texts);
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window and saves it as target/screens/&lt;Activity&gt;.png. */
    public static File save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved " + file);
        return file;
    }
}
