package com.uf1688.waterfilter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The stand-in server for the tests, and bounded waits on the main looper. */
public final class Stub {
    private static StubServer server;

    private Stub() {
    }

    /**
     * The stand-in server on a free loopback port, back at its seed state, with server.url
     * pointing at it and the app's preferences empty.
     */
    public static StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", server.apiUrl());
        }
        waitFor("requests of earlier tests to end", () -> server.quietFor(200));
        org.robolectric.shadows.ShadowToast.reset();
        server.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceUtil.FILE_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
        return server;
    }

    /** Saves a staff member's sign-in as the login screens do: token, user_id and log_info. */
    public static void signIn(String staffId) {
        com.google.gson.JsonObject info = server.signIn(staffId);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.setSharedStringData(app, "token", info.get("token").getAsString());
        SharedPreferenceUtil.setSharedStringData(app, "user_id", staffId);
        SharedPreferenceUtil.setSharedStringData(app, "log_info", info.toString());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
