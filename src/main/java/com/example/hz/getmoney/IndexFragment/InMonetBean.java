package com.example.hz.getmoney.IndexFragment;

import java.util.List;

/** A reply of the income list: code, msg, and the income items of the month in data. */
public class InMonetBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String yearMonth;
        public String money;
        public String remark;
        public String createTime;
    }
}
