/*
 * Gson target for the speech list, with names matching the JSON keys exactly. Each entry carries a
 * Title, Details text and a YT string.
 */
package com.ixronix.bangabandhu.model;

import java.util.List;

public class Vason {
    private List<ContentfilelistBean> contentfilelist;

    public List<ContentfilelistBean> getContentfilelist() {
        return contentfilelist;
    }

    public static class ContentfilelistBean {
        private String Title;
        private String Details;
        private String YT;

        public String getTitle() {
            return Title;
        }

        public String getDetails() {
            return Details;
        }

        public String getYT() {
            return YT;
        }
    }
}
