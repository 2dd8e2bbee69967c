/*
 * Abstract binding through which code inflates or attaches the web page layout and reaches its
 * status bar space and WebView. All four inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout's id, and both bind overloads end in ViewDataBinding.bind. The concrete class
 * returned is therefore the one the data binding mapper builds. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.brareto.camera.idphoto.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.webview.R;
import webmodel.WebPageModel;

/**
 * Binding for the webview_activity_web_page layout: the status bar space, the title bar and the
 * page. The model variable is held for the activity; no expression reads it.
 */
public abstract class WebviewActivityWebPageBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBarSpace;

  @NonNull
  public final WebView webview;

  /**
   * Null until setModel runs; getModel returns the last value set, null included.
   */
  @Bindable
  protected WebPageModel mModel;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected WebviewActivityWebPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vStatusBarSpace, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBarSpace = vStatusBarSpace;
    this.webview = webview;
  }

  public abstract void setModel(@Nullable WebPageModel model);

  @Nullable
  public WebPageModel getModel() {
    return mModel;
  }

  @NonNull
  public static WebviewActivityWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewActivityWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityWebPageBinding>inflateInternal(inflater, R.layout.webview_activity_web_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebviewActivityWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityWebPageBinding>inflateInternal(inflater, R.layout.webview_activity_web_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated webview_activity_web_page layout.
   */
  public static WebviewActivityWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewActivityWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag is not this layout's root tag makes the webview mapper throw rather than
    // return a binding.
    return (WebviewActivityWebPageBinding)bind(component, view, R.layout.webview_activity_web_page);
  }
}
