/*
 * Queries mediaUri() for the IDs of its items and turns each into a content address string in
 * media, shown in a multiple-choice list. A tap toggles an item in selected, up to the
 * "max_select_count" extra; a long press loads that item into an overlay ImageView and fades it
 * in; a tap on the overlay hides it. An optional select-all button and the done button finish
 * through done(), which subclasses may replace.
 */
package com.gallery.imageselector;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import animation.ViewAnimatorListener;

/**
 * Picks images from the device's media: a tap selects (with one allowed, it returns at once), a
 * long press previews, done returns the picks as "select_result".
 */
public class ImageSelectorActivity extends Activity {
    /**
     * Created after the list's listeners are set; they read it only when called, after onCreate
     * has ended.
     */
    public View previewContainer;
    private final ArrayList<String> media = new ArrayList<>();
    /**
     * Protected so a subclass's done() can read it; it keeps the order of the taps.
     */
    protected final ArrayList<String> selected = new ArrayList<>();

    /**
     * Used both for the query and for building each item's address, so an override changes both
     * together.
     */
    protected Uri mediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("max_select_count", 1);
        // try-with-resources closes the cursor; a null cursor ends the loop at once and leaves
        // media empty.
        try (Cursor c = getContentResolver().query(mediaUri(), new String[]{MediaStore.MediaColumns._ID}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                media.add(ContentUris.withAppendedId(mediaUri(), c.getLong(0)).toString());
            }
        }
        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, media));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // remove returns true when the item was picked, which unpicks it; otherwise it is
            // added only while fewer than max are picked, so with max 3 and three picked a fourth
            // tap adds nothing.
            if (!selected.remove(media.get(position)) && selected.size() < max) {
                selected.add(media.get(position));
            }
            // With max 1 every tap ends the pick, including one that unpicks, which then ends with
            // nothing chosen.
            if (max == 1) {
                done();
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            ((ImageView) previewContainer).setImageURI(Uri.parse(media.get(position)));
            ObjectAnimator show = ObjectAnimator.ofFloat(previewContainer, View.ALPHA, 0f, 1f);
            show.addListener(new ViewAnimatorListener(this, 2));
            // Returning true consumes the long press, so no item click follows it.
            show.start();
            return true;
        });
        // Height 0 with weight 1 gives the list all the height the buttons leave.
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (getIntent().getBooleanExtra("extra_show_select_all", false)) {
            Button all = new Button(this);
            all.setText(R.string.select_all);
            all.setOnClickListener(v -> {
                // Checks the first min(media.size(), max) rows, and contains stops a row from
                // being added twice.
                for (int i = 0; i < media.size() && i < max; i++) {
                    list.setItemChecked(i, true);
                    if (!selected.contains(media.get(i))) {
                        selected.add(media.get(i));
                    }
                }
            });
            content.addView(all);
        }
        Button done = new Button(this);
        done.setText(R.string.confirm);
        done.setOnClickListener(v -> done());
        content.addView(done);
        root.addView(content);
        previewContainer = new ImageView(this);
        previewContainer.setOnClickListener(v -> previewContainer.setVisibility(View.GONE));
        previewContainer.setVisibility(View.GONE);
        root.addView(previewContainer);
        setContentView(root);
    }

    /** With nothing chosen, the pick ends as a cancelled one does. */
    protected void done() {
        if (!selected.isEmpty()) {
            // The selected list goes back as the "select_result" extra.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        }
        finish();
    }
}
