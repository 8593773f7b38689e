/*
 * Exercises SetActivity with a signed-in User: the version label, measuring and clearing both
 * cache folders, the policy entries opening WebViewActivity pages, the number entry, logging out,
 * and cancelling the account through a stub server. Each test starts signed in through signIn and
 * ends with logout, since User is one shared instance. Dialog buttons are pressed by their label
 * through Runs.clickDialogAction.
 */
package com.example.hz.getmoney.MineFragment;

import static com.example.hz.getmoney.Runs.await;
import static com.example.hz.getmoney.Runs.click;
import static com.example.hz.getmoney.Runs.clickDialogAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.hz.getmoney.R;
import com.example.hz.getmoney.Runs;
import com.example.hz.getmoney.api.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Before
    public void signIn() {
        User.getInstance().userId = "2001";
        User.getInstance().phone = "13900000000";
    }

    @After
    public void signOut() {
        User.getInstance().logout();
    }

    private static String text(SetActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVersionName() {
        assertEquals("版本号 1.0", text(Robolectric.setupActivity(SetActivity.class), R.id.Version));
    }

    @Test
    public void measuresAndClearsBothCacheFolders() throws Exception {
        // The external cache folder is counted only when storage reports mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        File inner = new File(context.getCacheDir(), "a");
        File outer = new File(context.getExternalCacheDir(), "b");
        // The files are written before the activity starts because the size label is checked right
        // after setup; 1024 plus 1536 bytes is 2560 bytes, which is 2.50 KB.
        Files.write(inner.toPath(), new byte[1024]);
        Files.write(outer.toPath(), new byte[1536]);
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        assertEquals("2.50KB", text(activity, R.id.huancun));

        click(activity.findViewById(R.id.Set_huancun));
        // The first dialog is dismissed without deleting, so the file must still exist.
        clickDialogAction("取消");
        assertTrue(inner.exists());
        click(activity.findViewById(R.id.Set_huancun));
        // The second dialog is confirmed, which must remove the files from both folders, reset the
        // label and show a toast.
        clickDialogAction("删除");
        assertFalse(inner.exists() || outer.exists());
        assertEquals("0MB", text(activity, R.id.huancun));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyEntriesOpenTheirPages() {
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        int[] ids = {R.id.show_geren, R.id.show_sanfang, R.id.Set_tiaokuan, R.id.deal_text, R.id.deal_text2};
        String[] titles = {"个人信息收集清单", "第三方信息共享清单", "服务条款", "服务条款", "隐私协议"};
        String[] pages = {"www.portal.example/portal/agreement/persion.html",
                "www.portal.example/portal/agreement/third_party_sharing.html",
                "www.portal.example/portal/agreement/term-service.html",
                "portal.example/portal/agreement/service.html", "portal.example/portal/agreement/privacy.html"};
        // Each entry is clicked, and the intent it produced starts WebViewActivity, whose title
        // and loaded address are compared with the expected pair; the expected pages are listed
        // without a scheme, and the loaded URL must carry https in front.
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity only records the intent, so the page activity is built from
            // it by hand.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
            WebView webView = page.findViewById(R.id.web_view);
            assertEquals("https://" + pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void numberEntryShowsThePhone() {
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        click(activity.findViewById(R.id.Set_number));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The number screen must show the phone that signIn stored.
        SetNumberActivity number = Robolectric.buildActivity(SetNumberActivity.class, intent).setup().get();
        assertEquals("13900000000", ((TextView) number.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void logOutClearsTheUserAndCloses() {
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        click(activity.findViewById(R.id.quit_user));
        clickDialogAction("退出");
        assertNull(User.getInstance().userId);
        assertTrue(activity.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheAccountAsksTheServerAndShowsItsRefusal() throws Exception {
        // The stub server answers the account-cancel request; it is stopped in finally so that a
        // failed assertion does not leave it running.
        AppServer server = Runs.startServer();
        try {
            SetActivity activity = Robolectric.setupActivity(SetActivity.class);
            click(activity.findViewById(R.id.set_zhuxiao));
            clickDialogAction("确定");
            // The reply arrives on a worker thread and is posted back, so the test waits until the
            // activity finishes.
            await(activity::isFinishing);
            assertTrue(server.loggedOff.contains("2001"));
            assertNull(User.getInstance().userId);
            assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());

            // The first cancellation cleared User, so the same account id is signed in again, and
            // this time the server refuses it.
            signIn();
            SetActivity again = Robolectric.setupActivity(SetActivity.class);
            click(again.findViewById(R.id.set_zhuxiao));
            clickDialogAction("确定");
            await(() -> ShadowToast.getTextOfLatestToast().startsWith("账号注销失败"));
            assertEquals("账号注销失败：该账号已注销", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(again.isFinishing());
            assertEquals("2001", User.getInstance().userId);
        } finally {
            server.stop();
        }
    }
}
