/*
 * Builds the theme store's activities with Robolectric and checks them through their views and the
 * intents they start. A like is set on the detail page, carried to the preview page that the like
 * row starts, and taken back there. The search page lists themes found as folders under
 * MineThemeTabView.themesDir, and its close button acts in two steps. The other search page opens
 * a website and hands its card list to CardManager for a result.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.example.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The store's theme pages (likes, search) and the search page's websites and cards. */
@RunWith(RobolectricTestRunner.class)
public class StorePagesTest {

    @Test
    public void likeOnThePageAndInThePreview() {
        ThemeDetailActivity page = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent().putExtra("name", "Classic")).setup().get();
        page.getDetailBinding().likeIcon.performClick();
        assertEquals("1", page.getDetailBinding().likeCountText.getText().toString());
        ((LinearLayout) page.getDetailBinding().likeIcon.getParent()).getChildAt(2).performClick();
        // The preview is built from the intent that the third child of the like icon's row
        // started, and must already see the theme as liked.
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(preview.getCurrentTheme().isLiked);
        // A click in the preview unlikes the theme, taking the count from 1 back to 0.
        preview.getPreviewBinding().likeIcon.performClick();
        assertEquals("0", preview.getPreviewBinding().likeCountText.getText().toString());
        assertTrue(!preview.getCurrentTheme().isLiked);
    }

    @Test
    public void searchShowsResultsAndTheCloseButtonClearsThenCloses() {
        // An empty folder named midnight is enough for the search to find one theme for the text
        // mid.
        new java.io.File(MineThemeTabView.themesDir(org.robolectric.RuntimeEnvironment.getApplication()), "midnight").mkdirs();
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class).setup().get();
        search.getSearchBinding().searchInput.setText("mid");
        assertEquals(1, ((ListView) search.getSearchBinding().searchResults).getCount());
        ((ListView) search.getSearchBinding().searchResults).performItemClick(null, 0, 0);
        View close = ((LinearLayout) search.getSearchBinding().searchInput.getParent()).getChildAt(1);
        // The first close click leaves the activity open and shows the history, which now names
        // the result clicked above.
        close.performClick();
        assertEquals(View.VISIBLE, search.getSearchBinding().searchHistory.getVisibility());
        assertEquals("midnight", ((android.widget.TextView) search.getSearchBinding().searchHistory).getText().toString());
        assertTrue(!search.isFinishing());
        // Only the second close click finishes the activity.
        close.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void websiteOpensAndCardsAreManaged() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        LinearLayout layout = (LinearLayout) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView sites = (RecyclerView) layout.getChildAt(1);
        // The list gets an explicit measure and layout because a RecyclerView has no view holders
        // for findViewHolderForAdapterPosition until it is laid out.
        sites.measure(0, 0);
        sites.layout(0, 0, 500, 500);
        sites.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://www.wikipedia.org", shadowOf(search).getNextStartedActivity().getDataString());
        ((Button) layout.getChildAt(2)).performClick();
        ShadowActivity.IntentForResult cards = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CardManager.class.getName(), cards.intent.getComponent().getClassName());
        CardManager manager = Robolectric.buildActivity(CardManager.class, cards.intent).setup().get();
        ((ListView) ((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0)).setItemChecked(0, false);
        manager.finish();
        // The manager's result, taken after its first card was unchecked, is handed back to the
        // search page, which hides the website list in answer.
        shadowOf(search).receiveResult(cards.intent, android.app.Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertEquals(View.GONE, sites.getVisibility());
    }
}
