/*
 * Gives a reusable title bar its typed views and three bindable values: the title text, the right
 * button's text and the right button's text colour. Views are reached through the final fields.
 * The values are written through abstract setters that the generated subclass implements, and are
 * read back through plain getters over the protected fields. Instances come from inflating
 * common_layout_titlebar, or from binding an existing tree of that layout. The overloads without a
 * component add DataBindingUtil's default one and then reach inflateInternal or bind with the
 * layout id.
 */
package com.brareto.camera.idphoto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.common.R;

public abstract class CommonLayoutTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHeadRightBtn;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final ImageView headerButtonRightImg;

  @NonNull
  public final ImageView ivHeadBack;

  @NonNull
  public final TextView tvHeadTitle;

  @Bindable
  protected CharSequence mRightBtnText;

  /**
   * A boxed Integer is used, so the value can also be null, meaning it was never set.
   */
  @Bindable
  protected Integer mRightBtnTextColor;

  @Bindable
  protected CharSequence mTitle;

  /**
   * clHeadRoot is the layout's root ConstraintLayout, so it refers to the same view as getRoot().
   */
  protected CommonLayoutTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHeadRightBtn, ConstraintLayout clHeadRoot, ImageView headerButtonRightImg,
      ImageView ivHeadBack, TextView tvHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeadRightBtn = btnHeadRightBtn;
    this.clHeadRoot = clHeadRoot;
    this.headerButtonRightImg = headerButtonRightImg;
    this.ivHeadBack = ivHeadBack;
    this.tvHeadTitle = tvHeadTitle;
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach choice through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null but attachToRoot is false, the bar is not added to root, but root still
    // supplies its layout params.
    return ViewDataBinding.<CommonLayoutTitlebarBinding>inflateInternal(inflater, R.layout.common_layout_titlebar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutTitlebarBinding>inflateInternal(inflater, R.layout.common_layout_titlebar, null, false, component);
  }

  public static CommonLayoutTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated title bar rather than creating a new one.
    return (CommonLayoutTitlebarBinding)bind(component, view, R.layout.common_layout_titlebar);
  }

  /**
   * The subclass implementation stores the text, marks it dirty and schedules a rebind, so the
   * view changes on the next binding pass, not at once.
   */
  public abstract void setRightBtnText(@Nullable CharSequence rightBtnText);

  @Nullable
  public CharSequence getRightBtnText() {
    // Returns the stored value, which may differ from what the button shows if no rebind has run
    // yet.
    return mRightBtnText;
  }

  public abstract void setRightBtnTextColor(@Nullable Integer rightBtnTextColor);

  @Nullable
  public Integer getRightBtnTextColor() {
    return mRightBtnTextColor;
  }

  /**
   * Setting the title updates tvHeadTitle on the next rebind. The returned value is the last one
   * set, or null if none was.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }
}
