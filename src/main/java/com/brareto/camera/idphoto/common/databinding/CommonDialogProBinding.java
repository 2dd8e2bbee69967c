/*
 * Gives typed access to the title, description, agree and disagree views of the common_dialog_pro
 * layout, built either by inflating that layout or by attaching to an existing view tree from it.
 * The overloads that take no component add DataBindingUtil's default component and forward the
 * call. The final overload hands the layout id to inflateInternal, or to bind for existing views,
 * and the runtime supplies the concrete subclass.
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

public abstract class CommonDialogProBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and are assigned once from views the subclass has already located. Only
   * tvAgree is a BLTextView; the rest are plain TextViews.
   */
  protected CommonDialogProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvAgree, TextView tvDesc, TextView tvDisagree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater cannot build layout params for the root view, so a parent
    // is needed if the XML sizes of the root matter.
    return ViewDataBinding.<CommonDialogProBinding>inflateInternal(inflater, R.layout.common_dialog_pro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogProBinding>inflateInternal(inflater, R.layout.common_dialog_pro, null, false, component);
  }

  public static CommonDialogProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogProBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy that is already inflated. The result is cast to this layout's binding
    // type.
    return (CommonDialogProBinding)bind(component, view, R.layout.common_dialog_pro);
  }
}
