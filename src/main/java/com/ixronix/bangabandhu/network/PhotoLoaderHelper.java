/*
 * Loads one menu's photo list off the main thread. doInBackground requests the photo endpoint with
 * the menu id, parses the JSON with Gson and copies its file entries into imageList. onPostExecute
 * then passes that list to the listener on the main thread, so the listener must be set before the
 * task finishes.
 */
package com.ixronix.bangabandhu.network;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.ixronix.bangabandhu.model.Image;
import com.ixronix.bangabandhu.util.Config;
import com.ixronix.bangabandhu.util.GetJson;

import java.util.ArrayList;

public class PhotoLoaderHelper extends AsyncTask<Void, Void, Image> {
    private String menuId;
    private ArrayList<Image.ContentfilelistBean> imageList;
    private ResponseListener responseListener;

    public PhotoLoaderHelper(String id) {
        this.menuId = id;
        imageList = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Image doInBackground(Void... voids) {
        Image image = null;
        // A failed request, or a null parse result, leaves image null, and the listener then
        // receives null rather than a list.
        try {
            String json = GetJson.run(Config.PHOTO_LIST_URL, menuId);
            image = new Gson().fromJson(json, Image.class);
            // If the file list parses as null, addAll throws after image is already set, so the
            // listener still gets the empty list.
            imageList.addAll(image.getContentfilelist());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return image;
    }

    @Override
    protected void onPostExecute(Image image) {
        super.onPostExecute(image);
        if (responseListener != null) {
            responseListener.onResponse(image != null ? imageList : null);
        }
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
