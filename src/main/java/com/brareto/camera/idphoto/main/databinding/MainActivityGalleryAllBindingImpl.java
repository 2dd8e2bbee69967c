/*
 * Concrete binding for the gallery screen, which also owns a nested binding for an included title
 * bar layout. The constructor maps the inflated tree into a six-slot array, casts the slots to the
 * typed fields and registers the nested binding. After that, invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each act on this binding and then pass the same call on to
 * the nested one. No variables are handled here, so the title bar's bindings are the only real
 * work in a rebind.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.common.R;
import com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding;

public class MainActivityGalleryAllBindingImpl extends MainActivityGalleryAllBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CommonLayoutTitlebarBinding mboundView0;
    private final ConstraintLayout mboundView01;

    static {
        // Six slots: index 0 is the root, 1 is the title bar included under the root, and 2 to 5
        // are the views found by id in the map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"common_layout_titlebar"}, new int[]{1}, new int[]{R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.vStatusBarSpace, 2);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.rvGallery, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.clGender, 4);
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.tvSwap, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    public MainActivityGalleryAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 6-entry array using the include table
        // and the id-to-index map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityGalleryAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[5], (View) bindings[2]);
        // Starts with every bit set; the invalidateAll call at the end of this constructor
        // replaces this with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CommonLayoutTitlebarBinding) bindings[1];
        // Registering the nested binding makes the library treat the title bar as a child of this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has read it. setRootTag then records
        // this binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Flag 1 marks a pending pass. The title bar is invalidated as well, and requestRebind
        // schedules the pass for both.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here, even when this binding's
        // own flags are zero.
        return this.mboundView0.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, unlike the main screen's binding, which
        // returns false for ids it does not handle.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The flags are cleared first, then the nested binding runs its own pass, so the title bar
        // refreshes with each rebind of this screen.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }
}
