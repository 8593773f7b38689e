package com.example.hz.getmoney.MsgFragment;

import java.util.List;

/** A reply of the message list: code, msg, and the messages in data. */
public class MsgBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String title;
        public String content;
        public String createTime;
    }
}
