/*
 * Drives the mine tab of MainActivity with Robolectric against the local test server from
 * TestServer. Before each test, a freshly registered account is saved as the logged-in user. The
 * helpers share the main and mine fields, which openMineTab sets, so a test must call it before
 * using text or click. Clicks are checked by the class name of the next started activity rather
 * than by running that activity. The paging test replaces the server with a MockWebServer that
 * answers from a scripted queue.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvoto.chatroom28.mine.IntegralDetailsActivity;
import com.garvoto.chatroom28.mine.MineFragment;
import com.garvoto.chatroom28.mine.MineInfoActivity;
import com.garvoto.chatroom28.mine.VipCenterActivity;
import com.garvoto.chatroom28.mine.VipGradeActivity;
import com.garvoto.chatroom28.login.LoginActivity;

import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The mine tab inside the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    /**
     * Set by openMineTab and read by click for the shadow's recorded starts; it stays null until
     * then.
     */
    private MainActivity main;
    /**
     * Stays null if openMineTab finds no MineFragment, so text and click would then throw a
     * NullPointerException.
     */
    private MineFragment mine;

    /**
     * use() also turns the ButterKnife click debounce back on, so clicks in a test are not
     * swallowed. loggedIn() registers a new phone each time, so points and sign days start from
     * zero in every test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.use();
        TestServer.loggedIn();
    }

    /**
     * Builds MainActivity through setup, which runs create, start and resume. It checks the mine
     * radio button so the fragment is shown, then picks the MineFragment out of the fragment
     * manager; if several match, the last one wins. It returns only once the name view has text,
     * so the header assertions that follow do not race the account request.
     */
    private void openMineTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) mine = (MineFragment) f;
        TestServer.waitUntil(() -> text(R.id.tv_name).length() > 0);
    }

    /**
     * Looks up the id inside the fragment's own view tree, not across the whole activity.
     */
    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records activity starts without running them, so this pops the next recorded
     * intent and answers its target class name. It answers null when the click started nothing.
     * Each call consumes one recorded start.
     */
    private String click(int id) {
        mine.getView().findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The same-day repeat sign-in must be refused, and the header is re-read only after switching
     * tabs away and back. The header numbers are expected to change only when the tab is shown
     * again.
     */
    @Test
    public void headerSignInAndPointsRecords() throws Exception {
        openMineTab();
        assertEquals(AppUtils.getNickName(), text(R.id.tv_name));
        assertEquals("1", text(R.id.tv_steps_today));
        assertEquals("0", text(R.id.tv_my_integral));
        assertEquals("0", text(R.id.tv_sign_days));
        assertEquals(View.INVISIBLE, mine.getView().findViewById(R.id.gold_crown).getVisibility());
        TestServer.shot(main, "mine");

        // Clears old toasts so the wait below stops on this click's toast and not on an earlier
        // one.
        ShadowToast.reset();
        mine.getView().findViewById(R.id.ll_signIn).performClick();
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("签到成功，积分+10", ShadowToast.getTextOfLatestToast());
        // The application's latest popup belongs to this sign-in. Clicking its image is expected
        // to dismiss it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && popup.getContentView().findViewById(R.id.iv_image) != null);
        popup.getContentView().findViewById(R.id.iv_image).performClick();
        assertFalse(popup.isShowing());

        // Cleared again so the wait stops on the second sign-in's toast, which differs from the
        // first.
        ShadowToast.reset();
        mine.getView().findViewById(R.id.ll_signIn).performClick();
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());

        // back from another tab the header shows the new points and sign days
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_home);
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_mine);
        // Waits rather than asserting at once, because the header reloads asynchronously after the
        // tab is re-selected. Once points read 10 (0 plus the sign-in's 10), sign days are
        // expected to read 1.
        TestServer.waitUntil(() -> text(R.id.tv_my_integral).equals("10"));
        assertEquals("1", text(R.id.tv_sign_days));

        // click only proves the records screen was requested. The screen is then built on its own
        // and loads its first page from the server, where the one row is the sign-in above, worth
        // +10.
        assertEquals(IntegralDetailsActivity.class.getName(), click(R.id.ll_signDetails));
        IntegralDetailsActivity records = Robolectric.buildActivity(IntegralDetailsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_notificationList);
        TestServer.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("每日签到", ((TextView) row.findViewById(R.id.tv_integral_detail)).getText());
        assertEquals("+10", ((TextView) row.findViewById(R.id.tv_integral_num)).getText());
    }

    /**
     * The name, VIP center and VIP level rows each start their own screen. The share row opens a
     * dialog with 5 choices, and picking the first reports a failed share as a toast.
     */
    @Test
    public void rowsShareAndContactHost() throws Exception {
        openMineTab();
        assertEquals(MineInfoActivity.class.getName(), click(R.id.tv_name));
        assertEquals(VipCenterActivity.class.getName(), click(R.id.ll_vip_center));
        assertEquals(VipGradeActivity.class.getName(), click(R.id.ll_vip_level));

        mine.getView().findViewById(R.id.ll_share_app).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, board.getListView().getCount());
        shadowOf(board).clickOnItem(0);
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());

        // With no chat app installed, the host row starts nothing, so click answers null. The
        // package and a resolver entry for this exact URI are then registered, after which the
        // same click must start a view intent carrying that URI.
        assertNull(click(R.id.ll_call_host));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        // The shadow package manager resolves only intents registered for it, so this URI has to
        // equal the one the host row builds.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001"));
        ResolveInfo chatActivity = new ResolveInfo();
        chatActivity.activityInfo = new android.content.pm.ActivityInfo();
        chatActivity.activityInfo.packageName = qq.packageName;
        chatActivity.activityInfo.name = "Chat";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(chat, chatActivity);
        mine.getView().findViewById(R.id.ll_call_host).performClick();
        assertEquals(chat.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    /**
     * The profile is built from the very intent the name click recorded. Logging out must clear
     * the saved user at once, and main is then expected to start login and finish itself.
     */
    @Test
    public void logoutFromProfileOpensLogin() throws Exception {
        openMineTab();
        mine.getView().findViewById(R.id.tv_name).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        ActivityController<MineInfoActivity> c = Robolectric.buildActivity(MineInfoActivity.class, profile).setup();
        c.get().findViewById(R.id.btn_logOut).performClick();
        assertNull(MyApp.getUserInfo());
        // receiveResult finds the pending request by this intent, which is why the recorded
        // profile intent is passed back rather than a new one.
        shadowOf(main).receiveResult(profile, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Repeats one sign-in record rows times in a successful list answer. In the paging test, 20
     * fills the first page and 3 makes a shorter second page.
     */
    private static MockResponse page(int rows) {
        return TestServer.listAnswer(rows, "{\"type\":1,\"intro\":\"签到\",\"money\":10}");
    }

    /**
     * The MockWebServer answers in queue order: 20 rows for page 1, a 500 for the first try at
     * page 2, 3 rows for the retried page 2 (20 + 3 = 23), then 20 rows for the refresh, which
     * replaces the list rather than adding to it. Each takeRequest pops one recorded request, so
     * the page numbers sent are checked as 1, 2, 2, 1 in order.
     */
    @Test
    public void pointsRecordsPageUpAndRefreshDown() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(page(20));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(page(3));
        server.enqueue(page(20));
        // Set before the activity is built, so its first page request reaches this queue.
        RetrofitManager.setHost(HostType.MAIN_HOST, server.url("/").toString());
        IntegralDetailsActivity records = Robolectric.buildActivity(IntegralDetailsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_notificationList);
        View layout = records.findViewById(R.id.refreshLayout);
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("currentPage=1"));
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Pulling up needs the list at its bottom, so the test scrolls to the last row and waits
        // until the list can no longer scroll down.
        list.scrollToPosition(19);
        TestServer.waitUntil(() -> !list.canScrollVertically(1));
        // a failed page 2 ends the pull and is asked for again by the next one
        TestServer.drag(layout, -300);
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("currentPage=2"));
        TestServer.waitUntil(() -> "服务器错误(500)".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.drag(layout, -300);
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("currentPage=2"));
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 23);
        // A refresh needs the list at its top. The positive drag pulls down, page 1 is requested
        // again, and the count falls from 23 back to 20.
        list.scrollToPosition(0);
        TestServer.waitUntil(() -> !list.canScrollVertically(-1));
        TestServer.drag(layout, 300);
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("currentPage=1"));
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        server.shutdown();
    }
}
