/*
 * Plain holder for one comment's author icon, author name, date text and body, with a getter and a
 * setter per field.
 */
package com.belsalin.hsl.mode.javabean.friendscircle;

/**
 * One comment under a post.
 */
public class FriendsCircleComment {

    /**
     * No field is checked or converted; nulls pass through and the date stays text.
     */
    private String UserIcon;
    private String UserName;
    private String CreateDate;
    private String Detail;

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
}
