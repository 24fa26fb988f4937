/*
 * Holds one record with most of the sign-up fields of SignUpRecords (identifiers, reach, reward,
 * interview, checkup, entry, proof, bonus and creation data), without its salary bounds, Range or
 * EnrollCount, and adds user contact fields, identity-card fields, Type, a service-point title and
 * RewardLastDay. Every field is private with exactly one getter and one setter that move values
 * unchanged, so consistency between related fields rests with callers. It implements Serializable
 * with no serialVersionUID, so the runtime derives one from the class structure, and any change to
 * the field list makes objects serialized before unreadable.
 */
package com.belsalin.hsl.mode.javabean.me;

import java.io.Serializable;

/**
 * 入职详情
 */

public class MyWork implements Serializable{

    private int Id;
    private int RecruitmentId;
    private int UserId;
    /**
     * Reach and ReachDate are independent; setReach leaves ReachDate untouched, so a caller must
     * set both if they should agree.
     */
    private boolean Reach;
    private String ReachDate;
    private int KillerId;
    /**
     * Reward is a double, so amounts such as 0.1 are binary approximations; RewardDay and
     * RewardDate are stored beside it with no link in code.
     */
    private double Reward;
    private int RewardDay;
    private String RewardDate;
    private int Interview;
    private int Checkup;
    /**
     * Entry is an int here, as in SignUpRecords, but a String in AllFellows, so moving it between
     * those classes needs a conversion.
     */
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
    /**
     * Bonus and BonusFlag are set separately; setBonus does not change BonusFlag, and an unset
     * Bonus reads 0.0.
     */
    private double Bonus;
    private int BonusFlag;
    private String CreateDate;
    private int CreateUserId;
    private String CreateIP;
    private String UserName;
    private String Mobile;
    private String IDCardName;
    private String IDCardSex;
    private String Nation;
    private String BirthDate;
    /**
     * IDCardNo is a field distinct from IDCard; setting one leaves the other as it was.
     */
    private String IDCardNo;
    /**
     * IDCardExpiryDate, like BirthDate and the other dates, is a plain string that nothing parses
     * or compares with the current date.
     */
    private String IDCardExpiryDate;
    private String RecruitmentTitle;
    private int Type;
    private int CompanyId;
    private String CompanyTitle;
    /**
     * Typed as Object, so it accepts any value, and readers must cast it or call toString; because
     * the class is Serializable, storing an object that is not serializable makes serializing the
     * whole MyWork throw NotSerializableException.
     */
    private Object ServicePointTitle;
    private String CompanyPhoto;
    /**
     * RewardLastDay has no link in code to RewardDay or RewardDate; no setter derives or checks
     * one from another.
     */
    private int RewardLastDay;

    public int getId() {
        return Id;
    }

    /**
     * Every setter here names its parameter exactly like its field, so this. is needed on each
     * assignment; without it the parameter would be assigned to itself and the field would keep
     * its default, here 0.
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
     * Named is plus the whole field name, so a JavaBeans introspector reports the property as
     * isCommission, pairing it with setIsCommission.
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

    public double getBonus() {
        return Bonus;
    }

    public void setBonus(double Bonus) {
        this.Bonus = Bonus;
    }

    public int getBonusFlag() {
        return BonusFlag;
    }

    public void setBonusFlag(int BonusFlag) {
        this.BonusFlag = BonusFlag;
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

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String IDCardNo) {
        this.IDCardNo = IDCardNo;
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

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCompanyTitle() {
        return CompanyTitle;
    }

    public void setCompanyTitle(String CompanyTitle) {
        this.CompanyTitle = CompanyTitle;
    }

    /**
     * Returns the stored reference itself, with its runtime type unchanged, or null if it was
     * never set.
     */
    public Object getServicePointTitle() {
        return ServicePointTitle;
    }

    public void setServicePointTitle(Object ServicePointTitle) {
        this.ServicePointTitle = ServicePointTitle;
    }

    public String getCompanyPhoto() {
        return CompanyPhoto;
    }

    public void setCompanyPhoto(String CompanyPhoto) {
        this.CompanyPhoto = CompanyPhoto;
    }

    public int getRewardLastDay() {
        return RewardLastDay;
    }

    /**
     * Accepts any int, negative values included, and stores it unchanged.
     */
    public void setRewardLastDay(int RewardLastDay) {
        this.RewardLastDay = RewardLastDay;
    }
}
