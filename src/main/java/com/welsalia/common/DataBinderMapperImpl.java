/*
 * Resolves data binding objects for the layouts of this module. A layout resource id is first
 * turned into a small internal id. The root view's tag then picks the exact binding class to
 * construct. Two static string tables work in the other direction: one maps a root tag back to its
 * resource id, and one maps a binding variable id to its name. collectDependencies hands back the
 * mappers of other modules. No instance state is kept; every table is static and filled once when
 * its class loads.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.ActivityHttpLogBindingImpl;
import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl;
import com.welsalia.common.databinding.AhzyActivityCrashLogBindingImpl;
import com.welsalia.common.databinding.AhzyActivityShortcutUninstallBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl;
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl;
import com.welsalia.common.databinding.AhzyDialogComplaintPopBindingImpl;
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl;
import com.welsalia.common.databinding.AhzyDialogLoadingBindingImpl;
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingLandImpl;
import com.welsalia.common.databinding.AhzyFragmentVipComplaintBindingImpl;
import com.welsalia.common.databinding.AhzyFragmentVipQaBindingImpl;
import com.welsalia.common.databinding.AhzyFragmentVipServiceBindingImpl;
import com.welsalia.common.databinding.AhzyItemVipServiceQaBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutVipServicePowerBindingImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBindingImpl;
import com.welsalia.common.databinding.FragmentAccountSettingBindingImpl;
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl;
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl;
import com.welsalia.common.databinding.FragmentPrivacyListBindingImpl;
import com.welsalia.common.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 24. None is 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as "not a layout of this module" through its > 0 test.
   */
  private static final int LAYOUT_ACTIVITYHTTPLOG = 1;

  private static final int LAYOUT_ACTIVITYWECHATLOGIN = 2;

  private static final int LAYOUT_AHZYACTIVITYCRASHLOG = 3;

  private static final int LAYOUT_AHZYACTIVITYSHORTCUTUNINSTALL = 4;

  private static final int LAYOUT_AHZYDIALOGALIPAYSIGNING = 5;

  private static final int LAYOUT_AHZYDIALOGCOMMONCONFIRM = 6;

  private static final int LAYOUT_AHZYDIALOGCOMPLAINTPOP = 7;

  private static final int LAYOUT_AHZYDIALOGINTERSTITIALAD = 8;

  private static final int LAYOUT_AHZYDIALOGLOADING = 9;

  private static final int LAYOUT_AHZYDIALOGRESPONSEEXCEPTION = 10;

  private static final int LAYOUT_AHZYDIALOGTESTCONFIG = 11;

  private static final int LAYOUT_AHZYFRAGMENTVIPCOMPLAINT = 12;

  private static final int LAYOUT_AHZYFRAGMENTVIPQA = 13;

  private static final int LAYOUT_AHZYFRAGMENTVIPSERVICE = 14;

  private static final int LAYOUT_AHZYITEMVIPSERVICEQA = 15;

  private static final int LAYOUT_AHZYLAYOUTAUDITADVIEW = 16;

  private static final int LAYOUT_AHZYLAYOUTVIPSERVICEPOWER = 17;

  private static final int LAYOUT_DIALOGCLOCKUSER = 18;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 20;

  private static final int LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST = 21;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 22;

  private static final int LAYOUT_FRAGMENTPRIVACYLIST = 23;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 24;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1..24. The capacity of 24
   * equals the number of puts below. The array is public and mutable: an entry whose value has no
   * switch case makes getDataBinder return null for that layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once at class load. The portrait and landscape variants of ahzy_dialog_test_config
    // share one resource id, so they need only this one entry; the tag separates them later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_http_log, LAYOUT_ACTIVITYHTTPLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_activity_crash_log, LAYOUT_AHZYACTIVITYCRASHLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_activity_shortcut_uninstall, LAYOUT_AHZYACTIVITYSHORTCUTUNINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_alipay_signing, LAYOUT_AHZYDIALOGALIPAYSIGNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_common_confirm, LAYOUT_AHZYDIALOGCOMMONCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_complaint_pop, LAYOUT_AHZYDIALOGCOMPLAINTPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_interstitial_ad, LAYOUT_AHZYDIALOGINTERSTITIALAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_loading, LAYOUT_AHZYDIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_response_exception, LAYOUT_AHZYDIALOGRESPONSEEXCEPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_test_config, LAYOUT_AHZYDIALOGTESTCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_fragment_vip_complaint, LAYOUT_AHZYFRAGMENTVIPCOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_fragment_vip_qa, LAYOUT_AHZYFRAGMENTVIPQA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_fragment_vip_service, LAYOUT_AHZYFRAGMENTVIPSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_item_vip_service_qa, LAYOUT_AHZYITEMVIPSERVICEQA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_layout_audit_ad_view, LAYOUT_AHZYLAYOUTAUDITADVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_layout_vip_service_power, LAYOUT_AHZYLAYOUTVIPSERVICEPOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_layout, LAYOUT_DIALOGPRIVACYPOLICYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collected_user_info_list, LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_list, LAYOUT_FRAGMENTPRIVACYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, e.g. one not put in the static block, yields 0 here and
    // goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here. A missing tag is an
      // error rather than a null result, because without it the variant cannot be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHTTPLOG: {
          // equals is called on the String literal, so a tag that is not a String never matches
          // and falls to the IllegalArgumentException. The message includes the received tag for
          // diagnosis.
          if ("layout/activity_http_log_0".equals(tag)) {
            return new ActivityHttpLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_http_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATLOGIN: {
          if ("layout/activity_wechat_login_0".equals(tag)) {
            return new ActivityWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYACTIVITYCRASHLOG: {
          if ("layout/ahzy_activity_crash_log_0".equals(tag)) {
            return new AhzyActivityCrashLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_activity_crash_log is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYACTIVITYSHORTCUTUNINSTALL: {
          if ("layout/ahzy_activity_shortcut_uninstall_0".equals(tag)) {
            return new AhzyActivityShortcutUninstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_activity_shortcut_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGALIPAYSIGNING: {
          if ("layout/ahzy_dialog_alipay_signing_0".equals(tag)) {
            return new AhzyDialogAlipaySigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_alipay_signing is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGCOMMONCONFIRM: {
          if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
            return new AhzyDialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGCOMPLAINTPOP: {
          if ("layout/ahzy_dialog_complaint_pop_0".equals(tag)) {
            return new AhzyDialogComplaintPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_complaint_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGINTERSTITIALAD: {
          if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
            return new AhzyDialogInterstitialAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGLOADING: {
          if ("layout/ahzy_dialog_loading_0".equals(tag)) {
            return new AhzyDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGRESPONSEEXCEPTION: {
          if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
            return new AhzyDialogResponseExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGTESTCONFIG: {
          // This one layout id has two tags. The landscape tag is tried first and builds the Land
          // class; the plain tag builds the default class. For example,
          // layout-land/ahzy_dialog_test_config_0 gives AhzyDialogTestConfigBindingLandImpl. Any
          // other tag throws.
          if ("layout-land/ahzy_dialog_test_config_0".equals(tag)) {
            return new AhzyDialogTestConfigBindingLandImpl(component, view);
          }
          if ("layout/ahzy_dialog_test_config_0".equals(tag)) {
            return new AhzyDialogTestConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_test_config is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYFRAGMENTVIPCOMPLAINT: {
          if ("layout/ahzy_fragment_vip_complaint_0".equals(tag)) {
            return new AhzyFragmentVipComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_fragment_vip_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYFRAGMENTVIPQA: {
          if ("layout/ahzy_fragment_vip_qa_0".equals(tag)) {
            return new AhzyFragmentVipQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_fragment_vip_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYFRAGMENTVIPSERVICE: {
          if ("layout/ahzy_fragment_vip_service_0".equals(tag)) {
            return new AhzyFragmentVipServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_fragment_vip_service is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYITEMVIPSERVICEQA: {
          if ("layout/ahzy_item_vip_service_qa_0".equals(tag)) {
            return new AhzyItemVipServiceQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_item_vip_service_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYLAYOUTAUDITADVIEW: {
          if ("layout/ahzy_layout_audit_ad_view_0".equals(tag)) {
            return new AhzyLayoutAuditAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_audit_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYLAYOUTVIPSERVICEPOWER: {
          if ("layout/ahzy_layout_vip_service_power_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. The View[] overload builds the same class from several roots.
            return new AhzyLayoutVipServicePowerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_vip_service_power is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICYLAYOUT: {
          if ("layout/dialog_privacy_policy_layout_0".equals(tag)) {
            return new DialogPrivacyPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTING: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST: {
          if ("layout/fragment_collected_user_info_list_0".equals(tag)) {
            return new FragmentCollectedUserInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_user_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYLIST: {
          if ("layout/fragment_privacy_list_0".equals(tag)) {
            return new FragmentPrivacyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from the table, and for table values with no case in the switch.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This early return means views[0] below never goes out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views are passed to the constructor
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AHZYLAYOUTVIPSERVICEPOWER: {
          if ("layout/ahzy_layout_vip_service_power_0".equals(tag)) {
            // Receives the caller's array as is, not a copy made here.
            return new AhzyLayoutVipServicePowerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_vip_service_power is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check below keeps a missing key from being unboxed. The conditional unboxes tmpVal
    // only on the non-null branch.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id-to-name table. Index 0 is _all, and indexes 1 to 12 follow alphabetical order of
   * the names, e.g. 1 is imgRs and 12 is viewModel. The capacity of 13 equals the number of
   * entries.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "loadMoreState");
      sKeys.put(3, "onClickBack");
      sKeys.put(4, "onClickCancel");
      sKeys.put(5, "onClickClose");
      sKeys.put(6, "onClickConfirm");
      sKeys.put(7, "onClickJump");
      sKeys.put(8, "page");
      sKeys.put(9, "position");
      sKeys.put(10, "title");
      sKeys.put(11, "url");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Holds 25 entries for 24 layouts, because ahzy_dialog_test_config has two tags. The constructor
   * argument sets only the initial capacity, not a limit. The map is public and mutable, and
   * getLayoutId reads it directly.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_http_log_0", com.welsalia.common.R.layout.activity_http_log);
      sKeys.put("layout/activity_wechat_login_0", com.welsalia.common.R.layout.activity_wechat_login);
      sKeys.put("layout/ahzy_activity_crash_log_0", com.welsalia.common.R.layout.ahzy_activity_crash_log);
      sKeys.put("layout/ahzy_activity_shortcut_uninstall_0", com.welsalia.common.R.layout.ahzy_activity_shortcut_uninstall);
      sKeys.put("layout/ahzy_dialog_alipay_signing_0", com.welsalia.common.R.layout.ahzy_dialog_alipay_signing);
      sKeys.put("layout/ahzy_dialog_common_confirm_0", com.welsalia.common.R.layout.ahzy_dialog_common_confirm);
      sKeys.put("layout/ahzy_dialog_complaint_pop_0", com.welsalia.common.R.layout.ahzy_dialog_complaint_pop);
      sKeys.put("layout/ahzy_dialog_interstitial_ad_0", com.welsalia.common.R.layout.ahzy_dialog_interstitial_ad);
      sKeys.put("layout/ahzy_dialog_loading_0", com.welsalia.common.R.layout.ahzy_dialog_loading);
      sKeys.put("layout/ahzy_dialog_response_exception_0", com.welsalia.common.R.layout.ahzy_dialog_response_exception);
      // Both test_config tags map to one resource id, so getLayoutId cannot tell the variants
      // apart; getDataBinder makes that choice from the tag itself.
      sKeys.put("layout-land/ahzy_dialog_test_config_0", com.welsalia.common.R.layout.ahzy_dialog_test_config);
      sKeys.put("layout/ahzy_dialog_test_config_0", com.welsalia.common.R.layout.ahzy_dialog_test_config);
      sKeys.put("layout/ahzy_fragment_vip_complaint_0", com.welsalia.common.R.layout.ahzy_fragment_vip_complaint);
      sKeys.put("layout/ahzy_fragment_vip_qa_0", com.welsalia.common.R.layout.ahzy_fragment_vip_qa);
      sKeys.put("layout/ahzy_fragment_vip_service_0", com.welsalia.common.R.layout.ahzy_fragment_vip_service);
      sKeys.put("layout/ahzy_item_vip_service_qa_0", com.welsalia.common.R.layout.ahzy_item_vip_service_qa);
      sKeys.put("layout/ahzy_layout_audit_ad_view_0", com.welsalia.common.R.layout.ahzy_layout_audit_ad_view);
      sKeys.put("layout/ahzy_layout_vip_service_power_0", com.welsalia.common.R.layout.ahzy_layout_vip_service_power);
      sKeys.put("layout/dialog_clock_user_0", com.welsalia.common.R.layout.dialog_clock_user);
      sKeys.put("layout/dialog_privacy_policy_layout_0", com.welsalia.common.R.layout.dialog_privacy_policy_layout);
      sKeys.put("layout/fragment_account_setting_0", com.welsalia.common.R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_collected_user_info_list_0", com.welsalia.common.R.layout.fragment_collected_user_info_list);
      sKeys.put("layout/fragment_feedback_0", com.welsalia.common.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_privacy_list_0", com.welsalia.common.R.layout.fragment_privacy_list);
      sKeys.put("layout/fragment_web_page_0", com.welsalia.common.R.layout.fragment_web_page);
    }
  }
}
