/*
 * Reads "value" and "type" once in onCreate to prefill two number fields, and checks the stored
 * "effect" row in a list of effect names. applyEffect, updatePreview and updateSummary each write
 * one field back under its key: effectIndex as "effect", selectedValue as "value" and effectType
 * as "type".
 */
package com.tortadex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import app.holder.MultiTypeHolder;
import app.theme.ui.DelegatingCallback;
import pellanor.TaggedCallback;

/**
 * Settings of the picture effect, opened from the wallpaper wall that draws it: the effect
 * (MultiTypeHolder.applyEffectIndex), its strength (TaggedCallback.onValueEntered) and its kind
 * (DelegatingCallback.onValueChanged), kept in "picture_effect"; the wall draws the effect kept.
 */
public class PictureEffectSettingActivity extends Activity {
    /**
     * Not loaded from preferences here; only applyEffect stores it.
     */
    public int effectIndex;
    public int selectedValue;
    public int effectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("picture_effect", Context.MODE_PRIVATE);
        // The values kept stay until the user changes them.
        selectedValue = prefs.getInt("value", 0);
        effectType = prefs.getInt("type", 0);
        setTitle(R.string.picture_effect);
        ListView effects = new ListView(this);
        effects.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        effects.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, getResources().getStringArray(R.array.picture_effects)));
        // With no stored effect, the default -1 matches no row.
        effects.setItemChecked(prefs.getInt("effect", -1), true);
        MultiTypeHolder effect = new MultiTypeHolder(this, 0);
        // The row position goes on as text, so tapping the third row sends "2".
        effects.setOnItemClickListener((parent, view, position, id) -> effect.applyEffectIndex(String.valueOf(position)));
        TaggedCallback strength = new TaggedCallback(this, 0);
        DelegatingCallback kind = new DelegatingCallback(this, 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(effects, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(number(R.string.picture_effect_strength, selectedValue, text -> strength.onValueEntered(text)));
        layout.addView(number(R.string.picture_effect_kind, effectType, text -> kind.onValueChanged(text)));
        setContentView(layout);
    }

    /** A number field whose value, once entered, goes to the listener. */
    private EditText number(int hint, int value, java.util.function.Predicate<String> entered) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setText(String.valueOf(value));
        // An empty field is not passed on and the action is not consumed; otherwise the listener's
        // boolean decides whether the keyboard action counts as handled.
        field.setOnEditorActionListener((view, action, event) -> field.length() > 0 && entered.test(field.getText().toString()));
        return field;
    }

    public void applyEffect() {
        // apply writes to disk asynchronously, but later reads of these preferences in this
        // process see the new value at once.
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("effect", effectIndex).apply();
    }

    public void updatePreview() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("value", selectedValue).apply();
    }

    /** Keeps the effect's type and shows it in the title. */
    public void updateSummary() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("type", effectType).apply();
        // The title becomes the bare number, so type 3 shows "3".
        setTitle(String.valueOf(effectType));
    }

    public void updateViews() {
        // Asks the whole window to redraw.
        getWindow().getDecorView().invalidate();
    }
}
