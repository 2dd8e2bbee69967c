/*
 * Keeps the feedback text box and the vm's content LiveData in step. setVm and LiveData changes
 * set dirty bits and request a rebind; executeBindings then watches the current content LiveData,
 * copies its value into the box and, on a full rebind, attaches the watcher whose listener writes
 * typed text back into the LiveData. The included title bar is invalidated and executed along with
 * this binding.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.camera.idphoto.account.BR;
import com.brareto.camera.idphoto.account.vm.FeedBackViewModel;

/**
 * Binds FeedBackViewModel.content to the text box in both directions. Dirty bits: 0x1 is
 * vm.content, 0x2 is the vm variable and 0x4 is a full rebind.
 */
public class AccountActivityFeedBackBindingImpl extends AccountActivityFeedBackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 is the root, 1 the text box found by binding tag, 2 the common_layout_titlebar
        // included inside the root, and 3 and 4 the ID'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {2},
            new int[] {com.brareto.camera.idphoto.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.vStatusBarSpace, 3);
        sViewsWithIds.put(com.brareto.camera.idphoto.account.R.id.tvCommit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding titlebarBinding;
    // writes the typed text back into vm.content
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Called after each edit through the watcher attached in executeBindings; with no vm,
            // or a vm whose content is null, the typed text is dropped.
            String text = TextViewBindingAdapter.getTextString(etContent);
            FeedBackViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmContent = vm.getContent();
                if (vmContent != null) {
                    // setText leaves the box alone when it already shows this value, so this does
                    // not loop.
                    vmContent.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, so the
     * first pass both shows the content and attaches the watcher.
     */
    private long mDirtyFlags = -1L;

    public AccountActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches vm.content.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.etContent.setTag(null);
        this.titlebarBinding = (com.brareto.camera.idphoto.common.databinding.CommonLayoutTitlebarBinding) bindings[2];
        setContainedBinding(this.titlebarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 mask too, so a full rebind re-reads the content as
                // well as reattaching the watcher.
                mDirtyFlags = 0x4L;
        }
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException when the value is not a FeedBackViewModel; any
            // other id is reported as not set.
            setVm((FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FeedBackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm bit; the new vm's content is looked up and registered on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the content LiveData registered in executeBindings.
                return onChangeVmContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(MutableLiveData<String> VmContent, int fieldId) {
        // LiveData changes arrive as _all; they set bit 0x1 and return true so a rebind follows,
        // and they reach here only after a lifecycle owner has been set.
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
        synchronized(this) {
            // Snapshotting and clearing under the lock leaves flags set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedBackViewModel vm = mVm;
        MutableLiveData<String> vmContent = null;
        String vmContentGetValue = null;

        // Any of the three bits re-reads the content: after setVm the flags are 0x2, 0x2 & 0x7 is
        // non-zero, so the new vm's content is registered and shown, but 0x2 & 0x4 is zero, so the
        // watcher is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmContent = vm.getContent();
            }
            // Re-points slot 0 at the current LiveData, dropping the old one, or stops watching
            // when there is none.
            updateLiveDataRegistration(0, vmContent);

            if (vmContent != null) {
                vmContentGetValue = vmContent.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from no vm or no content, leaves the box empty.
            TextViewBindingAdapter.setText(this.etContent, vmContentGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached once, on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        // Runs the title bar's pending bindings after this binding's own.
        executeBindingsOn(titlebarBinding);
    }
}
