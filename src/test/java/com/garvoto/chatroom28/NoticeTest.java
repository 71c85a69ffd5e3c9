/*
 * Exercises NoticeActivity's two tabs against the test server with a fresh account. Each tab is a
 * fragment page with a SmartRefreshLayout around a RecyclerView. For each tab the loop checks a
 * first page of 20 rows and opens a row's detail popup, checking that closing it marks the row
 * read. It then pulls for page 2 through a failing server and then the real one, and refreshes
 * back to page 1. Rows are read only after settle, so the adapter's views exist when row looks
 * them up.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvoto.chatroom28.home.DetailsPpw;
import com.garvoto.chatroom28.home.MessageDetailsPpw;
import com.garvoto.chatroom28.home.NoticeActivity;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Notices and messages, two paged lists with pull gestures, detail popups and read marks. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.use();
    }

    @Test
    public void bothTabsPageRefreshAndMarkRead() throws Exception {
        TestServer.loggedIn();
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("消息", tabs.getTabAt(0).getText());
        assertEquals("公告", tabs.getTabAt(1).getText());
        for (int tab = 0; tab < 2; tab++) {
            tabs.getTabAt(tab).select();
            assertEquals(tab, pager.getCurrentItem());
            // The page's views are reached through the fragment the adapter answers for this
            // position.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
            SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
            RecyclerView list = page.findViewById(R.id.recycler_notificationList);
            waitForRows(list, 20);
            View row = row(list, 0);
            // Message rows and notice rows use different title ids, so the id follows the tab
            // index: 0 for messages, 1 for notices.
            String title = ((TextView) row.findViewById(tab == 0 ? R.id.tv_message_title : R.id.tv_notice_title)).getText().toString();
            String date = ((TextView) row.findViewById(R.id.tv_date)).getText().toString();
            assertFalse(title.isEmpty() || date.isEmpty());
            // A visible red point marks an unread row.
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_red_point).getVisibility());

            // the detail popup fetches the row's item and dims the window until closed
            row.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View content = popup.getContentView();
            TestServer.waitUntil(() -> ((TextView) content.findViewById(R.id.tv_content)).length() > 0);
            assertEquals(title, ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(date, ((TextView) content.findViewById(R.id.tv_date)).getText().toString());
            // The window must be dimmed to alpha 0.5 while the popup is open and brought back to 1
            // after closing. settle lets the dismiss and the row's redraw run before these checks.
            assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);
            content.findViewById(R.id.tv_close).performClick();
            settle();
            assertFalse(popup.isShowing());
            assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
            // Row 0 is looked up again, because its holder may have been rebound after the read
            // mark.
            assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_red_point).getVisibility());

            // pull up at the bottom appends page 2; pull down at the top reloads page 1,
            // where the server kept the read mark
            list.scrollToPosition(19);
            settle();
            // a failed page 2 ends the pull, and the next pull asks for it again
            MockWebServer down = new MockWebServer();
            down.enqueue(new MockResponse().setResponseCode(500));
            RetrofitManager.setHost(HostType.MAIN_HOST, down.url("/").toString());
            // -200 drags up from the layout's middle, which is a pull for more rows. The later
            // +200 drags down, which is a refresh.
            TestServer.drag(refresh, -200);
            TestServer.waitUntil(() -> "服务器错误(500)".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            down.shutdown();
            TestServer.use();
            TestServer.drag(refresh, -200);
            waitForRows(list, 24);
            list.scrollToPosition(0);
            settle();
            TestServer.drag(refresh, 200);
            waitForRows(list, 20);
            // After the refresh, row 0 is still read, which shows the read mark was kept by the
            // server. Row 1 was never opened and is still unread.
            assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_red_point).getVisibility());
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_red_point).getVisibility());
        }
    }

    /**
     * Id 999 is expected to be unknown to the server. Both popup kinds must report its error as
     * the same toast, and only the toast is checked.
     */
    @Test
    public void unknownDetailShowsServerError() throws Exception {
        TestServer.loggedIn();
        Activity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        new DetailsPpw("999").initPopupWindow(activity, null);
        TestServer.waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        new MessageDetailsPpw("999").initPopupWindow(activity, null);
        TestServer.waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Advances the main looper clock by 100 ms, so tasks posted with short delays also run. A
     * plain idle runs only tasks that are already due.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Waits for the adapter count, then settles so the new rows are laid out before row reads
     * them.
     */
    private static void waitForRows(RecyclerView list, int n) throws Exception {
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == n);
        settle();
    }

    /**
     * Throws if the position has no bound holder, for example when it is off screen or not yet
     * laid out. This is why callers scroll and settle first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
