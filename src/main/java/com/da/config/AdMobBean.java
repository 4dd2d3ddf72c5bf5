package com.da.config;

/** A rewarded ad's settings. */
public class AdMobBean {
}
