/*
 * Declares the view fields of the settings screen layout and the factory methods that inflate or
 * bind it. Every overload ends in inflateInternal or bind with account_activity_setting, and uses
 * the default binding component when none is given. The subclass fills the five public view fields
 * once, through the protected constructor, and they are final thereafter.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AccountActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDelete;
    @NonNull
    public final ConstraintLayout clFilings;
    @NonNull
    public final ConstraintLayout clPp;
    @NonNull
    public final ConstraintLayout clUser;
    @NonNull
    public final View vStatusBarSpace;
    protected AccountActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clDelete
        , ConstraintLayout clFilings
        , ConstraintLayout clPp
        , ConstraintLayout clUser
        , View vStatusBarSpace
        ) {
        // _localFieldCount is the number of observable fields the subclass will watch; the setting
        // screen passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDelete = clDelete;
        this.clFilings = clFilings;
        this.clPp = clPp;
        this.clUser = clUser;
        this.vStatusBarSpace = vStatusBarSpace;
    }

    public static AccountActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static AccountActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            return (AccountActivitySettingBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.brareto.camera.idphoto.account.R.layout.account_activity_setting, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AccountActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AccountActivitySettingBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.brareto.camera.idphoto.account.R.layout.account_activity_setting, root, attachToRoot, bindingComponent);
    }
    public static AccountActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from account_activity_setting for the cast to this type to hold.
        return (AccountActivitySettingBinding)bind(bindingComponent, view, com.brareto.camera.idphoto.account.R.layout.account_activity_setting);
    }
}
