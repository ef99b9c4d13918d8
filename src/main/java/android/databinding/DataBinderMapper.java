/*
 * Links each data-bound layout to its binding class, in both directions, and names bindable
 * variables. getLayoutId turns a root view's tag such as "layout/page_home_0" into a layout
 * resource id. getDataBinder builds the matching binding object from a view and that id.
 * convertBrIdToString turns a variable id into its name through a fixed table. The class keeps no
 * mutable state. Its two switches cover the same layouts and must stay that way: a layout listed
 * in only one of them can either not be found from its tag or not be bound once found.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private and stateless, so any instance gives the same answers; the empty constructor
 * means it can be created with no setup.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by layout id and passes the view and component straight to that
   * class's static bind. BindingFindResetPwd.bind, for example, checks the view's tag and throws
   * when it does not match its layout. Each case returns, so no case falls through into the next.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case cn.taldatec.mobile.R.layout.fragment_display_passenger: {
        return cn.taldatec.mobile.BindingDisplayPassenger.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_order_detail: {
        return cn.taldatec.mobile.BindOrderDetail.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_home: {
        return cn.taldatec.mobile.BindingHome.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.include_payment_success_view: {
        return cn.taldatec.mobile.databinding.IncludePaymentSuccessViewBinding.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_web_activity: {
        return cn.taldatec.mobile.BindingWeb.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_display_passenger_info_list: {
        return cn.taldatec.mobile.BindingDisplayPassengerInfoItem.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_edit_passenger: {
        return cn.taldatec.mobile.BindingEditPassenger.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_product_info: {
        return cn.taldatec.mobile.BindingProductInfo.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_my_subscribe_list: {
        return cn.taldatec.mobile.BindingMySubscribeItem.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_my_order_list: {
        return cn.taldatec.mobile.BindingOrderListItem.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_app_start: {
        return cn.taldatec.mobile.BindingAppStart.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_home_product: {
        return cn.taldatec.mobile.BundungItemHome.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.include_next_step: {
        return cn.taldatec.mobile.databinding.IncludeNextStepBinding.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.fragment_product_info_data: {
        return cn.taldatec.mobile.BindingProductInfoData.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_order_detail: {
        return cn.taldatec.mobile.BindingOrderProductItem.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_my_regist_modif: {
        return cn.taldatec.mobile.BindingMyRegistModif.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.view_booking_edit: {
        return cn.taldatec.mobile.BindingBookingEditView.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.include_payment_view: {
        return cn.taldatec.mobile.databinding.IncludePaymentViewBinding.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_payment: {
        return cn.taldatec.mobile.BindingPayment.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_product_other_info: {
        return cn.taldatec.mobile.BindingProductOtherInfo.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_image_view: {
        return cn.taldatec.mobile.BindingImageView.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_order_list: {
        return cn.taldatec.mobile.BindingOrderList.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_display_passenger_list: {
        return cn.taldatec.mobile.BindingDisplayPassengerItem.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.fragment_my_registered: {
        return cn.taldatec.mobile.BindingMyRegistered.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_product_list: {
        return cn.taldatec.mobile.BindingProductList.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_order_edit: {
        return cn.taldatec.mobile.BindingOrderEidit.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.fragment_find_reset_pwd: {
        // This binding class and BindingPasswordModify live in package cn.taldatec, not
        // cn.taldatec.mobile like the rest; a move must update both the case and the class.
        return cn.taldatec.BindingFindResetPwd.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_birthday: {
        return cn.taldatec.mobile.BundungBirthday.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.item_tv_tag_left: {
        return cn.taldatec.mobile.BundungTimeType.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_my_subscribe_list: {
        return cn.taldatec.mobile.BindingMySubscribeList.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.fragment_password_modify: {
        return cn.taldatec.BindingPasswordModify.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.page_login: {
        return cn.taldatec.mobile.BindingLogin.bind(view, bindingComponent);
      }
      case cn.taldatec.mobile.R.layout.fragment_user_menu: {
        return cn.taldatec.mobile.BindingUserMenu.bind(view, bindingComponent);
      }
    }
    // Reached for any id not listed above, such as a plain layout with no binding, so callers must
    // be ready for null.
    return null;
  }

  /**
   * Returns null for every layout id and every array of views, so no layout listed here can be
   * bound from several root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag by switching on its hashCode and then confirming with equals, since two
   * different strings can share a hash. A tag whose hash matches a case but whose text differs
   * hits that case's break and ends at the final return 0. For example, "layout/page_home_0" gives
   * R.layout.page_home, while "layout/page_home" without the "_0" suffix, or any unlisted text,
   * gives 0.
   */
  int getLayoutId(String tag) {
    // Handles null before tag.hashCode() would throw a NullPointerException, and reports it the
    // same way as an unknown tag.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case 2097688100: {
        if(tag.equals("layout/fragment_display_passenger_0")) {
          return cn.taldatec.mobile.R.layout.fragment_display_passenger;
        }
        // A hash match with different text lands here and leaves the switch, so it falls to return
        // 0 instead of being treated as this layout.
        break;
      }
      case 268578526: {
        if(tag.equals("layout/page_order_detail_0")) {
          return cn.taldatec.mobile.R.layout.page_order_detail;
        }
        break;
      }
      case 2043648283: {
        if(tag.equals("layout/page_home_0")) {
          return cn.taldatec.mobile.R.layout.page_home;
        }
        break;
      }
      case -630368985: {
        if(tag.equals("layout/include_payment_success_view_0")) {
          return cn.taldatec.mobile.R.layout.include_payment_success_view;
        }
        break;
      }
      case -481935850: {
        if(tag.equals("layout/page_web_activity_0")) {
          return cn.taldatec.mobile.R.layout.page_web_activity;
        }
        break;
      }
      case 1474109047: {
        if(tag.equals("layout/item_display_passenger_info_list_0")) {
          return cn.taldatec.mobile.R.layout.item_display_passenger_info_list;
        }
        break;
      }
      case -983473759: {
        if(tag.equals("layout/page_edit_passenger_0")) {
          return cn.taldatec.mobile.R.layout.page_edit_passenger;
        }
        break;
      }
      case 237595514: {
        if(tag.equals("layout/page_product_info_0")) {
          return cn.taldatec.mobile.R.layout.page_product_info;
        }
        break;
      }
      case 1416307500: {
        if(tag.equals("layout/item_my_order_list_0")) {
          return cn.taldatec.mobile.R.layout.item_my_order_list;
        }
        break;
      }
      case -1258269776: {
        if(tag.equals("layout/item_my_subscribe_list_0")) {
          return cn.taldatec.mobile.R.layout.item_my_subscribe_list;
        }
        break;
      }
      case 1581011466: {
        if(tag.equals("layout/page_app_start_0")) {
          return cn.taldatec.mobile.R.layout.page_app_start;
        }
        break;
      }
      case 457057735: {
        if(tag.equals("layout/item_home_product_0")) {
          return cn.taldatec.mobile.R.layout.item_home_product;
        }
        break;
      }
      case -1538494771: {
        if(tag.equals("layout/include_next_step_0")) {
          return cn.taldatec.mobile.R.layout.include_next_step;
        }
        break;
      }
      case -1508787995: {
        if(tag.equals("layout/fragment_password_modify_0")) {
          return cn.taldatec.mobile.R.layout.fragment_password_modify;
        }
        break;
      }
      case 1480767122: {
        if(tag.equals("layout/fragment_product_info_data_0")) {
          return cn.taldatec.mobile.R.layout.fragment_product_info_data;
        }
        break;
      }
      case 1919450586: {
        if(tag.equals("layout/item_order_detail_0")) {
          return cn.taldatec.mobile.R.layout.item_order_detail;
        }
        break;
      }
      case -1654127217: {
        if(tag.equals("layout/page_my_regist_modif_0")) {
          return cn.taldatec.mobile.R.layout.page_my_regist_modif;
        }
        break;
      }
      case -907231146: {
        if(tag.equals("layout/view_booking_edit_0")) {
          return cn.taldatec.mobile.R.layout.view_booking_edit;
        }
        break;
      }
      case 999503467: {
        if(tag.equals("layout/include_payment_view_0")) {
          return cn.taldatec.mobile.R.layout.include_payment_view;
        }
        break;
      }
      case -1038018548: {
        if(tag.equals("layout/page_payment_0")) {
          return cn.taldatec.mobile.R.layout.page_payment;
        }
        break;
      }
      case 558782789: {
        if(tag.equals("layout/item_product_other_info_0")) {
          return cn.taldatec.mobile.R.layout.item_product_other_info;
        }
        break;
      }
      case 1478494341: {
        if(tag.equals("layout/page_image_view_0")) {
          return cn.taldatec.mobile.R.layout.page_image_view;
        }
        break;
      }
      case 1484390123: {
        if(tag.equals("layout/page_order_list_0")) {
          return cn.taldatec.mobile.R.layout.page_order_list;
        }
        break;
      }
      case -425749128: {
        if(tag.equals("layout/item_display_passenger_list_0")) {
          return cn.taldatec.mobile.R.layout.item_display_passenger_list;
        }
        break;
      }
      case 1834895548: {
        if(tag.equals("layout/fragment_my_registered_0")) {
          return cn.taldatec.mobile.R.layout.fragment_my_registered;
        }
        break;
      }
      case 1970129510: {
        if(tag.equals("layout/item_product_list_0")) {
          return cn.taldatec.mobile.R.layout.item_product_list;
        }
        break;
      }
      case 1279070551: {
        if(tag.equals("layout/page_order_edit_0")) {
          return cn.taldatec.mobile.R.layout.page_order_edit;
        }
        break;
      }
      case -258794846: {
        if(tag.equals("layout/fragment_find_reset_pwd_0")) {
          return cn.taldatec.mobile.R.layout.fragment_find_reset_pwd;
        }
        break;
      }
      case 382412469: {
        if(tag.equals("layout/item_birthday_0")) {
          return cn.taldatec.mobile.R.layout.item_birthday;
        }
        break;
      }
      case 1231542003: {
        if(tag.equals("layout/item_tv_tag_left_0")) {
          return cn.taldatec.mobile.R.layout.item_tv_tag_left;
        }
        break;
      }
      case -1079990996: {
        if(tag.equals("layout/page_my_subscribe_list_0")) {
          return cn.taldatec.mobile.R.layout.page_my_subscribe_list;
        }
        break;
      }
      case -1821771281: {
        if(tag.equals("layout/page_login_0")) {
          return cn.taldatec.mobile.R.layout.page_login;
        }
        break;
      }
      case 77621914: {
        if(tag.equals("layout/fragment_user_menu_0")) {
          return cn.taldatec.mobile.R.layout.fragment_user_menu;
        }
        break;
      }
    }
    // 0 means "no data-bound layout for this tag"; Android never assigns 0 as a resource id, so
    // this cannot be mistaken for a real layout.
    return 0;
  }

  /**
   * Uses the id directly as an index into sKeys. A negative id, or one at or past the array
   * length, returns null instead of throwing. With the table below, 0 gives "_all", 13 gives
   * "model", 18 gives "viewModel" and 19 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested holder: under Java's class-initialisation rules the table is built only when
   * convertBrIdToString first touches InnerBrLookup.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is the id it is returned for, so inserting or removing a name shifts the
     * id of every name after it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"dataModel"
      ,"extrasModel"
      ,"infoModel"
      ,"isBuyIngPage"
      ,"isCode"
      ,"isExpandable"
      ,"isHas"
      ,"isPart"
      ,"isSelected"
      ,"isSelector"
      ,"listener"
      ,"makeupPrice"
      ,"model"
      ,"passengerInfo"
      ,"pedestriansModel"
      ,"timetablesModel"
      ,"totalPrice"
      ,"viewModel"};
  }
}
