/*
 * Declares the view fields of the account_activity_login layout and the static entry points that
 * build a binding for it. The inflate overloads inflate the layout through the data binding
 * runtime, and the bind overloads wrap a root that is already inflated. Both return a concrete
 * subclass, cast to this type, whose constructor fills the final fields once. The two-argument
 * inflate and the one-argument bind pass the default binding component to their deprecated
 * overloads, which do the work.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.R;

/**
 * Base binding for account_activity_login. Its fields are the layout's ID'd views, in the order
 * the subclass passes them.
 */
public abstract class AccountActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlLoginQq;

  @NonNull
  public final RelativeLayout rlLoginWechat;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEmail;

  /**
   * The view arguments are stored unchanged and the fields are final, so each field stays tied to
   * the same view for the binding's whole life.
   */
  protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlreadyReading, ImageView ivClose, ImageView ivQq, ImageView ivWx,
      LinearLayout llAttention, LinearLayout llLogin, RelativeLayout rlLoginQq,
      RelativeLayout rlLoginWechat, TextView tvAttention, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.llAttention = llAttention;
    this.llLogin = llLogin;
    this.rlLoginQq = rlLoginQq;
    this.rlLoginWechat = rlLoginWechat;
    this.tvAttention = tvAttention;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.account_activity_login with the given parent and attach flag. The cast
   * assumes the runtime produced a binding of this class for that layout.
   */
  @NonNull
  @Deprecated
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountActivityLoginBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, so the caller must add it to a
    // view hierarchy itself.
    return (AccountActivityLoginBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_activity_login layout.
   */
  public static AccountActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.account_activity_login for the given root and casts the
    // result to this type.
    return (AccountActivityLoginBinding) ViewDataBinding.bind(component, view,
        R.layout.account_activity_login);
  }
}
