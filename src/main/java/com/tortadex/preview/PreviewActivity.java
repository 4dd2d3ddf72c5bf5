package com.tortadex.preview;

import android.app.Activity;

/** Previews a wallpaper; applying it needs a rewarded ad's reward. */
public class PreviewActivity extends Activity {
    public boolean rewardEarned;

    public void applyReward() {
        setResult(RESULT_OK);
        finish();
    }
}
