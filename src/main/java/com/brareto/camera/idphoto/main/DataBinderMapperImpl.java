/*
 * Turns an inflated layout from this package into its typed binding object. getDataBinder maps the
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, checks that the
 * root view's tag names the same layout, and then builds the matching binding class. getLayoutId
 * runs the other way, from tag string to resource id, through MainLayoutIdTable.
 * convertBrIdToString names binding variable ids through MainBrNameTable, and collectDependencies
 * hands back mappers for other packages. All tables are static, filled once and shared by every
 * instance.
 */
package com.brareto.camera.idphoto.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.databinding.MainActivityGalleryAllBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivityGuideBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivityMainBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivityPhoneBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivityPreviewBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivitySaveBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivitySelectTypeBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivitySplashBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainActivityWaitBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainDialogConfirmBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainDialogPhoneBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainDialogVipBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainFragmentGuide1BindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainFragmentGuide2BindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainFragmentGuide3BindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainFragmentPreviewItemBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainItemGalleryAllBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainItemGalleryBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainItemGalleryItemBindingImpl;
import com.brareto.camera.idphoto.main.databinding.MainItemPreviewStyleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 20 so they can serve as switch cases. 0 is left out
   * because SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not from this
   * package.
   */
  private static final int LAYOUT_MAINACTIVITYGALLERYALL = 1;

  private static final int LAYOUT_MAINACTIVITYGUIDE = 2;

  private static final int LAYOUT_MAINACTIVITYMAIN = 3;

  private static final int LAYOUT_MAINACTIVITYPHONE = 4;

  private static final int LAYOUT_MAINACTIVITYPREVIEW = 5;

  private static final int LAYOUT_MAINACTIVITYSAVE = 6;

  private static final int LAYOUT_MAINACTIVITYSELECTTYPE = 7;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 8;

  private static final int LAYOUT_MAINACTIVITYWAIT = 9;

  private static final int LAYOUT_MAINDIALOGCONFIRM = 10;

  private static final int LAYOUT_MAINDIALOGPHONE = 11;

  private static final int LAYOUT_MAINDIALOGVIP = 12;

  private static final int LAYOUT_MAINFRAGMENTGUIDE1 = 13;

  private static final int LAYOUT_MAINFRAGMENTGUIDE2 = 14;

  private static final int LAYOUT_MAINFRAGMENTGUIDE3 = 15;

  private static final int LAYOUT_MAINFRAGMENTPREVIEWITEM = 16;

  private static final int LAYOUT_MAINITEMGALLERY = 17;

  private static final int LAYOUT_MAINITEMGALLERYALL = 18;

  private static final int LAYOUT_MAINITEMGALLERYITEM = 19;

  private static final int LAYOUT_MAINITEMPREVIEWSTYLEITEM = 20;

  /**
   * Maps each R.layout id of this package to its local number, and is sized for its 20 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every layout in the switch of getDataBinder needs an entry here. Without one, getDataBinder
    // returns null for that layout before it reaches the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_gallery_all, LAYOUT_MAINACTIVITYGALLERYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide, LAYOUT_MAINACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_phone, LAYOUT_MAINACTIVITYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_preview, LAYOUT_MAINACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_save, LAYOUT_MAINACTIVITYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_select_type, LAYOUT_MAINACTIVITYSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_wait, LAYOUT_MAINACTIVITYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_confirm, LAYOUT_MAINDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_phone, LAYOUT_MAINDIALOGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_vip, LAYOUT_MAINDIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_guide1, LAYOUT_MAINFRAGMENTGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_guide2, LAYOUT_MAINFRAGMENTGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_guide3, LAYOUT_MAINFRAGMENTGUIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_preview_item, LAYOUT_MAINFRAGMENTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_gallery, LAYOUT_MAINITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_gallery_all, LAYOUT_MAINITEMGALLERYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_gallery_item, LAYOUT_MAINITEMGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_preview_style_item, LAYOUT_MAINITEMPREVIEWSTYLEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with six new mapper instances, and the order of the adds sets
    // the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.center.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another package is absent from the lookup, so it comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // view must not be null at this point, because calling getTag on null throws a
      // NullPointerException.
      final Object tag = view.getTag();
      // A layout of this package whose root view has no tag is rejected with an exception instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only holds the values 1 to 20, each has its own
      // case, and so every positive value either returns or throws inside the switch.
      switch(localizedLayoutId) {
        // Each case accepts only the tag "layout/<layout name>_0". For example,
        // R.layout.main_dialog_vip maps to 12 and needs the tag "layout/main_dialog_vip_0" to
        // build a MainDialogVipBindingImpl.
        case  LAYOUT_MAINACTIVITYGALLERYALL: {
          if ("layout/main_activity_gallery_all_0".equals(tag)) {
            return new MainActivityGalleryAllBindingImpl(component, view);
          }
          // Any other tag throws, even one that names a different layout of this package, and the
          // received tag goes into the message.
          throw new IllegalArgumentException("The tag for main_activity_gallery_all is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGUIDE: {
          if ("layout/main_activity_guide_0".equals(tag)) {
            return new MainActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        // Local number 4 belongs to main_activity_phone. main_dialog_phone, at 11, is a separate
        // layout with its own tag and binding class.
        case  LAYOUT_MAINACTIVITYPHONE: {
          if ("layout/main_activity_phone_0".equals(tag)) {
            return new MainActivityPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYPREVIEW: {
          if ("layout/main_activity_preview_0".equals(tag)) {
            return new MainActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSAVE: {
          if ("layout/main_activity_save_0".equals(tag)) {
            return new MainActivitySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_save is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSELECTTYPE: {
          if ("layout/main_activity_select_type_0".equals(tag)) {
            return new MainActivitySelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYWAIT: {
          if ("layout/main_activity_wait_0".equals(tag)) {
            return new MainActivityWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGCONFIRM: {
          if ("layout/main_dialog_confirm_0".equals(tag)) {
            return new MainDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGPHONE: {
          if ("layout/main_dialog_phone_0".equals(tag)) {
            return new MainDialogPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGVIP: {
          if ("layout/main_dialog_vip_0".equals(tag)) {
            return new MainDialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_vip is invalid. Received: " + tag);
        }
        // The three guide fragments use separate local numbers 13, 14 and 15, and each has its own
        // tag and binding class.
        case  LAYOUT_MAINFRAGMENTGUIDE1: {
          if ("layout/main_fragment_guide1_0".equals(tag)) {
            return new MainFragmentGuide1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_guide1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTGUIDE2: {
          if ("layout/main_fragment_guide2_0".equals(tag)) {
            return new MainFragmentGuide2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_guide2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTGUIDE3: {
          if ("layout/main_fragment_guide3_0".equals(tag)) {
            return new MainFragmentGuide3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_guide3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPREVIEWITEM: {
          if ("layout/main_fragment_preview_item_0".equals(tag)) {
            return new MainFragmentPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_preview_item is invalid. Received: " + tag);
        }
        // The gallery layouts are 17 for main_item_gallery, 18 for main_item_gallery_all and 19
        // for main_item_gallery_item. Their tags share a prefix, so equals must match the whole
        // string for the right one to be chosen.
        case  LAYOUT_MAINITEMGALLERY: {
          if ("layout/main_item_gallery_0".equals(tag)) {
            return new MainItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMGALLERYALL: {
          if ("layout/main_item_gallery_all_0".equals(tag)) {
            return new MainItemGalleryAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_gallery_all is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMGALLERYITEM: {
          if ("layout/main_item_gallery_item_0".equals(tag)) {
            return new MainItemGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_gallery_item is invalid. Received: " + tag);
        }
        // This is the last local number, 20. A new layout needs a constant, a lookup entry, a
        // MainLayoutIdTable entry and a case like this one.
        case  LAYOUT_MAINITEMPREVIEWSTYLEITEM: {
          if ("layout/main_item_preview_style_item_0".equals(tag)) {
            return new MainItemPreviewStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_preview_style_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when localizedLayoutId is 0, meaning the layout id is not one of this
    // package's 20.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than throwing.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag string: for example, "layout/main_item_gallery_0" gives
    // R.layout.main_item_gallery.
    Integer tmpVal = MainLayoutIdTable.layoutIdByName.get(tag);
    // tmpVal is null for an unknown tag, so 0 is returned instead of unboxing null into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload has no switch, so it returns null for any layout id. It throws only when a
    // layout of this package has an untagged first view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 give a variable name, and any other id gives null.
    String tmpVal = MainBrNameTable.brNameById.get(localId);
    return tmpVal;
  }

  private static class MainLayoutIdTable {
    /**
     * Runs opposite to INTERNAL_LAYOUT_ID_LOOKUP, from tag to id: the keys are the same tag
     * strings the switch accepts, and the values are the R.layout ids. The table is sized for 20
     * entries and filled when the nested class is first used by getLayoutId.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(20);

    static {
      // Each key must equal the tag string tested in the matching switch case. Otherwise
      // getLayoutId and getDataBinder disagree about that layout.
      layoutIdByName.put("layout/main_activity_gallery_all_0", R.layout.main_activity_gallery_all);
      layoutIdByName.put("layout/main_activity_guide_0", R.layout.main_activity_guide);
      layoutIdByName.put("layout/main_activity_main_0", R.layout.main_activity_main);
      layoutIdByName.put("layout/main_activity_phone_0", R.layout.main_activity_phone);
      layoutIdByName.put("layout/main_activity_preview_0", R.layout.main_activity_preview);
      layoutIdByName.put("layout/main_activity_save_0", R.layout.main_activity_save);
      layoutIdByName.put("layout/main_activity_select_type_0", R.layout.main_activity_select_type);
      layoutIdByName.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
      layoutIdByName.put("layout/main_activity_wait_0", R.layout.main_activity_wait);
      layoutIdByName.put("layout/main_dialog_confirm_0", R.layout.main_dialog_confirm);
      layoutIdByName.put("layout/main_dialog_phone_0", R.layout.main_dialog_phone);
      layoutIdByName.put("layout/main_dialog_vip_0", R.layout.main_dialog_vip);
      layoutIdByName.put("layout/main_fragment_guide1_0", R.layout.main_fragment_guide1);
      layoutIdByName.put("layout/main_fragment_guide2_0", R.layout.main_fragment_guide2);
      layoutIdByName.put("layout/main_fragment_guide3_0", R.layout.main_fragment_guide3);
      layoutIdByName.put("layout/main_fragment_preview_item_0", R.layout.main_fragment_preview_item);
      layoutIdByName.put("layout/main_item_gallery_0", R.layout.main_item_gallery);
      layoutIdByName.put("layout/main_item_gallery_all_0", R.layout.main_item_gallery_all);
      layoutIdByName.put("layout/main_item_gallery_item_0", R.layout.main_item_gallery_item);
      layoutIdByName.put("layout/main_item_preview_style_item_0", R.layout.main_item_preview_style_item);
    }
  }

  private static class MainBrNameTable {
    /**
     * Holds variable names indexed by binding id from 0 to 10, in alphabetical order after "_all".
     * The table is filled when convertBrIdToString first touches the nested class.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(11);

    static {
      // Id 0 is "_all". Ids 1 to 3 here name different variables than in the entry package's
      // table, so an id only has meaning within its own mapper.
      brNameById.put(0, "_all");
      brNameById.put(1, "bean");
      brNameById.put(2, "contentStr");
      brNameById.put(3, "item");
      brNameById.put(4, "leftBtnStr");
      brNameById.put(5, "rightBtnStr");
      brNameById.put(6, "rightBtnText");
      brNameById.put(7, "rightBtnTextColor");
      brNameById.put(8, "title");
      brNameById.put(9, "titleStr");
      brNameById.put(10, "vm");
    }
  }

}
