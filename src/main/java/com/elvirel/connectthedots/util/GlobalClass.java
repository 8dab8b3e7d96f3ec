/*
 * Holds app-wide settings as the Application instance, so MainActivity reaches them by casting
 * getApplicationContext() to this class. This only works when this class is the one the app
 * declares as its Application. MainActivity fills the string fields from the database, then
 * derives randombanner from bannerstr before opening gameplay. Values live only in process memory,
 * start as null or 0, and are lost when the process ends. Setters store whatever they get,
 * including null, with no checks.
 */
package com.elvirel.connectthedots.util;

import android.app.Application;

public class GlobalClass extends Application {
    private String abshow;
    private String aishow;
    /**
     * Comma-separated list; MainActivity splits it and stores one entry in randombanner, so it
     * must be set before openStartActivity runs.
     */
    private String bannerstr;
    private String c_imageurl;
    private String firstlayout;
    private String gamebanneradposition;
    private String gamebanneradshow;
    private String gameurl;
    private String gbshow;
    private String gishow;
    private String ibshow;
    private String iishow;
    private String maingbads;
    private String maingiads;
    private String mainuads;
    /**
     * One entry of bannerstr chosen at random, for example "b" from "a,b,c"; it is reset each time
     * openStartActivity runs while online.
     */
    private String randombanner;
    private String ubshow;
    private String uishow;
    private String vbshow;
    private String vishow;
    private String gadsshow;
    /**
     * Starts at 0 and changes only through setAdscnt.
     */
    private int adscnt = 0;
    private int Details_rate = 0;
    /**
     * Holds the hashCode of the database value rather than the value itself, so callers comparing
     * it must hash the same way.
     */
    private int vn = 0;

    public String getUbshow() {
        return this.ubshow;
    }

    public void setUbshow(String ubshow) {
        this.ubshow = ubshow;
    }

    public String getUishow() {
        return this.uishow;
    }

    public void setUishow(String uishow) {
        this.uishow = uishow;
    }

    public String getGbshow() {
        return this.gbshow;
    }

    public void setGbshow(String gbshow) {
        this.gbshow = gbshow;
    }

    public String getGishow() {
        return this.gishow;
    }

    public void setGishow(String gishow) {
        this.gishow = gishow;
    }

    public String getVbshow() {
        return this.vbshow;
    }

    public void setVbshow(String vbshow) {
        this.vbshow = vbshow;
    }

    public String getVishow() {
        return this.vishow;
    }

    public void setVishow(String vishow) {
        this.vishow = vishow;
    }

    public String getIbshow() {
        return this.ibshow;
    }

    public void setIbshow(String ibshow) {
        this.ibshow = ibshow;
    }

    public String getIishow() {
        return this.iishow;
    }

    public void setIishow(String iishow) {
        this.iishow = iishow;
    }

    public String getAbshow() {
        return this.abshow;
    }

    public void setAbshow(String abshow) {
        this.abshow = abshow;
    }

    public String getAishow() {
        return this.aishow;
    }

    public void setAishow(String aishow) {
        this.aishow = aishow;
    }

    public String getGameurl() {
        return this.gameurl;
    }

    public void setGameurl(String gameurl) {
        this.gameurl = gameurl;
    }

    /**
     * Returns the counter as last set; nothing here increments it.
     */
    public int getAdscnt() {
        return this.adscnt;
    }

    public void setAdscnt(int adscnt) {
        this.adscnt = adscnt;
    }

    public String getGamebanneradshow() {
        return this.gamebanneradshow;
    }

    public void setGamebanneradshow(String gamebanneradshow) {
        this.gamebanneradshow = gamebanneradshow;
    }

    public String getGamebanneradposition() {
        return this.gamebanneradposition;
    }

    public void setGamebanneradposition(String gamebanneradposition) {
        this.gamebanneradposition = gamebanneradposition;
    }

    public String getFirstlayout() {
        return this.firstlayout;
    }

    public void setFirstlayout(String firstlayout) {
        this.firstlayout = firstlayout;
    }

    /**
     * Starts at 0 and changes only through setDetails_rate.
     */
    public int getDetails_rate() {
        return this.Details_rate;
    }

    public void setDetails_rate(int Details_rate) {
        this.Details_rate = Details_rate;
    }

    /**
     * For a Long value 3 this returns 3; for the String "3" it returns 51.
     */
    public int getVn() {
        return this.vn;
    }

    public void setVn(int vn) {
        this.vn = vn;
    }

    public String getC_imageurl() {
        return this.c_imageurl;
    }

    public void setC_imageurl(String c_imageurl) {
        this.c_imageurl = c_imageurl;
    }

    public String getGadsshow() {
        return this.gadsshow;
    }

    public void setGadsshow(String gadsshow) {
        this.gadsshow = gadsshow;
    }

    /**
     * Null until MainActivity's database callback runs.
     */
    public String getBannerstr() {
        return this.bannerstr;
    }

    public void setBannerstr(String bannerstr) {
        this.bannerstr = bannerstr;
    }

    /**
     * Null until openStartActivity has run while the network was available.
     */
    public String getRandombanner() {
        return this.randombanner;
    }

    public void setRandombanner(String randombanner) {
        this.randombanner = randombanner;
    }

    public String getMaingbads() {
        return this.maingbads;
    }

    public void setMaingbads(String maingbads) {
        this.maingbads = maingbads;
    }

    public String getMaingiads() {
        return this.maingiads;
    }

    public void setMaingiads(String maingiads) {
        this.maingiads = maingiads;
    }

    public String getMainuads() {
        return this.mainuads;
    }

    public void setMainuads(String mainuads) {
        this.mainuads = mainuads;
    }
}
