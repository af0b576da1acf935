/*
 * Runs ResponseProcess end to end. Real ApiManager calls go to the server that Stub.server() sets
 * up. run() wraps each Observable in an anonymous ResponseProcess whose onResult appends to
 * results. Each test then waits through Stub.waitFor until a result or a toast appears, and
 * asserts on it, on the dialog state and on the server's own tables. Refusals and network failures
 * show only as toasts and must leave results empty.
 */
package com.uf1688.waterfilter.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.mylibrary.view.loadingview.LoadingDialog;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.BuildConfig;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.bean.BaseResponse;
import com.uf1688.waterfilter.bean.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** ResponseProcess against the stand-in server, through the app's own ApiManager. */
@RunWith(RobolectricTestRunner.class)
public class ResponseProcessTest {
    private StubServer server;
    private ApiManager api;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        server = Stub.server();
        api = HttpUtil.getInstance(BuildConfig.SERVER_URL).getApiManager();
    }

    /**
     * The tests pass a null host, except the refusal test, which passes an activity and then finds
     * a LoadingDialog showing.
     */
    private <T> void run(Activity host, Observable<BaseResponse<T>> request) {
        new ResponseProcess<T>(host) {
            @Override
            public void onResult(T data) {
                // A null payload is stored as a marker string, so a success without data still
                // leaves an entry that can be checked.
                results.add(data == null ? "null data" : data);
            }
        }.processResult(request);
    }

    @Test
    public void successHandsTheDataToOnResult() {
        run(null, api.logIn("1001", "QQ8888", "zw123456", "android", "15", "Google", "Pixel"));
        Stub.waitFor("login", () -> !results.isEmpty());
        LoginInfo info = (LoginInfo) results.get(0);
        assertEquals("张伟", info.getStaff().getReal_name());
        assertEquals("QQ8888", info.getCompany().getCompany_no());
        // The returned token must map back to the same staff row on the server.
        assertEquals(info.getStaff().getId(), server.staffByToken(info.getToken()).get("id").getAsString());
    }

    @Test
    public void refusalShowsTheServersMessageWhileTheLoadingDialogCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        run(activity, api.logIn("1001", "QQ8888", "wrong-password", "android", "15", "Google", "Pixel"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The dialog is already showing before any reply arrives. The same dialog must be closed
        // by the time the refusal toast appears.
        assertTrue(loading.isShowing());
        Stub.waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void requestWithoutTokenIsRefused() {
        // No token has been stored, so the server refuses with its expired-login message and
        // onResult never runs.
        run(null, api.modifyPsw("zw123456", "new123456"));
        Stub.waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void successWithoutDataStillCallsOnResult() {
        // Puts a token issued for s2 into shared preferences under the key token, after which the
        // location upload is accepted.
        SharedPreferenceUtil.setSharedStringData(org.robolectric.RuntimeEnvironment.getApplication(), "token", server.issueToken("s2"));
        run(null, api.upLoadLocation(113.25, 23.13));
        Stub.waitFor("location", () -> !results.isEmpty());
        assertEquals("null data", results.get(0));
        // The server's s2 row now holds the sent longitude, while onResult received null data.
        assertEquals("113.25", server.byId("staff", "s2").get("lng").getAsString());
    }

    @Test
    public void unreachableServerEndsInAToast() {
        String url = System.getProperty("server.url");
        // Points the server URL at loopback port 9, where the connection fails. The ApiManager is
        // fetched again inside the try, and the old value is restored in finally for the tests
        // that follow.
        System.setProperty("server.url", "http://127.0.0.1:9/api/v2/");
        try {
            run(null, HttpUtil.getInstance(BuildConfig.SERVER_URL).getApiManager().getChargeInfo());
        } finally {
            System.setProperty("server.url", url);
        }
        Stub.waitFor("failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }
}
