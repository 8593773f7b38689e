/*
 * Base activity whose getContext returns the activity itself and whose showMessage shows a short
 * toast centred on the screen.
 */
package com.example.hz.getmoney.base;

import android.app.Activity;
import android.content.Context;

import com.example.hz.getmoney.utils.ToastUtil;

public class BaseActivity extends Activity {

    public Context getContext() {
        return this;
    }

    public void showMessage(String message) {
        ToastUtil.Toastcenter(this, message);
    }
}
