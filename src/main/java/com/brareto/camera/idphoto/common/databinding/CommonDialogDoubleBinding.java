/*
 * Gives typed access to the four text views of the common_dialog_double layout, either by
 * inflating that layout or by attaching to a view tree already inflated from it. The overloads
 * that take no component fill in DataBindingUtil's default component and pass it on to the
 * overload that does take one. That overload calls inflateInternal or bind with the layout id, and
 * the data-binding runtime supplies the concrete subclass. Callers keep only this abstract type.
 */
package com.brareto.camera.idphoto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.common.R;
import com.noober.background.view.BLTextView;

public abstract class CommonDialogDoubleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvEnd;

  @NonNull
  public final BLTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  protected CommonDialogDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, BLTextView tvEnd, BLTextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvEnd = tvEnd;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component-taking overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added under root. With a null root, the inflater has
    // no parent from which to build the root view's layout params.
    return ViewDataBinding.<CommonDialogDoubleBinding>inflateInternal(inflater, R.layout.common_dialog_double, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogDoubleBinding>inflateInternal(inflater, R.layout.common_dialog_double, null, false, component);
  }

  public static CommonDialogDoubleBinding bind(@NonNull View view) {
    // Unlike inflate, this wraps views that are already in a hierarchy and creates no new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogDoubleBinding)bind(component, view, R.layout.common_dialog_double);
  }
}
