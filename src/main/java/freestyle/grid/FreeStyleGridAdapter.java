/*
 * Builds the views for a launcher-style grid that places app icons at fixed offsets around a
 * centre. The variant given to the constructor picks a table of (x, y) steps and a starting item
 * count. After that it also picks the icon size and, in getItem, how icons are matched and spaced.
 * getItem looks up which saved item sits at a slot and finds its app entry among the inherited
 * entries. It then inflates an icon view, or a placeholder if the slot is empty. getPosition turns
 * a slot's table entry into pixel offsets using the inherited size, and getItem reuses the same
 * one-eighth-of-size step as icon padding in mode 0 for variants 0 and 1.
 */
package freestyle.grid;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.AppEntry;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.List;

/**
 * Slot grid adapter whose layout is fixed by the variant chosen at construction. Mutable state,
 * such as items, mode, size and scale, comes from BaseGridAdapter. getItem and getPosition both
 * read that state at call time, so any change to it affects only views and positions requested
 * afterwards.
 */
public final class FreeStyleGridAdapter extends BaseGridAdapter implements GridAdapterSpec {
    /**
     * Fixed at construction. Every switch in this class branches on it. Variant 6 gets its own
     * position table in the constructor, but every other method treats 6 like any value outside
     * 0–5 and takes the default branch. Variant 0 has no constructor case, so it uses the default
     * 13-slot table.
     */
    public final int variant;
    /**
     * Starts equal to the length of the chosen position table and can later be overwritten by
     * setItemCount. getItemCount returns it unchanged.
     */
    public int itemCount;
    /**
     * False after construction in every variant. Only setShowLabels turns it on. getItem reads it
     * each time it builds an icon, so views already built keep the label state they were made
     * with.
     */
    public boolean showLabels;
    // Cell offsets (x, y) of each item, in eighths of the grid size
    public final int[][] positions;

    /**
     * Chooses the position table and the initial item count from the variant. In every branch
     * itemCount equals the number of rows in positions. For example, case 4 has 10 rows and
     * itemCount 10, so getPosition(0) through getPosition(9) are all in range at the start.
     */
    public FreeStyleGridAdapter(Context context, int variant) {
        super(context);
        this.variant = variant;
        // Only the values 1 to 6 have their own cases. Variant 0, negative values and anything
        // above 6 fall through to the default 13-slot table.
        switch (variant) {
            case 1: {
                this.itemCount = 12;
                this.showLabels = false;
                // Twelve slots in walking order. The x = -3 column runs from y = -4 to 4, then
                // (-1, 4) and (1, 4), then x = 3 from y = 2 back up to -2, and finally (1, -4) and
                // (-1, -4). Slot numbers therefore follow the outline rather than rows.
                this.positions = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2},
                        {-3, 4}, {-1, 4}, {1, 4}, {3, 2},
                        {3, 0}, {3, -2}, {1, -4}, {-1, -4}};
                break;
            }
            case 2: {
                this.itemCount = 12;
                this.showLabels = false;
                // Two full columns at x = -3 and x = 3, each covering y = -4 to 4. Between them,
                // slots 5 and 6 sit at (-1, 0) and (1, 0) on the middle row.
                this.positions = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2},
                        {-3, 4}, {-1, 0}, {1, 0}, {3, -4},
                        {3, -2}, {3, 0}, {3, 2}, {3, 4}};
                break;
            }
            case 3: {
                this.itemCount = 10;
                this.showLabels = false;
                // Ten slots: the x = -3 column (slots 0–4), one step in at (-1, 0), then (1, -2)
                // and (3, -4) going one way and (1, 2) and (3, 4) going the other.
                this.positions = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2},
                        {-3, 4}, {-1, 0}, {1, -2}, {3, -4},
                        {1, 2}, {3, 4}};
                break;
            }
            case 4: {
                this.itemCount = 10;
                this.showLabels = false;
                // Unlike the other tables, this one does not start at (-3, -4). The x = -3 column
                // begins at y = -2, so slot 0 is one row lower than in the other variants.
                this.positions = new int[][]{{-3, -2}, {-3, 0}, {-3, 2},
                        {-3, 4}, {-1, -4}, {1, -4}, {3, -2},
                        {3, 0}, {1, 0}, {-1, 0}};
                break;
            }
            case 5: {
                this.itemCount = 12;
                this.showLabels = false;
                // The first ten slots go around the outline starting at (-1, -4). Slots 10 and 11
                // use (1, 1) and (4, 4), which are not on the even-step pattern the other rows
                // follow. getPosition converts them with the same formula as every other entry.
                this.positions = new int[][]{{-1, -4}, {1, -4}, {3, -2}, {3, 0},
                        {3, 2}, {1, 4}, {-1, 4}, {-3, 2},
                        {-3, 0}, {-3, -2}, {1, 1}, {4, 4}};
                break;
            }
            case 6: {
                this.itemCount = 9;
                this.showLabels = false;
                // Nine slots on two diagonals that cross at (0, 0). Slots 0–4 run from (-3, -4) to
                // (3, 4), and slots 5–8 run from (3, -4) to (-3, 4), leaving out the shared
                // centre.
                this.positions = new int[][]{{-3, -4}, {-1, -2}, {0, 0},
                        {1, 2}, {3, 4}, {3, -4}, {1, -2},
                        {-1, 2}, {-3, 4}};
                break;
            }
            default: {
                this.itemCount = 13;
                this.showLabels = false;
                // Default table, also used for variant 0, with 13 slots. It has the x = -3 column,
                // a top pair, and (3, -2), (1, 0), (-1, 0), (3, 2), followed by a bottom pair
                // ending at (-1, 4).
                this.positions = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2},
                        {-3, 4}, {-1, -4}, {1, -4}, {3, -2},
                        {1, 0}, {-1, 0}, {3, 2}, {1, 4},
                        {-1, 4}};
                break;
            }
        }

    }

    /**
     * Stores the list as the inherited items field that getItem scans. Every branch does the same,
     * so the variant has no effect here. The list is stored as passed, so later changes made
     * through the caller's reference are seen by later getItem calls.
     */
    @Override
    public void setItems(List<FreeStyleAppInfo> items) {
        switch (this.variant) {
            case 0: {
                this.items = items;
                return;
            }
            case 1: {
                this.items = items;
                return;
            }
            case 2: {
                this.items = items;
                return;
            }
            case 3: {
                this.items = items;
                return;
            }
            case 4: {
                this.items = items;
                return;
            }
            case 5: {
                this.items = items;
                return;
            }
            default: {
                this.items = items;
                return;
            }
        }

    }

    /**
     * Returns the inherited spacing value. All branches are identical, so the result does not
     * depend on the variant.
     */
    @Override
    public int getSpacing() {
        switch (this.variant) {
            case 0: {
                return this.spacing;
            }
            case 1: {
                return this.spacing;
            }
            case 2: {
                return this.spacing;
            }
            case 3: {
                return this.spacing;
            }
            case 4: {
                return this.spacing;
            }
            case 5: {
                return this.spacing;
            }
            default: {
                return this.spacing;
            }
        }

    }

    /**
     * The variant selects an entry of IconLayoutSpec.ICON_SIZES: 1, 3, 7, 10, 15 and 16 for
     * variants 0–5, and 23 for the default. Variant 6 therefore gets index 23 even though it has
     * its own position table.
     */
    @Override
    public int getIconSize() {
        switch (this.variant) {
            case 0: {
                return IconLayoutSpec.ICON_SIZES[1];
            }
            case 1: {
                return IconLayoutSpec.ICON_SIZES[3];
            }
            case 2: {
                return IconLayoutSpec.ICON_SIZES[7];
            }
            case 3: {
                return IconLayoutSpec.ICON_SIZES[10];
            }
            case 4: {
                return IconLayoutSpec.ICON_SIZES[15];
            }
            case 5: {
                return IconLayoutSpec.ICON_SIZES[16];
            }
            default: {
                return IconLayoutSpec.ICON_SIZES[23];
            }
        }

    }

    /**
     * Returns 0 in every branch, so the lowest slot index is 0 for every variant. This matches the
     * position tables, which are indexed from 0.
     */
    @Override
    public int getMinPosition() {
        switch (this.variant) {
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
            case 2: {
                return 0;
            }
            case 3: {
                return 0;
            }
            case 4: {
                return 0;
            }
            case 5: {
                return 0;
            }
            default: {
                return 0;
            }
        }

    }

    /**
     * Sets the inherited mode to 1 in every branch. In getItem, mode 1 selects the second icon
     * layout and the resource-based whitespace, whatever mode was before.
     */
    @Override
    public void reset() {
        switch (this.variant) {
            case 0: {
                this.mode = 1;
                return;
            }
            case 1: {
                this.mode = 1;
                return;
            }
            case 2: {
                this.mode = 1;
                return;
            }
            case 3: {
                this.mode = 1;
                return;
            }
            case 4: {
                this.mode = 1;
                return;
            }
            case 5: {
                this.mode = 1;
                return;
            }
            default: {
                this.mode = 1;
                return;
            }
        }

    }

    /**
     * Stores the flag for later getItem calls. Every branch is identical, and views built earlier
     * are not updated.
     */
    @Override
    public void setShowLabels(boolean showLabels) {
        switch (this.variant) {
            case 0: {
                this.showLabels = showLabels;
                return;
            }
            case 1: {
                this.showLabels = showLabels;
                return;
            }
            case 2: {
                this.showLabels = showLabels;
                return;
            }
            case 3: {
                this.showLabels = showLabels;
                return;
            }
            case 4: {
                this.showLabels = showLabels;
                return;
            }
            case 5: {
                this.showLabels = showLabels;
                return;
            }
            default: {
                this.showLabels = showLabels;
                return;
            }
        }

    }

    /**
     * Overwrites the count that getItemCount reports. getPosition still indexes the fixed
     * positions array, so callers that loop up to this count must keep pos below positions.length,
     * or the array access throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setItemCount(int itemCount) {
        switch (this.variant) {
            case 0: {
                this.itemCount = itemCount;
                return;
            }
            case 1: {
                this.itemCount = itemCount;
                return;
            }
            case 2: {
                this.itemCount = itemCount;
                return;
            }
            case 3: {
                this.itemCount = itemCount;
                return;
            }
            case 4: {
                this.itemCount = itemCount;
                return;
            }
            case 5: {
                this.itemCount = itemCount;
                return;
            }
            default: {
                this.itemCount = itemCount;
                return;
            }
        }

    }

    /**
     * Builds the view for slot pos in three steps. First it works out the padding from mode and
     * variant. Next it finds the first item in items whose position equals pos, and the matching
     * app entry for it. Then it inflates and fills an icon layout. If an item claims the slot but
     * has no matching entry, the method returns null. If no item claims the slot, it returns a
     * placeholder view.
     */
    @Override
    public View getItem(int pos) {
        int whitespace;
        View result=null;
        View icon=null;
        // The seven branches share one structure. They differ in only two ways: variants 0 and 1
        // use size / 8 as mode-0 padding, and variant 1 matches entries by user as well as by
        // component and tags the view with the whole key.
        switch (this.variant) {
            case 0:
                // Mode 0 padding is one grid step. With size 800 it is 800 / 8 = 100 px, the same
                // unit getPosition multiplies x by. Integer division drops remainders, so size 807
                // also gives 100.
                switch (this.mode) {
                    case 0: {
                        whitespace = this.size / 8;
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                // A linear scan that returns at the first item whose position equals pos. If two
                // items claim the same slot, the earlier one in the list wins and the later one is
                // never shown. An empty list goes straight to the placeholder.
                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentName componentName = info.componentKey.componentName;

                        AppEntry entry = null;
                        // Compares only the component name and stops at the first hit. If the same
                        // component appears for several users, the entry that comes first in
                        // entries is used.
                        for (AppEntry candidate : this.entries) {
                            if (candidate.componentName.equals(componentName)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        // When no entry matches, icon stays null and the method returns null for
                        // this occupied slot instead of a placeholder.
                        if (entry != null) {
                            // Mode 0 and mode 1 inflate different icon layouts. Both layouts must
                            // contain the image and text views looked up just below.
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            // loadIcon is inherited and turns the entry's stored icon into the
                            // bitmap shown here.
                            iconView.setImageBitmap(loadIcon(entry.icon));
                            // Every icon shares the one inherited touch listener. The listener can
                            // tell icons apart only through the tag and id set below.
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                // A GONE label takes no space in the layout.
                                textView.setVisibility(View.GONE);
                            }

                            // The tag is the bare ComponentName in this branch. Code that reads
                            // icon tags must expect that type, because variant 1 stores a
                            // ComponentKey instead.
                            icon.setTag(componentName);
                        }

                        // Only the Y scale is set directly on the view. The scale value, the
                        // padding, WRAP_CONTENT and the shared layoutState are passed to
                        // GridHelper.applyLayout. Setting the id to pos makes the view's id equal
                        // to its slot number.
                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        // Returns inside the loop, so at most one item is ever looked at per call
                        // and the placeholder code below runs only when no item claims pos.
                        return icon;
                    }
                }

                // Placeholder for an empty slot. It gets the same padding on both axes and is
                // registered with layoutState under pos, then scaled equally in X and Y.
                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                return result;
            // Same flow as variant 0, with size / 8 padding in mode 0. The difference is that an
            // entry must match both the component and the user.
            case 1:
                switch (this.mode) {
                    case 0: {
                        whitespace = this.size / 8;
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentKey key = info.componentKey;

                        // Match on both component and user
                        AppEntry entry = null;
                        for (AppEntry candidate : this.entries) {
                            // key.user.handle is compared with candidate.user. With the same
                            // component installed for two users, each item resolves to its own
                            // user's entry instead of the first one in the list.
                            if (key.componentName.equals(candidate.componentName) &&
                                    key.user.handle.equals(candidate.user)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        if (entry != null) {
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            iconView.setImageBitmap(loadIcon(entry.icon));
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }

                            // Variant 1 alone tags the icon with the whole ComponentKey, so code
                            // reading the tag receives the user along with the component.
                            icon.setTag(key);
                        }

                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        return icon;
                    }
                }

                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                return result;
            // From this variant on, mode-0 padding is a fixed dimension resource rather than size
            // / 8. The padding therefore no longer follows the grid size. Matching is by component
            // name only.
            case 2:
                switch (this.mode) {
                    case 0: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131166116);
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentName componentName = info.componentKey.componentName;

                        AppEntry entry = null;
                        for (AppEntry candidate : this.entries) {
                            if (candidate.componentName.equals(componentName)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        if (entry != null) {
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            iconView.setImageBitmap(loadIcon(entry.icon));
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }

                            icon.setTag(componentName);
                        }

                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        return icon;
                    }
                }

                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                return result;
            // Same code as variant 2: resource padding in both modes, component-only matching, and
            // the ComponentName as tag.
            case 3:
                switch (this.mode) {
                    case 0: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131166116);
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentName componentName = info.componentKey.componentName;

                        AppEntry entry = null;
                        for (AppEntry candidate : this.entries) {
                            if (candidate.componentName.equals(componentName)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        if (entry != null) {
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            iconView.setImageBitmap(loadIcon(entry.icon));
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }

                            icon.setTag(componentName);
                        }

                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        return icon;
                    }
                }

                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                return result;
            // Same code as variant 2. Only the constructor's table and getIconSize differ for this
            // variant.
            case 4:
                switch (this.mode) {
                    case 0: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131166116);
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentName componentName = info.componentKey.componentName;

                        AppEntry entry = null;
                        for (AppEntry candidate : this.entries) {
                            if (candidate.componentName.equals(componentName)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        if (entry != null) {
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            iconView.setImageBitmap(loadIcon(entry.icon));
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }

                            icon.setTag(componentName);
                        }

                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        return icon;
                    }
                }

                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                return result;
            // Same code as variant 2. The off-pattern slots 10 and 11 of this table are handled
            // like any other slot here.
            case 5:
                switch (this.mode) {
                    case 0: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131166116);
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentName componentName = info.componentKey.componentName;

                        AppEntry entry = null;
                        for (AppEntry candidate : this.entries) {
                            if (candidate.componentName.equals(componentName)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        if (entry != null) {
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            iconView.setImageBitmap(loadIcon(entry.icon));
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }

                            icon.setTag(componentName);
                        }

                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        return icon;
                    }
                }

                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                return result;
            // Taken by variant 6 and by any value outside 0–5. Its steps are the same as variant
            // 2's.
            default:
                switch (this.mode) {
                    case 0: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131166116);
                        break;
                    }
                    case 1: {
                        whitespace = this.context.getResources().getDimensionPixelSize(2131165327);
                        break;
                    }
                    default: {
                        whitespace = 0;
                        break;
                    }
                }

                for (FreeStyleAppInfo info : this.items) {
                    if (info.position == pos) {
                        ComponentName componentName = info.componentKey.componentName;

                        AppEntry entry = null;
                        for (AppEntry candidate : this.entries) {
                            if (candidate.componentName.equals(componentName)) {
                                entry = candidate;
                                break;
                            }
                        }

                        icon = null;
                        if (entry != null) {
                            switch (this.mode) {
                                case 0: {
                                    icon = View.inflate(this.context, 2131558771, null);
                                    break;
                                }
                                case 1: {
                                    icon = View.inflate(this.context, 2131558772, null);
                                    break;
                                }
                            }

                            ImageView iconView = icon.findViewById(2131362888);
                            TextView textView = icon.findViewById(2131364337);

                            iconView.setImageBitmap(loadIcon(entry.icon));
                            icon.setOnTouchListener(this.touchListener);

                            if (this.showLabels) {
                                textView.setText(entry.label);
                            } else {
                                textView.setVisibility(View.GONE);
                            }

                            icon.setTag(componentName);
                        }

                        if (icon != null) {
                            icon.setScaleY(this.scale);
                            GridHelper.applyLayout(icon, this.scale, whitespace, ViewGroup.LayoutParams.WRAP_CONTENT, this.layoutState);
                            icon.setId(pos);
                        }

                        // Returns the filled icon, or null if the item's component has no entry.
                        return icon;
                    }
                }

                result = View.inflate(this.context, 2131558768, null);
                GridHelper.placeView(whitespace, whitespace, result, this.layoutState, pos);
                result.setScaleX(this.scale);
                result.setScaleY(this.scale);

                // Placeholder result for the default branch. Like every branch above, it is
                // inflated anew on each call and never cached.
                return result;



        }

    }

    /**
     * Returns the stored count. Every branch is identical.
     */
    @Override
    public int getItemCount() {
        switch (this.variant) {
            case 0: {
                return this.itemCount;
            }
            case 1: {
                return this.itemCount;
            }
            case 2: {
                return this.itemCount;
            }
            case 3: {
                return this.itemCount;
            }
            case 4: {
                return this.itemCount;
            }
            case 5: {
                return this.itemCount;
            }
            default: {
                return this.itemCount;
            }
        }

    }

    /**
     * Converts slot pos into pixel offsets. x is (size / 8) × px using integer division. y is (py
     * − 0.5) × (size / 8 as a float), truncated toward zero. For size 805 and entry (-3, -4): x =
     * 100 × -3 = -300, and y = -4.5 × 100.625 = -452.8125, which becomes -452. pos must be a valid
     * row of positions.
     */
    @Override
    public GridPosition getPosition(int pos) {
        switch (this.variant) {
            case 0: {
                // With size 800 and entry (3, 0): x = 100 × 3 = 300, and y = -0.5 × 100 = -50.
                // Every slot is shifted up half a step, while x is not shifted.
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * (this.size / 8f)));
            }
            case 1: {
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * (this.size / 8f)));
            }
            case 2: {
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * (this.size / 8f)));
            }
            case 3: {
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * (this.size / 8f)));
            }
            case 4: {
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * (this.size / 8f)));
            }
            case 5: {
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * (this.size / 8f)));
            }
            default: {
                // (float) this.size / 8 computes the same value as this.size / 8f in the other
                // branches, so all variants use one formula.
                return new GridPosition((int) (this.size / 8 * this.positions[pos][0]), (int) ((this.positions[pos][1] - 0.5f) * ((float) this.size / 8)));
            }
        }

    }

    /**
     * Hands this adapter and the image view to GridHelper.applyStyle. Every branch makes the same
     * call, so the variant does not affect styling here.
     */
    @Override
    public void applyIconStyle(ImageView toApply) {
        switch (this.variant) {
            case 0:
                GridHelper.applyStyle(this, toApply);
                return;
            case 1:
                GridHelper.applyStyle(this, toApply);
                return;
            case 2:
                GridHelper.applyStyle(this, toApply);
                return;
            case 3:
                GridHelper.applyStyle(this, toApply);
                return;
            case 4:
                GridHelper.applyStyle(this, toApply);
                return;
            case 5:
                GridHelper.applyStyle(this, toApply);
                return;
            default:
                GridHelper.applyStyle(this, toApply);
                return;
        }

    }
}
