/*
 * Base for the shell-UI tests. Before each test it turns shell mode on, both in the backend's
 * options and in App's static flag. It gives subclasses a way to fake a stored sign-in and a way
 * to call the backend over plain HTTP as a second client would. Tests can then read what the app
 * sent through firstOrder, which parses a post reply, and read view text with text and assertText.
 */
package com.example.operationshell;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.AppTestCase;
import com.example.operationshell.utils.SharedUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The shell UI as the server's switch turns it on, with helpers for its screens. */
public abstract class ShellTestCase extends AppTestCase {

    /**
     * The one phone number signIn stores for every user id, and the one tests compare the stored
     * or shown phone against.
     */
    protected static final String PHONE = "13812345678";

    @Before
    public void shellOn() {
        server.setOption("is_shell", 1);
        App.isShell = 1;
    }

    /** Stores a signed-in user as ShellLoginActivity does. */
    protected static void signIn(String userId) {
        SharedUtil.setString(RuntimeEnvironment.getApplication(), "user_id", userId);
        SharedUtil.setString(RuntimeEnvironment.getApplication(), "token", "t-" + userId);
        SharedUtil.setString(RuntimeEnvironment.getApplication(), "phone", PHONE);
        SharedUtil.setBoolean(RuntimeEnvironment.getApplication(), "login", true);
    }

    /** Posts a form to the stand-in directly (another client of the same backend) and returns its JSON. */
    protected static String post(String path, String form) {
        try {
            // setDoOutput makes this a POST. getInputStream throws IOException when the reply has
            // an error status (400 and up), and that error surfaces unchecked, so callers need no
            // throws clause.
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The user's first shell application as the server holds it. */
    protected static JsonObject firstOrder(String userId) {
        // Requires a reply whose "data" array is present and nonempty; with no applications,
        // get(0) throws.
        return new Gson().fromJson(post("product/shellProductApplyList", "userId=" + userId), JsonObject.class)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertText(String expected, View root, int id) {
        assertEquals(expected, text(root, id));
    }
}
