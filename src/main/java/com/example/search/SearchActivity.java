/*
 * Builds the search page in code as one vertical layout holding, from top to bottom, a title, the
 * websites list, a card-manager button, the hot words list, a query field and the app results. The
 * websites come from a resource array read as name and address pairs. The hot words file is
 * downloaded from the store address into the cache directory, and its text, or null, goes to a
 * TaskHandler together with this activity. Every edit of the query goes to one SearchAdapter,
 * which also fills the results list. The card manager's answer replaces cardList and shows or
 * hides the websites list.
 */
package com.example.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clicks.SwitchClickListener;
import app.core.TaskHandler;
import app.search.HotWordCard;
import app.search.HotWordAdapter;

import com.example.search.model.HotWordInfo;
import com.example.search.model.WebsiteItem;

import searchui.SearchAdapter;

/**
 * The search page: its cards, of which the websites card opens a website, the card manager, its
 * hot words, each opening its link, and the apps that match what is typed.
 */
public class SearchActivity extends Activity {
    /**
     * WebsiteAdapter reads this list through WebsiteCard.activity, for its row count and each
     * row's name; it is filled in onCreate before that adapter is set.
     */
    public final List<WebsiteItem> websiteList = new ArrayList<>();
    public final List<HotWordInfo> hotWords = new ArrayList<>();
    /**
     * Starts from the search_cards resource and is replaced by the card manager's answer; only its
     * "websites" entry is checked here.
     */
    public ArrayList<String> cardList;
    public Context context;
    public Context appContext;
    private RecyclerView websites;
    public RecyclerView hotWordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = getApplicationContext();
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that can grow
        // or shrink.
        cardList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.search_cards)));
        String[] sites = getResources().getStringArray(R.array.search_websites);
        // The array alternates name and address: {"A", "a.com", "B", "b.com"} gives two items,
        // with i at 0 and then 2.
        for (int i = 0; i < sites.length; i += 2) {
            websiteList.add(new WebsiteItem(sites[i], sites[i + 1]));
        }
        // The hot words are fetched from the store ("hotwords.txt", word and link lines); saved, then
        // read back into hotWords. With no store address there are none.
        String store = SettingData.getStoreAddress(this);
        if (!store.isEmpty()) {
            // Request.download does its work on a background thread, so onDownloaded runs off the
            // main thread and gets a null file when the download fails.
            Request.download(this, store + "/hotwords.txt", new File(getCacheDir(), "hotwords.txt"), new Request.DownloadCallback() {
                @Override
                public void onProgress(int percent) {
                }

                @Override
                public void onDownloaded(File file) {
                    String text = null;
                    try {
                        // A null file leaves text null, and the bytes are read as UTF-8.
                        text = file == null ? null : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    } catch (IOException e) {
                        // Nothing fetched: the words saved before show.
                    }
                    // text is still null here if the download or the read failed.
                    new TaskHandler(23, appContext, SearchActivity.this).back(text);
                }
            });
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView toolbar = new TextView(this);
        toolbar.setText(R.string.search_title);
        toolbar.setOnClickListener(new ClickDispatcher(this, 14));
        layout.addView(toolbar);
        websites = new RecyclerView(this);
        websites.setLayoutManager(new LinearLayoutManager(this));
        // The card only holds this activity, which is how the adapter reaches websiteList.
        websites.setAdapter(new WebsiteAdapter(new WebsiteCard(this)));
        layout.addView(websites);
        Button manage = new Button(this);
        manage.setText(R.string.manage_cards);
        manage.setOnClickListener(new SwitchClickListener(this, 12));
        layout.addView(manage);
        hotWordList = new RecyclerView(this);
        hotWordList.setLayoutManager(new LinearLayoutManager(this));
        hotWordList.setAdapter(new HotWordAdapter(new HotWordCard(this)));
        layout.addView(hotWordList);
        // Created before the watcher so the listener can capture it, and set on the results list
        // further down, so each search shows there.
        SearchAdapter apps = new SearchAdapter(this);
        EditText query = new EditText(this);
        query.setHint(R.string.search_hint);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, deletions included, with the whole current text.
                apps.search(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layout.addView(query);
        RecyclerView results = new RecyclerView(this);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(apps);
        layout.addView(results);
        setContentView(layout);
    }

    /** The card manager returns the cards to show. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to request 1 is used; a cancelled manager leaves cardList as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            cardList = data.getStringArrayListExtra("list");
            // GONE also removes the list's space from the layout, and only the websites card is
            // toggled here.
            websites.setVisibility(cardList.contains("websites") ? RecyclerView.VISIBLE : RecyclerView.GONE);
        }
    }
}
