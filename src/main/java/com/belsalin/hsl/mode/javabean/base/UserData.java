/*
 * Stores the signed-in user as a LiteOrm row in the UserData table and marks the current one with
 * the isLogin column. setDbUserData clears that flag on every row, then saves the given user with
 * the flag set. getDbUserData reads back a flagged row, and getUserData uses the static userData
 * field before falling back to that query. exit clears every flag and, if any row changed, closes
 * all activities and opens the login screen; exitLogin shows a confirmation dialog first and logs
 * out of the QQ SDK before calling exit.
 */
package com.belsalin.hsl.mode.javabean.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.ActivityManager;
import com.belsalin.hsl.utils.db.LiteOrmUtil;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * 用户登录后的数据
 */
@Table("UserData")
public class UserData {
    @Ignore
    public static UserData userData;
    /**
     * 用户的ID
     */
    @Column("Id")
    @PrimaryKey(AssignType.BY_MYSELF)
    private int Id;

    /**
     * IP地址
     */
    @Column("LoginIP")
    private String LoginIP;


    @Column("Login")
    private String Login;

    /**
     * 用户姓名
     */
    @Column("Name")
    private String Name;

    /**
     * 性别
     */
    @Column("Sex")
    private int Sex;

    /**
     * 身份证姓名
     */
    @Column("IDCardName")
    private String IDCardName;
    /**
     * 身份证性别
     */

    @Column("IDCardSex")
    private String IDCardSex;
    /**
     * 民族
     */

    @Column("Nation")
    private String Nation;
    /**
     * 出生日期
     */

    @Column("BirthDate")
    private String BirthDate;
    /**
     * 身份证号
     */

    @Column("IDCard")
    private String IDCard;
    /**
     * 身份证到期日期
     */

    @Column("IDCardExpiryDate")
    private String IDCardExpiryDate;

    /**
     * 手机号
     */
    @Column("Mobile")
    private String Mobile;

    /**
     * 密码
     */

    @Column("Password")
    private String Password;

    @Column("Power")
    private String Power;
    /**
     * 用户类型
     */
    @Column("Type")
    private int Type;

    /**
     * 用户是否可用
     */

    @Column("Enable")
    private boolean Enable;

    /**
     * 用户头像
     */

    @Column("Icon")
    private String Icon;

    /**
     * 老主子id
     */

    @Column("AgentId")
    private int AgentId;
    /**
     * 是否为管理员
     */
    @Column("IsManager")
    private boolean IsManager;

    /**
     * 微信openId
     */

    @Column("WeiXinOpenId")
    private String WeiXinOpenId;
    /**
     * QQopenId
     */

    @Column("QQOpenId")
    private String QQOpenId;
    /**
     * 我的推荐奖励
     */
    @Column("Reward")
    private double Reward;
    /**
     * 用户经度
     */

    @Column("Lng")
    private double Lng;
    /**
     * 用户纬度
     */
    @Column("Lat")
    private double Lat;
    /**
     * 渠道ID
     */

    @Column("ChannelId")
    private String ChannelId;
    /**
     * 签名
     */
    @Column("Signature")
    private String Signature;
    /**
     * 创建时间
     */

    @Column("CreateDate")
    private String CreateDate;
    /**
     * 创建人id
     */
    @Column("CreateLogin")
    private String CreateLogin;

    /**
     * 创建IP
     */
    @Column("CreateIP")
    private String CreateIP;
    /**
     * 具体城市
     */
    @Column("City")
    private String City;
    /**
     * 当前经度
     */
    @Column("CurrentLng")
    private double CurrentLng;
    /**
     * 当前纬度
     */
    @Column("CurrentLat")
    private double CurrentLat;
    /**
     * 我的推广员电话
     */

    @Column("MyServicePhone")
    private String MyServicePhone;
    /**
     * 我的推广员QQ
     */
    @Column("MyServiceQQ")
    private String MyServiceQQ;
    /**
     * 我的推广员姓名
     */
    @Column("MyServiceName")
    private String MyServiceName;

    /**
     * Marks the current session's row; setDbUserData clears every true flag before saving, so
     * right after it the saved user is the only flagged row, and getDbUserData and exit both
     * select rows by this flag.
     */
    @Column("isLogin")
    private boolean isLogin;

    /**
     * Id is the primary key with AssignType.BY_MYSELF, so LiteOrm keeps whatever value is set here
     * rather than generating one; an Id never set stays 0.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLoginIP() {
        return LoginIP;
    }

    public void setLoginIP(String loginIP) {
        LoginIP = loginIP;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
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

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPower() {
        return Power;
    }

    public void setPower(String power) {
        Power = power;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getAgentId() {
        return AgentId;
    }

    public void setAgentId(int agentId) {
        AgentId = agentId;
    }

    public boolean isManager() {
        return IsManager;
    }

    public void setManager(boolean manager) {
        IsManager = manager;
    }

    public String getWeiXinOpenId() {
        return WeiXinOpenId;
    }

    public void setWeiXinOpenId(String weiXinOpenId) {
        WeiXinOpenId = weiXinOpenId;
    }

    public String getQQOpenId() {
        return QQOpenId;
    }

    public void setQQOpenId(String QQOpenId) {
        this.QQOpenId = QQOpenId;
    }

    public double getReward() {
        return Reward;
    }

    public void setReward(double reward) {
        Reward = reward;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateLogin() {
        return CreateLogin;
    }

    public void setCreateLogin(String createLogin) {
        CreateLogin = createLogin;
    }

    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String createIP) {
        CreateIP = createIP;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public double getCurrentLng() {
        return CurrentLng;
    }

    public void setCurrentLng(double currentLng) {
        CurrentLng = currentLng;
    }

    public double getCurrentLat() {
        return CurrentLat;
    }

    public void setCurrentLat(double currentLat) {
        CurrentLat = currentLat;
    }

    public String getMyServicePhone() {
        return MyServicePhone;
    }

    public void setMyServicePhone(String myServicePhone) {
        MyServicePhone = myServicePhone;
    }

    public String getMyServiceQQ() {
        return MyServiceQQ;
    }

    public void setMyServiceQQ(String myServiceQQ) {
        MyServiceQQ = myServiceQQ;
    }

    public String getMyServiceName() {
        return MyServiceName;
    }

    public void setMyServiceName(String myServiceName) {
        MyServiceName = myServiceName;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Named setIsLogin because setLogin already writes the Login column.
     */
    public void setIsLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Falls back to getDbUserData whenever the cache is null, so the result is null if no row is
     * flagged or the query fails.
     */
    public static UserData getUserData() {
        return userData == null ? getDbUserData() : userData;
    }


    public static UserData getDbUserData() {
        List<UserData> list = null;
        // This local shadows the static userData field; the row found is returned but not stored
        // in the cache, so each call made while the cache is null queries the database again.
        UserData userData = null;
        try {
            // limit(0, 1) asks for at most one flagged row; with no ordering given, which row
            // comes back when several are flagged depends on the database.
            list = LiteOrmUtil.getLiteOrm()
                    .query(QueryBuilder.create(UserData.class)
                            .where("isLogin=?"
                                    , true)
                            .limit(0, 1));
            // With no flagged row, get(0) throws IndexOutOfBoundsException and the catch turns it
            // into a null return; a failing query ends the same way.
            userData = list.get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return userData;
    }

    /**
     * @description 用户登录
     */
    public static boolean isSLogin() {
        // When the cache is null, getUserData can run the query twice; a null first result gives
        // false without the second call.
        return getUserData() == null ? false : getUserData().isLogin();
    }

    /**
     * @description 退出登录
     */
    public static boolean exit(Context context) {

        // True means a logout happened, that is, at least one row had its flag cleared.
        boolean isLogin = false;

        // Clears the flag on every flagged row, not by Id.
        int changedRows = LiteOrmUtil.getLiteOrm()
                .update(WhereBuilder.create(UserData.class)
                                .where("isLogin=?", true),
                        new ColumnsValue(new String[]{"isLogin"},
                                new Boolean[]{false}),
                        ConflictAlgorithm.None);

        // Zero changed rows means no session was flagged, so nothing is closed and false is
        // returned; with one flagged row, changedRows is 1, every activity is closed and the login
        // screen opens.
        if (changedRows > 0) {
            isLogin = true;
            /**
             * 退出程序
             */
            ActivityManager.getInstance().exitAllActivity();
            // Started after exitAllActivity so the new login screen is not among the activities
            // being closed.
            LoginActivity.startUI(context, true);
        }
        return isLogin;
    }
    public static void exitLogin(Context context) {
        // QQ SDK handle created on each call; the dialog callback captures it and uses it only if
        // the user confirms.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // The cancel button has no callback, so choosing it changes nothing.
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title("提示")
                .positiveText("确定")
                .negativeColorRes(R.color.gray)
                .negativeText("取消")
                .content("确定退出登录吗？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // QQ logout runs before the local flag is cleared; the boolean from exit
                        // is ignored, so confirming when no row is flagged leaves the current
                        // screen open.
                        mTencent.logout(context);
                        UserData.exit(context);
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * @description 设置UserData
     */
    public static boolean setDbUserData(UserData user) {

        // Stays false for a null user or when any database step throws; the exception is printed,
        // not rethrown.
        boolean isLogin = false;

        try {
            if (user != null) {
                // Clearing every flag before the save keeps the new user the only flagged row;
                // saving first would let this update clear the new row's flag as well.
                LiteOrmUtil.getLiteOrm()
                        .update(WhereBuilder.create(UserData.class)
                                        .where("isLogin=?", true),
                                new ColumnsValue(new String[]{"isLogin"},
                                        new Boolean[]{false}),
                                ConflictAlgorithm.None);

                // Set on the passed object itself, so the caller's instance also reports isLogin
                // true after this call.
                user.setIsLogin(true);

                // Saved under the user's own Id; the static userData cache is not changed here.
                LiteOrmUtil.getLiteOrm().save(user);

                isLogin = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isLogin;
    }
}
