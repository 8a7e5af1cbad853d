/*
 * Checks that when the backend cannot be reached, a first launch of the ad screen still moves on
 * to the intro screen instead of waiting on the failed request.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvidor.suyidai.AppTestCase;

import org.junit.BeforeClass;
import org.junit.Test;

public class AdActivityOfflineTest extends AppTestCase {

    @BeforeClass
    public static void serverUnreachable() {
        System.setProperty("api.host", "http://127.0.0.1:9/");
    }

    @Test
    public void firstRunWithServerDownOpensTheIntro() {
        AdActivity activity = launch(AdActivity.class, null);
        Intent next = waitForStart(activity);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
