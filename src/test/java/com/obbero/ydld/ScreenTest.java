/*
 * Each test gets a new BackendServer in @Before, which is stopped in @After, and subclasses seed
 * and read its maps, such as hands, risks and feedback, directly. waitFor bridges background I/O
 * and Robolectric's paused main looper: it sleeps, then drains the looper, so results posted by
 * observeOn are delivered.
 */
package com.obbero.ydld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import backend.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in backend server for each test on the port that every HTTP request of the
 * tests goes to, and waits for answers to reach the main thread.
 */
public abstract class ScreenTest {
    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        // The port is read from the http.proxyPort system property.
        server = new BackendServer(Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms make the five-second limit; the condition is checked before each
        // sleep, so one that already holds costs nothing.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // The paused main looper runs posted tasks only when told, so without idle() no
            // main-thread callback would ever run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
