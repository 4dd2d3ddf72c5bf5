package com.da.config;

import ads.AdRewardListener;

/** A rewarded ad's settings and the listener told of its reward. */
public class AdMobBean {
    public AdRewardListener rewardListener;
}
