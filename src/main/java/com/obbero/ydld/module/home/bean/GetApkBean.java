/*
 * Gson fills these private fields by name from the getApkVersion and getLastApkVersion answers, so
 * the field names must match the server's keys; there are no setters.
 */
package com.obbero.ydld.module.home.bean;

/**
 * One app version as the server describes it.
 */
public class GetApkBean {
    private String name;
    private String time;
    private String explaintcontext;
    private int code;
    private String yd_url;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getExplaintcontext() {
        return explaintcontext;
    }

    public int getCode() {
        return code;
    }

    public String getYd_url() {
        return yd_url;
    }
}
