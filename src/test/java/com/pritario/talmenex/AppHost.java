/*
 * Runs as a JUnit test but serves as a launcher. It points the app's base, web and image URLs at a
 * local StubServer through system properties, walks from WelcomeActivity through the privacy
 * dialog to MainActivity under Robolectric, and prints each screen's visible texts. It asserts
 * nothing, so it fails only if an exception is thrown.
 */
package com.pritario.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;
import unnamed.RetrofitClient;

/**
 * The app's start on this machine (README "Start"): the stand-in server on STUB_PORT (or a free
 * port), then WelcomeActivity under Robolectric; the user accepts the privacy dialog and the main
 * screen opens. Each screen's visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        String port = System.getenv("STUB_PORT");
        // Port 0 asks for any free port, and server.port() reports the one actually bound. A
        // STUB_PORT that is not a number makes parseInt throw before the server starts.
        StubServer server = StubServer.start(port == null ? 0 : Integer.parseInt(port));
        // The properties are set before any activity is built, so the screens created afterwards
        // see the local address.
        System.setProperty(RetrofitClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.port());
        System.setProperty("talmenex.web.url", "http://127.0.0.1:" + server.port());
        System.setProperty("talmenex.image.url", "http://127.0.0.1:" + server.port());
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print("WelcomeActivity", welcome.getWindow().getDecorView());
            // The main looper runs for 1.7 s of virtual time so the welcome screen's delayed work
            // has run before the dialog is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
            Dialog privacy = ShadowDialog.getLatestDialog();
            // The dialog is optional. When none is showing, the flow goes straight on to the next
            // started activity.
            if (privacy != null && privacy.isShowing()) {
                print("PrivacyDialog", privacy.getWindow().getDecorView());
                privacy.findViewById(R.id.agreement_confirm).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            // MainActivity is built from the intent the welcome screen started, so it gets the
            // same extras as on a device.
            Intent next = shadowOf(welcome).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print("MainActivity", main.getWindow().getDecorView());
        } finally {
            // The server is stopped even when a step throws.
            server.stop();
        }
    }

    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + screen + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with all of its children, so only texts the user could
        // see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Each remaining one is appended in brackets in depth-first
        // order, for example " [A] [B]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
