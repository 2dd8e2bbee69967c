/*
 * Concrete binding for the rule dialog that copies four dated entries and an agreement flag from a
 * RuleViewModel into the views. It observes two LiveData slots, 0 for the description bean and 1
 * for the agreement flag, and records pending work as bits in mDirtyFlags: 1 for the bean, 2 for
 * the flag, 4 for a new model and 8 for a full invalidation. setVm and the change callbacks only
 * set bits, and executeBindings later clears those bits and updates only the affected views.
 */
package com.brareto.camera.idphoto.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.pay.BR;
import com.brareto.camera.idphoto.pay.R;

public class PayDialogRuleBindingImpl extends PayDialogRuleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only views without binding expressions are listed here. Slots 1 to 10 hold the expression
    // views, which mapBindings finds through their binding tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.tv_title, 11);
    sViewsWithIds.put(R.id.ivClose, 12);
    sViewsWithIds.put(R.id.v_line, 13);
    sViewsWithIds.put(R.id.ll_pay, 14);
    sViewsWithIds.put(R.id.ll_sub, 15);
    sViewsWithIds.put(R.id.tv_sub_tip, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public PayDialogRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: the root, ten expression views and six plain views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PayDialogRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields for the two observed LiveData values; the array indices must match the
    // slots in sViewsWithIds and the binding tags.
    super(bindingComponent, root, 2
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.noober.background.view.BLTextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.noober.background.view.BLTextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[13]
        );
    // The binding tags were needed only by mapBindings, so they are cleared now that the views are
    // held in fields.
    this.cbSub.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate1.setTag(null);
    this.tvDate2.setTag(null);
    this.tvDate3.setTag(null);
    this.tvDate4.setTag(null);
    this.tvDesc1.setTag(null);
    this.tvDesc2.setTag(null);
    this.tvDesc3.setTag(null);
    this.tvDesc4.setTag(null);
    this.tvPay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 8 alone is enough, because both guarded blocks in executeBindings test masks
        // that include it (0xd and 0xe).
        mDirtyFlags = 8L;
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
    // Only the vm id is accepted; any other id returns false, so the caller can tell that it was
    // not handled.
    if (BR.VM == variableId) {
      setVm((com.brareto.camera.idphoto.pay.vm.RuleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.brareto.camera.idphoto.pay.vm.RuleViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 4 falls under both masks, so a new model refreshes the texts and the checkbox and
      // re-points both LiveData observers.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.VM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmBean((androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.common.bean.VipDescBean>) object, fieldId);
      case 1 :
        return onChangeVmSelectAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmBean(androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.common.bean.VipDescBean> VmBean, int fieldId) {
    // Only a change reported under the all id counts; it sets bit 1, and the true result asks for
    // a rebind.
    if (fieldId == BR.ALL) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSelectAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSelectAgree, int fieldId) {
    if (fieldId == BR.ALL) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so changes that arrive while the views are
    // being updated set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brareto.camera.idphoto.pay.vm.RuleViewModel vm = mVm;
    java.lang.String vmBeanTime1Describe = null;
    java.lang.String vmBeanTime1Date = null;
    com.brareto.camera.idphoto.common.bean.VipDescBean vmBeanValue = null;
    androidx.lifecycle.MutableLiveData<com.brareto.camera.idphoto.common.bean.VipDescBean> vmBean = null;
    com.brareto.camera.idphoto.common.bean.Time vmBeanTime1 = null;
    boolean vmSelectAgreeValue = false;
    java.lang.String stringFormatDateVmBeanTime3Date = null;
    java.lang.String vmBeanTime3Describe = null;
    com.brareto.camera.idphoto.common.bean.Time vmBeanTime3 = null;
    com.brareto.camera.idphoto.common.bean.Detail vmBeanDetail = null;
    java.lang.String vmBeanTime4Describe = null;
    java.lang.String stringFormatDateVmBeanTime1Date = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSelectAgree = null;
    java.lang.String vmBeanTime2Describe = null;
    com.brareto.camera.idphoto.common.bean.Time vmBeanTime4 = null;
    java.lang.String stringFormatDateVmBeanTime4Date = null;
    com.brareto.camera.idphoto.common.bean.Time vmBeanTime2 = null;
    java.lang.String stringFormatDateVmBeanTime2Date = null;
    java.lang.String vmBeanTime2Date = null;
    java.lang.String vmBeanTime4Date = null;

    // Mask 0xd covers bits 1, 4 and 8. For example, if only the agreement flag changed, dirtyFlags
    // is 2: 2 & 0xd is 0, so this block and the text updates are skipped, while 2 & 0xe is 2, so
    // the checkbox is set.
    if ((dirtyFlags & 0xdL) != 0) {

        if (vm != null) {
          vmBean = vm.getVipDesc();
        }
        // Registering even a null LiveData drops the observer on the previous model's LiveData, so
        // a replaced model stops triggering rebinds.
        updateLiveDataRegistration(0, vmBean);

        if (vmBean != null) {
          vmBeanValue = vmBean.getValue();
        }

        // Each step of the chain is null-checked; a missing bean, detail or time entry leaves its
        // strings null, and the matching text views are then cleared.
        if (vmBeanValue != null) {
          vmBeanDetail = vmBeanValue.getDetail();
        }
        if (vmBeanDetail != null) {
          vmBeanTime1 = vmBeanDetail.getTime1();
          vmBeanTime3 = vmBeanDetail.getTime3();
          vmBeanTime2 = vmBeanDetail.getTime2();
          vmBeanTime4 = vmBeanDetail.getTime4();
        }

        if (vmBeanTime1 != null) {
          vmBeanTime1Describe = vmBeanTime1.getDescribe();
          vmBeanTime1Date = vmBeanTime1.getDate();
        }
        if (vmBeanTime3 != null) {
          // holds the raw date until it is formatted below
          stringFormatDateVmBeanTime3Date = vmBeanTime3.getDate();
          vmBeanTime3Describe = vmBeanTime3.getDescribe();
        }
        if (vmBeanTime2 != null) {
          vmBeanTime2Describe = vmBeanTime2.getDescribe();
          vmBeanTime2Date = vmBeanTime2.getDate();
        }
        if (vmBeanTime4 != null) {
          vmBeanTime4Date = vmBeanTime4.getDate();
          vmBeanTime4Describe = vmBeanTime4.getDescribe();
        }

        // Dates are formatted only when a model exists; without one, all four stay null.
        if (vm != null) {
          stringFormatDateVmBeanTime1Date = vm.formatDate(vmBeanTime1Date);
          stringFormatDateVmBeanTime3Date = vm.formatDate(stringFormatDateVmBeanTime3Date);
          stringFormatDateVmBeanTime2Date = vm.formatDate(vmBeanTime2Date);
          stringFormatDateVmBeanTime4Date = vm.formatDate(vmBeanTime4Date);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        if (vm != null) {
          vmSelectAgree = vm.getAgreed();
        }
        // Same re-registration as slot 0, here for the agreement LiveData in slot 1.
        updateLiveDataRegistration(1, vmSelectAgree);

        if (vmSelectAgree != null) {
          // safeUnbox maps a null Boolean to false, so an unset flag unchecks the box.
          vmSelectAgreeValue = ViewDataBinding.safeUnbox(vmSelectAgree.getValue());
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate1, stringFormatDateVmBeanTime1Date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate2, stringFormatDateVmBeanTime2Date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate3, stringFormatDateVmBeanTime3Date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate4, stringFormatDateVmBeanTime4Date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc1, vmBeanTime1Describe);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc2, vmBeanTime2Describe);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc3, vmBeanTime3Describe);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc4, vmBeanTime4Describe);
        // The pay button shows the first entry's description, the same text as tvDesc1.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, vmBeanTime1Describe);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSub, vmSelectAgreeValue);
    }
  }
}
