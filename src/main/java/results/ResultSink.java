package results;

/** Told that an ad's reward was earned. */
public interface ResultSink {
    void onAdReward();
}
