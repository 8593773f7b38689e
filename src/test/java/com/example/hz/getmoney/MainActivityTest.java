/*
 * Checks that the Mine tab shown by MainActivity follows the User singleton on each resume, and
 * that its settings entry starts SetActivity.
 */
package com.example.hz.getmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.example.hz.getmoney.MineFragment.SetActivity;
import com.example.hz.getmoney.api.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mineTabShowsTheSignedInPhoneAndTheLabelWhenSignedOut() {
        // User is filled before setup because the fragment reads it in onResume.
        User.getInstance().userId = "1001";
        User.getInstance().phone = "13800000000";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.mine_phone)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noLogin).getVisibility());

        User.getInstance().logout();
        // Pausing and resuming reruns onResume, which reads User again after the logout.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.msg_lin).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noLogin).getVisibility());
    }

    @Test
    public void setOpensTheSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Runs.click(activity.findViewById(R.id.set));
        // getNextStartedActivity returns the intent the click launched, so its component names the
        // screen that was started.
        assertEquals(SetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
