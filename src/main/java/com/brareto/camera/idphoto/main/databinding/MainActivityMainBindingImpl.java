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

import com.brareto.camera.idphoto.main.BindingIds;
import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.vm.MainViewModel;
import com.youth.banner.Banner;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Nine slots: 0 is the root and 1 to 8 are the id'd views. The count passed to mapBindings
        // must match.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nsv, 1);
        sparseIntArray.put(R.id.bn_img, 2);
        sparseIntArray.put(R.id.rv_item, 3);
        sparseIntArray.put(R.id.vStatusBarSpace, 4);
        sparseIntArray.put(R.id.ivVip, 5);
        sparseIntArray.put(R.id.ivPerson, 6);
        sparseIntArray.put(R.id.clGender, 7);
        sparseIntArray.put(R.id.tvSwap, 8);
    }

    public MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (Banner) objArr[2], (ConstraintLayout) objArr[7], (ImageView) objArr[6], (ImageView) objArr[5], (NestedScrollView) objArr[1], (RecyclerView) objArr[3], (TextView) objArr[8], (View) objArr[4]);
        // All bits are set until invalidateAll narrows them to flag 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 is the only bit set here. setVm never sets a bit, so a view model change
            // alone does not cause a rebind.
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
        boolean z;
        // Only the vm id is accepted. Any other id returns false and the value is ignored.
        if (BindingIds.vm == variableId) {
            // The cast throws ClassCastException if a non-MainViewModel is passed under the vm id.
            setVm((MainViewModel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override // com.brareto.camera.idphoto.main.databinding.MainActivityMainBinding
    public void setVm(MainViewModel vm) {
        this.mVm = vm;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * No expressions read vm, so executing only clears the flags.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
