/*
 * Gives typed access to the main screen's views, including a Banner, a RecyclerView, a
 * NestedScrollView, two images and a swap label, plus a bindable MainViewModel slot. Inflate and
 * bind overloads resolve to main_activity_main through ViewDataBinding, with DataBindingUtil's
 * default component when none is given. The view fields are final and set once in the constructor.
 * The view model is stored by the subclass through setVm and read back with getVm.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.vm.MainViewModel;
import com.youth.banner.Banner;

public abstract class MainActivityMainBinding extends ViewDataBinding {
    public final Banner bnImg;
    public final ConstraintLayout clGender;
    public final ImageView ivPerson;
    public final ImageView ivVip;
    public final NestedScrollView nsv;
    public final RecyclerView rvItem;
    public final TextView tvSwap;
    /**
     * Marked bindable, so the model can be set through setVariable with its BR id as well as
     * through setVm.
     */
    @Bindable
    protected MainViewModel mVm;
    public final View vStatusBarSpace;

    /**
     * Left abstract so the concrete binding decides what storing the model does to its pending
     * state.
     */
    public abstract void setVm(MainViewModel vm);

    protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bnImg, ConstraintLayout clGender, ImageView ivPerson, ImageView ivVip, NestedScrollView nsv, RecyclerView rvItem, TextView tvSwap, View vStatusBarSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnImg = bnImg;
        this.clGender = clGender;
        this.ivPerson = ivPerson;
        this.ivVip = ivVip;
        this.nsv = nsv;
        this.rvItem = rvItem;
        this.tvSwap = tvSwap;
        this.vStatusBarSpace = vStatusBarSpace;
    }

    /**
     * Returns null until setVm or setVariable has stored a model.
     */
    public MainViewModel getVm() {
        return this.mVm;
    }

    public static MainActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
    }

    public static MainActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
    }

    public static MainActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding bind(View view, Object component) {
        return (MainActivityMainBinding) bind(component, view, R.layout.main_activity_main);
    }
}
