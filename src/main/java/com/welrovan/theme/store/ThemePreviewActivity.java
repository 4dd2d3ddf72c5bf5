package com.welrovan.theme.store;

/**
 * A theme's full preview, which can be liked as its page can.
 */
public class ThemePreviewActivity extends ThemeDetailActivity {

    public ThemeBean getCurrentTheme() {
        return getThemeBean();
    }

    public ThemeLikeBar getPreviewBinding() {
        return getDetailBinding();
    }

    @Override
    int likeKind() {
        return 7;
    }
}
