/*
 * Gson target for a content list. It is read both for stories and for museum places, and each
 * entry holds a title, details and coordinates. Field names match the JSON keys. A missing
 * Latitude or Longitude leaves that double at 0.0.
 */
package com.ixronix.bangabandhu.model;

import java.util.List;

public class ShortStory {
    private List<ContentlistBean> contentlist;

    public List<ContentlistBean> getContentlist() {
        return contentlist;
    }

    public static class ContentlistBean {
        private String Title;
        private String Details;
        private double Latitude;
        private double Longitude;

        public String getTitle() {
            return Title;
        }

        public String getDetails() {
            return Details;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }
    }
}
