/*
 * Declares the typed view holder for the main_activity_phone layout. Every static inflate and bind
 * helper routes into ViewDataBinding with that layout id, and the library returns the concrete
 * subclass, which fills the five view fields. Callers get an instance here and then call setVm, so
 * later binding passes can read the PhoneViewModel.
 */
package com.brareto.camera.idphoto.main.databinding;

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

import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.vm.PhoneViewModel;

public abstract class MainActivityPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSet;

  /**
   * Holds the bound PhoneViewModel. setVm in the implementation assigns it, and getVm returns it
   * as is, so it stays null until setVm runs.
   */
  @Bindable
  protected PhoneViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The implementation passes 4,
   * one slot for each LiveData it watches.
   */
  protected MainActivityPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, TextView tvNumber, TextView tvSend, TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvNumber = tvNumber;
    this.tvSend = tvSend;
    this.tvSet = tvSet;
  }

  public abstract void setVm(@Nullable PhoneViewModel vm);

  @Nullable
  public PhoneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this form behave the same as the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityPhoneBinding>inflateInternal(inflater, R.layout.main_activity_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<MainActivityPhoneBinding>inflateInternal(inflater, R.layout.main_activity_phone, null, false, component);
  }

  public static MainActivityPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_activity_phone layout.
    return (MainActivityPhoneBinding)bind(component, view, R.layout.main_activity_phone);
  }
}
