/*
 * Keeps progress-bar attributes parsed from key/value strings and applies them to a ProgressView.
 * dq first passes each pair to the superclass, then stores any of six recognised keys in a field.
 * ox builds the view and registers this component as its listener. p casts ia to ProgressView and
 * pushes the stored fields onto it, so a value reaches the screen only when p runs after the dq
 * call that set it.
 */
package app.ui.progress;

import parser.FloatAttrParser;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;
import util.ColorParser;
import util.DimensionParser;

public final class ProgressComponent extends OooO0OO_2 {
   public int progressColor;
   public int progressBgColor;
   public String text;
   public int textColor;
   public float progress;
   public float textSize;

   public ProgressComponent(Context context) {
      super(context);
   }

   @Override
   public final void dq(String key, String value) {
      super.dq(key, value);
      // Keys other than these six leave every field here unchanged.
      switch (key) {
         case "progressColor":
            progressColor = ColorParser.parseColor(value);
            break;
         case "progressBgColor":
            progressBgColor = ColorParser.parseColor(value);
            break;
         case "progress":
            progress = FloatAttrParser.parseFloat(0.0F, value);
            break;
         case "text":
            text = value;
            break;
         case "textColor":
            textColor = ColorParser.parseColor(value);
            break;
         case "textSize":
            textSize = DimensionParser.parseDimension(s_3, value);
            break;
      }

   }

   @Override
   public final View ox() {
      ProgressView view = new ProgressView(s_3);
      view.listener = this;
      return view;
   }

   @Override
   public final void p() {
      super.p();
      ((ProgressView) ia).setBackgroundColor(progressBgColor);
      ((ProgressView) ia).setText(text);
      ((ProgressView) ia).setProgressBgColor(progressBgColor);
      ((ProgressView) ia).setProgressColor(progressColor);
      ((ProgressView) ia).setTextColor(textColor);
      ((ProgressView) ia).setProgress(progress);
      // Zero is the field default when no textSize key arrived, and it keeps the 16 sp size the
      // ProgressView constructor set; a positive size is applied as raw pixels.
      if (textSize > 0) {
         ((ProgressView) ia).textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      }
   }
}
