/*
 * Ad server endpoints, each joined onto BASESERVERURL once when the class loads, so reassigning it
 * later leaves them unchanged.
 */
package com.example.adslibrary.Utils;

public class WebApies {

    public static String BASESERVERURL = "https://ads-api.example/ads/";
    public static String getAllAppList = BASESERVERURL + "ads.php";

    public static String counterIncreaseAPI = BASESERVERURL + "count.php";

    public static String getAllInterstitialAppImagesList = BASESERVERURL + "Interstitialads.php";


}
