/*
 * Exercises the login screen's flows under Robolectric against a StubServer: staff login with its
 * field checks, SMS login through company choice, two-step registration and password reset. Each
 * test types into views by id and clicks, then follows the next started activity or checks the
 * latest toast. Successful sign-ins are verified through the shared preferences the app writes
 * (user_id, token, log_info, accounts_info) and through server lookups. Later steps read the SMS
 * codes the server recorded, so a code must be sent before it is read.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.follow;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.text;
import static com.uf1688.waterfilter.Ui.toast;
import static com.uf1688.waterfilter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.bean.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Staff login, SMS login, register and the forgotten password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;
    /**
     * Application context whose shared preferences the app writes on sign-in; pref reads them.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = Stub.server();
    }

    /**
     * Fills in company number, staff number and password, then taps login; it is package-visible
     * so other tests can reuse it.
     */
    static void staffLogin(Activity login, String company, String staff, String password) {
        type(login, R.id.tiet_code, company);
        type(login, R.id.et_account, staff);
        type(login, R.id.tiet_psw, password);
        click(login, R.id.mTvLogin);
    }

    /**
     * Reads one stored string; the wrong-password case expects the empty string for keys never
     * written.
     */
    private String pref(String key) {
        return SharedPreferenceUtil.getSharedStringData(app, key);
    }

    @Test
    public void staffLoginStoresTheAccountAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        // Staff 1002 of company QQ8888 is s2. The login finishes the login screen, opens home with
        // the me tab visible, and stores the id, a token the server maps back to s2, the login
        // info and a one-entry account list.
        staffLogin(login, "QQ8888", "1002", "ln123456");
        HomeActivity home = follow(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mLayoutMe).getVisibility());
        assertEquals("s2", pref("user_id"));
        assertEquals("s2", server.staffByToken(pref("token")).get("id").getAsString());
        assertEquals("李娜", new Gson().fromJson(pref("log_info"), LoginInfo.class).getStaff().getReal_name());
        AccountChangInfo[] accounts = new Gson().fromJson(pref("accounts_info"), AccountChangInfo[].class);
        assertEquals(1, accounts.length);
        assertEquals("清泉净水科技", accounts[0].getCompnanyname());
    }

    @Test
    public void staffLoginChecksItsFieldsAndTheServerRefusesAWrongPassword() {
        LoginActivity login = start(LoginActivity.class);
        // Each row holds company, staff, password and the toast expected from the client-side
        // checks: missing staff number, missing company, empty password, and a five-character
        // password rejected for being under six.
        String[][] cases = {{"QQ8888", "", "ln123456", "请输入员工编号"}, {"", "1002", "ln123456", "请输入公司编号"},
                {"QQ8888", "1002", "", "密码不能为空"}, {"QQ8888", "1002", "ln123", "密码长度小于6位"}};
        for (String[] c : cases) {
            staffLogin(login, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The first tap turns the agreement off, so an otherwise valid login gets the agreement
        // toast; the second tap turns it back on.
        click(login, R.id.mIvLicense);
        staffLogin(login, "QQ8888", "1002", "ln123456");
        assertEquals("请阅读并同意《用户协议和隐私政策》", ShadowToast.getTextOfLatestToast());
        click(login, R.id.mIvLicense);
        // A wrong password reaches the server, whose refusal toast toast() waits for; nothing is
        // stored and no activity starts.
        staffLogin(login, "QQ8888", "1002", "wrong-password");
        toast("密码错误");
        assertEquals("", pref("token"));
        assertEquals("", pref("log_info"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginChoosesACompanyAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        // mLayoutSwitch swaps to the mobile form. Sending a code starts a countdown whose text
        // ends in S, and the button stays unclickable during it.
        click(login, R.id.mLayoutSwitch);
        assertEquals(View.VISIBLE, login.findViewById(R.id.mLayoutMobile).getVisibility());
        type(login, R.id.et_mobile, "13800000001");
        click(login, R.id.mTvSendCode);
        Stub.waitFor("the countdown", () -> text(login, R.id.mTvSendCode).endsWith("S"));
        assertFalse(login.findViewById(R.id.mTvSendCode).isClickable());
        toast("验证码已发送");

        // Picks a code sure to differ from the one the server recorded for this number and
        // purpose, so the wrong-code toast is certain.
        type(login, R.id.tiet_yzcode, "000000".equals(server.smsCode("13800000001", "login")) ? "111111" : "000000");
        click(login, R.id.mTvLogin);
        toast("验证码错误");

        type(login, R.id.tiet_yzcode, server.smsCode("13800000001", "login"));
        click(login, R.id.mTvLogin);
        // This number belongs to two companies. The first is preselected; selecting the second
        // moves the mark, and confirming signs in as that company's staff s4. The login screen
        // closes asynchronously, hence the wait.
        CompanyChooseActivity choose = follow(login, CompanyChooseActivity.class);
        RecyclerView companies = choose.findViewById(R.id.mRvDisplay);
        Stub.waitFor("companies", () -> companies.getChildCount() == 2);
        assertEquals(View.VISIBLE, companies.getChildAt(0).findViewById(R.id.mIvSelect).getVisibility());
        assertEquals(View.GONE, companies.getChildAt(1).findViewById(R.id.mIvSelect).getVisibility());
        click(companies.getChildAt(1));
        assertEquals(View.VISIBLE, companies.getChildAt(1).findViewById(R.id.mIvSelect).getVisibility());
        click(choose, R.id.mTvOk);
        follow(choose, HomeActivity.class);
        assertEquals("s4", pref("user_id"));
        Stub.waitFor("login screen closing", login::isFinishing);
    }

    @Test
    public void registerCreatesTheCompanyAndItsCreatorCanSignInLater() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.mTvRegiste);
        RegisteActivity registe = follow(login, RegisteActivity.class);
        type(registe, R.id.et_comname, "新源净水");
        type(registe, R.id.tiet_code, "XY1");
        // XY1 fails locally for having three or fewer characters; QQ8888 passes locally but the
        // server reports it taken; XY2024 moves on to step 2.
        click(registe, R.id.mTvNext);
        assertEquals("公司编号必须大于3位", ShadowToast.getTextOfLatestToast());
        type(registe, R.id.tiet_code, "QQ8888");
        click(registe, R.id.mTvNext);
        toast("公司编号已被使用");
        type(registe, R.id.tiet_code, "XY2024");
        click(registe, R.id.mTvNext);
        View step2 = registe.findViewById(R.id.et_mobile);
        Stub.waitFor("step 2", step2::isShown);

        // Step 2 takes a mobile, the server's register code and a password typed twice; the first
        // attempt differs in the last digit and is refused.
        type(registe, R.id.et_mobile, "13900000009");
        click(registe, R.id.mTvSendCode);
        toast("验证码已发送");
        type(registe, R.id.tiet_yzcode, server.smsCode("13900000009", "register"));
        type(registe, R.id.tiet_psw, "xy123456");
        type(registe, R.id.tiet_pswreview, "xy123457");
        // Clicks through secondStep because an activity-wide lookup could find step 1's button
        // with the same id.
        click(secondStep(registe, R.id.mTvNext));
        assertEquals("输入的密码两次不一致", ShadowToast.getTextOfLatestToast());
        type(registe, R.id.tiet_pswreview, "xy123456");
        click(secondStep(registe, R.id.mTvNext));
        follow(registe, HomeActivity.class);
        Stub.waitFor("login screen closing", login::isFinishing);
        // The company is stored with the entered number and type free. Its creator then signs in
        // again through a login screen opened with addnewaccount, using the staff number the
        // server assigned.
        LoginInfo info = new Gson().fromJson(pref("log_info"), LoginInfo.class);
        assertEquals("XY2024", info.getCompany().getCompany_no());
        assertEquals("free", info.getCompany().getCompany_type());

        LoginActivity again = start(LoginActivity.class, new android.content.Intent().putExtra("addnewaccount", true));
        staffLogin(again, "XY2024", info.getStaff().getStaff_no(), "xy123456");
        Stub.waitFor("signed in again", again::isFinishing);
    }

    @Test
    public void registerAndForgottenPasswordShowOneStepAfterARecreation() {
        // For both two-step screens, after a recreation the container must hold two children with
        // exactly one visible, so the restored steps are not shown at once.
        for (Class<? extends androidx.fragment.app.FragmentActivity> screen : java.util.Arrays.asList(RegisteActivity.class, ForgetPswActivity.class)) {
            org.robolectric.android.controller.ActivityController<? extends androidx.fragment.app.FragmentActivity> controller =
                    org.robolectric.Robolectric.buildActivity(screen).setup();
            controller.recreate();
            android.view.ViewGroup container = controller.get().findViewById(R.id.container);
            assertEquals(2, container.getChildCount());
            int shown = 0;
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
            }
            assertEquals(screen.getSimpleName(), 1, shown);
        }
    }

    /** A view of the second step; both steps have their own back and next. */
    private static View secondStep(androidx.fragment.app.FragmentActivity screen, int id) {
        // Relies on the second step being the second fragment in the activity's fragment manager.
        return screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(id);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.mTvForgetPsw);
        ForgetPswActivity forget = follow(login, ForgetPswActivity.class);
        // The reset needs company, staff number and the staff's phone. A code prefixed with x is
        // refused; the recorded find_password code moves on to step 2.
        type(forget, R.id.et_companyNo, "QQ8888");
        type(forget, R.id.et_staffNo, "1003");
        type(forget, R.id.et_staffTel, "13800000003");
        click(forget, R.id.mTvSendCode);
        toast("验证码已发送");
        type(forget, R.id.et_code, "x" + server.smsCode("13800000003", "find_password"));
        click(forget, R.id.mTvNext);
        toast("验证码错误");
        type(forget, R.id.et_code, server.smsCode("13800000003", "find_password"));
        click(forget, R.id.mTvNext);
        View step2 = forget.findViewById(R.id.tiet_psw);
        Stub.waitFor("step 2", step2::isShown);
        // Once the new password is confirmed the reset screen finishes; the old password is then
        // refused and the new one opens home.
        type(forget, R.id.tiet_psw, "wq654321");
        type(forget, R.id.tiet_pswreview, "wq654321");
        click(secondStep(forget, R.id.mTvNext));
        Stub.waitFor("back on the login screen", forget::isFinishing);

        staffLogin(login, "QQ8888", "1003", "wq123456");
        toast("密码错误");
        staffLogin(login, "QQ8888", "1003", "wq654321");
        follow(login, HomeActivity.class);
    }
}
