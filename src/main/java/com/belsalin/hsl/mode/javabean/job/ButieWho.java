/*
 * Plain data holder pairing a RecruitmentId with a UserId, together with reward values, status
 * ints, dates and the user's identity-card details. It has only private fields with matching
 * getters and setters, none of which check or convert values, so dates stay as text and numeric
 * codes stay raw ints.
 */
package com.belsalin.hsl.mode.javabean.job;

public class ButieWho {

    /**
     * Id, RecruitmentId and UserId are plain ints that read as 0 until a setter assigns them.
     */
    private int Id;
    private int RecruitmentId;
    private int UserId;
    /**
     * Reach and ReachDate are set independently; nothing ties the date to the flag being true.
     */
    private boolean Reach;
    private String ReachDate;
    private int KillerId;
    /**
     * Reward is a double, so decimal amounts are held in binary floating point and may be inexact,
     * for example 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double Reward;
    private int RewardDay;
    private String RewardDate;
    /**
     * Interview, Checkup and Entry are raw ints with no range check; any int, including a negative
     * one, is accepted.
     */
    private int Interview;
    private int Checkup;
    private int Entry;
    /**
     * EntryDate, like every date in this class, is a String that is never parsed, so its format is
     * whatever was stored.
     */
    private String EntryDate;
    private boolean Enable;
    /**
     * Read through isIsCommission, whose doubled prefix follows the field name.
     */
    private boolean IsCommission;
    private int ServicePointId;
    private String CreateDate;
    private int CreateUserId;
    private String CreateIP;
    /**
     * UserName through IDCardExpiryDate carry the user's contact and identity-card details as
     * strings, with field names matching those in UserData.
     */
    private String UserName;
    private String Mobile;
    private String IDCardName;
    private String IDCardSex;
    private String Nation;
    private String BirthDate;
    private String IDCard;
    private String IDCardExpiryDate;
    private String RecruitmentTitle;
    private int Type;
    private String CompanyTitle;
    /**
     * Typed Object, unlike the String CompanyTitle, so any value can be stored and callers must
     * check its type before using it.
     */
    private Object ServicePointTitle;

    public int getId() {
        return Id;
    }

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

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }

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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getIDCardName() {
        return IDCardName;
    }

    public void setIDCardName(String IDCardName) {
        this.IDCardName = IDCardName;
    }

    public String getIDCardSex() {
        return IDCardSex;
    }

    public void setIDCardSex(String IDCardSex) {
        this.IDCardSex = IDCardSex;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIDCardExpiryDate() {
        return IDCardExpiryDate;
    }

    public void setIDCardExpiryDate(String IDCardExpiryDate) {
        this.IDCardExpiryDate = IDCardExpiryDate;
    }

    public String getRecruitmentTitle() {
        return RecruitmentTitle;
    }

    public void setRecruitmentTitle(String RecruitmentTitle) {
        this.RecruitmentTitle = RecruitmentTitle;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getCompanyTitle() {
        return CompanyTitle;
    }

    public void setCompanyTitle(String CompanyTitle) {
        this.CompanyTitle = CompanyTitle;
    }

    public Object getServicePointTitle() {
        return ServicePointTitle;
    }

    /**
     * Accepts any object, including null; nothing converts it to text.
     */
    public void setServicePointTitle(Object ServicePointTitle) {
        this.ServicePointTitle = ServicePointTitle;
    }
}
