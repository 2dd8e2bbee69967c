/*
 * Declares the views and the two bindable variables of one product row in the pre-VIP list: item,
 * the product the row shows, and vm, the screen model. It also provides inflate and bind factories
 * for account_item_pre_vip2. The setters are abstract so the subclass can mark its dirty bits and
 * rebind. The getters return the last value set, which may be null.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.vm.PreVipViewModel;
import com.brareto.camera.idphoto.providers.pay.ProductListBean;
import com.noober.background.view.BLTextView;

public abstract class AccountItemPreVip2Binding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final ConstraintLayout rlSelectBg;
    @NonNull
    public final RelativeLayout rlUnselectBg;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final BLTextView tvHot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameDesc;
    // variables
    @Bindable
    protected ProductListBean mItem;
    @Bindable
    protected PreVipViewModel mVm;

    protected AccountItemPreVip2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlItem
        , ConstraintLayout rlSelectBg
        , RelativeLayout rlUnselectBg
        , TextView tvDesc
        , BLTextView tvHot
        , TextView tvName
        , TextView tvNameDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.rlSelectBg = rlSelectBg;
        this.rlUnselectBg = rlUnselectBg;
        this.tvDesc = tvDesc;
        this.tvHot = tvHot;
        this.tvName = tvName;
        this.tvNameDesc = tvNameDesc;
    }
    /**
     * Setting a new item makes the row compare it again with the model's selected product.
     */
    public abstract void setItem(@Nullable ProductListBean Item);
    public  ProductListBean getItem() {
        return mItem;
    }

    /**
     * The row reads the model's selected-product LiveData to decide which background it shows.
     */
    public abstract void setVm(@Nullable PreVipViewModel Vm);
    public  PreVipViewModel getVm() {
        return mVm;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    public static AccountItemPreVip2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AccountItemPreVip2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountItemPreVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            return (AccountItemPreVip2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.brareto.camera.idphoto.account.R.layout.account_item_pre_vip2, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AccountItemPreVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AccountItemPreVip2Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.brareto.camera.idphoto.account.R.layout.account_item_pre_vip2, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated row view, using the default component.
     */
    public static AccountItemPreVip2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountItemPreVip2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccountItemPreVip2Binding)bind(bindingComponent, view, com.brareto.camera.idphoto.account.R.layout.account_item_pre_vip2);
    }
}
