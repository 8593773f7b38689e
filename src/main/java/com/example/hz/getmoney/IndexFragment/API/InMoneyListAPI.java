/*
 * Requests income detail for a given yearMonth, user and page, and turns the response into a list
 * of InMonetBean.
 */
package com.example.hz.getmoney.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.hz.getmoney.IndexFragment.InMonetBean;
import com.example.hz.getmoney.api.BaseAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InMoneyListAPI extends BaseAPI {
    public String yearMonth;
    public String userId;
    public String page;

    /**
     * Starts as an empty list, so it is non-null before any response; parseOutput replaces it
     * entirely.
     */
    public List<InMonetBean> mList = new ArrayList<>();

    @Override
    protected void putInputs() throws Exception {
        putParam("yearMonth", yearMonth);
        putParam("userId", userId);
        putParam("page", page);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {
        // The whole response body is parsed as one InMonetBean, so the list always has exactly one
        // element and is immutable; add or remove on it throws UnsupportedOperationException.
        mList = Collections.singletonList(JSON.parseObject(output, InMonetBean.class));
    }

    @Override
    public String getUrl() {
        return "/ssxUrl/pay/findIncomeDetail";
    }

    public InMoneyListAPI(Context context) {
        super(context);
    }
}
