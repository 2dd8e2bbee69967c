/*
 * Serves as the data binding mapper for this package, but it holds no layouts of its own. Both
 * getDataBinder overloads and getLayoutId find nothing in their empty tables. Only
 * collectDependencies and convertBrIdToString return real data.
 */
package com.brareto.camera.idphoto.entry;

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
   * This lookup is never filled, so get returns its default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list holding six new mapper instances, one for each package this
    // one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.center.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because the lookup is empty, this is always 0. The tag check below is therefore skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also yields 0.
    Integer tmpVal = EntryLayoutIdTable.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This works the same as the single-view case: localizedLayoutId is 0, so null comes back for
    // any non-empty array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give a name, and any other id gives null from SparseArray.get.
    String tmpVal = EntryBrNameTable.brNameById.get(localId);
    return tmpVal;
  }

  private static class EntryLayoutIdTable {

    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  private static class EntryBrNameTable {

    static final SparseArray<String> brNameById = new SparseArray<String>(4);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "rightBtnText");
      brNameById.put(2, "rightBtnTextColor");
      brNameById.put(3, "title");
    }
  }

}
