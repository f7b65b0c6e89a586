/*
 * Sends a JSON body by HTTP POST and hands the outcome to a PayResultHandler, which delivers it on
 * the main thread. run() blocks on network I/O, so it must be run off the main thread. A 200 reply
 * posts what 0 with the full body text. Any other status posts what 1 with a NetworkErrorException
 * that carries the code. An IOException posts what 1 with that exception. The finally block
 * disconnects whenever a connection was opened.
 */
package com.pay.hmpaytypelibrary.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PostRequestTask implements Runnable {
    public final String url;
    public final String body;
    public final PayCallback callback;
    /**
     * Supplies the main looper for each PayResultHandler built in run().
     */
    public final Context context;

    public PostRequestTask(String url, String body, Context context, PayCallback callback) {
        this.url = url;
        this.body = body;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays null if the URL fails to parse, so finally skips disconnect; MalformedURLException
        // is an IOException and goes to the catch.
        HttpURLConnection connection = null;
        PayResultHandler resultHandler;
        try {

            // 1.创建url
            URL url1 = new URL(url);

            // 2.打开连接
            connection = (HttpURLConnection) url1.openConnection();
            // 3.设置请求字段
            connection.setRequestProperty("Content-Type", "application/json");

            // 4.设置请求方式
            connection.setRequestMethod("POST");

            // 5.允许连接输出
            connection.setDoOutput(true);
            // 6.允许连接输入
            connection.setDoInput(true);
            // 7.不使用缓存
            connection.setUseCaches(false);
            // 8.设置连接超时
            connection.setConnectTimeout(5000);
            // 9.设置超时读取
            connection.setReadTimeout(5000);

            // 10.写入数据
            PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.write(body);
            writer.flush();
            // Closing the writer ends the request body before the response code is read.
            writer.close();

            //11.返回回来的数据
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuilder buffer = new StringBuilder();
                String line;
                // readLine drops line breaks, so "{\n\"a\":1}" comes out as "{\"a\":1}", which is
                // still valid JSON.
                while ((line = bf.readLine()) != null) {
                    buffer.append(line);
                }
                bf.close();
                inputStream.close();

                // A new handler is built for each outcome; the callback is handed over unchanged.
                resultHandler = new PayResultHandler(context, callback);
                Message message = Message.obtain();
                message.obj = buffer.toString();
                message.what = 0;
                resultHandler.handler.sendMessage(message);

            } else {
                resultHandler = new PayResultHandler(context, callback);
                Message msg = Message.obtain();
                msg.obj = new NetworkErrorException(
                        "response err code:" + connection.getResponseCode());
                msg.what = 1;
                resultHandler.handler.sendMessage(msg);
                return;
            }

        } catch (IOException e) {
            // When there is no callback, the IO failure is dropped without any report.
            if (callback != null) {
                resultHandler = new PayResultHandler(context, callback);
                Message msg = Message.obtain();
                msg.obj = e;
                msg.what = 1;
                resultHandler.handler.sendMessage(msg);
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }

        }
    }
}
