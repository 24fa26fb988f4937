/*
 * Holds one record that joins user data (mobile, user name, icon, register date, name) with
 * sign-up data such as badge, ID card, attendance, proof flag and remark, entry, and recruitment
 * and company titles. Every field is private with one getter and one setter that copy values in
 * and out unchecked, so keeping related fields consistent is left to callers. It implements
 * Serializable without a serialVersionUID, so the runtime computes one from the class structure;
 * adding, removing or renaming a field changes it, and objects serialized earlier then fail to
 * deserialize.
 */
package com.belsalin.hsl.mode.javabean.me;

import java.io.Serializable;

public class AllFellows implements Serializable {

    private int Id;
    private int UserId;
    private String Mobile;
    private int MemberId;
    /**
     * Flag and FlagTitle are separate fields; setFlag never updates FlagTitle, so both must be set
     * if the title is to describe the flag.
     */
    private int Flag;
    private boolean LoginReferee;
    private String Badge;
    private String IDCard;
    private String Attendance;
    private int ProveFlag;
    private String ProveRemark;
    private String CreateDate;
    private int CreateUserId;
    private String CreateIP;
    private String UserName;
    private String UserIcon;
    private String RegisterDate;
    private String Name;
    /**
     * Entry is a String here, while SignUpRecords and MyWork keep Entry as an int, so copying it
     * between these classes needs an explicit conversion.
     */
    private String Entry;
    private String EntryDate;
    private String RecruitmentTitle;
    private String CompanyTitle;
    private String FlagTitle;

    public int getId() {
        return Id;
    }

    /**
     * Most setters take a lower-case parameter, so the bare assignment writes the capitalized
     * field; Java names are case-sensitive, so no shadowing occurs.
     */
    public void setId(int id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    /**
     * An unset LoginReferee reads false, the boolean default, which cannot be told apart from an
     * explicit false.
     */
    public boolean isLoginReferee() {
        return LoginReferee;
    }

    public void setLoginReferee(boolean loginReferee) {
        LoginReferee = loginReferee;
    }

    public String getBadge() {
        return Badge;
    }

    public void setBadge(String badge) {
        Badge = badge;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The only setter in this class whose parameter matches the field name exactly; the parameter
     * shadows the field, so this. is required to store the value.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getAttendance() {
        return Attendance;
    }

    public void setAttendance(String attendance) {
        Attendance = attendance;
    }

    public int getProveFlag() {
        return ProveFlag;
    }

    public void setProveFlag(int proveFlag) {
        ProveFlag = proveFlag;
    }

    public String getProveRemark() {
        return ProveRemark;
    }

    public void setProveRemark(String proveRemark) {
        ProveRemark = proveRemark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String createIP) {
        CreateIP = createIP;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    public void setUserIcon(String userIcon) {
        UserIcon = userIcon;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEntry() {
        return Entry;
    }

    public void setEntry(String entry) {
        Entry = entry;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getRecruitmentTitle() {
        return RecruitmentTitle;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        RecruitmentTitle = recruitmentTitle;
    }

    public String getCompanyTitle() {
        return CompanyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        CompanyTitle = companyTitle;
    }

    public String getFlagTitle() {
        return FlagTitle;
    }

    /**
     * Like the other setters, it stores the string as given, null included, without touching Flag.
     */
    public void setFlagTitle(String flagTitle) {
        FlagTitle = flagTitle;
    }
}
