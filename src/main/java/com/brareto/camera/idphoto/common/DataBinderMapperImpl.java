/*
 * Builds binding objects for the common module's three layouts: dialog double, dialog pro and
 * title bar. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 3. The root view's tag must then equal the matching "layout/<name>_0" string
 * before the corresponding BindingImpl is constructed. getLayoutId runs the other way, from such a
 * tag string back to its resource id, and convertBrIdToString maps BR indices 0 to 3 to property
 * names. collectDependencies lists five further mappers, including the center module's, for
 * layouts outside this module.
 */
package com.brareto.camera.idphoto.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.common.databinding.CommonDialogDoubleBindingImpl;
import com.brareto.camera.idphoto.common.databinding.CommonDialogProBindingImpl;
import com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because 0 is what SparseIntArray.get returns for an unregistered
   * id, so 0 means "not from this module".
   */
  private static final int LAYOUT_COMMONDIALOGDOUBLE = 1;

  private static final int LAYOUT_COMMONDIALOGPRO = 2;

  private static final int LAYOUT_COMMONLAYOUTTITLEBAR = 3;

  /**
   * Filled by the static block below when the class loads, before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_double, LAYOUT_COMMONDIALOGDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_pro, LAYOUT_COMMONDIALOGPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_titlebar, LAYOUT_COMMONLAYOUTTITLEBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.center.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.common_dialog_pro (2131492917) maps to 2 and selects the second case;
    // an id from another module maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a tag is an error here, not a null result that would let
      // another mapper try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGDOUBLE: {
          // Calling equals on the literal allows any tag Object without a cast and handles a
          // non-String tag as a mismatch, which throws IllegalArgumentException naming the
          // received tag.
          if ("layout/common_dialog_double_0".equals(tag)) {
            return new CommonDialogDoubleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_double is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGPRO: {
          if ("layout/common_dialog_pro_0".equals(tag)) {
            return new CommonDialogProBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTTITLEBAR: {
          if ("layout/common_layout_titlebar_0".equals(tag)) {
            return new CommonLayoutTitlebarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_titlebar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/common_layout_titlebar_0" returns 2131492919, while an unknown tag gets
    // null from the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The array overload checks the first view's tag but constructs no binding for any of these
    // layouts, so it returns null after the check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Indices outside 0 to 3 return null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all"; indices 1 to 3 name the properties rightBtnText, rightBtnTextColor and
     * title.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "rightBtnText");
      sKeys.put(2, "rightBtnTextColor");
      sKeys.put(3, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly the tag strings that getDataBinder compares against, or the two
     * lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/common_dialog_double_0", com.brareto.camera.idphoto.common.R.layout.common_dialog_double);
      sKeys.put("layout/common_dialog_pro_0", com.brareto.camera.idphoto.common.R.layout.common_dialog_pro);
      sKeys.put("layout/common_layout_titlebar_0", com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar);
    }
  }
}
