/*
 * Supplies a ScrollViewWrapper as its view and registers itself as that view's listener; dq
 * returns FrameContainer.FrameParams built around this component.
 */
package app.ui.scroll;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.bytedance.adsdk.ugeno.ox.OooO0O0_2;

import zenvivex.frame.FrameContainer;

public final class ScrollComponent extends OooO0O0_2<ScrollView> {
   public ScrollComponent(Context context) {
      super(context);
   }

   @Override
   public final OooO0O0_2.OooO00o_2 dq() {
      return new FrameContainer.FrameParams(this);
   }

   @Override
   public final View ox() {
      ScrollViewWrapper view = new ScrollViewWrapper(s_3);
      view.listener = this;
      return view;
   }
}
