/*
 * Offers static factories for the main_fragment_guide3 layout and exposes its clNext
 * ConstraintLayout as a final field. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Those pass R.layout.main_fragment_guide3
 * to inflateInternal or bind, and the concrete binding they return carries the view found by the
 * tree scan.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_fragment_guide3 layout; clNext is the button to the next step.
 */
public abstract class MainFragmentGuide3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNext;

  /**
   * clNext is the view the implementation found under R.id.clNext, already cast to
   * ConstraintLayout.
   */
  protected MainFragmentGuide3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNext = clNext;
  }

  @NonNull
  public static MainFragmentGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent, but the result is still this
    // layout's binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentGuide3Binding>inflateInternal(inflater, R.layout.main_fragment_guide3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is returned unattached and its XML layout_* attributes are not
    // applied.
    return ViewDataBinding.<MainFragmentGuide3Binding>inflateInternal(inflater, R.layout.main_fragment_guide3, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_fragment_guide3 layout.
   */
  public static MainFragmentGuide3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentGuide3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to build for the view.
    return (MainFragmentGuide3Binding)bind(component, view, R.layout.main_fragment_guide3);
  }
}
