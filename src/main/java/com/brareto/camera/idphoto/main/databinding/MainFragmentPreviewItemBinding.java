/*
 * Offers static factories for the main_fragment_preview_item layout and exposes its rvItem
 * RecyclerView as a final field. The inflate overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which pass
 * R.layout.main_fragment_preview_item to inflateInternal. bind does the same for a view that is
 * already inflated. No layout manager or adapter is set on rvItem here, so the owner of the
 * binding has to supply both before the list can show anything.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_fragment_preview_item layout: the row of templates of one tab.
 */
public abstract class MainFragmentPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  /**
   * rvItem is the RecyclerView the implementation found in the inflated tree. _localFieldCount is
   * the number of observable fields to track.
   */
  protected MainFragmentPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
  }

  @NonNull
  public static MainFragmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent, but the result is still this
    // layout's binding, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentPreviewItemBinding>inflateInternal(inflater, R.layout.main_fragment_preview_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is returned unattached and its XML layout_* attributes are not
    // applied until it is added to a parent.
    return ViewDataBinding.<MainFragmentPreviewItemBinding>inflateInternal(inflater, R.layout.main_fragment_preview_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_fragment_preview_item layout.
   */
  public static MainFragmentPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to build for the view.
    return (MainFragmentPreviewItemBinding)bind(component, view, R.layout.main_fragment_preview_item);
  }
}
