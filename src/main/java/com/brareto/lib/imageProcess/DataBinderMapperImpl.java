/*
 * Both getDataBinder overloads give null and getLayoutId gives 0 for any input, so no view or tag
 * is ever checked or bound through this mapper.
 */
package com.brareto.lib.imageProcess;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of a module without data-binding layouts: it maps nothing and knows only the "_all" id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A nonzero id, such as 9 from the webview table, comes back null.
    return localId == 0 ? "_all" : null;
  }
}
