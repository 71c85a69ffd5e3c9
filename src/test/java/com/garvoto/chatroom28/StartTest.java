/*
 * Builds SplashActivity against the test server and reads which screen it starts once it finishes.
 * Login is expected with no saved user or with a refused token, and the main screen with a freshly
 * saved login. nextScreen waits on isFinishing because the choice follows the server check, and
 * only then reads the next started intent.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvoto.chatroom28.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher goes to the main screen with a saved, accepted login and to login otherwise. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.use();
    }

    private String nextScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitUntil(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void noSavedUserGoesToLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void savedLoginGoesToMainScreen() throws Exception {
        TestServer.loggedIn();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void refusedTokenGoesToLogin() throws Exception {
        TestServer.loggedIn();
        // Replacing the token after a valid login leaves a saved user whose token the server
        // refuses.
        AppUtils.updateToken("stale");
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}
