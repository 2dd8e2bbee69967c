/*
 * Concrete binding for main_activity_main. The constructor maps nine slots, with the root at 0 and
 * eight views at 1 to 8 by id, and passes them to the base class in its parameter order, which
 * differs from slot order. setVariable routes the BR.vm id to setVm, which only stores the model.
 * executeBindings only clears mDirtyFlags, so no view is set from the model.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.camera.idphoto.main.BR;
import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.vm.MainViewModel;
import com.youth.banner.Banner;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // The indices here fix the slot numbers cast in the private constructor, so changing an
        // index means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.bn_img, 2);
        sViewsWithIds.put(R.id.rv_item, 3);
        sViewsWithIds.put(R.id.vStatusBarSpace, 4);
        sViewsWithIds.put(R.id.ivVip, 5);
        sViewsWithIds.put(R.id.ivPerson, 6);
        sViewsWithIds.put(R.id.clGender, 7);
        sViewsWithIds.put(R.id.tvSwap, 8);
    }

    public MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] holds the bn_img view and becomes bnImg, the first view
        // argument, while bindings[1] (nsv) is passed fifth.
        super(bindingComponent, root, 0, (Banner) bindings[2], (ConstraintLayout) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5], (NestedScrollView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[8], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 as its full-invalidate flag; hasPendingBindings treats any nonzero
            // value as pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR.vm is accepted; for any other id nothing is stored and false is returned.
        if (BR.vm == variableId) {
            setVm((MainViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.brareto.camera.idphoto.main.databinding.MainActivityMainBinding
    public void setVm(MainViewModel vm) {
        // Stores the model without marking flags or requesting a rebind.
        this.mVm = vm;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
