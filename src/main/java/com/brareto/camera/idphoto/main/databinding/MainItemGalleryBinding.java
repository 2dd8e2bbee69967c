/*
 * Declares the typed binding for the gallery category layout. It exposes the title, the see-all
 * link and the list as final fields, so callers reach these views without looking them up. The
 * fields are set once, in the constructor, from the views the implementation finds by id. inflate
 * builds the views from the layout resource and bind wraps existing ones; the overloads without a
 * component pass the default one from DataBindingUtil. The layout declares no variables.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_item_gallery layout: one category with its title, the see-all link and its
 * templates.
 */
public abstract class MainItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementation passes the views in this order: the list, the see-all link, then the title.
   */
  protected MainItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem, TextView tvAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemGalleryBinding>inflateInternal(inflater, R.layout.main_item_gallery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemGalleryBinding>inflateInternal(inflater, R.layout.main_item_gallery, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_item_gallery layout.
   */
  public static MainItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and this layout's id to ViewDataBinding. The cast relies on the view coming
    // from this layout.
    return (MainItemGalleryBinding)bind(component, view, R.layout.main_item_gallery);
  }
}
