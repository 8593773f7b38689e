/*
 * Sends a bank-card binding request. Callers set the public fields, then putInputs copies each one
 * into a request parameter of the same name before the base class adds its own parameters, and
 * getUrl supplies the endpoint path.
 */
package com.example.hz.getmoney.IndexFragment.API;

import android.content.Context;

import com.example.hz.getmoney.api.BaseAPI;

public class BandCardAPI extends BaseAPI {
    public String userId;
    public String realname;
    public String idCard;
    public String account;
    public String bank;
    public String mobile;
    public String msgNum;
    public String resveredField09;

    @Override
    protected void putInputs() throws Exception {
        putParam("userId", userId);
        putParam("realname", realname);
        putParam("idCard", idCard);
        putParam("account", account);
        putParam("bank", bank);
        putParam("mobile", mobile);
        putParam("msgNum", msgNum);
        putParam("resveredField09", resveredField09);
        super.putInputs();
    }

    /**
     * The response body is ignored, so no output fields are filled after the call.
     */
    @Override
    protected void parseOutput(String output) throws Exception {

    }

    public BandCardAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "/ssxUrl/infoUserBank/bindBankCardAndroid";
    }
}
