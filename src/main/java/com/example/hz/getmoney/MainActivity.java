/*
 * Opens the Mine tab as the whole screen content.
 */
package com.example.hz.getmoney;

import android.app.Activity;
import android.os.Bundle;

import com.example.hz.getmoney.MineFragment.MineFragment;

/** The app's start: shows the Mine tab. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commit();
        }
    }
}
