/*
 * Robolectric tests of the VIP screens for an account that has paid nothing, run with native
 * graphics. The first walks the centre. Its day text shows the not-opened message. An empty key is
 * refused at once. An unknown key comes back invalid and leaves the stored recharge at "0". The
 * pay link and the right icon start the pay page and the records page, which loads no rows and
 * raises no toast. The second checks that grade one's icon is red and grade two's is grey. The
 * third points the main host at its own MockWebServer to check that a pull up after a failed load
 * replaces the list.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvoto.chatroom28.mine.VipCenterActivity;
import com.garvoto.chatroom28.mine.VipDetailsActivity;
import com.garvoto.chatroom28.mine.VipGradeActivity;
import com.garvoto.chatroom28.mine.WebPayActivity;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre of an unpaid account (no key passes the server) and the grade icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipTest {

    /**
     * Runs before each test, so every test starts with the test server in use and an account
     * logged in.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.use();
        TestServer.loggedIn();
    }

    @Test
    public void unpaidCentreRefusesKeys() throws Exception {
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        TextView days = vip.findViewById(R.id.tv_day_to_end);
        // The test waits for any text in the day field before comparing, because an immediate
        // check could see the view still empty.
        TestServer.waitUntil(() -> days.length() > 0);
        assertEquals("您还未开通会员", days.getText().toString());
        TestServer.shot(vip, "vip");

        vip.findViewById(R.id.btn_confirm).performClick();
        // This toast is asserted straight after the click with no wait, so the page raises it
        // itself rather than waiting on a server answer.
        assertEquals("请输入购买的秘钥", ShadowToast.getTextOfLatestToast());
        // Clearing the toast lets the wait below treat any non-null toast as the answer to the
        // typed key; without it, the empty-key toast would end that wait at once.
        ShadowToast.reset();
        TestServer.waitUntil(() -> true); // ButterKnife's click debounce clears on the looper
        ((EditText) vip.findViewById(R.id.et_input_code)).setText("ABCD-1234");
        vip.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("秘钥无效", ShadowToast.getTextOfLatestToast());
        // A refused key must leave the stored recharge at "0" and the day text unchanged.
        assertEquals("0", AppUtils.getRecharge());
        assertEquals("您还未开通会员", days.getText().toString());

        // Another looper pass before the next click, for the same debounce as above.
        TestServer.waitUntil(() -> true);
        vip.findViewById(R.id.tv_goto_pay).performClick();
        // Robolectric only records the started intent, so the next lines build the pay page from
        // it by hand.
        Intent pay = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebPayActivity.class.getName(), pay.getComponent().getClassName());
        WebPayActivity payPage = Robolectric.buildActivity(WebPayActivity.class, pay).setup().get();
        payPage.findViewById(R.id.fl_back).performClick();
        // The back control finishes the pay page.
        assertTrue(payPage.isFinishing());
        TestServer.waitUntil(() -> true);
        vip.findViewById(R.id.fl_iv_right).performClick();
        assertEquals(VipDetailsActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        // Cleared so that the null check at the end sees only toasts raised while the records page
        // loads.
        ShadowToast.reset();
        VipDetailsActivity records = Robolectric.buildActivity(VipDetailsActivity.class).setup().get();
        // Allows half a second for background work, then flushes the looper, before the list is
        // read; an unpaid account is expected to have zero records and no error toast.
        Thread.sleep(500);
        TestServer.waitUntil(() -> true);
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.recycler_notificationList)).getAdapter().getItemCount());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradeIconsRedUpToTheAccountsGrade() throws Exception {
        VipGradeActivity grade = Robolectric.buildActivity(VipGradeActivity.class).setup().get();
        assertEquals(R.mipmap.vipcenter_1_red, shadowOf(((ImageView) grade.findViewById(R.id.vip1_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.grade_grey, shadowOf(((ImageView) grade.findViewById(R.id.vip2_img)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Passes the row count and one activation record, as JSON, to TestServer.listAnswer to form a
     * list answer.
     */
    private static MockResponse records(int rows) {
        return TestServer.listAnswer(rows, "{\"intro\":\"月卡\",\"term\":\"30天\",\"gmtCreate\":\"2024-03-01\"}");
    }

    @Test
    public void vipRecordsPullUpReloadsTheWholeList() throws Exception {
        // test code alone lists activations: its own server answers the records, which come whole
        MockWebServer server = new MockWebServer();
        // MockWebServer answers in the order enqueued: the first load gets two rows, the first
        // pull gets a 500, and the second pull gets three rows.
        server.enqueue(records(2));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(records(3));
        // Must come before the activity is built, so that its first load goes to this server.
        RetrofitManager.setHost(HostType.MAIN_HOST, server.url("/").toString());
        VipDetailsActivity activity = Robolectric.buildActivity(VipDetailsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_notificationList);
        View layout = activity.findViewById(R.id.refreshLayout);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // a failed pull ends, the next one asks again, and its answer replaces the rows
        TestServer.drag(layout, -300);
        TestServer.waitUntil(() -> "服务器错误(500)".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.drag(layout, -300);
        // Three rows, not two plus three, shows that the new answer took the place of the old
        // rows.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        server.shutdown();
    }
}
