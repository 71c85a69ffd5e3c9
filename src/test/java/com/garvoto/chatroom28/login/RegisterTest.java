/*
 * Robolectric test of registering from the login page. It asks for a code, tries the code with its
 * first character dropped, then tries the real code, and finally logs in with the new account on
 * the same login page.
 */
package com.garvoto.chatroom28.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.garvoto.chatroom28.MainActivity;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen with the SMS code, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Shared with the other login tests through a static import; setText replaces the field's text
     * rather than appending to it.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithPrintedCodeThenLogIn() throws Exception {
        TestServer.use();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Built from the intent the register link started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        String phone = TestServer.newPhone();
        type(register, R.id.et_phone, phone);
        TextView codeButton = register.findViewById(R.id.tv_get_code);
        codeButton.performClick();
        // Read after the click, because the click is what asks for the code.
        String code = TestServer.smsCode(phone);
        // Waits for the countdown label, which ends in "S后获取"; the button stays disabled while it
        // runs.
        TestServer.waitUntil(() -> codeButton.getText().toString().endsWith("S后获取"));
        assertFalse(codeButton.isEnabled());

        // Dropping the first character makes the code shorter than the one sent, so it cannot
        // match.
        type(register, R.id.et_code, code.substring(1));
        type(register, R.id.et_password, "secret1");
        register.findViewById(R.id.btn_register).performClick();
        TestServer.waitUntil(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must keep the register page open.
        assertFalse(register.isFinishing());

        type(register, R.id.et_code, code);
        register.findViewById(R.id.btn_register).performClick();
        TestServer.waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The login page is still live under the register page, so the new account is tried there.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        TestServer.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
