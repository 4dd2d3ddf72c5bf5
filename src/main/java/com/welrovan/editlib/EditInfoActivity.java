/*
 * Opens an editor for one desktop item from the id, title and icon put in the intent by startEdit.
 * The icon is shown as given and the title can be edited; the white-background choice goes to a
 * CheckChangeListener. Confirming writes only the new title into the item's Favorites row through
 * the content resolver, then closes the screen.
 */
package com.welrovan.editlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherSettings;
import com.welrovan.os14.launcher.R;

import app.clicks.CheckChangeListener;

/**
 * Edits a desktop item: shows its icon, on a white background if the user wants, and lets the
 * user rename it.
 */
public class EditInfoActivity extends Activity {
    public boolean whiteBackground;
    public ImageView iconView;
    public Bitmap iconBitmap;
    public Bitmap originalBitmap;
    public Bitmap whiteBackgroundBitmap;
    static final String EXTRA_ID = "id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_ICON = "icon";

    public static void startEdit(Context context, long id, String title, Bitmap originalIcon, Bitmap icon,
                                 ComponentName componentName, boolean editIcon, boolean custom) {
        // Of the arguments, only id, title and icon travel in the intent; onCreate reads back
        // exactly these three extras.
        context.startActivity(new Intent(context, EditInfoActivity.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ICON, icon));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the extra is absent; the save then addresses the content URI of id -1.
        final long id = getIntent().getLongExtra(EXTRA_ID, -1);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(this);
        // May be null when no icon was passed; the image view then shows nothing.
        originalBitmap = getIntent().getParcelableExtra(EXTRA_ICON);
        iconView.setImageBitmap(originalBitmap);
        layout.addView(iconView);
        CheckBox white = new CheckBox(this);
        white.setText(R.string.white_icon_background);
        white.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        layout.addView(white);
        final EditText title = new EditText(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        layout.addView(title);
        Button save = new Button(this);
        save.setText(R.string.confirm);
        // Only TITLE is put into the values, so the row's other columns stay as they are; the null
        // selection arguments mean the id in the URI alone picks the row.
        save.setOnClickListener(v -> {
            ContentValues values = new ContentValues();
            values.put(LauncherSettings.Favorites.TITLE, title.getText().toString());
            getContentResolver().update(LauncherSettings.Favorites.getContentUri(id), values, null, null);
            finish();
        });
        layout.addView(save);
        setContentView(layout);
    }
}
