/*
 * Drives the personal-info screen from a UserVipViewModel. Five LiveData fields of the model are
 * observed through local field slots 0 to 4, and a change to one sets its dirty bit.
 * executeBindings then re-reads and pushes only the affected values into the views. Bits 0x1 to
 * 0x10 follow those slots, 0x20 marks a new vm and 0x40 a full invalidation; every group mask
 * includes both of the last two, so either one refreshes everything. The included title bar is a
 * nested binding whose pending state, invalidation, lifecycle owner and execution are forwarded
 * from this binding.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.camera.idphoto.account.BR;
import com.brareto.camera.idphoto.account.R;

@SuppressWarnings("unchecked")
public class AccountActivityPersonBindingImpl extends AccountActivityPersonBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in total; the title bar include sits directly in the root at index 0,
        // and its binding goes to slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[]{"common_layout_titlebar"},
            new int[]{8},
            new int[]{com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        // Views with ids but no binding expressions take slots 9 to 16, while slots 1 to 7 are
        // found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vStatusBarSpace, 9);
        sViewsWithIds.put(R.id.clVip, 10);
        sViewsWithIds.put(R.id.ivVip, 11);
        sViewsWithIds.put(R.id.tvNameTitle, 12);
        sViewsWithIds.put(R.id.ivCopy, 13);
        sViewsWithIds.put(R.id.clLink, 14);
        sViewsWithIds.put(R.id.clComplaint, 15);
        sViewsWithIds.put(R.id.clSetting, 16);
    }
    // views
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView2;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AccountActivityPersonBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountActivityPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one per observed LiveData. clLogin and clLogout come from slots
        // 5 and 6 because they also carry expressions.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            );
        // Views that have binding expressions drop the tag the framework used to locate them.
        this.clLogin.setTag(null);
        this.clLogout.setTag(null);
        this.mboundView0 = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[8];
        // Routes the title bar's rebind requests through this binding so both update in one pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.noober.background.view.BLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the title bar keeps its own flags, and its pending work
        // counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x40 is in every group mask. It alone makes
                // the next pass refresh every value, and older bits add nothing.
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // BR.vm is the only variable; any other id returns false so the caller knows it was
            // not taken.
            case BR.vm :
                setVm((com.brareto.camera.idphoto.account.vm.UserVipViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.brareto.camera.idphoto.account.vm.UserVipViewModel vm) {
        // No comparison with the old model is made, so setting the same vm again still marks bit
        // 0x20 and re-reads all five fields.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner governs when LiveData fields are observed, so the title bar gets the
        // same owner to stay live.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // cast here must match the LiveData type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHasLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmRemainDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersion, int fieldId) {
        // Only a whole-object change, BR._all, marks the field dirty. Returning true tells the
        // base class to schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmId(androidx.lifecycle.MutableLiveData<java.lang.String> VmId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemainDay(androidx.lifecycle.MutableLiveData<java.lang.String> VmRemainDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmVersion = null;
        java.lang.String vmVersionValue = null;
        boolean vmIsVipBoolNegate = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsVip = null;
        java.lang.Boolean vmIsVipValue = null;
        com.brareto.camera.idphoto.account.vm.UserVipViewModel vm = mVm;
        java.lang.Boolean vmHasLoginIsVip = null;
        androidx.lifecycle.LiveData<java.lang.String> vmId = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasLogin = null;
        boolean vmHasLoginIsVipBoolNegate = false;
        java.lang.String vmId_ = null;
        java.lang.String vmRemainDayValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmRemainDay = null;

        // 0x7f covers every bit, so values are read only when something is dirty. With a null vm
        // each LiveData stays null and its registration is dropped; the text views then get null
        // and the negated flags come out true.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is bit 0x1 plus the vm and invalidate bits. For example, a version change
            // alone gives flags 0x1, which passes this check but fails 0x62, 0x64, 0x68 and 0x70,
            // so only the version is re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        vmVersion = vm.getVersionName();
                    }
                    // Registering even a null LiveData replaces the observer held for slot 0, so a
                    // replaced vm stops driving these views.
                    updateLiveDataRegistration(0, vmVersion);


                    if (vmVersion != null) {
                        vmVersionValue = vmVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        vmIsVip = vm.getVip();
                    }
                    updateLiveDataRegistration(1, vmIsVip);


                    if (vmIsVip != null) {
                        vmIsVipValue = vmIsVip.getValue();
                    }


                    // safeUnbox turns null into false, so a missing vip value counts as not vip
                    // here and makes mboundView2 visible.
                    vmIsVipBoolNegate = !(androidx.databinding.ViewDataBinding.safeUnbox(vmIsVipValue));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        vmId = vm.getUserId();
                    }
                    updateLiveDataRegistration(2, vmId);


                    if (vmId != null) {
                        vmId_ = vmId.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        vmHasLogin = vm.getLoggedIn();
                    }
                    updateLiveDataRegistration(3, vmHasLogin);


                    if (vmHasLogin != null) {
                        vmHasLoginIsVip = vmHasLogin.getValue();
                    }


                    // The raw Boolean is kept for setVisibleNullable on clLogout. The negated
                    // unboxed copy, true for null or false, drives clLogin.
                    vmHasLoginIsVipBoolNegate = !(androidx.databinding.ViewDataBinding.safeUnbox(vmHasLoginIsVip));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        vmRemainDay = vm.getExpireText();
                    }
                    updateLiveDataRegistration(4, vmRemainDay);


                    if (vmRemainDay != null) {
                        vmRemainDayValue = vmRemainDay.getValue();
                    }
            }
        }
        // Writes follow the same masks as the reads above, so a view is touched only when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            com.brareto.architecture.extens.ViewExtKt.setVisible(this.clLogin, ((boolean) vmHasLoginIsVipBoolNegate));
            com.brareto.architecture.extens.ViewExtKt.setVisibleNullable(this.clLogout, ((java.lang.Boolean) vmHasLoginIsVip));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ((java.lang.String) vmRemainDayValue));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.brareto.architecture.extens.ViewExtKt.setVisible(this.mboundView2, ((boolean) vmIsVipBoolNegate));
            com.brareto.architecture.extens.ViewExtKt.setVisibleNullable(this.mboundView3, ((java.lang.Boolean) vmIsVipValue));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ((java.lang.String) vmId_));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ((java.lang.String) vmVersionValue));
        }
        // The title bar's own pending bindings run at the end of this pass, after this layout's
        // views are updated.
        executeBindingsOn(mboundView0);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
