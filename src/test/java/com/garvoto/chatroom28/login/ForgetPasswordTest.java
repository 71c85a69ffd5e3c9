/*
 * Robolectric test of resetting a password. It makes an account through the server's send-code and
 * register calls, opens the reset page from the login link, tries a wrong code and then the code
 * sent to the phone, and finally checks that the login page refuses the old password and accepts
 * the new one.
 */
package com.garvoto.chatroom28.login;

import static com.garvoto.chatroom28.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.garvoto.chatroom28.MainActivity;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with the SMS code; only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetWithPrintedCodeThenOnlyNewPasswordLogsIn() throws Exception {
        // The account is made with direct server calls rather than through the register page,
        // using the code TestServer.smsCode reports for the phone.
        String phone = TestServer.newPhone();
        TestServer.post("account/sendCode", "phone", phone);
        TestServer.post("account/register", "phone", phone, "code", TestServer.smsCode(phone), "password", "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        // Built from the intent the login link started, since Robolectric does not launch it.
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        type(reset, R.id.et_phone, phone);
        reset.findViewById(R.id.tv_get_code).performClick();
        // The code button turns disabled once a code has been requested.
        TestServer.waitUntil(() -> !reset.findViewById(R.id.tv_get_code).isEnabled());
        type(reset, R.id.et_code, "12345");
        type(reset, R.id.et_password, "new456");
        type(reset, R.id.et_password_again, "new456");
        reset.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must keep the reset page open.
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_code, TestServer.smsCode(phone));
        reset.findViewById(R.id.btn_confirm).performClick();
        // Success finishes the reset page, and its toast is checked afterwards.
        TestServer.waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The login page built earlier is still live, so the same instance is used for both
        // attempts.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "old123");
        login.findViewById(R.id.btn_login).performClick();
        // Waiting for this exact text shows that the old password no longer works.
        TestServer.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "new456");
        login.findViewById(R.id.btn_login).performClick();
        TestServer.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
