/*
 * Data-binding mapper for the webview module's single layout, webview_activity_web_page.
 * getDataBinder turns a resource layout id into a local id, checks the root view's tag and builds
 * a WebviewActivityWebPageBindingImpl. getLayoutId maps the tag string back to the resource id,
 * and convertBrIdToString maps a variable id to its name. Ids and tags this module does not own
 * give null or 0.
 */
package com.brareto.camera.idphoto.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.webview.databinding.WebviewActivityWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a layout this mapper does not
   * know.
   */
  private static final int LAYOUT_WEBVIEWACTIVITYWEBPAGE = 1;

  /**
   * Maps the resource layout id to the local id; it is filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity_web_page, LAYOUT_WEBVIEWACTIVITYWEBPAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The same six mappers as the main module's.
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
    // A layout of another module, such as common_layout_titlebar, misses here and falls through to
    // the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without any tag is rejected with an exception rather than answered with null.
        throw new RuntimeException("view must have a tag");
      }
      // A case accepts only the exact tag "layout/<name>_0".
      switch(localizedLayoutId) {
        case  LAYOUT_WEBVIEWACTIVITYWEBPAGE: {
          if ("layout/webview_activity_web_page_0".equals(tag)) {
            return new WebviewActivityWebPageBindingImpl(component, view);
          }
          // Any other tag value, or a tag that is not a String, reaches this exception, so a
          // binding is never built over views of the wrong form.
          throw new IllegalArgumentException("The tag for webview_activity_web_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views[0] is read below, so an empty array has to stop here first.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of these layouts has a merge root, so no binding is built from several views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag on views[0] still throws, but a present tag binds nothing.
      final Object tag = views[0].getTag();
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
    // Only the exact string matches; "layout/webview_activity_web_page_1" or a null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not put below, such as 8.
    String tmpVal = InnerBrLookup.brNameById.get(localId);
    return tmpVal;
  }

  /**
   * Because this is a nested class, the JVM builds the map only when getLayoutId first reaches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(1);

    static {
      layoutIdByName.put("layout/webview_activity_web_page_0", R.layout.webview_activity_web_page);
    }
  }

  private static class InnerBrLookup {
    /**
     * This module's names at the ids the app's table gives them (webview/BR.java).
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(5);

    static {
      brNameById.put(0, "_all");
      brNameById.put(7, "model");
      brNameById.put(9, "rightBtnText");
      brNameById.put(10, "rightBtnTextColor");
      brNameById.put(11, "title");
    }
  }
}
