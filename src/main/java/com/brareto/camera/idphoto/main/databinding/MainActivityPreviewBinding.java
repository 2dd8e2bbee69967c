/*
 * Declares the typed view holder for main_activity_preview: fourteen public view fields and a
 * bindable PreviewViewModel. Its static inflate and bind helpers hand the layout id to
 * ViewDataBinding. The concrete subclass fills the fields from the inflated tree and implements
 * setVm. Callers inflate or bind here, set the view model, and can then reach views such as the
 * ViewPager, the tab layout and the loading overlay directly.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.ui.widget.WaterView;
import com.brareto.camera.idphoto.main.vm.PreviewViewModel;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class MainActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * Declared as a LinearLayout, unlike the two ConstraintLayout fields.
   */
  @NonNull
  public final LinearLayout clOption;

  @NonNull
  public final ConstraintLayout clSwap;

  @NonNull
  public final CardView cvShow;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final BLImageView ivOri;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvReDo;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final View vStatusBarSpace;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WaterView wv;

  @NonNull
  public final XTabLayout xtbStyle;

  /**
   * Stays null until setVm is called; getVm returns it as is.
   */
  @Bindable
  protected PreviewViewModel mVm;

  /**
   * The order of the constructor arguments must match the order in which the subclass passes views
   * from its bindings array.
   */
  protected MainActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, LinearLayout clOption, ConstraintLayout clSwap, CardView cvShow,
      ImageView ivGif, BLImageView ivOri, ImageView ivShow, TextView tvContent, BLTextView tvReDo,
      TextView tvSwap, View vStatusBarSpace, ViewPager vpContent, WaterView wv,
      XTabLayout xtbStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clOption = clOption;
    this.clSwap = clSwap;
    this.cvShow = cvShow;
    this.ivGif = ivGif;
    this.ivOri = ivOri;
    this.ivShow = ivShow;
    this.tvContent = tvContent;
    this.tvReDo = tvReDo;
    this.tvSwap = tvSwap;
    this.vStatusBarSpace = vStatusBarSpace;
    this.vpContent = vpContent;
    this.wv = wv;
    this.xtbStyle = xtbStyle;
  }

  public abstract void setVm(@Nullable PreviewViewModel vm);

  @Nullable
  public PreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class the library instantiates.
    return ViewDataBinding.<MainActivityPreviewBinding>inflateInternal(inflater, R.layout.main_activity_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the root element's layout parameters are not applied
    // until the caller attaches the view.
    return ViewDataBinding.<MainActivityPreviewBinding>inflateInternal(inflater, R.layout.main_activity_preview, null, false, component);
  }

  public static MainActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_activity_preview layout.
    return (MainActivityPreviewBinding)bind(component, view, R.layout.main_activity_preview);
  }
}
