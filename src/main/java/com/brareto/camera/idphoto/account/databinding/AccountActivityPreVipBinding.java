/*
 * Declares typed handles for the views of the pre-vip layout, among them payment-type rows, a
 * subscription checkbox and a RecyclerView. It also holds the PreVipViewModel variable and static
 * entry points that inflate or bind the layout. The constructor only stores views that a subclass
 * has already located and cast. The overloads without a component supply the default
 * DataBindingComponent and delegate to the deprecated ones, which pass account_activity_pre_vip to
 * ViewDataBinding and cast the result to this type.
 */
package com.brareto.camera.idphoto.account.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.account.R;
import com.brareto.camera.idphoto.account.vm.PreVipViewModel;
import com.noober.background.view.BLTextView;

public abstract class AccountActivityPreVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSub;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayTypeAli;

  @NonNull
  public final ImageView ivPayTypeWx;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPayTypeAli;

  @NonNull
  public final LinearLayout llPayTypeWx;

  @NonNull
  public final ConstraintLayout llSub;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvRenewalDesc;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWxpay;

  @NonNull
  public final View vStatusBarSpace;

  /**
   * Bindable, so the subclass can announce a new model with notifyPropertyChanged. It is null
   * until setVm runs, and getVm returns it unchanged.
   */
  @Bindable
  protected PreVipViewModel mVm;

  /**
   * Arguments are positional and many share a type, such as the six LinearLayout and six TextView
   * parameters. The subclass must pass them in exactly this order, or views get crossed without a
   * compile error.
   */
  protected AccountActivityPreVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSub, ConstraintLayout clContent, ConstraintLayout clDesc, ImageView ivBg,
      ImageView ivClose, ImageView ivPayTypeAli, ImageView ivPayTypeWx, LinearLayout llAttention,
      LinearLayout llDesc, LinearLayout llPay, LinearLayout llPayType, LinearLayout llPayTypeAli,
      LinearLayout llPayTypeWx, ConstraintLayout llSub, RecyclerView rvVip, TextView tvAlipay,
      BLTextView tvPay, TextView tvPp, TextView tvRenewalDesc, TextView tvSubTip, TextView tvUser,
      TextView tvWxpay, View vStatusBarSpace) {
    // _localFieldCount sets how many observable slots the base class keeps for this binding's
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSub = cbSub;
    this.clContent = clContent;
    this.clDesc = clDesc;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPayTypeAli = ivPayTypeAli;
    this.ivPayTypeWx = ivPayTypeWx;
    this.llAttention = llAttention;
    this.llDesc = llDesc;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.llPayTypeAli = llPayTypeAli;
    this.llPayTypeWx = llPayTypeWx;
    this.llSub = llSub;
    this.rvVip = rvVip;
    this.tvAlipay = tvAlipay;
    this.tvPay = tvPay;
    this.tvPp = tvPp;
    this.tvRenewalDesc = tvRenewalDesc;
    this.tvSubTip = tvSubTip;
    this.tvUser = tvUser;
    this.tvWxpay = tvWxpay;
    this.vStatusBarSpace = vStatusBarSpace;
  }

  /**
   * Implemented by the subclass; storing into mVm is what makes getVm return the new model.
   */
  public abstract void setVm(@Nullable PreVipViewModel vm);

  @Nullable
  public PreVipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountActivityPreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through; when true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActivityPreVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the framework builds, so the cast holds only if that
    // layout maps to a subclass of this type.
    return (AccountActivityPreVipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_pre_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountActivityPreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so no parent layout params
    // are applied.
    return (AccountActivityPreVipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_pre_vip, null, false, component);
  }

  public static AccountActivityPreVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityPreVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated account_activity_pre_vip layout, since that id
    // picks the binding type.
    return (AccountActivityPreVipBinding) ViewDataBinding.bind(component, view,
        R.layout.account_activity_pre_vip);
  }
}
