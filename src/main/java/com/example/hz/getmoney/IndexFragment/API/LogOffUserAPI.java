/*
 * Posts a log-off request for one user. putInputs adds userId ahead of the base class parameters,
 * getUrl names the endpoint, and parseOutput ignores the response body.
 */
package com.example.hz.getmoney.IndexFragment.API;

import android.content.Context;

import com.example.hz.getmoney.api.BaseAPI;

public class LogOffUserAPI extends BaseAPI {
    public String userId;

    @Override
    protected void putInputs() throws Exception {
        putParam("userId", userId);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    public LogOffUserAPI(Context context) {
        super(context);
    }
    @Override
    public String getUrl() {
        return "/adminUrl/user/logOff";
    }
}
