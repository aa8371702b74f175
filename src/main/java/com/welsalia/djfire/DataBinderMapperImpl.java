/*
 * Resolves binding classes for two layouts by layout id and view tag, and resolves layout ids from
 * tags in the other direction. Only the variable name item is known. Multi-root views and
 * dependent mappers are not handled.
 */
package com.welsalia.djfire;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.njjlg.free.databinding.ItemVestBuyVipGoodBinding;
import com.welsalia.djfire.databinding.ItemDramaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app module's data-binding layouts (the drama list item, the VIP goods item) to their binding classes, in the form
 * of the base module's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.item_drama) {
      // The root view must carry the "_0" layout tag. A view inflated from another layout under
      // the same id fails here instead of being bound wrongly.
      if ("layout/item_drama_0".equals(view.getTag())) {
        return new ItemDramaBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_drama is invalid. Received: " + view.getTag());
    }
    if (layoutId == com.njjlg.free.R.layout.item_vest_buy_vip_good) {
      if ("layout/item_vest_buy_vip_good_0".equals(view.getTag())) {
        return new ItemVestBuyVipGoodBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_vest_buy_vip_good is invalid. Received: " + view.getTag());
    }
    // A null result means this mapper does not know the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/item_vest_buy_vip_good_0".equals(tag)) {
      return com.njjlg.free.R.layout.item_vest_buy_vip_good;
    }
    // An unknown tag gives 0, which is not a valid layout id.
    return "layout/item_drama_0".equals(tag) ? R.layout.item_drama : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR.item (13) has a name; the id 0 (_all) and any other id return null.
    return localId == BR.item ? "item" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }
}
