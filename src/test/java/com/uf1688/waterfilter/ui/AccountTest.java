/*
 * Walks the account screens reached from the Me tab. Each test signs in through LoginActivity with
 * staffLogin, follows to HomeActivity and opens the Me tab. The Ui helpers start activities, click
 * views and follow the intent a screen has just started. Stub.waitFor covers the asynchronous
 * server replies. Outcomes are checked on screen, in shared preferences and in MiPushClient's list
 * of accounts.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.follow;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.toast;
import static com.uf1688.waterfilter.Ui.type;
import static com.uf1688.waterfilter.ui.SignInTest.staffLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Switching and adding accounts, logging out and changing the password, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The application context, used to read the stored sign-in keys and the push accounts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Stub.server();
    }

    /** Signs in through the login screen and opens the Me tab. */
    private HomeActivity homeOnMeTab(String staffNo, String password) {
        LoginActivity login = start(LoginActivity.class);
        staffLogin(login, "QQ8888", staffNo, password);
        HomeActivity home = follow(login, HomeActivity.class);
        click(home, R.id.mLayoutMe);
        return home;
    }

    private static View me(HomeActivity home, int id) {
        return home.meFragment.getView().findViewById(id);
    }

    /**
     * Waits until the list has bound at least one row, because the accounts arrive after the
     * screen opens.
     */
    private static RecyclerView accountList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.mRvContent);
        Stub.waitFor("the accounts", () -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void addAnotherAccountThenSwitchBack() {
        HomeActivity home = homeOnMeTab("1001", "zw123456");
        click(me(home, R.id.mLayoutChangeAccount));
        ChangeAccountActivity change = follow(home, ChangeAccountActivity.class);
        RecyclerView list = accountList(change);
        // The list has one signed-in account plus a second row. The current account is ticked, and
        // clicking the second row opens the login screen.
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.mIvChecked).getVisibility());

        click(list.getChildAt(1));
        LoginActivity add = follow(change, LoginActivity.class);
        staffLogin(add, "QQ8888", "1002", "ln123456");
        // A login started in order to add an account finishes with RESULT_OK instead of moving on
        // to the home screen.
        Stub.waitFor("the added account", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The login result, carrying the addnewaccount extra, is delivered by hand to the
        // switching screen. That screen then finishes and leaves s2 as the stored user_id.
        shadowOf(change).receiveResult(new Intent(change, LoginActivity.class).putExtra("addnewaccount", true), Activity.RESULT_OK, null);
        assertTrue(change.isFinishing());
        assertEquals("s2", SharedPreferenceUtil.getSharedStringData(app, "user_id"));

        ChangeAccountActivity again = start(ChangeAccountActivity.class);
        list = accountList(again);
        // There are now two accounts plus the add row. The newly added second account is ticked
        // and the first is not.
        assertEquals(3, list.getChildCount());
        assertEquals("李娜", ((TextView) list.getChildAt(1).findViewById(R.id.mTvName)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.mIvChecked).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.mIvChecked).getVisibility());

        // Picking the first account switches back to s1. A TickDialog then shows on the home
        // screen, and once it closes the Me tab shows the first staff member's name again.
        click(list.getChildAt(0));
        Stub.waitFor("the switch", again::isFinishing);
        assertEquals("s1", SharedPreferenceUtil.getSharedStringData(app, "user_id"));
        Stub.waitFor("the tick dialog", () -> ShadowDialog.getLatestDialog() instanceof HomeActivity.TickDialog);
        Dialog tick = ShadowDialog.getLatestDialog();
        Stub.waitFor("the refresh after the tick", () -> !tick.isShowing()
                && "张伟".equals(((TextView) me(home, R.id.mTvName)).getText().toString()));
    }

    @Test
    public void logoutClearsTheSignInAndTheNextStartShowsLogin() {
        HomeActivity home = homeOnMeTab("1002", "ln123456");
        assertTrue(MiPushClient.getAllUserAccount(app).contains("s2"));
        click(me(home, R.id.mLayoutLogout));
        follow(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // Logging out clears each of these four keys to the empty string.
        for (String key : new String[] {"token", "log_info", "user_id", "user_tel"}) {
            assertEquals("", SharedPreferenceUtil.getSharedStringData(app, key));
        }
        assertFalse(MiPushClient.getAllUserAccount(app).contains("s2"));
        // With the sign-in gone, the next launch lands on LoginActivity.
        assertTrue(LaunchTest.launch(true) instanceof LoginActivity);
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        HomeActivity home = homeOnMeTab("1003", "wq123456");
        click(me(home, R.id.mLayoutPsw));
        ModifyPswActivity modify = follow(home, ModifyPswActivity.class);
        // Submitting with every field empty is stopped on the screen with the missing-old-password
        // toast.
        click(modify, R.id.topbar_right);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.mEtOldpsw, "wq123456");
        type(modify, R.id.mEtnewpsw, "wq888888");
        // The new password and its repeat differ in their last digit, and this is caught before
        // any request is sent.
        type(modify, R.id.mEtreviewpsw, "wq888889");
        click(modify, R.id.topbar_right);
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Now only the old password is wrong, so the server refuses and the screen stays open.
        type(modify, R.id.mEtOldpsw, "wrong-old");
        type(modify, R.id.mEtreviewpsw, "wq888888");
        click(modify, R.id.topbar_right);
        toast("原密码错误");
        assertFalse(modify.isFinishing());
        type(modify, R.id.mEtOldpsw, "wq123456");
        click(modify, R.id.topbar_right);
        toast("密码修改成功");
        assertTrue(modify.isFinishing());

        // Logging in with the new password as an added account shows that the server stored the
        // change.
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("addnewaccount", true));
        staffLogin(login, "QQ8888", "1003", "wq888888");
        Stub.waitFor("login with the new password", login::isFinishing);
    }
}
