/*
 * Declares the typed binding for the gallery_item layout and the static ways to obtain one.
 * inflate creates the views from the layout resource, and bind wraps views that were inflated
 * earlier. The overloads without a component hand the default component from DataBindingUtil to
 * their deprecated counterparts, which call into ViewDataBinding. mItem is set only through
 * setItem, whose implementation also marks the binding dirty and schedules a rebind.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.bean.GalleryItem;

/**
 * Binding for the main_item_gallery_item layout: one template, showing the item's cover, its VIP
 * badge and its title.
 */
public abstract class MainItemGalleryItemBinding extends ViewDataBinding {
  /**
   * The implementation reads this on every pass. It is null until the first setItem.
   */
  @Bindable
  protected GalleryItem mItem;

  protected MainItemGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable GalleryItem item);

  @Nullable
  public GalleryItem getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for attaching
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemGalleryItemBinding>inflateInternal(inflater, R.layout.main_item_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainItemGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemGalleryItemBinding>inflateInternal(inflater, R.layout.main_item_gallery_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_item_gallery_item layout.
   */
  public static MainItemGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding, which selects the generated
    // implementation. The cast holds only for views from this layout.
    return (MainItemGalleryItemBinding)bind(component, view, R.layout.main_item_gallery_item);
  }
}
