/*
 * Binds one product row. It watches the model's selected-product LiveData and shows either the
 * selected or the unselected background, depending on whether that product is the row's own item.
 * Setting item or vm, or a LiveData change, ORs a bit into mDirtyFlags and requests a rebind, and
 * executeBindings then recomputes both visibilities. The bits are 0x1 selected product, 0x2 item,
 * 0x4 model and 0x8 full refresh.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.architecture.extens.ViewExtKt;
import com.brareto.camera.idphoto.account.BR;
import com.brareto.camera.idphoto.account.R;

public class AccountItemPreVip2BindingImpl extends AccountItemPreVip2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 are found by id. Slots 0 to 2 (the root and the two background layouts) are
        // found by binding tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_name_desc, 6);
        sViewsWithIds.put(R.id.tv_hot, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AccountItemPreVip2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, numbered 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountItemPreVip2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the selected-product LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlSelectBg.setTag(null);
        this.rlUnselectBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the only mask used, 0xf, includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.item and BR.vm; returns false for any other id.
        if (BR.item == variableId) {
            setItem((com.brareto.camera.idphoto.providers.pay.ProductListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.account.vm.PreVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brareto.camera.idphoto.providers.pay.ProductListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brareto.camera.idphoto.account.vm.PreVipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.providers.pay.ProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.providers.pay.ProductListBean> VmSelectItem, int fieldId) {
        // Rows bound to the same model observe the same LiveData, so one selection change marks
        // each of them with 0x1, and each compares again on its next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.camera.idphoto.providers.pay.ProductListBean item = mItem;
        boolean isSelected = false;
        boolean isUnselected = false;
        com.brareto.camera.idphoto.account.vm.PreVipViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.providers.pay.ProductListBean> vmSelectItem = null;
        com.brareto.camera.idphoto.providers.pay.ProductListBean vmSelectItemGetValue = null;

        // Every bit leads to the same work, so any change recomputes both flags and re-registers
        // the observer; a null vm unregisters slot 0.
        if ((dirtyFlags & 0xfL) != 0) {

            // read vm.selectItem
            if (vm != null) {
                vmSelectItem = vm.getSelectedProduct();
            }
            updateLiveDataRegistration(0, vmSelectItem);

            // read vm.selectItem.getValue()
            if (vmSelectItem != null) {
                vmSelectItemGetValue = vmSelectItem.getValue();
            }

            // read vm.selectItem.getValue() != item
            isUnselected = (vmSelectItemGetValue) != (item);
            // read vm.selectItem.getValue() == item
            isSelected = (vmSelectItemGetValue) == (item);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The two flags are always opposites, so the two backgrounds always receive opposite
            // setVisible values.
            ViewExtKt.setVisible(this.rlSelectBg, isSelected);
            ViewExtKt.setVisible(this.rlUnselectBg, isUnselected);
        }
    }
}
