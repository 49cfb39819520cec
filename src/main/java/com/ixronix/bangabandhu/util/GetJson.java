/*
 * Both overloads build a form and share post. post runs the call synchronously on the calling
 * thread, so callers must be off the main thread, as MapsActivity's background task is. A non-2xx
 * status becomes an IOException naming the code, for example "HTTP 404". try-with-resources closes
 * the response after the body is read.
 */
package com.ixronix.bangabandhu.util;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the menu (and sub-menu) id as a form to the content server and returns the response body.
 */
public class GetJson {
    /**
     * One client for all calls, so requests share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String run(String url, String menuId) throws IOException {
        return post(url, new FormBody.Builder().add("menuid", menuId));
    }

    public static String run(String url, String menuId, String subMenuId) throws IOException {
        return post(url, new FormBody.Builder().add("menuid", menuId).add("submenuid", subMenuId));
    }

    private static String post(String url, FormBody.Builder form) throws IOException {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
