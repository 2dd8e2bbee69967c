/*
 * Links this module's layouts to the data-binding classes that bind them, and maps between layout
 * tags, resource ids and variable ids. getDataBinder turns an R.layout id into a small local index
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding class. Layout ids this module does not
 * know give null, so the caller can try the mappers returned by collectDependencies. getLayoutId
 * goes the other way, from a tag string to an R.layout id. convertBrIdToString turns a numeric
 * variable id into its name.
 */
package com.brareto.camera.idphoto.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.databinding.AccountActivityDeleteAccountBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountActivityEmailLoginBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountActivityFeedBackBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountActivityLoginBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountActivityPersonBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountActivityPreVipBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountActivitySettingBindingImpl;
import com.brareto.camera.idphoto.account.databinding.AccountItemPreVip2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup reads from a static table filled when its class is initialized, and instances hold
 * no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 8. The range starts at 1 because SparseIntArray.get returns 0 for
   * a missing key, so 0 means the layout is not handled here.
   */
  private static final int LAYOUT_ACCOUNTACTIVITYDELETEACCOUNT = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYEMAILLOGIN = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYPERSON = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYPREVIP = 6;

  private static final int LAYOUT_ACCOUNTACTIVITYSETTING = 7;

  private static final int LAYOUT_ACCOUNTITEMPREVIP2 = 8;

  /**
   * The key is the R.layout resource id and the value is the local index. The capacity of 8 equals
   * the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_delete_account, LAYOUT_ACCOUNTACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_email_login, LAYOUT_ACCOUNTACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_feed_back, LAYOUT_ACCOUNTACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, LAYOUT_ACCOUNTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_person, LAYOUT_ACCOUNTACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_pre_vip, LAYOUT_ACCOUNTACTIVITYPREVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_setting, LAYOUT_ACCOUNTACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_pre_vip2, LAYOUT_ACCOUNTITEMPREVIP2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added.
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
    // For example, R.layout.account_activity_login (2131492895) gives 4. A layout id from another
    // module gives 0 and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout variant, so it fails with an exception
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTACTIVITYDELETEACCOUNT: {
          // The tag must equal this exact string. Any other tag for a known layout throws
          // IllegalArgumentException, which names the layout and the tag received.
          if("layout/account_activity_delete_account_0".equals(tag)) {
            return new AccountActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYEMAILLOGIN: {
          if("layout/account_activity_email_login_0".equals(tag)) {
            return new AccountActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYFEEDBACK: {
          if("layout/account_activity_feed_back_0".equals(tag)) {
            return new AccountActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYLOGIN: {
          if("layout/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYPERSON: {
          if("layout/account_activity_person_0".equals(tag)) {
            return new AccountActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYPREVIP: {
          if("layout/account_activity_pre_vip_0".equals(tag)) {
            return new AccountActivityPreVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_pre_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYSETTING: {
          if("layout/account_activity_setting_0".equals(tag)) {
            return new AccountActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMPREVIP2: {
          if("layout/account_item_pre_vip2_0".equals(tag)) {
            return new AccountItemPreVip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_pre_vip2 is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/account_activity_login_0" gives 2131492895. A missing key gives null,
    // which is turned into 0 before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This variant binds from several root views, and a null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag throws just as in the single-view
      // variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. A known layout whose first view has a tag still falls
      // through to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table. For example, 5 gives "vm" and 6 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table sits in a nested class, which Java initializes on first access, so it is built on
   * the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids 0 and 5 are the same values as BindingConstants.ALL and BindingConstants.VM.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "rightBtnText");
      sKeys.put(3, "rightBtnTextColor");
      sKeys.put(4, "title");
      sKeys.put(5, "vm");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys, from tag string to R.layout id. It
   * too is built only when getLayoutId first reaches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/account_activity_delete_account_0", R.layout.account_activity_delete_account);
      sKeys.put("layout/account_activity_email_login_0", R.layout.account_activity_email_login);
      sKeys.put("layout/account_activity_feed_back_0", R.layout.account_activity_feed_back);
      sKeys.put("layout/account_activity_login_0", R.layout.account_activity_login);
      sKeys.put("layout/account_activity_person_0", R.layout.account_activity_person);
      sKeys.put("layout/account_activity_pre_vip_0", R.layout.account_activity_pre_vip);
      sKeys.put("layout/account_activity_setting_0", R.layout.account_activity_setting);
      sKeys.put("layout/account_item_pre_vip2_0", R.layout.account_item_pre_vip2);
    }
  }
}
