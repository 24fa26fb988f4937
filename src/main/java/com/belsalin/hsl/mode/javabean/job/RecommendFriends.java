/*
 * Holds one ranking row as received. No sorting happens here, so the row order is whatever the
 * list that supplies it had.
 */
package com.belsalin.hsl.mode.javabean.job;

/**
 * One row of the reward ranking (gettoprewards): the member's avatar, name and total reward.
 */
public class RecommendFriends {

    private String UserIcon;
    private String UserName;
    /**
     * A string shown as sent, so no rounding or currency formatting is applied.
     */
    private String Reward;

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

    public String getReward() {
        return Reward;
    }

    public void setReward(String Reward) {
        this.Reward = Reward;
    }
}
