/*
 * Robolectric tests of the login page, each starting on a freshly built LoginActivity with the
 * test server in use. Phone login is checked for its input refusals, for a wrong password that
 * keeps the page open, and for a right one that opens MainActivity and saves the mobile. WeChat
 * and QQ login read their profile from the umeng.<PLATFORM>.* system properties that profile sets.
 * tearDown clears those properties so a profile cannot carry over into the test that expects none.
 */
package com.garvoto.chatroom28.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.MainActivity;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone login with its refusals, WeChat/QQ login through the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Replaced with a new instance inside the WeChat/QQ test once the first one has finished.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestServer.use();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // All three keys for both platforms are cleared, because system properties outlive the
        // test.
        for (String key : new String[]{"openid", "name", "iconurl"}) {
            System.clearProperty("umeng.WEIXIN." + key);
            System.clearProperty("umeng.QQ." + key);
        }
    }

    /**
     * Fills both fields and clicks login, then idles the main looper so that any toast posted by
     * the click is visible to the caller without a wait.
     */
    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the exact text, so an earlier toast with different text does not end the wait.
     */
    private void waitForToast(String text) throws Exception {
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Entering main means the login page is finishing and its next started intent names
     * MainActivity.
     */
    private void assertEntersMain() throws Exception {
        TestServer.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesEmptyPhoneShortPhoneAndEmptyPassword() {
        submit("", "secret1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A ten-digit number, which is refused as an incorrect phone.
        submit("1380000000", "secret1");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        submit("138 0000 0000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginShowsServerErrorThenEntersMainAndSavesUser() throws Exception {
        String phone = TestServer.newPhone();
        TestServer.post("account/sendCode", "phone", phone);
        // The account is registered with direct server calls before the page is used.
        TestServer.post("account/register", "phone", phone, "code", TestServer.smsCode(phone), "password", "secret1");

        submit(phone, "wrong1");
        waitForToast("手机号或密码错误");
        // A wrong password leaves the page open.
        assertFalse(login.isFinishing());

        submit(phone, "secret1");
        assertEntersMain();
        // Success also stores the phone as the user's mobile.
        assertEquals(phone, AppUtils.getUserMobile());
    }

    //the profile the sign-in stand-in answers for that platform
    private void profile(String platform, String name) throws Exception {
        // The openid is built from a new phone number, so each call gives a fresh id.
        System.setProperty("umeng." + platform + ".openid", "id-" + TestServer.newPhone());
        System.setProperty("umeng." + platform + ".name", name);
        // use() returns a base address here, so the icon URL points at files/head.png under it.
        System.setProperty("umeng." + platform + ".iconurl", TestServer.use() + "files/head.png");
    }

    @Test
    public void weChatAndQqLoginWithSignInProfileEnterMain() throws Exception {
        // The properties must be set before the click, because the sign-in call reads the openid
        // at the moment it is made.
        profile("WEIXIN", "微信用户");
        login.findViewById(R.id.btn_wx_login).performClick();
        assertEntersMain();
        assertEquals("微信用户", AppUtils.getNickName());

        // The first page has finished, so QQ is tried on a new one.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        profile("QQ", "QQ用户");
        login.findViewById(R.id.btn_qq_login).performClick();
        assertEntersMain();
        assertEquals("QQ用户", AppUtils.getNickName());
    }

    @Test
    public void weChatLoginWithoutProfileToastsFailure() throws Exception {
        // No profile is set in this test, so the sign-in fails, the page shows its failure toast
        // and it stays open.
        login.findViewById(R.id.btn_wx_login).performClick();
        waitForToast("授权失败");
        assertFalse(login.isFinishing());
    }
}
