package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.click.ClickDispatcher;
import com.material.widget.FloatingActionMenu;

/** The theme store's tabbed page; its floating menu holds the sort dialog (ClickDispatcher case 8). */
public class ThemeTabActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button menu = new Button(this);
        menu.setText("+");
        menu.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM));
        Button sort = new Button(this);
        sort.setText(com.welrovan.theme.R.string.theme_sort_title);
        sort.setOnClickListener(new ClickDispatcher(this, 8));
        setContentView(new FloatingActionMenu(this, menu, sort));
    }

    public void selectTab(int tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
    }
}
