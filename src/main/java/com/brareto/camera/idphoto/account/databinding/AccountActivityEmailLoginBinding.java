/*
 * Declares the typed view references and factory methods for the email login layout, whose six
 * fields AccountActivityEmailLoginBindingImpl fills. inflate builds the layout and bind wraps an
 * already inflated root, both going through ViewDataBinding, and the result is cast to this type,
 * so the layout must map to this binding class.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.R;

/**
 * Base binding for account_activity_email_login. Its fields are the layout's ID'd views.
 */
public abstract class AccountActivityEmailLoginBinding extends ViewDataBinding {
  /**
   * Each field is a non-null reference to a view inside this layout, set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvLogin;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches.
   */
  protected AccountActivityEmailLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAlreadyReading, EditText etEmail, EditText etPassword,
      LinearLayout llAttention, TextView tvAttention, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.llAttention = llAttention;
    this.tvAttention = tvAttention;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountActivityEmailLoginBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_email_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return (AccountActivityEmailLoginBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_email_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_activity_email_login layout.
   */
  public static AccountActivityEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityEmailLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view.
    return (AccountActivityEmailLoginBinding) ViewDataBinding.bind(component, view,
        R.layout.account_activity_email_login);
  }
}
