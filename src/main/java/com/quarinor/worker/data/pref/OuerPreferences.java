/*
 * Typed getters and setters over one preference store named by CstXun.PROJECT, one key constant
 * per stored value. Each setter calls the inherited putString or putBoolean, and each getter calls
 * getString or getBoolean with a per-key default. Login session data (user id, phone, password,
 * token, login flag, last time) sits beside push ids, third-party login data and app-start flags.
 * LoginHandler writes the session keys after a successful login.
 */
package com.quarinor.worker.data.pref;

import android.content.Context;

import com.quarinor.worker.system.constant.CstXun;

/**
 * 应用配置
 */
public class OuerPreferences extends BasePreferences {

    /**
     * Every instance is built on this same name, so all instances work on one shared set of keys.
     */
    private static final String PREFERENCES_NAME = CstXun.PROJECT;

    private static final String KEY_USER_ID = "userId";// 用户账号
    private static final String KEY_USER_PHONE = "userPhone";// 用户手机号码
    private static final String KEY_USER_PSW = "userPassword";// 用户密码
    private static final String KEY_TOKEN = "token";// 用户登陆票据
    private static final String KEY_IS_LOGIN = "isLogin";// 是否登录
    private static final String KEY_IS_PLAY_VOICE = "isPlayVoice";// 收到消息时播放消息提示音
    private static final String KEY_REG_ID = "regId";// 唯一设备ID
    private static final String KEY_JPUSH_ALIAS = "JPushAlias";// 极光推送别名标识
    private static final String KEY_OPEN_ID = "openId";// 第三方登陆openid
    private static final String KEY_SOURCE = "source";// 第三方登陆用户来源（微信、新浪)
    /**
     * LoginHandler writes the current time from UtilDate here as a decimal string.
     */
    private static final String KEY_LAST_TIME = "last_time";


    private static final String KEY_SPLASHIMG = "splashImg";// 开屏图
    private static final String KEY_FIRST = "first";// 是否第一次启动app
    /**
     * Holds a day string used to limit the upgrade check to once per day.
     */
    private static final String KEY_CHECK_UPGRADE = "checkUpgrade";// 每天检测最新版本
    private static final String KEY_IS_ONLINE = "isOnline";

    public OuerPreferences(Context context) {
        super(context, PREFERENCES_NAME);
    }

    public void setUserId(String uid) {
        putString(KEY_USER_ID, uid);
    }

    /**
     * The default is "", so callers should test for blank rather than null.
     */
    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setUserPhone(String uPhone) {
        putString(KEY_USER_PHONE, uPhone);
    }

    public String getUserPhone() {
        return getString(KEY_USER_PHONE, "");
    }

    public void setUserPassword(String password) {
        putString(KEY_USER_PSW, password);
    }

    public String getUserPassword() {
        return getString(KEY_USER_PSW, "");
    }

    public void setIsLogin(boolean isLogin) {
        putBoolean(KEY_IS_LOGIN, isLogin);
    }

    /**
     * Defaults to false, so a fresh install reads as logged out until LoginHandler sets it.
     */
    public boolean getIsLogin() {
        return getBoolean(KEY_IS_LOGIN, false);
    }

    public void setRegistrationId(String registrationId) {
        putString(KEY_REG_ID, registrationId);
    }

    public String getRegistrationId() {
        return getString(KEY_REG_ID, "");
    }

    public void setAliasSuccess(String alias) {
        putString(KEY_JPUSH_ALIAS, alias);
    }

    public String getAliasSuccess() {
        return getString(KEY_JPUSH_ALIAS, "");
    }

    public void setIsPlayVoice(boolean isPlayVoice) {
        putBoolean(KEY_IS_PLAY_VOICE, isPlayVoice);
    }

    /**
     * Defaults to true, so the message sound plays until it is switched off.
     */
    public boolean getIsPlayVoice() {
        return getBoolean(KEY_IS_PLAY_VOICE, true);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public String getToken() {
        return getString(KEY_TOKEN, "");
    }

    public void setOpenId(String openId) {
        putString(KEY_OPEN_ID, openId);
    }

    public String getOpenId() {
        return getString(KEY_OPEN_ID, "");
    }

    public void setSource(String source) {
        putString(KEY_SOURCE, source);
    }

    public String getSource() {
        return getString(KEY_SOURCE, "");
    }

    public void setLastTime(String lastTime) {
        putString(KEY_LAST_TIME, lastTime);
    }

    public String getLastTime() {
        return getString(KEY_LAST_TIME, "");
    }


    public void setIsFirst(boolean value) {
        putBoolean(KEY_FIRST, value);
    }

    /**
     * Defaults to true until setIsFirst(false) is written.
     */
    public boolean getIsFirst() {
        return getBoolean(KEY_FIRST, true);
    }

    public void setSplashIMG(String imgname) {
        putString(KEY_SPLASHIMG, imgname);
    }

    public String getSplashIMG() {
        return getString(KEY_SPLASHIMG, "");
    }

    public void setCheckUpgradeDay(String day) {
        putString(KEY_CHECK_UPGRADE, day);
    }

    /**
     * Unlike the other string getters, this one defaults to null, so callers must check for null
     * before comparing the day.
     */
    public String getCheckUpgradeDay() {
        return getString(KEY_CHECK_UPGRADE, null);
    }

    public void setIsOnline(boolean isOnline) {
        putBoolean(KEY_IS_ONLINE, isOnline);
    }

    public boolean getIsOnline() {
        return getBoolean(KEY_IS_ONLINE, false);
    }

}
