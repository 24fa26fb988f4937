/*
 * Wraps a list of DataBean rows, one per point, each with its name, distance, address, driver
 * contact and picture. The list and its rows are plain holders with no logic.
 */
package com.belsalin.hsl.mode.javabean.job;

import java.util.List;

/**
 * The reply of getservicepoints: the pick-up car points, nearest first.
 */
public class ServicePoints {

    /**
     * Null if the reply had no data key and empty if it had no points; check both before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Identifies the point; it is 0 when the key was missing.
         */
        private int Id;
        private String Title;
        /**
         * The distance of this point as a double, not rounded here.
         */
        private double Range;
        private String Address;
        private String Driver;
        /**
         * A string, so leading zeros or a plus sign in the number are kept.
         */
        private String Mobile;
        private String Photo;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getRange() {
            return Range;
        }

        public void setRange(double Range) {
            this.Range = Range;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getDriver() {
            return Driver;
        }

        public void setDriver(String Driver) {
            this.Driver = Driver;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }
    }
}
