/*
 * Sets a user's payment password by sending userId and passwordPay, followed by the base class
 * parameters, to the path from getUrl. The response body is not parsed.
 */
package com.example.hz.getmoney.IndexFragment.API;

import android.content.Context;

import com.example.hz.getmoney.api.BaseAPI;

public class PayPassAPI extends BaseAPI {
    public String userId;
    public String passwordPay;

    @Override
    protected void putInputs() throws Exception {
        putParam("userId", userId);
        putParam("passwordPay", passwordPay);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    public PayPassAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "/adminUrl/user/payPasswordAndroid";
    }
}
