/*
 * Builds a message-list request that carries userId and page. It turns the response body into a
 * one-element list of MsgBean held in mList.
 */
package com.example.hz.getmoney.MsgFragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.hz.getmoney.api.BaseAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgAPI extends BaseAPI {

    public String userId;
    public String page;
    public List<MsgBean> mList = new ArrayList<>();

    public MsgAPI(Context context) {
        super(context);
    }


    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("page",page);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String body) throws Exception {
        // The whole body parses as one MsgBean. The singleton list replaces the empty ArrayList
        // and cannot be added to.
        mList= Collections.singletonList(JSON.parseObject(body, MsgBean.class));
    }

    @Override
    public String getUrl() {
        return "/app/message/list";
    }
}
