/*
 * Collects text-field attributes as string key/value pairs in dq, parsing them into fields, and
 * applies them all in p to the view held in ia. ox supplies that view as a HookEditText whose
 * listener is this widget, so the field's layout and lifecycle callbacks come back here. Every key
 * goes to super.dq first, and keys not matched below reach only the superclass.
 */
package app.widget.edit;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

import util.ColorParser;

public final class EditWidget extends OooO0OO_2 {

    public String hint, text;

    public int inputType = InputType.TYPE_CLASS_TEXT, lines, maxLines = Integer.MAX_VALUE;

    public float textSize;

    public int gravity = 2, textColor;

    public EditWidget(Context context) {
        super(context);
    }

    @Override
    public final View ox() {
        final HookEditText x = new HookEditText(s_3);

        x.listener = this;

        return x;
    }

    @Override
    public final void dq(final String key, final String value) {
        // Null or empty keys are dropped before super.dq sees them.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        super.dq(key, value);

        switch (key) {
            case "textColor":
                textColor = ColorParser.parseColor(value);
                return;

            case "text":
                text = value;
                return;

            case "textSize":
                // textSize, maxLines and lines are parsed directly, so a non-numeric value throws
                // NumberFormatException.
                textSize = Float.parseFloat(value);
                return;

            case "maxLines":
                maxLines = Integer.parseInt(value);
                return;

            case "lines":
                lines = Integer.parseInt(value);
                return;

            case "hint":
                hint = value;
                return;

            case "textAlign":
                // Unknown alignments such as "justify" fall back to gravity 2, and a null value
                // throws NullPointerException in this string switch.
                switch (value) {
                    case "center":
                        gravity = Gravity.CENTER;
                        break;

                    case "right":
                        gravity = Gravity.RIGHT;
                        break;

                    case "left":
                        gravity = Gravity.LEFT;
                        break;

                    default:
                        gravity = 2;
                        break;
                }
                break;

            case "inputType":
                // For example, "email" gives TYPE_CLASS_TEXT combined with the email-address
                // variation, and any unrecognised name gives plain text.
                switch (value) {
                    case "phone":
                        inputType = InputType.TYPE_CLASS_PHONE;
                        break;

                    case "number":
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        break;

                    case "password":
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        break;

                    case "email":
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                        break;
                    case "text":
                    default:
                        inputType = InputType.TYPE_CLASS_TEXT;
                        break;
                }
                break;
        }
    }

    @Override
    public final void p() {
        super.p();

        // Throws ClassCastException if ia does not hold an EditText.
        final EditText s = (EditText) this.ia;

        s.setInputType(this.inputType);
        s.setText(this.text);
        // Size is in dp units, so a textSize of 14 means 14 dp.
        s.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
        s.setTextColor(this.textColor);
        s.setLines(this.lines);
        // Must follow setLines, which sets both the minimum and the maximum line count, so that
        // maxLines replaces the maximum.
        s.setMaxLines(this.maxLines);
        s.setGravity(this.gravity);
        s.setHint(this.hint);
    }
}
