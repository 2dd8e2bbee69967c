/*
 * Keeps the phone form's views in step with a PhoneViewModel through a bitmask of dirty flags.
 * setVm and the LiveData change callbacks set bits and request a rebind. executeBindings then
 * swaps the mask to zero under the lock, reads only the LiveData whose bits are set, re-registers
 * observers on them and pushes their values into the views. Two inverse listeners send edits in
 * etPassword and etPhone back into the model's code and phone LiveData. The included title bar
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.common.R;
import com.brareto.camera.idphoto.main.BR;

public class MainActivityPhoneBindingImpl extends MainActivityPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 must match the count passed to mapBindings. Slot 0 is the root, 1 to 4 are
        // etPhone, etPassword, tvSend and tvSet, 5 is the title bar and 6 is tvNumber.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title bar layout included in the root (slot 0) is stored at index 5 of the bindings
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {5},
            new int[] {R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // tvNumber has an id but no binding expression, so it is located by id and stored at index
        // 6.
        sViewsWithIds.put(com.brareto.camera.idphoto.main.R.id.tv_number, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding mboundView01;
    // variables
    private long mDirtyFlags = -1L;
    public MainActivityPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven-slot array, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots (0 code, 1 canSet, 2 phone, 3 countDown)
        // that updateLiveDataRegistration and onFieldChange use. The view arguments must follow
        // the base constructor's order, so etPassword comes from index 2 and etPhone from index 1.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the binding tags that were used to locate these views returns getTag() to null
        // for app code.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.tvSend.setTag(null);
        this.tvSet.setTag(null);
        // setRootTag links the root view back to this binding so DataBindingUtil.getBinding can
        // find it. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the mask with the full-invalidate bit
                // 0x20. The mask 0x3f in executeBindings includes 0x20, so all four LiveData are
                // read and both text watchers are installed.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any flag is set here or if the included title bar still has work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable known here. Any other id returns false, so the caller can tell
        // that the variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.brareto.camera.idphoto.main.vm.PhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.camera.idphoto.main.vm.PhoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 marks that vm itself changed. Each LiveData mask in executeBindings (0x31,
            // 0x32, 0x34, 0x38) contains it, so a new model re-reads all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind is only scheduled here; the values reach the views on the next
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so these case numbers
        // must match the slot numbers used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCanSet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeVmCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCode, int fieldId) {
        // Only BR._all marks the field dirty. Any other fieldId returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeData = null;
        java.lang.String vmCode = null;
        com.brareto.camera.idphoto.main.vm.PhoneViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanSet = null;
        java.lang.Boolean vmCanSetGetValue = null;
        boolean vmCanSetSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountDown = null;
        java.lang.String vmCountDownGetValue = null;
        android.graphics.drawable.Drawable tvSetAndroidDrawableBgTvSetPhone = null;
        java.lang.String vmPhoneGetValue = null;

        // 0x3f covers bits 0 to 5. Each mask below combines one LiveData bit with 0x10 (vm) and
        // 0x20 (full invalidate). Example: a phone change sets 0x4; 0x4 & 0x34 is nonzero while
        // 0x4 & 0x31, 0x32 and 0x38 are zero, so only the phone field is read and written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.code
                        vmCodeData = vm.getCodeText();
                    }
                    // Registration runs even when vm or its LiveData is null, which drops the
                    // observer on any earlier LiveData in slot 0.
                    updateLiveDataRegistration(0, vmCodeData);


                    if (vmCodeData != null) {
                        // read vm.code.getValue()
                        vmCode = vmCodeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.canSet
                        vmCanSet = vm.getCanSet();
                    }
                    updateLiveDataRegistration(1, vmCanSet);


                    if (vmCanSet != null) {
                        // read vm.canSet.getValue()
                        vmCanSetGetValue = vmCanSet.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSet.getValue())
                    vmCanSetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSetGetValue);
                // safeUnbox turns a null canSet value into false. True selects
                // main_bg_tv_set_phone for tvSet; false or null selects main_bg_tv_set_phone_no.
                // Bits 0x80 and 0x40 record which branch was taken, and nothing later in this
                // method reads them.
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmCanSetSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canSet.getValue()) ? @drawable/main_bg_tv_set_phone : @drawable/main_bg_tv_set_phone_no
                    tvSetAndroidDrawableBgTvSetPhone = vmCanSetSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSet.getContext(), com.brareto.camera.idphoto.main.R.drawable.main_bg_tv_set_phone)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSet.getContext(), com.brareto.camera.idphoto.main.R.drawable.main_bg_tv_set_phone_no);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    updateLiveDataRegistration(2, vmPhone);


                    if (vmPhone != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            // The send button text comes from getSendButtonText and is observed through slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.countDown
                        vmCountDown = vm.getSendButtonText();
                    }
                    updateLiveDataRegistration(3, vmCountDown);


                    if (vmCountDown != null) {
                        // read vm.countDown.getValue()
                        vmCountDownGetValue = vmCountDown.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals what is
            // already shown. This keeps the cursor in place when the inverse listener echoes a
            // user's edit back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmCode);
        }
        // Text watchers are attached only on a full invalidate (bit 0x20). A later setVm does not
        // reattach them, because the listeners read mVm on each change instead.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSend, vmCountDownGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSet, tvSetAndroidDrawableBgTvSetPhone);
        }
        // The included title bar binds after this layout's own views, in the same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.getValue()
            //         is vm.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm
            com.brareto.camera.idphoto.main.vm.PhoneViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;



            // The edit is dropped when no vm is set or its code LiveData is null. Otherwise
            // setValue notifies the slot 0 observer, which marks 0x1 dirty and requests a rebind;
            // that rebind's setText is skipped because the text already matches.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCodeJavaLangObjectNull = (vm.getCodeText()) != (null);
                if (vmCodeJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text watchers fire there.
                    vm.getCodeText().setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.getValue()
            //         is vm.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull1 = false;
            // vm
            com.brareto.camera.idphoto.main.vm.PhoneViewModel vm = mVm;



            // Follows the same path as the password listener, but carries etPhone's text into
            // vm.phone (slot 2).
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneJavaLangObjectNull1 = (vm.getPhone()) != (null);
                if (vmPhoneJavaLangObjectNull1) {


                    vm.getPhone().setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.code
        flag 1 (0x2L): vm.canSet
        flag 2 (0x4L): vm.phone
        flag 3 (0x8L): vm.countDown
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.canSet.getValue()) ? @drawable/main_bg_tv_set_phone : @drawable/main_bg_tv_set_phone_no
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.canSet.getValue()) ? @drawable/main_bg_tv_set_phone : @drawable/main_bg_tv_set_phone_no
    flag mapping end*/
}
