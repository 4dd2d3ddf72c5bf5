/*
 * Builds and runs the colour section. createView makes a title, tabs, a pager whose adapter is the
 * ColorOptionsAdapter, and a button that opens the custom colour sheet. refresh reloads the
 * options from ColorOptionManager, splits them into the two page lists with NormalColorFilter, and
 * passes them to a DelegatingCallback. bindPage fills one page's grid and wires its page dots. A
 * tap on a tile changes colorManager.selectedColor, and applyTo copies that colour into the theme
 * being built. The controller is the only state that the pages, the adapter and the callbacks
 * share.
 */
package com.android.customization.model.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.EnabledListener;

import com.android.billingclient.api.r;
import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.widget.PageIndicator;
import com.google.android.material.tabs.TabLayout;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import app.theme.ui.DelegatingCallback;
import style.OptionStyle;
import themebundle.ThemeBundle;

/**
 * The colour section: the options in a carousel of pages, presets on the first and the icons'
 * and picked colours on the second (one page while there are none), and the custom colour sheet.
 * The selected colour goes into the theme being made.
 */
public class ColorSectionController {
    public final FragmentActivity context;
    public final ColorOptionManager colorManager;
    public boolean mergedPages;
    public boolean singlePage;
    public final ArrayList<ColorOption> leadingOptions = new ArrayList<>();
    /**
     * The options that NormalColorFilter accepts; items is this same list object, not a copy.
     */
    public final ArrayList<ColorOption> firstPageOptions = new ArrayList<>();
    /**
     * The options that NormalColorFilter rejects. When this list is empty after refresh,
     * mergedPages is true.
     */
    public final ArrayList<ColorOption> secondPageOptions = new ArrayList<>();
    public final ColorOptionState optionState = new ColorOptionState();
    public final ColorOptionsAdapter adapter = new ColorOptionsAdapter(this);
    // The options as the options loader sorts them (DelegatingCallback.onOptionsLoaded), the
    // active ones first selected, and the tabs and pagers that show them (UiActionRunnable kind 3).
    public ColorOption defaultOption;
    public List<ColorOption> presetOptions = new ArrayList<>();
    public List<ColorOption> bundleOptions = new ArrayList<>();
    public List<ColorOption> customOptions = new ArrayList<>();
    public final List<ColorOption> activeOptions = new ArrayList<>();
    public final Set<ColorOption> selectedTiles = new HashSet<>();
    public final List<ColorOption> items = firstPageOptions;
    public final List<ColorOption> mOptions = new ArrayList<>();
    public View container;
    public boolean isLoading;
    public boolean isReady;
    public RecyclerView.Adapter<?> pagerAdapter;
    public TabLayout tabs;
    public TabLayout tabs2;
    public ViewPager2 pager;
    public ViewPager2 pager2;
    public Optional<Integer> tabSupplier = Optional.empty();
    public TextView title;
    private ArrayList<ColorOption> options;

    public ColorSectionController(FragmentActivity context) {
        this.context = context;
        colorManager = new ColorOptionManager(context);
        // The NoneColorTile is kept both as the default option and as the only leading option.
        leadingOptions.add(defaultOption = new NoneColorTile(new HashMap(), OptionStyle.SWATCH));
        // A change to the themed-icon state redraws every page, since a tile's look can depend on
        // it.
        optionState.getLiveData().observe(context, themedIcons -> adapter.notifyDataSetChanged());
    }

    public View createView(ViewGroup parent) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        container = section;
        section.addView(title = new TextView(context));
        section.addView(tabs = new TabLayout(context));
        pager = new ViewPager2(context);
        pager.setId(R.id.color_pages);
        pager.setAdapter(pagerAdapter = adapter);
        section.addView(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index. Passing false makes the
                // pager jump to the page without animating.
                pager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        Button custom = new Button(context);
        custom.setText(R.string.color_custom);
        // options is set by the refresh below, before any click can happen, so addCustomColor
        // always gets the list from the last load.
        custom.setOnClickListener(v -> {
            ColorPickBottomSheet sheet = new ColorPickBottomSheet();
            sheet.setListener(color -> {
                // addCustomColor saves the colour and selects it. refresh must then run so the
                // saved colour appears as a tile.
                colorManager.addCustomColor(options, color);
                refresh();
            });
            sheet.show(context.getSupportFragmentManager(), "color_pick");
        });
        section.addView(custom);
        // Runs before the section is returned, so the options, the page lists and mergedPages are
        // ready at the first layout.
        refresh();
        return section;
    }

    /** Loads the options again and shows them; the options loader sorts them and picks the tab. */
    void refresh() {
        options = colorManager.fetchOptions();
        // mOptions keeps the same loaded list, and is cleared first so repeated refreshes do not
        // add duplicates.
        mOptions.clear();
        mOptions.addAll(options);
        firstPageOptions.clear();
        secondPageOptions.clear();
        for (ColorOption option : options) {
            (NormalColorFilter.INSTANCE.invoke(option) ? firstPageOptions : secondPageOptions).add(option);
        }
        mergedPages = secondPageOptions.isEmpty();
        new DelegatingCallback(this, 0).onOptionsLoaded(options);
    }

    /** Fills a page's grid with options and its dots with the pages of the grid. */
    public static void bindPage(ColorSectionController controller, RecyclerView grid, int selectedPosition, int position,
                                List options, PageIndicator indicator) {
        // 2 rows by 4 columns gives 8 options per page; for example, 11 options make 2 pages.
        PageGridLayoutManager layout = new PageGridLayoutManager(2, 4);
        // The snap helper and scroll listener are added only on the first bind, while the grid has
        // no layout manager yet, so rebinding does not stack them. The listener reads whatever
        // layout manager the grid has at scroll time, because each bind replaces it.
        if (grid.getLayoutManager() == null) {
            new PageSnapHelper().attachToRecyclerView(grid);
            grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    PageGridLayoutManager current = (PageGridLayoutManager) recyclerView.getLayoutManager();
                    indicator.setPages(current.getPageCount(), current.computeCurrentPage());
                }
            });
        }
        grid.setLayoutManager(layout);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
                };
            }

            @Override
            public int getItemViewType(int index) {
                // The view type is the style's layout resource, so onCreateViewHolder can inflate
                // it directly.
                return ((ColorOption) options.get(index)).style.layout;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
                ColorOption option = (ColorOption) options.get(index);
                option.bindThumbnailTile(holder.itemView);
                ((TextView) holder.itemView.findViewById(R.id.color_option_title)).setText(option.title);
                // For colour options, isActive compares colorManager.selectedColor with the
                // option's colour, so exactly the tiles with that colour are shown selected.
                holder.itemView.setSelected(option.isActive(controller.colorManager));
                holder.itemView.setOnClickListener(v -> {
                    // The none tile turns the themed-icon preview off and leaves selectedColor
                    // unchanged. Every other option is cast to ColorCustomOption, so any other
                    // type would throw here.
                    if (option instanceof NoneColorTile) {
                        SlidingActivityHelper.getInstance(controller.context).setThemedIconPreview(false);
                    } else {
                        controller.colorManager.selectedColor = ((ColorCustomOption) option).getForegroundColors().get(0).color;
                    }
                    // All tiles are rebound so the previously selected tile clears.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return options.size();
            }
        });
        // The dots start on page 0, and the scroll listener updates them after that.
        indicator.setPages(layout.getPageCount(), 0);
    }

    /** The selected colour goes into the theme. */
    public void applyTo(ThemeBundle.Builder builder) {
        builder.color = colorManager.selectedColor;
    }

    /** The listener of the themed-icon switch above the section. */
    public EnabledListener themedIconListener() {
        return new EnabledListener(new r(new ColorSectionCallback(this), 0), 0);
    }
}
