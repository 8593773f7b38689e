package com.example.hz.getmoney.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.hz.getmoney.IndexFragment.API.BandCardAPI;
import com.example.hz.getmoney.IndexFragment.API.InMoneyListAPI;
import com.example.hz.getmoney.IndexFragment.API.LogOffUserAPI;
import com.example.hz.getmoney.IndexFragment.API.PayPassAPI;
import com.example.hz.getmoney.IndexFragment.API.UploadqianmingAPI;
import com.example.hz.getmoney.IndexFragment.InMonetBean;
import com.example.hz.getmoney.MsgFragment.MsgAPI;
import com.example.hz.getmoney.MsgFragment.MsgAPI2;
import com.example.hz.getmoney.Runs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import stubserver.AppServer;
import top.onehundred.ppapi.APIListener;

/** Each request class as its callers use it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppServer server;

    /** What the listener was told: the result, or the code and msg of a failure. */
    private static class Reply implements APIListener {
        String result;
        int code;
        String msg;

        @Override
        public void onSuccess(String result) {
            this.result = result;
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            code = errorCode;
            msg = errorMsg;
        }
    }

    private static Reply send(BaseAPI api, boolean post) throws InterruptedException {
        Reply reply = new Reply();
        if (post) {
            api.doPost(reply);
        } else {
            api.doGet(reply);
        }
        // A failure counts as done only if its msg is non-null; Runs.await asserts completion
        // within its 200 looper turns of 25 ms each.
        Runs.await(() -> reply.result != null || reply.msg != null);
        return reply;
    }

    @Before
    public void startServer() throws Exception {
        server = Runs.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logOffSucceedsOnceThenIsRefused() throws Exception {
        LogOffUserAPI api = new LogOffUserAPI(context);
        api.userId = "3001";
        assertTrue(send(api, false).result.contains("\"code\":200"));
        Reply second = send(api, false);
        assertEquals(500, second.code);
        assertEquals("该账号已注销", second.msg);
    }

    @Test
    public void cardAndPayPasswordAreStoredAndAnEmptyFieldIsRefused() throws Exception {
        BandCardAPI card = new BandCardAPI(context);
        card.userId = "3002";
        card.realname = "张三";
        card.idCard = "110101199001011234";
        card.account = "6222000011112222";
        card.bank = "工商银行";
        card.mobile = "13700000000";
        card.msgNum = "123456";
        send(card, true);
        assertEquals("6222000011112222", server.cards.get("3002").get("account"));
        PayPassAPI pay = new PayPassAPI(context);
        pay.userId = "3002";
        pay.passwordPay = "654321";
        send(pay, true);
        assertEquals("654321", server.payPasswords.get("3002"));

        card.idCard = "";
        assertEquals("缺少参数：idCard", send(card, true).msg);
        pay.passwordPay = null;
        assertEquals("缺少参数：passwordPay", send(pay, true).msg);
    }

    @Test
    public void incomeListHoldsThatUsersItemsOfThatMonth() throws Exception {
        InMoneyListAPI api = new InMoneyListAPI(context);
        api.userId = "1001";
        api.yearMonth = "2026-11";
        api.page = "1";
        // Items come from stubs/server/data.txt, filtered by user and month; page 1 holds the
        // first ten, in file order.
        send(api, true);
        InMonetBean bean = api.mList.get(0);
        assertEquals(2, bean.data.size());
        assertEquals("120.50", bean.data.get(0).money);
        assertEquals("80.00", bean.data.get(1).money);
    }

    @Test
    public void bothMessageListsHoldThatUsersMessages() throws Exception {
        MsgAPI api = new MsgAPI(context);
        api.userId = "1002";
        send(api, true);
        assertEquals(1, api.mList.get(0).data.size());
        assertEquals("欢迎使用", api.mList.get(0).data.get(0).content);
        MsgAPI2 api2 = new MsgAPI2(context, "http://msg.example:9000");
        api2.userId = "1001";
        send(api2, true);
        assertEquals("到账提醒", api2.mList.get(0).data.get(1).title);
    }

    @Test
    public void uploadStoresAFileAndABase64Text() throws Exception {
        // The bytes include a NUL, a CR LF pair and values above 0x7f, so any multipart or Base64
        // step that alters a byte would fail the comparison.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, '\r', '\n', (byte) 0xff};
        File file = File.createTempFile("sign", ".png");
        Files.write(file.toPath(), bytes);
        UploadqianmingAPI api = new UploadqianmingAPI(context);
        api.file = file;
        api.fileName = "13800000000";
        String stored = JSON.parseObject(send(api, true).result).getString("msg");
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(stored)));
        api.file = null;
        api.base64 = Base64.getEncoder().encodeToString(bytes);
        stored = JSON.parseObject(send(api, true).result).getString("msg");
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(stored)));
    }

    @Test
    public void aHostWhereNothingListensReachesOnFail() throws Exception {
        int port;
        // Binding port 0 and closing the socket right away leaves a port with nothing listening;
        // the test expects code -1 and a message mentioning the refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Reply reply = send(new MsgAPI2(context, "http://127.0.0.1:" + port), true);
        assertEquals(-1, reply.code);
        assertTrue(reply.msg.contains("Connect"));
    }
}
