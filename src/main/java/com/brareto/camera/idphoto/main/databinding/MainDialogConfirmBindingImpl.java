/*
 * Binds four nullable strings (a title, a content text and two button labels) to the TextViews of
 * a confirm dialog. Each setter stores its string, ORs one bit into mDirtyFlags and asks for a
 * rebind. executeBindings later copies and clears the bits under the object lock, then rewrites
 * only the views whose own bit, or the full-invalidate bit, is set. The constructor ends with
 * invalidateAll, so the first pass writes all four views.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.BR;

/**
 * Dirty bits: 0x1 contentStr, 0x2 leftBtnStr, 0x4 rightBtnStr, 0x8 titleStr, 0x10 a full
 * invalidate.
 */
public class MainDialogConfirmBindingImpl extends MainDialogConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id; mapBindings finds all five slots through the
     * binding tags in the layout instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    public MainDialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are
        // the private TextViews, and slots 3 and 4 are the button TextViews handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainDialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. None are tracked, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapBindings has run, the binding tags have done their job. Clearing them leaves
        // each view's plain tag free for other code.
        this.tvLeftBtn.setTag(null);
        this.tvRightBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this object instead of building a new one.
        setRootTag(root);
        // Runs last so the first executeBindings sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough, because every mask in executeBindings includes
                // it and all four views get rewritten. Any bits already pending are dropped, but
                // 0x10 covers them.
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
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id changes nothing and returns false. A non-String
        // value for a known id throws ClassCastException from the cast.
        if (BR.contentStr == variableId) {
            setContentStr((java.lang.String) variable);
        }
        else if (BR.leftBtnStr == variableId) {
            setLeftBtnStr((java.lang.String) variable);
        }
        else if (BR.rightBtnStr == variableId) {
            setRightBtnStr((java.lang.String) variable);
        }
        else if (BR.titleStr == variableId) {
            setTitleStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentStr(@Nullable java.lang.String ContentStr) {
        // Setting the same string again still marks the bit and schedules a pass. Skipping an
        // unchanged string is left to TextViewBindingAdapter.setText.
        this.mContentStr = ContentStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about BR.contentStr now. The TextView itself only
        // changes when executeBindings runs.
        notifyPropertyChanged(BR.contentStr);
        super.requestRebind();
    }

    @Override
    public void setLeftBtnStr(@Nullable java.lang.String LeftBtnStr) {
        this.mLeftBtnStr = LeftBtnStr;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x12, so this setter causes tvLeftBtn alone to be
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftBtnStr);
        super.requestRebind();
    }

    @Override
    public void setRightBtnStr(@Nullable java.lang.String RightBtnStr) {
        this.mRightBtnStr = RightBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightBtnStr);
        super.requestRebind();
    }

    @Override
    public void setTitleStr(@Nullable java.lang.String TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleStr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs after
        // this point sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentStr = mContentStr;
        java.lang.String leftBtnStr = mLeftBtnStr;
        java.lang.String rightBtnStr = mRightBtnStr;
        java.lang.String titleStr = mTitleStr;
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is titleStr (0x8) plus full invalidate (0x10). For example, after only
            // setTitleStr the flags are 0x8: 0x8 & 0x18 = 0x8 updates the title, while 0x8 & 0x11
            // = 0 skips the content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleStr);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The content goes to the TextView in slot 2. A null string leaves that view with no
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentStr);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The button labels go to the inherited tvLeftBtn and tvRightBtn, which were filled
            // from slots 3 and 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, leftBtnStr);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, rightBtnStr);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): contentStr
        flag 1 (0x2L): leftBtnStr
        flag 2 (0x4L): rightBtnStr
        flag 3 (0x8L): titleStr
        flag 4 (0x10L): null
    flag mapping end*/
}
