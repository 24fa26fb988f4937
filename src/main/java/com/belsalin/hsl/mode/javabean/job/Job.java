package com.belsalin.hsl.mode.javabean.job;

import java.io.Serializable;

/**
 * Plain data holder for one Job with a title, company fields, salary bounds, text fields, a date
 * range, reward texts and an enrolment count. It implements Serializable so it can be written as a
 * Java object stream, and has only private fields with getters and setters that store values
 * unchanged.
 */
public class Job implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it and makes older serialized copies fail to read.
     */
    private int Id;
    private int Type;
    private String Title;
    private int CompanyId;
    /**
     * MaxSalary and MinSalary are independent doubles; nothing checks that MinSalary is at most
     * MaxSalary, and the Salary string is kept separately rather than built from them.
     */
    private double MaxSalary;
    private double MinSalary;
    private String Salary;
    private String Task;
    private String Benefit;
    /**
     * Entry is a String here, whereas ButieWho keeps Entry as an int, so the two values cannot be
     * assigned to each other directly.
     */
    private String Entry;
    /**
     * Population and EnrollCount are plain ints; no check keeps EnrollCount within Population.
     */
    private int Population;
    private String CreateDate;
    private int CreateUserId;
    private String CreateIP;
    private String CompanyTitle;
    /**
     * Range is a double with no unit or bounds enforced by this class.
     */
    private double Range;
    /**
     * BeginDate and EndDate are unparsed strings, so their order is not checked; comparing them as
     * text matches date order only if both use one fixed-width format such as yyyy-MM-dd.
     */
    private String BeginDate;
    private String EndDate;
    /**
     * MReward and WReward are text, not numbers, so any arithmetic on them needs parsing first.
     */
    private String MReward;
    private String WReward;
    private String RewardDate;
    private String RewardRemark;
    private String RewardCreateDate;
    private int EnrollCount;
    private String CompanyPhoto;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public double getMaxSalary() {
        return MaxSalary;
    }

    public void setMaxSalary(double MaxSalary) {
        this.MaxSalary = MaxSalary;
    }

    public double getMinSalary() {
        return MinSalary;
    }

    public void setMinSalary(double MinSalary) {
        this.MinSalary = MinSalary;
    }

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

    public String getBenefit() {
        return Benefit;
    }

    public void setBenefit(String Benefit) {
        this.Benefit = Benefit;
    }

    public String getEntry() {
        return Entry;
    }

    public void setEntry(String Entry) {
        this.Entry = Entry;
    }

    public int getPopulation() {
        return Population;
    }

    public void setPopulation(int Population) {
        this.Population = Population;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String CreateIP) {
        this.CreateIP = CreateIP;
    }

    public String getCompanyTitle() {
        return CompanyTitle;
    }

    public void setCompanyTitle(String CompanyTitle) {
        this.CompanyTitle = CompanyTitle;
    }

    public double getRange() {
        return Range;
    }

    public void setRange(double Range) {
        this.Range = Range;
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

    public String getRewardDate() {
        return RewardDate;
    }

    public void setRewardDate(String RewardDate) {
        this.RewardDate = RewardDate;
    }

    public String getRewardRemark() {
        return RewardRemark;
    }

    public void setRewardRemark(String RewardRemark) {
        this.RewardRemark = RewardRemark;
    }

    public String getRewardCreateDate() {
        return RewardCreateDate;
    }

    public void setRewardCreateDate(String RewardCreateDate) {
        this.RewardCreateDate = RewardCreateDate;
    }

    public int getEnrollCount() {
        return EnrollCount;
    }

    public void setEnrollCount(int EnrollCount) {
        this.EnrollCount = EnrollCount;
    }

    public String getCompanyPhoto() {
        return CompanyPhoto;
    }

    public void setCompanyPhoto(String CompanyPhoto) {
        this.CompanyPhoto = CompanyPhoto;
    }
}
