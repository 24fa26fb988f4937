/*
 * Keeps one sign-up record as a mutable JavaBean: every field is private and has exactly one
 * getter and one setter, which store and return values as given with no checks, conversion or side
 * effects. Besides identifiers and status numbers for the sign-up itself, the record carries
 * recruitment and company data such as titles, salary bounds, Range, EnrollCount and a photo
 * string. No constructor is declared, so the implicit no-argument one leaves ints at 0, doubles at
 * 0.0, booleans false and strings null, and setters may be called in any order. Unlike AllFellows
 * and MyWork, it does not implement Serializable.
 */
package com.belsalin.hsl.mode.javabean.job;

/**
 * 报名列表
 */

public class SignUpRecords {

    /**
     * The int identifiers start at 0 like every unset int here, so a getter cannot tell a
     * never-set field from one explicitly set to 0.
     */
    private int Id;
    private int RecruitmentId;
    private int UserId;
    /**
     * Reach and ReachDate are independent: setReach never touches ReachDate, so a caller that
     * changes one must also set the other if they are meant to agree.
     */
    private boolean Reach;
    /**
     * Dates such as ReachDate, RewardDate, EntryDate and CreateDate are plain strings; nothing
     * parses or checks their format, so getters return exactly the text that was set, or null if
     * it was never set.
     */
    private String ReachDate;
    private int KillerId;
    private double Reward;
    private int RewardDay;
    private String RewardDate;
    /**
     * Interview, Checkup and Entry are ints rather than booleans, so they can hold more than two
     * states; the class gives no value a meaning and accepts any int.
     */
    private int Interview;
    private int Checkup;
    private int Entry;
    private String EntryDate;
    private String Badge;
    private String IDCard;
    private String Attendance;
    private int ProveFlag;
    private String ProveRemark;
    private boolean Enable;
    private boolean IsCommission;
    private int ServicePointId;
    private String CreateDate;
    private int CreateUserId;
    private String CreateIP;
    private String RecruitmentTitle;
    private int CompanyId;
    /**
     * Nothing keeps MinSalary at or below MaxSalary; each setter accepts any double, so a pair
     * such as 5000.0 and 3000.0 is stored unchanged.
     */
    private double MinSalary;
    private double MaxSalary;
    private String CompanyTitle;
    private double Range;
    private int EnrollCount;
    private String CompanyPhoto;

    private int BonusFlag;
    private double Bonus;

    public double getBonus() {
        return Bonus;
    }

    /**
     * The parameter bonus differs from the field Bonus only in case; Java names are
     * case-sensitive, so the bare assignment writes the field without needing this.
     */
    public void setBonus(double bonus) {
        Bonus = bonus;
    }

    public int getBonusFlag() {
        return BonusFlag;
    }

    public void setBonusFlag(int bonusFlag) {
        BonusFlag = bonusFlag;
    }

    public int getId() {
        return Id;
    }

    /**
     * From here on each parameter has exactly its field's name and shadows it, so this. is what
     * sends the value to the field; without it the parameter would be assigned to itself and Id
     * would stay 0.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public int getRecruitmentId() {
        return RecruitmentId;
    }

    public void setRecruitmentId(int RecruitmentId) {
        this.RecruitmentId = RecruitmentId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public boolean isReach() {
        return Reach;
    }

    public void setReach(boolean Reach) {
        this.Reach = Reach;
    }

    public String getReachDate() {
        return ReachDate;
    }

    public void setReachDate(String ReachDate) {
        this.ReachDate = ReachDate;
    }

    public int getKillerId() {
        return KillerId;
    }

    public void setKillerId(int KillerId) {
        this.KillerId = KillerId;
    }

    public double getReward() {
        return Reward;
    }

    public void setReward(double Reward) {
        this.Reward = Reward;
    }

    public int getRewardDay() {
        return RewardDay;
    }

    public void setRewardDay(int RewardDay) {
        this.RewardDay = RewardDay;
    }

    public String getRewardDate() {
        return RewardDate;
    }

    public void setRewardDate(String RewardDate) {
        this.RewardDate = RewardDate;
    }

    public int getInterview() {
        return Interview;
    }

    public void setInterview(int Interview) {
        this.Interview = Interview;
    }

    public int getCheckup() {
        return Checkup;
    }

    public void setCheckup(int Checkup) {
        this.Checkup = Checkup;
    }

    public int getEntry() {
        return Entry;
    }

    public void setEntry(int Entry) {
        this.Entry = Entry;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String EntryDate) {
        this.EntryDate = EntryDate;
    }

    public String getBadge() {
        return Badge;
    }

    public void setBadge(String Badge) {
        this.Badge = Badge;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getAttendance() {
        return Attendance;
    }

    public void setAttendance(String Attendance) {
        this.Attendance = Attendance;
    }

    public int getProveFlag() {
        return ProveFlag;
    }

    public void setProveFlag(int ProveFlag) {
        this.ProveFlag = ProveFlag;
    }

    public String getProveRemark() {
        return ProveRemark;
    }

    public void setProveRemark(String ProveRemark) {
        this.ProveRemark = ProveRemark;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }

    /**
     * The getter name is is plus the whole field name, giving isIsCommission; a JavaBeans
     * introspector therefore reports the property as isCommission, which matches setIsCommission.
     */
    public boolean isIsCommission() {
        return IsCommission;
    }

    public void setIsCommission(boolean IsCommission) {
        this.IsCommission = IsCommission;
    }

    public int getServicePointId() {
        return ServicePointId;
    }

    public void setServicePointId(int ServicePointId) {
        this.ServicePointId = ServicePointId;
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

    public String getRecruitmentTitle() {
        return RecruitmentTitle;
    }

    public void setRecruitmentTitle(String RecruitmentTitle) {
        this.RecruitmentTitle = RecruitmentTitle;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public double getMinSalary() {
        return MinSalary;
    }

    public void setMinSalary(double MinSalary) {
        this.MinSalary = MinSalary;
    }

    public double getMaxSalary() {
        return MaxSalary;
    }

    public void setMaxSalary(double MaxSalary) {
        this.MaxSalary = MaxSalary;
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

    public int getEnrollCount() {
        return EnrollCount;
    }

    public void setEnrollCount(int EnrollCount) {
        this.EnrollCount = EnrollCount;
    }

    public String getCompanyPhoto() {
        return CompanyPhoto;
    }

    /**
     * Stores the reference as passed, so a null photo string is kept and later returned by
     * getCompanyPhoto.
     */
    public void setCompanyPhoto(String CompanyPhoto) {
        this.CompanyPhoto = CompanyPhoto;
    }
}
