package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/** The theme store's tabbed page. */
public class ThemeTabActivity extends AppCompatActivity {
    public ViewPager viewPager;

    public void selectTab(int tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
    }
}
