/*
 * Gives typed access to the gallery screen's views and creates or attaches that binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the main_activity_gallery_all
 * layout, and each bind overload ends in the base bind method. DataBindingUtil's default component
 * is filled in when the caller passes none. The four public view fields are assigned once in the
 * constructor and are then read by whatever owns the binding.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.main.R;

public abstract class MainActivityGalleryAllBinding extends ViewDataBinding {
    public final ConstraintLayout clGender;
    public final RecyclerView rvGallery;
    public final TextView tvSwap;
    public final View vStatusBarSpace;

    /**
     * The views arrive already cast by the concrete subclass, which takes them out of its mapped
     * view array. _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected MainActivityGalleryAllBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGender, RecyclerView rvGallery, TextView tvSwap, View vStatusBarSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGender = clGender;
        this.rvGallery = rvGallery;
        this.tvSwap = tvSwap;
        this.vStatusBarSpace = vStatusBarSpace;
    }

    public static MainActivityGalleryAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityGalleryAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MainActivityGalleryAllBinding>inflateInternal(inflater, R.layout.main_activity_gallery_all, root, attachToRoot, component);
    }

    public static MainActivityGalleryAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityGalleryAllBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the inflated tree unattached, so the caller
        // must add the returned root view itself.
        return ViewDataBinding.<MainActivityGalleryAllBinding>inflateInternal(inflater, R.layout.main_activity_gallery_all, null, false, component);
    }

    public static MainActivityGalleryAllBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityGalleryAllBinding bind(View view, Object component) {
        // The layout id tells the library which concrete binding to create for a view that is
        // already inflated.
        return (MainActivityGalleryAllBinding) bind(component, view, R.layout.main_activity_gallery_all);
    }
}
