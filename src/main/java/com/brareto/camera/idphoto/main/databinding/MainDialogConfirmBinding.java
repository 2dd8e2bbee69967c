/*
 * Declares the confirm dialog's two button views and its four string variables with getters, plus
 * the static factories that inflate or bind the layout. The setters are left to the concrete
 * binding. Each getter returns its field as last stored, and null before any set.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;

import java.lang.String;

/**
 * Binding for the main_dialog_confirm layout. titleStr and contentStr fill the title and message,
 * leftBtnStr and rightBtnStr the two buttons.
 */
public abstract class MainDialogConfirmBinding extends ViewDataBinding {
  /**
   * Passed first to the constructor, before tvRightBtn.
   */
  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * In setVariable these strings are named by the main BR ids contentStr 2, leftBtnStr 4,
   * rightBtnStr 5 and titleStr 9.
   */
  @Bindable
  protected String mContentStr;

  @Bindable
  protected String mLeftBtnStr;

  @Bindable
  protected String mRightBtnStr;

  /**
   * Like the other three strings, this is null until its setter runs.
   */
  @Bindable
  protected String mTitleStr;

  /**
   * Only the buttons are held as view fields; text reaches the dialog through the four variables.
   */
  protected MainDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeftBtn, TextView tvRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
  }

  public abstract void setContentStr(@Nullable String contentStr);

  @Nullable
  public String getContentStr() {
    return mContentStr;
  }

  public abstract void setLeftBtnStr(@Nullable String leftBtnStr);

  @Nullable
  public String getLeftBtnStr() {
    return mLeftBtnStr;
  }

  public abstract void setRightBtnStr(@Nullable String rightBtnStr);

  @Nullable
  public String getRightBtnStr() {
    return mRightBtnStr;
  }

  public abstract void setTitleStr(@Nullable String titleStr);

  @Nullable
  public String getTitleStr() {
    return mTitleStr;
  }

  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root LayoutParams are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component passes to inflateInternal as given; the non-deprecated overloads pass the
    // default one.
    return ViewDataBinding.<MainDialogConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_confirm, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_dialog_confirm layout.
   */
  public static MainDialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the main_dialog_confirm id selecting this binding type.
    return (MainDialogConfirmBinding)bind(component, view, R.layout.main_dialog_confirm);
  }
}
