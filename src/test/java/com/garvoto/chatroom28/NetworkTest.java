/*
 * Checks that a presenter's request reaches the test server and that its answer reaches the view
 * callbacks, using IntegralDetailsPresenterImpl. It also checks that a saved login is restored
 * when the application is created again. load() collects what the view hears into heard and
 * returns the first item, which is either a parsed bean or an error string. The refusal case
 * changes state after login by replacing the token, and the unreachable case points the host at a
 * port with no listener.
 */
package com.garvoto.chatroom28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garvoto.chatroom28.bean.IntegralDetailsBean;
import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chatroom28.mine.presenter.IntegralDetailsPresenterImpl;
import com.garvoto.chatroom28.mine.view.IntegralDetailsView;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** A module's request reaches the server and its answer the presenter and view; the saved user. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Filled by the view callbacks while waitUntil runs the main looper. Each load clears it, so
     * one call's answer is never read by the next.
     */
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.use();
    }

    //what the view hears from one request: the parsed answer, or the error text
    private Object load() throws Exception {
        // The page is fixed at 1 and the size at 10. Only the first callback's value is returned.
        heard.clear();
        new IntegralDetailsPresenterImpl(new IntegralDetailsView() {
            public void initIntegralDetailsSuccess(IntegralDetailsBean bean) {
                heard.add(bean);
            }

            public void initIntegralDetailsError(String errorMsg) {
                heard.add(errorMsg);
            }

            public String getCurrentPage() {
                return "1";
            }

            public String getPageSize() {
                return "10";
            }
        }).initIntegralDetails();
        TestServer.waitUntil(() -> !heard.isEmpty());
        return heard.get(0);
    }

    @Test
    public void answerReachesViewForSuccessRefusalAndUnreachableServer() throws Exception {
        LoginBean.ReturnValue user = TestServer.loggedIn();
        // Signing in first gives the account one points record, so the first page has a row with
        // an intro to check.
        TestServer.post("account/doSign", "token", user.getToken(), "account", user.getAccount());
        assertEquals("每日签到", ((IntegralDetailsBean) load()).getList().get(0).getIntro());

        //success:false still arrives as a parsed answer, not as an error
        AppUtils.updateToken("stale");
        assertNull(((IntegralDetailsBean) load()).getList());

        // A port is taken from a socket that is closed at once, so nothing listens there. The
        // regex keeps the scheme and address and swaps only the trailing port.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        RetrofitManager.setHost(HostType.MAIN_HOST, TestServer.use().replaceAll(":\\d+/$", ":" + closed + "/"));
        assertEquals("网络连接失败,请检查网络", load());
    }

    @Test
    public void savedUserSurvivesRestartAndClearForgetsIt() throws Exception {
        LoginBean.ReturnValue user = TestServer.loggedIn();
        // Clearing the in-memory user and re-running onCreate proves the token and account come
        // back from what saveUserInfo stored. After clearUserInfo, the token no longer comes back.
        MyApp.setUserInfo(null);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(user.getToken(), AppUtils.getUserToken());
        assertEquals(user.getAccount(), AppUtils.getUserAccount());

        MyApp.clearUserInfo();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("", AppUtils.getUserToken());
    }
}
