/*
 * Gives typed access to the guide screen's single ViewPager and creates or attaches that binding.
 * Inflate overloads without a component fill in DataBindingUtil's default and call the deprecated
 * overloads. Those overloads inflate main_activity_guide through ViewDataBinding.inflateInternal,
 * and bind does the same for a view that is already inflated.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brareto.camera.idphoto.main.R;

public abstract class MainActivityGuideBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    /**
     * The pager is handed in already cast by the concrete subclass and is never reassigned.
     */
    protected MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public static MainActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, root, attachToRoot, component);
    }

    public static MainActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityGuideBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the returned root is unattached and gets no
        // layout params from a parent.
        return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, null, false, component);
    }

    public static MainActivityGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityGuideBinding bind(View view, Object component) {
        return (MainActivityGuideBinding) bind(component, view, R.layout.main_activity_guide);
    }
}
