/*
 * Checks in the background for a newer app build and opens its download address on request. check
 * starts a plain thread that fetches the version endpoint, parses the JSON envelope and compares
 * its versionCode with the installed one. When the server's build is newer, the thread stores
 * downloadUrl and calls the listener on that same worker thread, so a listener that touches views
 * must post to the main thread. downUrl does nothing until a successful check has set the address.
 */
package com.solbevex.radishsaas.utils.autoupdata;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbevex.radishsaas.config.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import vc.thinker.tools.utils.LogUtils;

/**
 * Update check: asks the server for the newest version and calls the listener, off the main
 * thread, when it is newer than the installed one. downUrl then opens its download address.
 */
public class PyUtils {

    private final Activity activity;
    /**
     * Read from the worker thread, so set it before calling check.
     */
    private CheckListener checkListener;
    /**
     * Written by the worker thread and read by downUrl. It stays null when no newer version was
     * found.
     */
    private String downloadUrl;

    public interface CheckListener {
        void checkSuccess();
    }

    public PyUtils(Activity activity) {
        this.activity = activity;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void check() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The path is appended directly to Config.BASE_URL, so that base must end with
                    // a slash.
                    HttpURLConnection connection = (HttpURLConnection) new URL(Config.BASE_URL + "api/app/version?platform=android").openConnection();
                    Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    // Expects an object with success and item. A missing field throws and ends in
                    // the catch below.
                    JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
                    reader.close();
                    // A false success ends the check quietly, without calling the listener.
                    if (!body.get("success").getAsBoolean()) {
                        return;
                    }
                    JsonObject item = body.getAsJsonObject("item");
                    int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Example: a server code of 12 against an installed 11 calls the listener,
                    // while equal codes do nothing.
                    if (item.get("versionCode").getAsInt() > installed) {
                        downloadUrl = item.get("downloadUrl").getAsString();
                        if (checkListener != null) {
                            checkListener.checkSuccess();
                        }
                    }
                } catch (Exception e) {
                    // Network, JSON and package errors all end here and only log a warning, so the
                    // listener is never called on failure.
                    LogUtils.w("update check failed: " + e.getMessage());
                }
            }
        }.start();
    }

    public void downUrl() {
        if (downloadUrl != null) {
            // ACTION_VIEW leaves the download to whatever app handles links.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        }
    }
}
