/*
 * Plain holder for one banner entry. Its capitalised field names are what Gson's default naming,
 * as HttpCallBack uses it, would match key for key against a reply.
 */
package com.belsalin.hsl.mode.javabean.job;

/**
 * One banner page: its picture, and what a tap opens (Sort 2 about us, 3 sign-up records, else the
 * job RecruitmentId).
 */
public class BannerData {

    private int Sort;
    private int RecruitmentId;
    private String Photo;

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getRecruitmentId() {
        return RecruitmentId;
    }

    public void setRecruitmentId(int RecruitmentId) {
        this.RecruitmentId = RecruitmentId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
}
