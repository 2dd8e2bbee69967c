/*
 * Resolves data-binding layout ids, tag strings and binding-variable ids for this module, and
 * hands the framework its dependency modules' mappers through collectDependencies.
 * INTERNAL_LAYOUT_ID_LOOKUP and LayoutLookup are private and never filled, so both getDataBinder
 * overloads return null and getLayoutId returns 0. Of this module's own tables, only BrIdLookup
 * carries entries.
 */
package com.brareto.camera.idphoto;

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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 21 matches the number of mappers added below, so the list never
    // grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.account.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.aitask.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.camera.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.center.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.common.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.entry.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.main.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.pay.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.permission.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.stats.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.webview.DataBinderMapperImpl());
    result.add(new com.brareto.lib.imageProcess.DataBinderMapperImpl());
    result.add(new com.brareto.lib.imageloader.DataBinderMapperImpl());
    result.add(new com.brareto.lib.logger.DataBinderMapperImpl());
    result.add(new com.brareto.lib.resourceselector.DataBinderMapperImpl());
    result.add(new com.brareto.lib.toast.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    result.add(new org.opencv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and this lookup is empty, so the tag check
    // below is skipped for every layoutId.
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // SparseArray.get returns null for an id outside 0..13, so callers must handle null; for
    // example, 2 gives "cameraVm" and 14 gives null.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  private static class BrIdLookup {
    /**
     * Keys run densely from 0 to 13, so the initial capacity of 14 holds them all without
     * resizing.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(14);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "bean");
      brIdNames.put(2, "cameraVm");
      brIdNames.put(3, "contentStr");
      brIdNames.put(4, "failList");
      brIdNames.put(5, "item");
      brIdNames.put(6, "leftBtnStr");
      brIdNames.put(7, "model");
      brIdNames.put(8, "rightBtnStr");
      brIdNames.put(9, "rightBtnText");
      brIdNames.put(10, "rightBtnTextColor");
      brIdNames.put(11, "title");
      brIdNames.put(12, "titleStr");
      brIdNames.put(13, "vm");
    }
  }

  private static class LayoutLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
