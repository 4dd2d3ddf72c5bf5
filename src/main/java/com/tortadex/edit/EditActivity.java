package com.tortadex.edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import s7.BaseItem;
import s7.ConfigEntry;

/**
 * The picture editor: media picked through the media sheet become its layers, which the layer
 * list orders, sets and deletes.
 */
public class EditActivity extends AppCompatActivity {
    public ImageView contentLayout;
    public final ArrayList<BaseItem> items = new ArrayList<>();
    public final ArrayList<ConfigEntry> configs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentLayout = new ImageView(this);
        layout.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button media = new Button(this);
        media.setText(R.string.add_media);
        media.setOnClickListener(v -> new MediaPickerDialog().show(getSupportFragmentManager(), "bottomCfg"));
        layout.addView(media);
        Button layers = new Button(this);
        layers.setText(R.string.layers);
        layers.setOnClickListener(v -> new ConfigEditDialog(this, new ArrayList(configs), items, configs).show());
        layout.addView(layers);
        setContentView(layout);
    }

    /** Each picked picture, video or folder becomes a layer; a picked picture shows. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> picked = data.getStringArrayListExtra("select_result");
        if (picked == null) {
            picked = new ArrayList<>();
            picked.add(data.getDataString());
        }
        for (String uri : picked) {
            items.add(new BaseItem(Uri.parse(uri)));
            configs.add(new ConfigEntry());
        }
        if (requestCode == 230920 || requestCode == 31011) {
            contentLayout.setImageURI(Uri.parse(picked.get(0)));
        }
    }
}
