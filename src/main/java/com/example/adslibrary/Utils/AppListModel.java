/*
 * Stores four strings with plain getters and setters and no checks, so each field reads null until
 * its setter is called, and a setter stores whatever it is given, null or empty included.
 */
package com.example.adslibrary.Utils;

/**
 * One advertised app: its name, package name, icon (or interstitial image) URL and account name.
 */
public class AppListModel {
    private String appName;
    private String appPackageName;
    private String appIconUrl;
    private String appAccountName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppAccountName() {
        return appAccountName;
    }

    public void setAppAccountName(String appAccountName) {
        this.appAccountName = appAccountName;
    }
}
