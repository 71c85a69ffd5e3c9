/*
 * Checks MineInfoActivity against the test server: the fields a new account shows, edits made
 * through its dialogs, and that those edits persist when the screen is opened again. It also
 * checks that a picked avatar is uploaded and saved on the account. open waits until the id field
 * has text, which marks the account info as loaded. edit finishes one dialog before the next
 * starts, since each looks up the latest dialog.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chatroom28.mine.MineInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

/** The profile screen edits the account on the server stand-in and uploads an avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * The account registered for this test. Its account, phone and token are compared with what
     * the screen shows and are sent in direct requests.
     */
    private LoginBean.ReturnValue user;

    @Before
    public void setUp() throws Exception {
        TestServer.use();
        user = TestServer.loggedIn();
    }

    /**
     * Returns only after the id row is filled, so reads made right after it see loaded values.
     */
    private static MineInfoActivity open() throws Exception {
        MineInfoActivity a = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        TestServer.waitUntil(() -> text(a, R.id.tv_id).length() > 0);
        return a;
    }

    private static String text(MineInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first for the first EditText under a view, so the dialog's field is found
     * without knowing its id. It answers null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Opens a row's edit dialog, types the value and confirms it; waits for the new value to show. */
    private static void edit(MineInfoActivity a, int row, int shown, String value) throws Exception {
        // The dialog is taken as the latest one shown, so the row click must come first. The wait
        // ends only when the row shows the typed value.
        a.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> text(a, shown).equals(value));
    }

    @Test
    public void editFieldsAndAvatar() throws Exception {
        MineInfoActivity a = open();
        assertEquals(user.getAccount(), text(a, R.id.tv_id));
        // A new account's nickname shows its phone number, the same value as the phone row.
        assertEquals(user.getPhone(), text(a, R.id.tv_nickName));
        assertEquals(user.getPhone(), text(a, R.id.tv_phone_num));
        assertEquals("未知", text(a, R.id.tv_gender));
        assertEquals("已过期", text(a, R.id.tv_vip_status));

        edit(a, R.id.ll_nickName, R.id.tv_nickName, "小明");
        edit(a, R.id.ll_age, R.id.tv_age, "25");
        edit(a, R.id.ll_wx, R.id.tv_wx, "wx_ming");
        edit(a, R.id.ll_qq, R.id.tv_qq, "123456");
        a.findViewById(R.id.ll_gender).performClick();
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the item view, its position and its id. Position 1 is expected to
        // choose the gender checked for below.
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        TestServer.waitUntil(() -> text(a, R.id.tv_gender).equals("女"));

        // A second, freshly built activity reloads from the server, so matching values prove the
        // edits were saved there and not only shown.
        MineInfoActivity again = open();
        assertEquals("小明", text(again, R.id.tv_nickName));
        assertEquals("25", text(again, R.id.tv_age));
        assertEquals("wx_ming", text(again, R.id.tv_wx));
        assertEquals("123456", text(again, R.id.tv_qq));
        assertEquals("女", text(again, R.id.tv_gender));
        TestServer.shot(again, "profile");

        // the avatar row opens the album; its pick is uploaded, then saved on the account
        again.findViewById(R.id.ll_headImage).performClick();
        assertTrue(shadowOf(again).getNextStartedActivity().getComponent().getClassName().startsWith("com.yanzhenjie.album"));
        // A real 8x8 PNG is written so the upload carries a decodable image. The result callback
        // is called directly instead of going through the album screen.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        again.onSelectSingleImageResult(png.getPath());
        String files = TestServer.use() + "files/";
        // The uploaded URL is expected under the server's files path. Fetching it and comparing
        // bytes shows the file was stored unchanged, and the account info request shows the URL
        // was saved on the account.
        TestServer.waitUntil(() -> AppUtils.getUserHeadImage().startsWith(files));
        try (java.io.InputStream in = new URL(AppUtils.getUserHeadImage()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
        assertTrue(TestServer.post("account/getAccountInfo", "account", user.getAccount(), "token", user.getToken())
                .contains(AppUtils.getUserHeadImage()));
    }
}
