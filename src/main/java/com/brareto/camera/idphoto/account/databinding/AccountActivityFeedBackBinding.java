/*
 * Declares the typed view references, the vm variable and the factory methods for the feedback
 * layout. AccountActivityFeedBackBindingImpl fills the views and implements setVm; inflate builds
 * the layout and bind wraps an already inflated root, both through ViewDataBinding, and the result
 * is cast to this type.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.R;
import com.brareto.camera.idphoto.account.vm.FeedBackViewModel;

/**
 * Base binding for account_activity_feed_back. It exposes the ID'd views and the vm variable,
 * whose content the text box edits both ways; a subclass supplies setVm.
 */
public abstract class AccountActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final View vStatusBarSpace;

  /**
   * Null until setVm stores a view model here; getVm returns it without checks.
   */
  @Bindable
  protected FeedBackViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches.
   */
  protected AccountActivityFeedBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, TextView tvCommit, View vStatusBarSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCommit = tvCommit;
    this.vStatusBarSpace = vStatusBarSpace;
  }

  /**
   * The implementation stores the view model in mVm and schedules a rebind so the text box shows
   * its content.
   */
  public abstract void setVm(@Nullable FeedBackViewModel vm);

  @Nullable
  public FeedBackViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountActivityFeedBackBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AccountActivityFeedBackBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_feed_back, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_activity_feed_back layout.
   */
  public static AccountActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view.
    return (AccountActivityFeedBackBinding) ViewDataBinding.bind(component, view,
        R.layout.account_activity_feed_back);
  }
}
