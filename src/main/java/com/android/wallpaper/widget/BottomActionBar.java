package com.android.wallpaper.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.EnumMap;
import java.util.Map;

import bottombar.ActionType;

/** The picker's bottom bar: a button for each action, found by its action in buttons. */
public class BottomActionBar extends LinearLayout {
    public final Map<ActionType, View> buttons = new EnumMap<>(ActionType.class);

    public BottomActionBar(Context context) {
        super(context);
    }
}
