/*
 * Reports whether a URL answers with HTTP 200, and returns false without any request when the
 * device has no connected network.
 */
package com.bravabex.vitalleads.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckServerLive {

    private Context _context;

    public CheckServerLive(Context context) {
        this._context = context;
    }

    public boolean ServerLive(String Url) {
        // Replaces the current thread's policy with one that permits all operations, so StrictMode
        // does not reject the blocking connect below; the new policy stays on this thread after
        // the method returns.
        StrictMode.ThreadPolicy po = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(po);
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active network, for example with no connection at all, skips the request.
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL(Url).openConnection());
                // Only the connect step is limited to three seconds. Any other status, such as 204
                // or 404, and any I/O failure, including a malformed URL, give false.
                urlc.setConnectTimeout(3000);
                urlc.connect();
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return true;
                } else {
                    return false;
                }
            } catch (IOException e) {
                return false;
            }
        } else
            return false;
    }

}
