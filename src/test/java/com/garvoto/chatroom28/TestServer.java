package com.garvoto.chatroom28;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.mockwebserver.MockResponse;

import java.io.BufferedReader;
import java.lang.reflect.Field;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test support: the server stand-in (stubs/server) started once as its own process on a free port,
 * its console kept for the SMS codes it prints, and the main looper run until a result lands.
 */
public final class TestServer {

    private static String url;
    private static final List<String> console = Collections.synchronizedList(new ArrayList<>());
    private static int phones;

    /** Points the app at the stand-in, starting it on first use. */
    public static synchronized String use() throws Exception {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            File settings = new File("target/test-server.properties");
            Files.write(settings.toPath(), ("port=" + port + "\nbind=127.0.0.1\ndata=../stubs/server/data.properties\nuploads=test-uploads\n")
                    .getBytes(StandardCharsets.UTF_8));
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java", settings.getPath())
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) console.add(line);
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
            waitForConsole(Pattern.compile("listening"));
            url = "http://127.0.0.1:" + port + "/";
        }
        RetrofitManager.setHost(HostType.MAIN_HOST, url);
        // ButterKnife turns clicks back on by a posted runnable, which the looper reset between tests drops
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return url;
    }

    /** A phone number no earlier test used. */
    public static synchronized String newPhone() {
        return String.format("138%04d%04d", ProcessHandle.current().pid() % 10000, ++phones);
    }

    /** The code the stand-in printed for this phone, as its operator would read it. */
    public static String smsCode(String phone) throws Exception {
        return waitForConsole(Pattern.compile("\\[sms\\] " + phone + " -> (\\d+)")).group(1);
    }

    private static Matcher waitForConsole(Pattern pattern) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            synchronized (console) {
                for (int i = console.size() - 1; i >= 0; i--) {
                    Matcher m = pattern.matcher(console.get(i));
                    // a line is read once, so a later code is waited for, not taken from before
                    if (m.find()) {
                        console.remove(i);
                        return m;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("server printed no " + pattern + ": " + console);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitUntil(BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** A drag on the refresh layout from its middle by dy: down refreshes, up loads more. */
    public static void drag(View layout, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2, y = layout.getHeight() / 2;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A successful answer whose list holds the row this many times. */
    public static MockResponse listAnswer(int rows, String row) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < rows; i++) list.append(i == 0 ? "" : ",").append(row);
        return new MockResponse().setBody("{\"success\":true,\"list\":[" + list + "]}");
    }

    /** Draws the activity's window to target/NAME.png. */
    public static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Sends one form POST to the stand-in and answers its JSON text. */
    public static String post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(use() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Registers a new account and saves its login in the app, as a finished login would. */
    public static LoginBean.ReturnValue loggedIn() throws Exception {
        String phone = newPhone();
        post("account/sendCode", "phone", phone);
        post("account/register", "phone", phone, "code", smsCode(phone), "password", "secret1");
        LoginBean login = new Gson().fromJson(post("account/doLogin", "phone", phone, "password", "secret1"), LoginBean.class);
        AppUtils.saveUserInfo(login.getReturnValue());
        return login.getReturnValue();
    }
}
