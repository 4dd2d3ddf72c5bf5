/*
 * Reads a theme's like state and count once, when the screen is created, and shows them with a
 * heart icon whose click goes to SwitchClickListener, tagged with likeKind. The bean and like bar
 * are exposed to code outside, and the preview subclass reuses the whole screen, changing only
 * likeKind.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.ThemeLikeUtil;

import app.clicks.SwitchClickListener;

/**
 * A theme's page (the theme named by the extra "name"): its likes, which a tap on the heart
 * changes, and its preview.
 */
public class ThemeDetailActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, and so are the getters' results.
     */
    private ThemeBean bean;
    private ThemeLikeBar likeBar;

    public ThemeBean getThemeBean() {
        return bean;
    }

    public ThemeLikeBar getDetailBinding() {
        return likeBar;
    }

    /** The kind of like click of this page. */
    int likeKind() {
        // ThemePreviewActivity overrides this to 7, which both tags its like click differently and
        // leaves out the preview button.
        return 6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = new ThemeBean(getIntent().getStringExtra("name"));
        bean.isLiked = ThemeLikeUtil.isThemeLiked(this, bean.name);
        bean.likeCount = ThemeLikeUtil.getLikeCount(this, bean.name);
        setTitle(bean.name);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView likeIcon = new ImageView(this);
        likeIcon.setImageResource(bean.isLiked ? R.drawable.theme_liked : R.drawable.theme_unliked);
        likeIcon.setOnClickListener(new SwitchClickListener(this, likeKind()));
        layout.addView(likeIcon);
        TextView count = new TextView(this);
        count.setText(String.valueOf(bean.likeCount));
        layout.addView(count);
        likeBar = new ThemeLikeBar(likeIcon, count);
        // Only kind 6 adds the button, so the preview screen never offers another preview of
        // itself.
        if (likeKind() == 6) {
            Button preview = new Button(this);
            preview.setText(R.string.preview);
            // Passes the same "name" extra, so the preview's onCreate loads the same theme.
            preview.setOnClickListener(v -> startActivity(new Intent(this, ThemePreviewActivity.class).putExtra("name", bean.name)));
            layout.addView(preview);
        }
        setContentView(layout);
    }
}
