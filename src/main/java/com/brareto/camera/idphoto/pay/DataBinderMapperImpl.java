/*
 * Maps this module's two dialog layouts to their generated binding classes and back. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * The root view's tag is then checked against the expected layout tag, and the binding is built
 * only on a match. getLayoutId does the reverse lookup by tag string, convertBrIdToString turns
 * binding variable ids into names, and collectDependencies returns the mappers of the other
 * modules so their layouts can be resolved as well.
 */
package com.brareto.camera.idphoto.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.pay.databinding.PayDialogRenewBindingImpl;
import com.brareto.camera.idphoto.pay.databinding.PayDialogRuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_PAYDIALOGRENEW = 1;

  private static final int LAYOUT_PAYDIALOGRULE = 2;

  /**
   * Keys are resource ids and values are the local constants; SparseIntArray.get yields 0 for an
   * absent key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.camera.idphoto.pay.R.layout.pay_dialog_renew, LAYOUT_PAYDIALOGRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.camera.idphoto.pay.R.layout.pay_dialog_rule, LAYOUT_PAYDIALOGRULE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's two, so the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYDIALOGRENEW: {
          // A view whose tag does not match was not inflated from this layout, so it is rejected
          // rather than bound to the wrong views.
          if ("layout/pay_dialog_renew_0".equals(tag)) {
            return new PayDialogRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGRULE: {
          if ("layout/pay_dialog_rule_0".equals(tag)) {
            return new PayDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_rule is invalid. Received: " + tag);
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
    // An unknown tag gives 0, the same no-match value that the other lookups use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag is checked; no multi-view binding is built here, so even a known
    // layout ends in null.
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
    // SparseArray.get returns null for any id outside the five entries below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.center.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "rightBtnText");
      sKeys.put(2, "rightBtnTextColor");
      sKeys.put(3, "title");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/pay_dialog_renew_0", com.brareto.camera.idphoto.pay.R.layout.pay_dialog_renew);
      sKeys.put("layout/pay_dialog_rule_0", com.brareto.camera.idphoto.pay.R.layout.pay_dialog_rule);
    }
  }
}
