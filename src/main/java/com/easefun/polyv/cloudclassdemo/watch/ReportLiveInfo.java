/*
 * Shared store of reporting values (token, version, user id, nick name, period id) held in static
 * fields, so every reader in the process sees the value most recently set by any caller.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class ReportLiveInfo {

    /**
     * Strings start empty and the period id at zero until set; setters store their arguments
     * unchecked, so a getter returns null only after a null was set.
     */
    private static String TOKEN = "";

    private static String VERSION = "";

    private static String USERID = "";

    private static String NICKNAME = "";

    private static int PERIODID = 0;

    public static int getPeriodId() {
        return PERIODID;
    }

    public static void setPeriodId(int id){
        PERIODID = id;
    }

    public static String getUserId() {
        return USERID;
    }

    public static void setUserId(String id) {
        USERID = id;
    }

    public static String getNickName() {
        return NICKNAME;
    }

    public static void setNickName(String name) {
        NICKNAME = name;
    }

    public static String getToken() {
        return TOKEN;
    }

    public static void setToken(String string){
        TOKEN = string;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static void setVersion(String string) {
        VERSION = string;
    }

}
