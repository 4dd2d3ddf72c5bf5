/*
 * Checks the launcher's data binding mapper through the real inflation path and directly. Every
 * tag in the mapper's lookup table is inflated to check its root tag, landscape and multi-root
 * layouts get their own binding classes, and the mapper's lookups are probed for untagged, wrongly
 * tagged and unknown input. The last test sets a binding as an activity's content and checks that
 * its fields point at the same views findViewById returns.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.ColorIconEditBottomLayoutBinding;
import com.welrovan.os14.launcher.databinding.ColorIconEditBottomLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * One application-context inflater is shared by every test in the class.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyLauncherLayoutInflatesToItsBinding() {
        // The lookup table maps each layout tag, such as "layout/search_0", to its layout id.
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            // Landscape tags share their id with the portrait layout, and in the default
            // configuration that id inflates the portrait variant, so landscape is covered by its
            // own test.
            if (entry.getKey().startsWith("layout-land/")) {
                continue;
            }
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, true);
            // Attaching to a parent inflates the layout as the app would, and the root must carry
            // the table's key as its tag.
            assertEquals(entry.getKey(), binding.getRoot().getTag());
        }
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.search, null, false) instanceof SearchBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.theme_icon_shape_layout, null, false) instanceof ThemeIconShapeLayoutBindingImpl);
        // The two roots of the clock layout go to the many-root binding.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The clock layout has two roots, and both are added to the parent.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.clock_widget_ios, parent, true) instanceof ClockWidgetIosBindingImpl);
        assertEquals(2, parent.getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLayoutGetsItsOwnBinding() {
        // With the land qualifier, the same layout id resolves to the landscape file and its
        // separate binding class.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.theme_icon_shape_layout, null, false);
        assertTrue(binding instanceof ThemeIconShapeLayoutBindingLandImpl);
    }

    @Test
    public void tagsAndIdsOutsideTheTableAreRefusedOrLeftToOthers() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new View(RuntimeEnvironment.getApplication());
        // An untagged root must fail with a RuntimeException that is not an
        // IllegalArgumentException. An IllegalArgumentException is rethrown so that it fails the
        // test.
        try {
            mapper.getDataBinder(null, untagged, R.layout.search);
            throw new AssertionError("untagged root");
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        untagged.setTag("layout/other_0");
        try {
            mapper.getDataBinder(null, untagged, R.layout.search);
            throw new AssertionError("wrong tag");
        } catch (IllegalArgumentException expected) {
            // A wrong tag names both the expected layout and the tag received.
            assertEquals("The tag for search is invalid. Received: layout/other_0", expected.getMessage());
        }
        // A layout missing from the table returns null, which leaves it for other mappers.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.launcher));
        // The array form returns null for search, which is mapped as a single-root layout.
        assertNull(mapper.getDataBinder(null, new View[]{untagged}, R.layout.search));
        // The launcher layout has no binding, so inflating it through DataBindingUtil gives null.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.launcher, null, false));

        assertEquals(R.layout.search, mapper.getLayoutId("layout/search_0"));
        // A landscape tag maps to the same id as the portrait layout.
        assertEquals(R.layout.theme_icon_shape_layout, mapper.getLayoutId("layout-land/theme_icon_shape_layout_0"));
        // An unknown tag and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        // The mapper reports 13 dependent mappers.
        assertEquals(13, mapper.collectDependencies().size());
    }

    @Test
    public void bindingFindsItsViews() {
        Activity activity = Robolectric.buildActivity(Launcher.class).setup().get();
        // Launcher is only a host here; setContentView replaces its content with the binding's
        // layout.
        ColorIconEditBottomLayoutBinding binding = DataBindingUtil.setContentView(activity, R.layout.color_icon_edit_bottom_layout);
        assertTrue(binding instanceof ColorIconEditBottomLayoutBindingImpl);
        assertSame(activity.findViewById(R.id.colorIconRadioGroup), binding.colorIconRadioGroup);
        assertSame(activity.findViewById(R.id.colorPickerView), binding.colorPickerView);
        // Both icon options are children of the radio group.
        assertSame(binding.colorIconRadioGroup, binding.colorfulIcon.getParent());
        assertSame(binding.colorIconRadioGroup, binding.defaultIcon.getParent());
        // getBinding on the root returns the same binding instance.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // Binding the existing root again gives fields that point at the same views.
        assertSame(binding.colorfulIcon, ColorIconEditBottomLayoutBinding.bind(binding.getRoot()).colorfulIcon);
    }
}
