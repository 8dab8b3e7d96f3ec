package com.elvirel.connectthedots.util;

import android.app.Application;

/**
 * Application subclass used as process-wide storage. MainActivity casts getApplicationContext() to
 * it, so it must be the application class declared in the manifest or the cast fails. Fields live
 * only in memory and are lost when the process dies, so readers may see null until the Firebase
 * fetch completes again.
 */
public class GlobalClass extends Application {
    private String abshow;
    private String aishow;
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
    private String randombanner;
    private String ubshow;
    private String uishow;
    private String vbshow;
    private String vishow;
    private String gadsshow;
    /**
     * Plain fields with no synchronization. Firebase callbacks and the handler both run on the
     * main thread, so writes and reads there stay ordered.
     */
    private int adscnt = 0;
    private int Details_rate = 0;
    /**
     * Holds the hashCode of the remote "vn" value, not necessarily the value itself.
     */
    private int vn = 0;

    public String getUbshow() {
        return this.ubshow;
    }

    public void setUbshow(String str) {
        this.ubshow = str;
    }

    public String getUishow() {
        return this.uishow;
    }

    public void setUishow(String str) {
        this.uishow = str;
    }

    public String getGbshow() {
        return this.gbshow;
    }

    public void setGbshow(String str) {
        this.gbshow = str;
    }

    public String getGishow() {
        return this.gishow;
    }

    public void setGishow(String str) {
        this.gishow = str;
    }

    public String getVbshow() {
        return this.vbshow;
    }

    public void setVbshow(String str) {
        this.vbshow = str;
    }

    public String getVishow() {
        return this.vishow;
    }

    public void setVishow(String str) {
        this.vishow = str;
    }

    public String getIbshow() {
        return this.ibshow;
    }

    public void setIbshow(String str) {
        this.ibshow = str;
    }

    public String getIishow() {
        return this.iishow;
    }

    public void setIishow(String str) {
        this.iishow = str;
    }

    public String getAbshow() {
        return this.abshow;
    }

    public void setAbshow(String str) {
        this.abshow = str;
    }

    public String getAishow() {
        return this.aishow;
    }

    public void setAishow(String str) {
        this.aishow = str;
    }

    public String getGameurl() {
        return this.gameurl;
    }

    public void setGameurl(String str) {
        this.gameurl = str;
    }

    public int getAdscnt() {
        return this.adscnt;
    }

    public void setAdscnt(int i) {
        this.adscnt = i;
    }

    public String getGamebanneradshow() {
        return this.gamebanneradshow;
    }

    public void setGamebanneradshow(String str) {
        this.gamebanneradshow = str;
    }

    public String getGamebanneradposition() {
        return this.gamebanneradposition;
    }

    public void setGamebanneradposition(String str) {
        this.gamebanneradposition = str;
    }

    public String getFirstlayout() {
        return this.firstlayout;
    }

    public void setFirstlayout(String str) {
        this.firstlayout = str;
    }

    public int getDetails_rate() {
        return this.Details_rate;
    }

    public void setDetails_rate(int i) {
        this.Details_rate = i;
    }

    public int getVn() {
        return this.vn;
    }

    public void setVn(int i) {
        this.vn = i;
    }

    public String getC_imageurl() {
        return this.c_imageurl;
    }

    public void setC_imageurl(String str) {
        this.c_imageurl = str;
    }

    public String getGadsshow() {
        return this.gadsshow;
    }

    public void setGadsshow(String str) {
        this.gadsshow = str;
    }

    public String getBannerstr() {
        return this.bannerstr;
    }

    public void setBannerstr(String str) {
        // Must be non-null before MainActivity.openStartActivity, which splits it on commas.
        this.bannerstr = str;
    }

    public String getRandombanner() {
        return this.randombanner;
    }

    public void setRandombanner(String str) {
        // One element of bannerstr, chosen at random each time openStartActivity runs.
        this.randombanner = str;
    }

    public String getMaingbads() {
        return this.maingbads;
    }

    public void setMaingbads(String str) {
        this.maingbads = str;
    }

    public String getMaingiads() {
        return this.maingiads;
    }

    public void setMaingiads(String str) {
        this.maingiads = str;
    }

    public String getMainuads() {
        return this.mainuads;
    }

    public void setMainuads(String str) {
        this.mainuads = str;
    }
}
