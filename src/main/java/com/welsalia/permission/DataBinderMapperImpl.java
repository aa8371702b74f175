/*
 * Data binding asks this mapper for a binding by layout id or by tag. The only layout it knows is
 * the rationale dialog, and the inflated root must carry that layout's tag.
 */
package com.welsalia.permission;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.permission.databinding.PermissionDialogRationaleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-binding layout (the rationale dialog) to its binding class, in the form
 * of the base module's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.permission_dialog_rationale) {
      // The root must be tagged "layout/permission_dialog_rationale_0". Any other tag, including
      // null, fails the equals check and throws instead of binding.
      if ("layout/permission_dialog_rationale_0".equals(view.getTag())) {
        return new PermissionDialogRationaleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for permission_dialog_rationale is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form matches nothing and returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the check above: the tag maps back to the layout id, and 0 means an
    // unknown tag.
    return "layout/permission_dialog_rationale_0".equals(tag) ? R.layout.permission_dialog_rationale : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The rationale binding has no variables, so there is no id to name.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper brings in no other mappers.
    return new ArrayList<DataBinderMapper>(0);
  }
}
