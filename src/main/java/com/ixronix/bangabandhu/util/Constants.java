/*
 * One static, mutable list of image entries shared across the app.
 */
package com.ixronix.bangabandhu.util;

import com.ixronix.bangabandhu.model.Image;

import java.util.ArrayList;

public class Constants {

    public static ArrayList<Image.ContentfilelistBean> images = new ArrayList<>();
}
