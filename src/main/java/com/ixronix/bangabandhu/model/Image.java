/*
 * Gson target for a photo list. Field names must match the JSON keys, including the capitalised
 * Title and FilePath. Entries are Serializable so a list can pass through a Bundle.
 */
package com.ixronix.bangabandhu.model;

import java.io.Serializable;
import java.util.List;

public class Image {
    private List<ContentfilelistBean> contentfilelist;

    public List<ContentfilelistBean> getContentfilelist() {
        return contentfilelist;
    }

    public static class ContentfilelistBean implements Serializable {
        private String Title;
        private String FilePath;

        public String getTitle() {
            return Title;
        }

        public String getFilePath() {
            return FilePath;
        }
    }
}
