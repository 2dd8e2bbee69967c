/*
 * Typed holder for the views of the renewal dialog layout, with static factories that either
 * inflate that layout or bind an existing view to it. Every inflate overload ends in
 * inflateInternal with the pay_dialog_renew layout id. Every bind overload goes through the module
 * mapper, which checks the root tag before it builds the concrete binding. The subclass
 * constructor sets the final view fields once.
 */
package com.brareto.camera.idphoto.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.pay.R;
import com.noober.background.view.BLTextView;

public abstract class PayDialogRenewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already cast from the mapped view array.
   */
  protected PayDialogRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, BLTextView tvPay, TextView tvTitle, View vBg, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.webView = webView;
  }

  @NonNull
  public static PayDialogRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayDialogRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayDialogRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<PayDialogRenewBinding>inflateInternal(inflater, R.layout.pay_dialog_renew, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PayDialogRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayDialogRenewBinding>inflateInternal(inflater, R.layout.pay_dialog_renew, null, false, component);
  }

  public static PayDialogRenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogRenewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the mapper built a binding for this layout; a view with a wrong
    // tag throws in the mapper first.
    return (PayDialogRenewBinding)bind(component, view, R.layout.pay_dialog_renew);
  }
}
