/*
 * Robolectric tests of MainActivity. Each test begins with TestServer.use() and a logged-in user,
 * reads the values it expects straight from the server through call or TestServer.post, builds the
 * activity, and compares the tabs, pages, web views and popups against those values. Bottom pages
 * are found by index in the fragment manager and top-tab pages through the home ViewPager's
 * adapter. Web view addresses come from Robolectric's loadUrl record or, for POSTs, from
 * PostShadow. Popups are found among the window manager's views by pop_layout. Two tests switch
 * the app to a MockWebServer that answers only account-info and version-check requests.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvoto.chatroom28.advance.GoToPayFragment;
import com.garvoto.chatroom28.advance.WebViewFragmentEntertainment;
import com.garvoto.chatroom28.advance.WebViewFragmentInnerPay;
import com.garvoto.chatroom28.advance.WebViewMiddleFragment;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chatroom28.community.CommunityFragment;
import com.garvoto.chatroom28.home.TabWebViewFragment;
import com.garvoto.chatroom28.mine.VipCenterActivity;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;


import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The main screen with its tabs, pages and start-up popups, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MainScreenTest.PostShadow.class)
public class MainScreenTest {

    /** Robolectric's WebView records loadUrl only; this one records the address of a POST too. */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        /**
         * Holds only the most recent POST address and stays null until postUrl runs; the post body
         * is ignored.
         */
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url;
        }
    }

    /**
     * Supplies the token and account sent with each call, and the URLs the tests expect the pages
     * to open.
     */
    private LoginBean.ReturnValue user;
    /**
     * Reassigned by every start, so page, pager and popup always read the screen built last.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test begins with TestServer in use and user already set.
        TestServer.use();
        user = TestServer.loggedIn();
    }

    /** The returnValue of one of the stand-in's answers for the logged-in user. */
    private JsonObject call(String path, String... fields) throws Exception {
        // The token and account pairs fill the first four slots and the caller's key-value pairs
        // follow. For example, call("notice/noticeDetail", "noticeId", "7") posts token, its
        // value, account, its value, noticeId, 7.
        String[] all = new String[fields.length + 4];
        System.arraycopy(new String[]{"token", user.getToken(), "account", user.getAccount()}, 0, all, 0, 4);
        System.arraycopy(fields, 0, all, 4, fields.length);
        // Only the returnValue object of the answer is returned; Gson's getAsJsonObject gives null
        // if the answer has none.
        return JsonParser.parseString(TestServer.post(path, all)).getAsJsonObject().getAsJsonObject("returnValue");
    }

    private void start() {
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // returning.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment page(int bottomTab) {
        // Assumes the fragment manager lists the bottom pages in order, from 0 for home to 3 for
        // mine, as the navigation checks below use them.
        return main.getSupportFragmentManager().getFragments().get(bottomTab);
    }

    private static String url(Fragment page) {
        // Reads loadUrl addresses only, so pages that load by POST are checked with posted
        // instead.
        return shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String posted(Fragment page) {
        // Shadow.extract yields a PostShadow because @Config registers it for every WebView in
        // this class.
        return ((PostShadow) Shadow.extract(page.getView().findViewById(R.id.webView))).posted;
    }

    private ViewPager pager() {
        return (ViewPager) page(0).getView().findViewById(R.id.viewPager);
    }

    private Fragment tabPage(int i) {
        // The top-tab page at index i, as the adapter supplies it.
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(i);
    }

    /** The view with this id in a shown popup, or null. */
    private View popup(int id) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            // A window counts only if it contains pop_layout, and the id is looked up inside that
            // window, so the same id in the activity's own layout never matches.
            if (window.findViewById(R.id.pop_layout) != null && window.findViewById(id) != null) return window.findViewById(id);
        }
        return null;
    }

    @Test
    public void homeTabsPagesAndBottomNavigation() throws Exception {
        // The expected tabs come from the server's account info, read before the screen starts.
        BeanAccountInfo.ReturnValue info = new Gson().fromJson(call("account/getAccountInfo"), BeanAccountInfo.ReturnValue.class);
        start();
        TabLayout tabs = (TabLayout) page(0).getView().findViewById(R.id.tabLayout);
        // Waits until every tab is built and the first tab's page is the pay prompt with its view
        // created.
        TestServer.waitUntil(() -> tabs.getTabCount() == info.getTabList().size() && tabPage(0) instanceof GoToPayFragment
                && tabPage(0).getView() != null);
        TestServer.shot(main, "main-screen");

        for (int i = 0; i < info.getTabList().size(); i++) {
            BeanAccountInfo.TabList tab = info.getTabList().get(i);
            assertEquals(tab.getTabName(), tabs.getTabAt(i).getText());
            // The first tab is skipped because its page was checked above; its confirm button is
            // tested after the loop.
            if (i == 0) continue;
            tabs.getTabAt(i).select();
            // Called with an always-true condition after each tab switch, so the checks below see
            // the state after whatever waitUntil lets run before it returns.
            TestServer.waitUntil(() -> true);
            Fragment page = tabPage(i);
            assertTrue(page instanceof TabWebViewFragment && page.isResumed() && pager().getCurrentItem() == i);
            assertEquals(tab.getTabUrl(), url(page));
            // The floating button must be shown exactly when the tab's floatSwitch is "1"; any
            // other value, including null, expects it hidden.
            assertEquals("1".equals(tab.getFloatSwitch()), page.getView().findViewById(R.id.btn_huang_entertainment).isShown());
        }
        tabs.getTabAt(0).select();
        TestServer.waitUntil(() -> true);
        tabPage(0).getView().findViewById(R.id.tv_confirm).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked only once.
        assertEquals(VipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // bottom navigation: the middle page asks the server and shows the pay page, the free page posts to freeUrl
        main.findViewById(R.id.rb_middle).performClick();
        // tv_confirm may not exist yet, hence the null check before isShown.
        TestServer.waitUntil(() -> page(1).getView().findViewById(R.id.tv_confirm) != null
                && page(1).getView().findViewById(R.id.tv_confirm).isShown());
        // Switching bottom pages hides the previous fragment instead of removing it, so all four
        // stay in the manager at fixed indexes.
        assertTrue(page(0).isHidden() && !page(1).isHidden());
        main.findViewById(R.id.rb_free).performClick();
        TestServer.waitUntil(() -> true);
        assertTrue(page(1).isHidden() && !page(2).isHidden());
        assertEquals(user.getFreeUrl(), posted(page(2)));
        // The free page's floating button follows the account-level floatSwitch, not the
        // floatSwitch of any tab.
        assertEquals("1".equals(info.getFloatSwitch()), page(2).getView().findViewById(R.id.btn_huang_entertainment).isShown());
        main.findViewById(R.id.rb_mine).performClick();
        TestServer.waitUntil(() -> true);
        // The mine page is checked by its view being shown rather than by isHidden.
        assertTrue(page(2).isHidden() && page(3).getView().isShown());
    }

    @Test
    public void communityTabOnlyWhenPostSwitchIsOne() throws Exception {
        // The server's own tab count is taken first, so the expected total is one more.
        int tabCount = call("account/getAccountInfo").getAsJsonArray("tabList").size();
        // A round trip through JSON changes only postSwitch and keeps every other field of the
        // user. The change is saved locally only; the server's account info is untouched.
        JsonObject saved = new Gson().toJsonTree(user).getAsJsonObject();
        saved.addProperty("postSwitch", "1");
        AppUtils.saveUserInfo(new Gson().fromJson(saved, LoginBean.ReturnValue.class));
        start();
        TabLayout tabs = (TabLayout) page(0).getView().findViewById(R.id.tabLayout);
        TestServer.waitUntil(() -> tabPage(0) instanceof GoToPayFragment);
        // The community tab is appended after all server tabs, at index tabCount, and carries its
        // own label.
        assertEquals(tabCount + 1, tabs.getTabCount());
        assertEquals("神皇圈子", tabs.getTabAt(tabCount).getText());
        assertTrue(tabPage(tabCount) instanceof CommunityFragment);
    }

    /**
     * Points the app at its own server, which answers the account info with one field changed
     * (null leaves it out) and the app's own versionCode, 1, as the newest version: no update popup.
     */
    private MockWebServer serveAccountInfo(String field, String value) throws Exception {
        // Starts from the user's account info as TestServer returns it, so only the named field
        // differs.
        JsonObject answer = JsonParser.parseString(TestServer.post("account/getAccountInfo", "token", user.getToken(),
                "account", user.getAccount())).getAsJsonObject();
        // A null value removes the field; any other value replaces or adds it as a string, for
        // example recharge "1".
        if (value == null) answer.getAsJsonObject("returnValue").remove(field);
        else answer.getAsJsonObject("returnValue").addProperty(field, value);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by their ending, so any prefix before getAccountInfo or
                // checkVersion gets the same answer, and every other request gets 404.
                return path.endsWith("getAccountInfo") ? new MockResponse().setBody(answer.toString())
                        : path.endsWith("checkVersion") ? new MockResponse().setBody("{\"success\":true,\"returnValue\":{\"versionCode\":1}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // setHost drops the cached Retrofit, so requests built after this go to the MockWebServer
        // until the host is changed again.
        RetrofitManager.setHost(HostType.MAIN_HOST, server.url("/").toString());
        return server;
    }

    @Test
    public void paidAccountSeesThePaidPagesAndNoUpdateForItsOwnVersion() throws Exception {
        // test code alone makes the account paid: its own server answers the account info with recharge "1"
        MockWebServer server = serveAccountInfo("recharge", "1");
        start();
        // With recharge "1", the first top tab becomes the entertainment page, which POSTs to
        // otherUrl.
        TestServer.waitUntil(() -> tabPage(0) instanceof WebViewFragmentEntertainment && tabPage(0).getView() != null);
        assertEquals(user.getOtherUrl(), posted(tabPage(0)));
        main.findViewById(R.id.rb_middle).performClick();
        TestServer.waitUntil(() -> page(1).getView().findViewById(R.id.webView) != null
                && page(1).getView().findViewById(R.id.webView).isShown());
        // The pay page lives inside the middle page's ll_container, so it is found by container id
        // rather than by index.
        Fragment pay = main.getSupportFragmentManager().findFragmentById(R.id.ll_container);
        assertTrue(pay instanceof WebViewFragmentInnerPay);
        assertEquals(user.getVipUrl(), posted(pay));
        // confirm belongs to the update popup, so its absence is the expected result for a
        // matching version.
        assertNull(popup(R.id.confirm));
        server.shutdown();
    }

    @Test
    public void noticeUpdateAndAddQQPopups() throws Exception {
        // The expected notice and download address come from the same server the screen will ask.
        JsonObject notice = call("notice/getLatestNotice");
        String download = call("version/checkVersion").get("downloadUrl").getAsString();
        start();
        // The checks start only after all three start-up popups are open at the same time.
        TestServer.waitUntil(() -> popup(R.id.tv_confirm) != null && popup(R.id.confirm) != null && popup(R.id.tv_add_qq) != null);
        // the unread latest notice: confirm closes it
        assertEquals(notice.get("title").getAsString(), ((TextView) popup(R.id.tv_confirm).getRootView().findViewById(R.id.tv_title)).getText().toString());
        popup(R.id.tv_confirm).performClick();
        assertNull(popup(R.id.tv_confirm));
        // the newer version: confirm opens its download address and closes
        popup(R.id.confirm).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(download, opened.getDataString());
        assertNull(popup(R.id.confirm));
        // add QQ opens the card only when QQ is there
        popup(R.id.tv_add_qq).performClick();
        // No activity handles the mqqapi scheme yet, so the click starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        ComponentName card = new ComponentName("com.tencent.mobileqq", "Card");
        // Registers an activity that answers VIEW intents with the mqqapi scheme, after which the
        // same click starts an intent whose data ends with the user's addFriendQQ.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(card);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("mqqapi");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(card, filter);
        popup(R.id.tv_add_qq).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("uin=" + user.getAddFriendQQ()));
        popup(R.id.tv_cancel).performClick();
        assertNull(popup(R.id.tv_add_qq));

        // once the notice is read it no longer pops up; cancel closes the update popup
        call("notice/noticeDetail", "noticeId", notice.get("id").getAsString());
        // main now refers to a second screen; the first is not destroyed, and all three of its
        // popups were closed above.
        start();
        TestServer.waitUntil(() -> popup(R.id.confirm) != null && popup(R.id.tv_add_qq) != null);
        popup(R.id.cancel).performClick();
        assertNull(popup(R.id.confirm));
        // The sleep and a further wait give a late notice popup time to appear, so the null check
        // below means it never came.
        Thread.sleep(300);
        TestServer.waitUntil(() -> true);
        assertNull(popup(R.id.tv_confirm));
    }

    @Test
    public void freePageButtonOpensTheBroadcastOtherUrl() throws Exception {
        // an account info without otherUrl shows the button, which then opens nothing
        MockWebServer server = serveAccountInfo("otherUrl", null);
        // The controller is kept so that this screen can be destroyed later in the test.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        main = first.get();
        main.findViewById(R.id.rb_free).performClick();
        View button = page(2).getView().findViewById(R.id.btn_huang_entertainment);
        // The click waits until the start-up add-QQ popup is also up, not just the button.
        TestServer.waitUntil(() -> button.isShown() && popup(R.id.tv_add_qq) != null);
        button.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        server.shutdown();

        // a closed main screen's free page hears no later broadcast; the next screen's button opens otherUrl
        first.destroy();
        // Called again after the MockWebServer is shut down, before the next screen makes its
        // requests.
        TestServer.use();
        start();
        main.findViewById(R.id.rb_free).performClick();
        TestServer.waitUntil(() -> popup(R.id.tv_add_qq) != null);
        page(2).getView().findViewById(R.id.btn_huang_entertainment).performClick();
        // The button's intent carries otherUrl as its data.
        assertEquals(user.getOtherUrl(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void middlePageAnswerAfterTheScreenStopsOrCloses() throws Exception {
        // The full answer is parsed into BeanAccountInfo so it can be passed straight to
        // initMyInfoSuccess without a network request.
        BeanAccountInfo info = new Gson().fromJson(TestServer.post("account/getAccountInfo", "token", user.getToken(),
                "account", user.getAccount()), BeanAccountInfo.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // Kept as a direct reference so it can still be called after its screen is gone.
        WebViewMiddleFragment middle = (WebViewMiddleFragment) page(1);
        // Waits until the middle page has shown its pay prompt and the start-up popups are up, so
        // the later calls are the only answers left to deliver.
        TestServer.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.ll_container) instanceof GoToPayFragment
                && popup(R.id.tv_add_qq) != null);
        // an answer landing after the screen went to the background, then after it closed
        screen.pause().stop().saveInstanceState(new Bundle());
        middle.initMyInfoSuccess(info);
        TestServer.waitUntil(() -> true);
        screen.destroy();
        middle.initMyInfoSuccess(info);
        TestServer.waitUntil(() -> true);
    }
}
