/*
 * Serializable value object carrying a log text with its sign, an ltype code and an optional
 * ptime, all exposed through getters and setters.
 */
package com.easefun.polyv.businesssdk.model.log;

import com.easefun.polyv.businesssdk.model.PolyvBaseVO;

public class PolyvElogEntity implements PolyvBaseVO{
    private String ptime;
    private String sign;
    private String log;

    /**
     * Public, and also reachable through getLtype and setLtype.
     */
    public int ltype;

    /**
     * Leaves ptime null; use the four-argument form or setPtime to supply it.
     */
    public PolyvElogEntity(String sign, String log,int ltype) {
        this.sign = sign;
        this.log = log;
        this.ltype = ltype;
    }

    public PolyvElogEntity(String ptime, String sign, String log ,int ltype) {
        this.ptime = ptime;
        this.sign = sign;
        this.log = log;
        this.ltype = ltype;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }
}
