/*
 * Checks WebviewActivity under Robolectric with s1 signed in: loading a url with its title, tel
 * links and the file chooser behind runtime permissions, the invite bar and the upgrade payment
 * flow. Tests reach the page's WebViewClient, WebChromeClient and JavaScript interface through
 * Robolectric's WebView shadow and call them as the page would. Permission requests are answered
 * through Ui.answerPermissions, and started intents, toasts and dialogs are read from shadows. The
 * payment test also edits the stored company, so the me tab's reload can be compared with it.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.follow;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.started;
import static com.uf1688.waterfilter.Ui.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The in-app web page: its phone, file and image permissions, the invite bar and payments. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * The single permission a tel link asks for, used both as the expected request and in the
     * answer.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};
    private StubServer server;

    @Before
    public void setUp() {
        server = Stub.server();
        Stub.signIn("s1");
    }

    /**
     * Starts the page with the given intent and adds a default help url when none is set, so tests
     * that only care about permissions need no url.
     */
    private static WebviewActivity page(Intent intent) {
        return start(WebviewActivity.class, intent.putExtra("url", intent.hasExtra("url") ? intent.getStringExtra("url") : "https://www.example.com/help"));
    }

    private static WebView web(Activity page) {
        return page.findViewById(R.id.X5webview);
    }

    /**
     * granted and rationale go on to Ui.answerPermissions; the tests pair them to reach the
     * granted, denied-with-rationale and denied-without-rationale branches.
     */
    private static void answer(Activity page, int requestCode, String[] permissions, boolean granted, boolean rationale) {
        com.uf1688.waterfilter.Ui.answerPermissions(page, requestCode, permissions, granted, rationale);
    }

    @Test
    public void loadsTheUrlWithItsTitle() {
        WebviewActivity page = page(new Intent().putExtra("url", "https://www.example.com/about").putExtra("title", "关于我们"));
        assertEquals("https://www.example.com/about", shadowOf(web(page)).getLastLoadedUrl());
        assertEquals("关于我们", text(page, R.id.topbar_title));
        assertEquals(View.GONE, page.findViewById(R.id.mLayoutInvite).getVisibility());
    }

    @Test
    public void telLinkCallsOnceThePhonePermissionIsGranted() {
        WebviewActivity page = page(new Intent());
        // A true return means the page handles the tel link itself. It first asks for CALL_PHONE,
        // and only after request 4 is answered granted does it start ACTION_CALL with the same tel
        // uri.
        assertTrue(shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "tel:4008001234"));
        assertArrayEquals(CALL, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        answer(page, 4, CALL, true, false);
        Intent call = started(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4008001234"), call.getData());
    }

    @Test
    public void telLinkDeniedOrNeverAskedAgainAnswersAsTheCodeSays() {
        WebviewActivity page = page(new Intent());
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "tel:4008001234");
        // A denial with rationale shows a toast. The next link brings a rationale dialog; after
        // its positive button, a denial without rationale is treated as never-ask-again, and a
        // second, different dialog offers to open the settings.
        answer(page, 4, CALL, false, true);
        assertEquals("拒绝该权限将无法拨打电话", ShadowToast.getTextOfLatestToast());

        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "tel:4008001234");
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("应用将要使用打电话权限", ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        click(rationale.getButton(AlertDialog.BUTTON_POSITIVE));
        answer(page, 4, CALL, false, false);
        AlertDialog neverAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(rationale, neverAsk);
        assertEquals("您已经禁止了拨打电话,是否现在去开启", ((TextView) neverAsk.findViewById(android.R.id.message)).getText().toString());
        // Drains every started intent to show that no call was placed in any branch.
        Intent next;
        while ((next = shadowOf(page).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
        }
    }

    @Test
    public void fileChooserOpensAPickerAfterCameraAndStorage() {
        WebviewActivity page = page(new Intent());
        List<Uri[]> chosen = new ArrayList<>();
        // The page takes the chooser request (true) and asks for a set of permissions that
        // includes CAMERA. Once request 5 is granted, a chooser wraps an image GET_CONTENT, and
        // the returned uri reaches the callback as a one-element array.
        assertTrue(shadowOf(web(page)).getWebChromeClient().onShowFileChooser(web(page), chosen::add, null));
        String[] album = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(album).contains(Manifest.permission.CAMERA));
        answer(page, 5, album, true, false);
        Intent picker = started(page);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Intent content = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[] {photo}, chosen.get(0));
    }

    @Test
    public void inviteBarSharesTheLinkSavesThePosterAndOpensMyInvites() throws Exception {
        // isInvitePage shows the invite bar; inviting starts a chooser around a SEND whose text is
        // the register link carrying the signed-in company number.
        WebviewActivity page = page(new Intent().putExtra("isInvitePage", true).putExtra("title", "邀请加入"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mLayoutInvite).getVisibility());
        click(page, R.id.mTvInvite);
        Intent chooser = started(page);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.example.com/register?inviter=QQ8888", send.getStringExtra(Intent.EXTRA_TEXT));

        // Storage is granted up front so saving the poster needs no prompt. The toast text after
        // its prefix is the saved path, and the file must look like a PNG (byte 1 of the signature
        // is P) and be over 50 bytes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page, R.id.mTvDownLoad);
        Stub.waitFor("the saved poster", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存到".length()));
        byte[] png = Files.readAllBytes(saved.toPath());
        assertEquals('P', png[1]);
        assertTrue(png.length > 50);

        click(page, R.id.mTvMyInvite);
        follow(page, MyinviteActivity.class);
    }

    @Test
    public void upgradeReturnsOkOnlyWhenThePagePaysAndTheMeTabReloadsAsPaid() throws Exception {
        // The me tab first shows the free plan's upgrade label and free badge; backing out of the
        // opened upgrade page gives no RESULT_OK.
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.mLayoutMe);
        View me = home.meFragment.getView();
        Stub.waitFor("the free plan", () -> "升级".equals(((TextView) me.findViewById(R.id.mTvUpgrade)).getText().toString()));
        assertEquals(View.VISIBLE, me.findViewById(R.id.mTvFreeLable).getVisibility());

        click(me.findViewById(R.id.mTvUpgrade));
        Intent upgrade = started(home);
        WebviewActivity unpaid = start(WebviewActivity.class, upgrade);
        unpaid.onBackPressed();
        assertTrue(unpaid.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(unpaid).getResultCode());

        // The company is switched to a paid type on the server before the page's android bridge
        // calls onPaySuccess by reflection. The page then finishes with RESULT_OK, and handing
        // that result to home makes the me tab reload with the renew label, the stored expiry date
        // and no free badge, while the work tab hides its mLayoutMore strip.
        WebviewActivity paying = start(WebviewActivity.class, upgrade);
        server.byId("companies", "c1").addProperty("company_type", "worksheet");
        server.byId("companies", "c1").addProperty("expire_date", "2027-12-31");
        Object bridge = shadowOf(web(paying)).getJavascriptInterface("android");
        bridge.getClass().getMethod("onPaySuccess").invoke(bridge);
        Stub.waitFor("the paid page closing", paying::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paying).getResultCode());
        shadowOf(home).receiveResult(upgrade, Activity.RESULT_OK, null);
        Stub.waitFor("the paid plan", () -> "续费".equals(((TextView) me.findViewById(R.id.mTvUpgrade)).getText().toString()));
        assertEquals(View.GONE, me.findViewById(R.id.mTvFreeLable).getVisibility());
        assertEquals("有效期至：2027-12-31", ((TextView) me.findViewById(R.id.tvDate)).getText().toString());
        Stub.waitFor("the work tab without the strip",
                () -> home.workFragment2.getView().findViewById(R.id.mLayoutMore).getVisibility() == View.GONE);
    }
}
