/*
 * Routes a click to one of four behaviours chosen by action, with target and argument cast to the
 * types that each case expects. The behaviours are: moving a sidebar item from the current list to
 * the removed list, opening the search screen for a tapped keyword, opening a hot-word link, or
 * reloading a wallpaper image. The caller must pair each action with objects of those types, or
 * the click throws a ClassCastException.
 */
package app.ui.decor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.HotWordAdapter;
import app.search.HotWordHolder;

import browser.LinkOpener;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.example.search.model.HotWordInfo;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.tortadex.preview.KeywordListener;
import com.tortadex.search.SearchActivity;
import com.tortadex.views.AutoLineBreakLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the case in onClick: 0, 1 and 2 each have their own case, and every other value
     * reaches the wallpaper case.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ClickHandler(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition;
        switch (this.action) {
            case 0:
                // The position check ignores clicks from a holder that is no longer bound, which
                // has adapter position -1, and from positions past the end of the current list.
                if ((adapterPosition = ((SidebarItemHolder) this.argument).getAdapterPosition()) >= 0 && adapterPosition < ((SidebarItemAdapter) this.target).activity.currentItems.size()) {
                    String item = (String) ((SidebarItemAdapter) this.target).activity.currentItems.get(adapterPosition);
                    SidebarEditActivity sidebarEditActivity = ((SidebarItemAdapter) this.target).activity;
                    sidebarEditActivity.removedItems.add(item);
                    ArrayList<String> currentItems = sidebarEditActivity.currentItems;
                    // The index is read before removal so the current adapter can animate just
                    // that row; if it is not found, a full refresh is used instead.
                    int removedIndex = currentItems.indexOf(item);
                    currentItems.remove(item);
                    sidebarEditActivity.removedAdapter.notifyDataSetChanged();
                    RecyclerView.Adapter adapter = sidebarEditActivity.currentAdapter;
                    if (removedIndex >= 0) {
                        adapter.notifyItemRemoved(removedIndex);
                        return;
                    } else {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                KeywordListener keywordListener = ((AutoLineBreakLayout) this.target).keywordListener;
                if (keywordListener == null) {
                    return;
                }
                // reading the static field initialises SearchActivity before it is launched
                ArrayList items = SearchActivity.items;
                Context context = keywordListener.context;
                Intent intent = new Intent(context, SearchActivity.class);
                // The keyword is passed as the key_word extra, and is_tab is set to true.
                intent.putExtra("key_word", (String) this.argument);
                intent.putExtra("is_tab", true);
                context.startActivity(intent);
                return;
            case 2:
                // The holder position indexes hotWords without a range check. The stored link gets
                // http: put in front of it, so links are kept without their scheme. Each tap is
                // logged as the search_homepage_hotwords event.
                int position = ((HotWordHolder) this.argument).getPosition();
                com.example.search.SearchActivity searchActivity = (com.example.search.SearchActivity) ((HotWordAdapter) this.target).owner.activity;
                LinkOpener.openLink(searchActivity, "http:" + ((HotWordInfo) searchActivity.hotWords.get(position)).link);
                MobclickAgent.onEvent(searchActivity.context, "search_homepage_hotwords");
                return;
            default:
                // Any other action: hide reloadButton when present, then pass the URI to loadImage.
                View statusView = ((WallpaperCropActivity) this.target).reloadButton;
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }
                ((WallpaperCropActivity) this.target).loadImage((Uri) this.argument, null, false);
                return;
        }
    }
}
