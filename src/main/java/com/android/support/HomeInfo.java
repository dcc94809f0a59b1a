package com.android.support;

/**
 * The home URL and the title that HttpUtil resolved; either may be null.
 */
public final class HomeInfo {
    public final String homeUrl;
    public final String title;

    public HomeInfo(String homeUrl, String title) {
        this.homeUrl = homeUrl;
        this.title = title;
    }
}
