/*
 * Supplies the data binding framework with layout and binding-id lookups for this package, and
 * chains the baseAdapters and com.brareto.ui mappers through collectDependencies so their layouts
 * are resolved too. Every table here is empty except the binding-id names. As a result, both
 * getDataBinder overloads return null for every layout id, getLayoutId returns 0 for every tag,
 * and any real binding is left to the chained mappers.
 */
package com.brareto.picture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps global layout ids to local case numbers; SparseIntArray.get yields 0 for absent keys,
     * and nothing is ever put here, so every lookup gives 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    /**
     * The base-adapter and com.brareto.ui mappers are listed so the data binding framework consults
     * them as well.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.brareto.ui.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive local id names a layout this mapper owns; 0 means the layout belongs
        // elsewhere, and this mapper answers null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A layout owned here must arrive with a tagged root view; an untagged one raises a
            // RuntimeException rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view to inspect, so null is returned before any
        // lookup.
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first view's tag is checked.
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }

                switch (localizedLayoutId) {
                    default:
                        return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for unknown ids, so only id 0 resolves, to "_all".
        return (String) DataBinderMapperImpl.BrIdMap.brIdNames.get(localId);
    }

    private static class LayoutIdMap {
        /**
         * Held in a nested class, so the map is created only when getLayoutId first touches
         * LayoutIdMap; with no entries, every tag maps to 0.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap(0);

        private LayoutIdMap() {
        }
    }

    private static class BrIdMap {
        static final SparseArray<String> brIdNames = new SparseArray(1);

        static {
            brIdNames.put(0, "_all");
        }

        private BrIdMap() {
        }
    }
}
