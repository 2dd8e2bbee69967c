/*
 * Declares the typed binding for the preview style item layout, which holds two variables: the
 * template in mBean and the view model in mVm. Each variable has an abstract setter, which the
 * implementation uses to raise its own dirty bit and schedule a rebind. Each also has a getter
 * that returns the last value set. The static inflate and bind overloads create or wrap this
 * layout's views; those without a component pass the default one from DataBindingUtil.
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
import com.brareto.camera.idphoto.main.vm.PreviewViewModel;

/**
 * Binding for the main_item_preview_style_item layout: one template of the preview screen. bean is
 * the template; vm marks it when it is the selected item.
 */
public abstract class MainItemPreviewStyleItemBinding extends ViewDataBinding {
  /**
   * Null until setBean is called. While it is null, the selection frame stays hidden.
   */
  @Bindable
  protected GalleryItem mBean;

  /**
   * Null until setVm is called. Without a vm, no selection LiveData is watched.
   */
  @Bindable
  protected PreviewViewModel mVm;

  protected MainItemPreviewStyleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable GalleryItem bean);

  @Nullable
  public GalleryItem getBean() {
    return mBean;
  }

  public abstract void setVm(@Nullable PreviewViewModel vm);

  @Nullable
  public PreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainItemPreviewStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemPreviewStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemPreviewStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemPreviewStyleItemBinding>inflateInternal(inflater, R.layout.main_item_preview_style_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainItemPreviewStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemPreviewStyleItemBinding>inflateInternal(inflater, R.layout.main_item_preview_style_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_item_preview_style_item layout.
   */
  public static MainItemPreviewStyleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemPreviewStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding. The cast relies on the view coming
    // from this layout.
    return (MainItemPreviewStyleItemBinding)bind(component, view, R.layout.main_item_preview_style_item);
  }
}
