/*
 * Each instance sends one log entry. The constructor captures the message, level, code and package
 * name, and run, on its own thread, posts them together with the device model as one JSON object.
 * Failures are only written to the local log, and nothing is retried.
 */
package com.solbevex.radishsaas.utils;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.solbevex.radishsaas.config.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import vc.thinker.tools.utils.LogUtils;

/**
 * Sends one log line to the server's log collector; start() it, it runs off the main thread.
 */
public class LogUpToKiBaNA extends Thread {

    private final String msg;
    private final String level;
    private final int code;
    private final String packageName;

    public LogUpToKiBaNA(Context context, String msg, String level, int code) {
        this.msg = msg;
        this.level = level;
        this.code = code;
        // Only the package name is kept, so the thread holds no reference to the Context.
        this.packageName = context.getPackageName();
    }

    @Override
    public void run() {
        JsonObject log = new JsonObject();
        log.addProperty("msg", msg);
        log.addProperty("level", level);
        log.addProperty("code", code);
        log.addProperty("app", packageName);
        log.addProperty("device", Build.MODEL);
        try {
            // The path is appended directly to BASE_URL, so the address is correct only when
            // BASE_URL ends with a slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(Config.BASE_URL + "api/log/upload").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(log.toString().getBytes("UTF-8"));
            out.close();
            // Reading the response code makes the connection complete the request; the response
            // body is never read.
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            LogUtils.w("log upload failed: " + e.getMessage());
        }
    }
}
