package app.ui.decor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.PositionHolder;
import app.search.Presenter;

import a3.FramePhotoFiles;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.example.search.model.HotWordInfo;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.tortadex.preview.KeywordListener;
import com.tortadex.search.SearchActivity;
import com.tortadex.views.AutoLineBreakLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * One listener for several click sources. The action picks the branch and fixes which types target
 * and argument must have.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object argument;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition;
        switch (this.action) {
            case 0:
                // The holder position is -1 while a layout is pending or the view is detached, and
                // it may be stale. Such clicks are ignored.
                if ((adapterPosition = ((SidebarItemHolder) this.argument).getAdapterPosition()) >= 0 && adapterPosition < ((SidebarItemAdapter) this.target).activity.currentItems.size()) {
                    String str = (String) ((SidebarItemAdapter) this.target).activity.currentItems.get(adapterPosition);
                    SidebarEditActivity sidebarEditActivity = ((SidebarItemAdapter) this.target).activity;
                    sidebarEditActivity.removedItems.add(str);
                    ArrayList<String> arrayList = sidebarEditActivity.currentItems;
                    // The index is looked up by value before removal. With duplicate strings,
                    // remove drops the first match, which may not be the clicked row.
                    int indexOf = arrayList.indexOf(str);
                    arrayList.remove(str);
                    sidebarEditActivity.removedAdapter.notifyDataSetChanged();
                    RecyclerView.Adapter adapter = sidebarEditActivity.currentAdapter;
                    if (indexOf >= 0) {
                        adapter.notifyItemRemoved(indexOf);
                        return;
                    } else {
                        // Full refresh when the string was not found.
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
                // The clicked keyword goes out as key_word, with is_tab set to true.
                intent.putExtra("key_word", (String) this.argument);
                intent.putExtra("is_tab", true);
                context.startActivity(intent);
                return;
            case 2:
                int position = ((PositionHolder) this.argument).getPosition();
                com.example.search.SearchActivity searchActivity = (com.example.search.SearchActivity) ((Presenter) this.target).owner.activity;
                // The stored link is treated as scheme-relative and gets an http: prefix.
                FramePhotoFiles.openLink(searchActivity, "http:" + ((HotWordInfo) searchActivity.hotWords.get(position)).link);
                MobclickAgent.onEvent(searchActivity.context, "search_homepage_hotwords");
                return;
            default:
                // Any other action: hide reloadButton when present (8 is View.GONE), then pass the URI
                // to loadImage.
                View statusView = ((WallpaperCropActivity) this.target).reloadButton;
                if (statusView != null) {
                    statusView.setVisibility(8);
                }
                ((WallpaperCropActivity) this.target).loadImage((Uri) this.argument, null, false);
                return;
        }
    }
}
