/*
 * Typed holder for the views of the rule dialog layout, together with the RuleViewModel they
 * display and static factories to inflate or bind that layout. The subclass fills the final view
 * fields once in its constructor and implements setVm, which is where a new view model triggers a
 * rebind; getVm only returns the stored field. The inflate overloads all reach inflateInternal
 * with pay_dialog_rule. The bind overloads go through the module mapper, which rejects a root
 * whose tag does not match.
 */
package com.brareto.camera.idphoto.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.pay.R;
import com.brareto.camera.idphoto.pay.vm.RuleViewModel;
import com.noober.background.view.BLTextView;

public abstract class PayDialogRuleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final ConstraintLayout llSub;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final BLTextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Marked bindable so that a change can be announced under the vm variable id; the field is null
   * until setVm is called.
   */
  @Bindable
  protected RuleViewModel mVm;

  protected PayDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSub, ImageView ivClose, LinearLayout llPay, ConstraintLayout llSub,
      TextView tvDate1, TextView tvDate2, TextView tvDate3, TextView tvDate4, BLTextView tvDesc1,
      TextView tvDesc2, TextView tvDesc3, TextView tvDesc4, BLTextView tvPay, TextView tvSubTip,
      TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSub = cbSub;
    this.ivClose = ivClose;
    this.llPay = llPay;
    this.llSub = llSub;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvPay = tvPay;
    this.tvSubTip = tvSubTip;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * In the generated subclass this stores the model, marks it dirty and requests a rebind; a null
   * model clears the bound texts and unchecks the checkbox on the next pass.
   */
  public abstract void setVm(@Nullable RuleViewModel vm);

  @Nullable
  public RuleViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PayDialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayDialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayDialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the view no layout parameters from a parent; with attachToRoot true, the
    // view is added to root at once.
    return ViewDataBinding.<PayDialogRuleBinding>inflateInternal(inflater, R.layout.pay_dialog_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PayDialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayDialogRuleBinding>inflateInternal(inflater, R.layout.pay_dialog_rule, null, false, component);
  }

  public static PayDialogRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view goes through the mapper's tag check, so only a view inflated from
    // this layout is accepted.
    return (PayDialogRuleBinding)bind(component, view, R.layout.pay_dialog_rule);
  }
}
