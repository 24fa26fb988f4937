/*
 * Mirrors the nested reply for one job. data holds a DataBean, which holds the texts and distance
 * plus a CompanyBean and a RewardBean, and the company lists PhotosBean entries that each wrap one
 * picture address. Every value is read and set through plain getters and setters with no checks or
 * conversions, so a key absent from the reply leaves its field at null or 0.
 */
package com.belsalin.hsl.mode.javabean.job;

import java.util.List;

/**
 * The reply of getrecruitment: the job's texts, its company with photos, and its subsidy (null when
 * it has none).
 */
public class JobDetail {

    /**
     * A reply without a data key leaves this null, so callers must check it before reading the
     * job.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String Salary;
        private String Task;
        private String Entry;
        private String Benefit;
        /**
         * Kept as a double exactly as received; no unit is applied or converted here.
         */
        private double Range;
        private CompanyBean Company;
        /**
         * Test for null before calling any RewardBean getter on it.
         */
        private RewardBean Reward;

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getTask() {
            return Task;
        }

        public void setTask(String Task) {
            this.Task = Task;
        }

        public String getEntry() {
            return Entry;
        }

        public void setEntry(String Entry) {
            this.Entry = Entry;
        }

        public String getBenefit() {
            return Benefit;
        }

        public void setBenefit(String Benefit) {
            this.Benefit = Benefit;
        }

        public double getRange() {
            return Range;
        }

        public void setRange(double Range) {
            this.Range = Range;
        }

        public CompanyBean getCompany() {
            return Company;
        }

        public void setCompany(CompanyBean Company) {
            this.Company = Company;
        }

        public RewardBean getReward() {
            return Reward;
        }

        public void setReward(RewardBean Reward) {
            this.Reward = Reward;
        }
    }

    public static class CompanyBean {
        private String Title;
        private String Detail;
        /**
         * Null or empty when the company sent no pictures; the order is that of the reply.
         */
        private List<PhotosBean> Photos;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public List<PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<PhotosBean> Photos) {
            this.Photos = Photos;
        }
    }

    public static class PhotosBean {
        private String Photo;

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }
    }

    /**
     * Amounts and dates stay strings, so any formatting or date arithmetic is left to the caller.
     */
    public static class RewardBean {
        private String MReward;
        private String WReward;
        private String BeginDate;
        private String EndDate;
        private String Remark;

        public String getMReward() {
            return MReward;
        }

        public void setMReward(String MReward) {
            this.MReward = MReward;
        }

        public String getWReward() {
            return WReward;
        }

        public void setWReward(String WReward) {
            this.WReward = WReward;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
