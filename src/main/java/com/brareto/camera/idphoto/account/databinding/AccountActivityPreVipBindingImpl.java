/*
 * Binds the pre-VIP purchase screen to a PreVipViewModel. It observes three LiveData values from
 * the model (selected product, payment type and agreement checkbox) and pushes them into the
 * views, and it pushes checkbox changes back into the agreement LiveData. Setting the model, a
 * LiveData change, or invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * them. The bits are 0x1 product, 0x2 payment type, 0x4 agreement, 0x8 model and 0x10 full
 * refresh.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewExtKt;
import com.brareto.camera.idphoto.account.BR;
import com.brareto.camera.idphoto.account.R;
import com.brareto.camera.idphoto.account.vm.PaymentType;
import com.brareto.camera.idphoto.account.vm.PreVipViewModel;
import com.brareto.camera.idphoto.providers.pay.ProductListBean;


public class AccountActivityPreVipBindingImpl extends AccountActivityPreVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slots 5 to 23 are found
        // by id, while the root (slot 0) and slots 1 to 4 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.clContent, 6);
        sViewsWithIds.put(R.id.cl_desc, 7);
        sViewsWithIds.put(R.id.ll_desc, 8);
        sViewsWithIds.put(R.id.rv_vip, 9);
        sViewsWithIds.put(R.id.ll_pay_type, 10);
        sViewsWithIds.put(R.id.ll_pay_type_ali, 11);
        sViewsWithIds.put(R.id.tv_alipay, 12);
        sViewsWithIds.put(R.id.ll_pay_type_wx, 13);
        sViewsWithIds.put(R.id.tv_wxpay, 14);
        sViewsWithIds.put(R.id.ll_pay, 15);
        sViewsWithIds.put(R.id.tv_pay, 16);
        sViewsWithIds.put(R.id.tv_sub_tip, 17);
        sViewsWithIds.put(R.id.ll_attention, 18);
        sViewsWithIds.put(R.id.tvUser, 19);
        sViewsWithIds.put(R.id.tv_pp, 20);
        sViewsWithIds.put(R.id.tv_renewal_desc, 21);
        sViewsWithIds.put(R.id.vStatusBarSpace, 22);
        sViewsWithIds.put(R.id.iv_close, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // writes the checkbox state back into vm.selectAgree
    private androidx.databinding.InverseBindingListener cbSubandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox reports a checked-state change. With no model, or no agreement
        // LiveData, the new state is dropped, so it reaches the model only after setVm has
        // supplied one.
        @Override
        public void onChange() {
            boolean checked = cbSub.isChecked();
            PreVipViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Boolean> vmSelectAgree = vm.getAgreementChecked();
                if (vmSelectAgree != null) {
                    vmSelectAgree.setValue(checked);
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only while synchronized on this binding. -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public AccountActivityPreVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, one per indexed view, numbered 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AccountActivityPreVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[22]
            );
        // Clears the placeholder binding tags that mapBindings used to find these tagged views, so
        // the tags do not remain on them.
        this.cbSub.setTag(null);
        this.ivPayTypeAli.setTag(null);
        this.ivPayTypeWx.setTag(null);
        this.llSub.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, which also installs the checkbox listener gated on bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // Returns true only for BR.vm; any other id is left unhandled and reported as false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.account.vm.PreVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.camera.idphoto.account.vm.PreVipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings (0x19, 0x1a, 0x1c), so a new model
            // re-reads and re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 product, 1 payment type,
        // 2 agreement. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.providers.pay.ProductListBean>) object, fieldId);
            case 1 :
                return onChangeVmPayType((androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.account.vm.PaymentType>) object, fieldId);
            case 2 :
                return onChangeVmSelectAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.providers.pay.ProductListBean> VmSelectItem, int fieldId) {
        // Only a whole-value change (BR._all), which is what a LiveData update reports, marks the
        // product bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayType(androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.account.vm.PaymentType> VmPayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSelectAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmSelectItemIsAutoSub = null;
        MutableLiveData<PaymentType> vmPayType = null;
        PaymentType vmPayTypeGetValue = null;
        Drawable ivPayTypeWxDrawable = null;
        Drawable ivPayTypeAliDrawable = null;
        boolean isWeChatPay = false;
        boolean isAliPay = false;
        PreVipViewModel vm = mVm;
        MutableLiveData<ProductListBean> vmSelectItem = null;
        ProductListBean vmSelectItemGetValue = null;
        MutableLiveData<Boolean> vmSelectAgree = null;
        boolean vmSelectAgreeUnboxed = false;

        // 0x1f is the union of all five bits. Each mask below combines its own bit with 0x8 and
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = product 0x1 + model 0x8 + full refresh 0x10. Passing a null LiveData to
            // updateLiveDataRegistration drops any earlier observer in slot 0.
            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.selectItem
                if (vm != null) {
                    vmSelectItem = vm.getSelectedProduct();
                }
                updateLiveDataRegistration(0, vmSelectItem);

                // read vm.selectItem.getValue()
                if (vmSelectItem != null) {
                    vmSelectItemGetValue = vmSelectItem.getValue();
                }

                // With no model, no LiveData or no selected product, vmSelectItemIsAutoSub stays
                // null, and that null is what reaches setVisibleNullable.
                if (vmSelectItemGetValue != null) {
                    vmSelectItemIsAutoSub = vmSelectItemGetValue.isAutoSub();
                }
            }
            // 0x1a = payment type 0x2 + 0x8 + 0x10. Example: if only the payment type changed
            // (0x2), then 0x2 & 0x1a != 0, so this branch runs, while 0x2 & 0x19 and 0x2 & 0x1c
            // are both 0, leaving the product row and the checkbox untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.payType
                if (vm != null) {
                    vmPayType = vm.getPaymentType();
                }
                updateLiveDataRegistration(1, vmPayType);

                // read vm.payType.getValue()
                if (vmPayType != null) {
                    vmPayTypeGetValue = vmPayType.getValue();
                }
                // Enum constants are compared by reference. A null payment type makes both flags
                // false, so both icons get the unselected drawable.
                isWeChatPay = vmPayTypeGetValue == PaymentType.WeChatPay;
                isAliPay = vmPayTypeGetValue == PaymentType.AliPay;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isWeChatPay) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isAliPay) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Each icon is chosen on its own, so one icon shows selected when the value is
                // WeChatPay or AliPay, and neither does otherwise.
                ivPayTypeWxDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayTypeWx.getContext(),
                        isWeChatPay ? R.drawable.account_cb_select : R.drawable.account_cb_unselect);
                ivPayTypeAliDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayTypeAli.getContext(),
                        isAliPay ? R.drawable.account_cb_select : R.drawable.account_cb_unselect);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read vm.selectAgree
                if (vm != null) {
                    vmSelectAgree = vm.getAgreementChecked();
                }
                updateLiveDataRegistration(2, vmSelectAgree);

                // safeUnbox turns a null Boolean into false, so with no model the checkbox is
                // shown unchecked.
                vmSelectAgreeUnboxed = ViewDataBinding.safeUnbox(vmSelectAgree != null ? vmSelectAgree.getValue() : null);
            }
        }
        // View writes use the locals computed above and the same masks, so a branch skipped above
        // also skips its view writes here.
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbSub, vmSelectAgreeUnboxed);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on a full refresh (bit 0x10). It attaches
            // cbSubandroidCheckedAttrChanged so user clicks flow back into the model, with no
            // separate checked-change listener.
            CompoundButtonBindingAdapter.setListeners(this.cbSub, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSubandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPayTypeAli, ivPayTypeAliDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPayTypeWx, ivPayTypeWxDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The subscription row's visibility follows isAutoSub of the selected product, which
            // may be null.
            ViewExtKt.setVisibleNullable(this.llSub, vmSelectItemIsAutoSub);
        }
    }
}
