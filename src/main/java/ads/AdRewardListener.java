package ads;

/** Told that a rewarded ad granted its reward. */
public interface AdRewardListener {
    void onAdReward();
}
