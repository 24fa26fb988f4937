/*
 * One type serves both lists, so any field that belongs to the other kind of row stays null. A
 * view must read only the fields of its own kind.
 */
package com.belsalin.hsl.mode.javabean.me;

/**
 * One row of the withdrawal records (FlagTitle, Remark, CreateDate, Money) or of the income
 * records (Detail, CreateDate, Reward). Amounts are kept as the server sends them.
 */
public class IncomeAndExpanseDetail {

    private String FlagTitle;
    private String Remark;
    /**
     * Shared by both kinds of row; it is a text date and is not parsed.
     */
    private String CreateDate;
    private String Money;
    private String Detail;
    private String Reward;

    public String getFlagTitle() {
        return FlagTitle;
    }

    /**
     * The setters assign the field directly, with no trimming or checking.
     */
    public void setFlagTitle(String flagTitle) {
        FlagTitle = flagTitle;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getReward() {
        return Reward;
    }

    public void setReward(String reward) {
        Reward = reward;
    }
}
