/*
 * Sends the push library's notification-opened broadcast to the app package and checks what the
 * receiver starts. With no saved user nothing starts; after logging in, the notice screen starts.
 * Idling the main looper after each broadcast lets the receiver run before the queue of started
 * activities is read.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garvoto.chatroom28.home.NoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened push notification reaches MyReceiver and leads a logged-in user to the notices. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        TestServer.use();
    }

    @Test
    public void openedPushGoesToNoticesOnlyWhenLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName());
        // The broadcast is limited to the app's own package, so only its receiver gets it.
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        TestServer.loggedIn();
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoticeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
