package com.android.customization.model.color;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether themed icons are on, which the colour section shows.
 */
public class ColorOptionState {
    private final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLiveData() {
        return liveData;
    }
}
