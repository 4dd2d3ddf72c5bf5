/*
 * Checks that each layout in ToolboxLayoutLookup.keys inflates through data binding with its key
 * as the root tag, and that DataBinderMapperImpl answers binder, layout-id, BR-id and dependency
 * lookups as expected.
 */
package com.welrovan.toolboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import com.welrovan.toolboxlib.databinding.ToolboxWeatherWidgetBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyToolboxLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Map.Entry<String, Integer> entry : ToolboxLayoutLookup.keys.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), null, false);
            // Keys are data binding's generated root tags, in the form layout/<name>_0, so a
            // mismatch means the table and the layout files disagree.
            assertEquals(entry.getKey(), binding.getRoot().getTag());
        }
        assertEquals(7, ToolboxLayoutLookup.keys.size());
        assertEquals(ToolboxWeatherWidgetBinding.class, DataBindingUtil.inflate(inflater, R.layout.toolbox_weather_ios14_widget_layout, null, false).getClass());

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/toolbox_item_view_0");
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.toolbox_item_view));
        assertEquals(R.layout.toolbox_theme_item, mapper.getLayoutId("layout/toolbox_theme_item_0"));
        // BR id 0 is data binding's catch-all "_all" name, and the mapper lists exactly 1 other
        // mapper it depends on.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals(1, mapper.collectDependencies().size());
    }
}
