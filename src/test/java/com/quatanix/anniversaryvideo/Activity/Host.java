/*
 * Static helpers for the Robolectric screen tests. layout gives the decor view a fixed 720x1280
 * size, start and nextStarted bring up the screen that an earlier one launched, and until advances
 * the main looper in small steps so that callbacks posted from other threads run. brokenDownload
 * and textBackend start throwaway local servers for the failure cases.
 */
package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The steps the screen tests take in the host: lay a screen out, bring up the next one, run the main looper. */
final class Host {

    static void layout(Activity activity) {
        // Measuring the decor view with exact specs and then laying it out gives every child a
        // size, which clicks on list rows need.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Brings up the screen that the intent names, checking that it is the one expected. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertNotNull(intent);
        // Comparing class names makes a screen that launched the wrong activity fail here rather
        // than in setup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent nextStarted() {
        // Each call takes the next intent from the application's queue of started activities, so
        // calls match starts in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(long millis) {
        // idleFor moves the main looper's clock ahead by millis and runs whatever falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds: work on other threads (network, ffmpeg) posts to it. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper 10 ms and then sleeps 20 ms of real time; after 60 s of
        // wall time it fails with "timed out".
        for (long deadline = System.currentTimeMillis() + 60000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(10);
        }
    }

    /** A download URL whose transfer breaks off: the connection closes after the first chunk of the body. */
    static String brokenDownload() throws IOException {
        // Port 0 lets the system pick a free port on the loopback address.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                // Connections are taken one after another. Up to 4096 bytes of the request are
                // read without parsing, then a chunked 200 with one 4-byte chunk and no closing
                // zero-length chunk is sent, and the try closes the socket.
                try (Socket socket = server.accept()) {
                    socket.getInputStream().read(new byte[4096]);
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\nPK\3\4\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    // An IOException, such as a failure of the server socket, ends the loop; the
                    // thread is a daemon, so it does not keep the JVM running.
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        // The server never reads the path, so every request gets the same broken answer.
        return "http://127.0.0.1:" + server.getLocalPort() + "/pack.zip";
    }

    /** A backend that answers the list (e.g. "stickers") with plain text, not JSON; "app.backend" points at it. */
    static BackendServer textBackend(String list) throws IOException {
        // The file sits at <temp>/text/<list> and the server is rooted at the temp directory, so
        // the list is served at text/<list> under the server's url.
        File text = new File(Files.createTempDirectory("backend").toFile(), "text/" + list);
        text.getParentFile().mkdirs();
        Files.write(text.toPath(), "Service unavailable".getBytes(StandardCharsets.UTF_8));
        BackendServer server = BackendServer.start(text.getParentFile().getParentFile());
        // With app.backend set to url plus "text/", a request for the list resolves to the
        // plain-text file.
        System.setProperty("app.backend", server.url() + "text/");
        return server;
    }

    private Host() {
    }
}
