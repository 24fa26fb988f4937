/*
 * Keeps one StubServer for the whole JVM and puts each test back in a known state. start() clears
 * static UI state a finished test leaves behind, then creates the server or resets its seed. logIn
 * and logInAsGuest store a session through UserData.setDbUserData before any screen is built.
 * click, waitFor and waitForText drive Robolectric's main looper so replies posted from request
 * threads get delivered, and findText searches a view tree for visible text.
 */
package com.belsalin.hsl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsalin.hsl.mode.javabean.base.UserData;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StubServer;

/**
 * The stub server for tests, started once and reset to its seed for each test, and the waits a
 * test needs while requests run on their io threads.
 */
public final class Backend {

    /**
     * Class name of the design library's snackbar manager, loaded by name through
     * ReflectionHelpers in both start() and click().
     */
    private static final String MESSAGES = "android.support.design.widget.SnackbarManager";

    /**
     * Created on the first start() and then only reset. The hsl.base.url property is written only
     * once, when the server is created, so this same server has to stay up for every later test.
     */
    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        // ButterKnife takes no tap until a tap's posted re-enable has run; one posted by a view
        // that a finished test left detached never runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target; setting it to true lets the next tap through
        // at once.
        enabled.setBoolean(null, true);
        // The design library's message manager keeps a finished test's message, its timeout gone.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Backend.class.getClassLoader(), MESSAGES), "sSnackbarManager", null);
        // The local broadcast manager keeps the receivers of a finished test's screens.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        if (server == null) {
            server = new StubServer(0).start();
            System.setProperty("hsl.base.url", server.getBaseUrl());
        } else {
            server.reset();
        }
        return server;
    }

    /** Stores the session of a seeded member, as a login would. */
    public static UserData logIn(int memberId) {
        // Member ids map to rows by position: id 1 reads row 0 of the members table, and Gson
        // turns that row into the stored UserData.
        UserData userData = new Gson().fromJson(server.table("members").get(memberId - 1), UserData.class);
        UserData.setDbUserData(userData);
        return userData;
    }

    /** Stores the guest session, as 随便看看 does. */
    public static void logInAsGuest() {
        UserData userData = new UserData();
        // Id 0 marks the guest session; every other field keeps its default.
        userData.setId(0);
        UserData.setDbUserData(userData);
    }

    /**
     * A tap as a user makes it, once the message on screen has gone, as a user reads it first: the
     * design library keeps a message that waits behind another only through a weak reference, lost
     * to the next collection. The looper then runs, as ButterKnife takes no second tap until its
     * posted re-enable has run.
     */
    public static void click(View view) {
        // At most 5 s of the looper's clock: a message that never shows never goes.
        for (int waited = 0; waited < 5000 && ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                Backend.class.getClassLoader(), MESSAGES, "getInstance"), "mCurrentSnackbar") != null; waited += 50) {
            // Each pass moves the looper clock 50 ms so a message's timeout can fire, for up to
            // 100 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        view.performClick();
        // Runs what the tap posted, including the re-enable, so the next click() is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on, until the condition holds, for at most 30 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time, not the looper clock that idleFor moves, because
        // replies come from real threads.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling before each check delivers whatever request threads have posted to the main
            // looper since the last pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws, which ends the loop.
                fail("timed out waiting");
            }
            // The real sleep gives request threads time to finish between passes.
            Thread.sleep(20);
        }
    }

    /** Waits until some view of the screen's window shows this text. */
    public static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Depth-first search in child order that returns the first TextView containing the text, or
     * null if there is none. Because EditText is a TextView, inputs match as well. isShown
     * requires the view and all its ancestors to be visible up to the window, so hidden footers
     * and rows are skipped.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
