/*
 * Checks that failing requests reach the listener only through onError, each with a fixed message.
 * The failures are a reply with a ret_code other than 000000, a successful reply under pay type
 * 01030001, a body that isn't JSON, an HTTP 500 and a port with no listener.
 */
package com.pay.hmpaytypelibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayFailuresTest {

    private static void assertError(String expected, PayRun run) {
        assertNull(run.success);
        assertEquals(expected, run.error);
    }

    @Test
    public void repliesThatArentAPayReportTheirError() throws Exception {
        // The expected message is the reply's own ret_msg, so the gateway's text is expected to
        // reach the listener unchanged.
        assertError("\u5546\u6237\u4e0d\u5b58\u5728", PayRun.post("01010005", 200,
                "{\"ret_code\":\"100002\",\"ret_msg\":\"\u5546\u6237\u4e0d\u5b58\u5728\"}"));
        assertError("\u4e0d\u652f\u6301\u7684\u4ea7\u54c1\u7f16\u7801", PayRun.post("01030001", 200,
                "{\"ret_code\":\"000000\",\"data\":{\"token_id\":\"tok-7\"}}"));
        assertError("\u51fa\u9519\u5566\uff0c\u8bf7\u518d\u8bd5\u4e00\u6b21",
                PayRun.post("01010005", 200, "<html>busy</html>"));
    }

    @Test
    public void networkFailuresReportNetworkError() throws Exception {
        String networkError = "\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u518d\u8bd5\u4e00\u6b21";
        // A 500 status counts as a network error even though its body carries ret_code 000000.
        assertError(networkError, PayRun.post("01010005", 500, "{\"ret_code\":\"000000\"}"));

        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves that port with no
        // listener, so the connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertError(networkError, PayRun.post("01010005", "http://127.0.0.1:" + closedPort + "/pay", "{}"));
    }
}
