/*
 * Opens a screen showing the phone number of the signed-in account, read from User once when the
 * screen is created; IntentTo starts it from any Context.
 */
package com.example.hz.getmoney.MineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.hz.getmoney.R;
import com.example.hz.getmoney.api.User;
import com.example.hz.getmoney.base.BaseActivity;

/** Shows the account's number. */
public class SetNumberActivity extends BaseActivity {

    public static void IntentTo(Context context) {
        context.startActivity(new Intent(context, SetNumberActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_number);
        TextView phone = findViewById(R.id.phone);
        // A later change to User does not refresh this text while the screen stays open.
        phone.setText(User.getInstance().phone);
    }
}
