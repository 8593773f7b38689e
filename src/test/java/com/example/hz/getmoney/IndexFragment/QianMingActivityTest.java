/*
 * Drives QianMingActivity in Robolectric through clearing the signature pad, the commit flow
 * (missing permissions, a blank pad, then a successful upload to a stub server) and saving a
 * bitmap as JPEG. Clicks pass through the activity's click guard, so the helper steps the shadow
 * clock between them. The shared User singleton is reset after every test.
 */
package com.example.hz.getmoney.IndexFragment;

import static com.example.hz.getmoney.Runs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.hz.getmoney.R;
import com.example.hz.getmoney.Runs;
import com.example.hz.getmoney.Views.SignatureView;
import com.example.hz.getmoney.api.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QianMingActivityTest {

    @After
    public void signOut() {
        // User is a process-wide singleton, so a phone set by one test would leak into the next.
        User.getInstance().logout();
    }

    private static void stroke(SignatureView pad) {
        // The stroke presses at 20, 20, moves to 120, 80 and lifts at 200, 60; the move makes the
        // pad non-blank.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 60, 0));
    }

    /** Clicks once the no-double-click delay has passed. */
    private static void click(View view) {
        // Two seconds is past the 1000 ms minimum between accepted clicks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Runs.click(view);
    }

    @Test
    public void redrawLeavesNothingToSend() {
        QianMingActivity activity = Robolectric.setupActivity(QianMingActivity.class);
        SignatureView pad = activity.findViewById(R.id.signature_view);
        stroke(pad);
        assertTrue(pad.getSignatureBitmap() != null);
        click(activity.findViewById(R.id.chonghui));
        assertNull(pad.getSignatureBitmap());
        stroke(pad);
        // The clock has not moved since the previous redraw click, so this click falls inside the
        // one-second window.
        Runs.click(activity.findViewById(R.id.chonghui));
        assertTrue("a second click within a second is dropped", pad.getSignatureBitmap() != null);
    }

    @Test
    public void commitUploadsTheDrawingAsPng() throws Exception {
        User.getInstance().phone = "13800000000";
        QianMingActivity activity = Robolectric.setupActivity(QianMingActivity.class);
        click(activity.findViewById(R.id.commit));
        // Before any permission is granted, commit only shows a refusal toast.
        assertEquals("应用未授权,无法操作", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppServer server = Runs.startServer();
        try {
            click(activity.findViewById(R.id.commit));
            // With the pad still blank, nothing may reach the server; the short sleep gives a
            // stray upload time to show up.
            Thread.sleep(300);
            assertEquals(0, server.uploads.get());

            stroke(activity.findViewById(R.id.signature_view));
            click(activity.findViewById(R.id.commit));
            // The upload runs off the main thread, so the test waits for the activity to finish
            // and for the success toast.
            await(activity::isFinishing);
            await(() -> "签名上传成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            String stored = shadowOf(activity).getResultIntent().getStringExtra("data");
            // The result names the stored file, whose name starts with the phone set for the
            // signed-in user above.
            assertTrue(new File(stored).getName().startsWith("13800000000"));
            byte[] png = Files.readAllBytes(Paths.get(stored));
            // A PNG file starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
            // are checked.
            assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void saveBitmapWritesAJpegIntoPictures() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        QianMingActivity.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the start-of-image marker that every JPEG file begins with.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
