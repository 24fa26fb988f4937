/*
 * Plain holder for a post's author, date text, body, counts and photos. It is serializable
 * together with its photos, and compareTo orders posts newest first.
 */
package com.belsalin.hsl.mode.javabean.friendscircle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One post of the friends circle (a Moment). Sorting puts the newest first.
 */
public class FriendsCircleList implements Serializable, Comparable<FriendsCircleList> {

    private int Id;
    private String UserIcon;
    private String UserName;
    private String CreateDate;
    private String Detail;
    private int OpenCount;
    private int CommentCount;
    private int ThumbsUpCount;
    /**
     * Starts as an empty list, and setPhotos replaces null with a new empty list, so getPhotos can
     * be looped over without a null check unless something else assigns the field.
     */
    private List<PhotosBean> Photos = new ArrayList<>();

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    public void setUserIcon(String UserIcon) {
        this.UserIcon = UserIcon;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public int getOpenCount() {
        return OpenCount;
    }

    public void setOpenCount(int OpenCount) {
        this.OpenCount = OpenCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getThumbsUpCount() {
        return ThumbsUpCount;
    }

    public void setThumbsUpCount(int ThumbsUpCount) {
        this.ThumbsUpCount = ThumbsUpCount;
    }

    public List<PhotosBean> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<PhotosBean> Photos) {
        this.Photos = Photos == null ? new ArrayList<PhotosBean>() : Photos;
    }

    /**
     * Dates read "yyyy-MM-dd HH:mm:ss", so the later text is the newer post; the higher Id breaks a tie.
     */
    @Override
    public int compareTo(FriendsCircleList other) {
        // Comparing other to this, rather than this to other, reverses the order so the later date
        // sorts first; String.valueOf turns a null date into the text "null" instead of throwing.
        int byDate = String.valueOf(other.CreateDate).compareTo(String.valueOf(CreateDate));
        // With equal dates, this Id 5 and other Id 7 give 7 - 5 = 2, so this sorts after other and
        // the higher Id comes first.
        return byDate != 0 ? byDate : other.Id - Id;
    }

    /**
     * Must be Serializable too, since serializing a post also serializes its photo list.
     */
    public static class PhotosBean implements Serializable {

        private String Photo;

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }
    }
}
