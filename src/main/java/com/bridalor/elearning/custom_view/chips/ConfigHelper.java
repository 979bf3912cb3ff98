/*
 * Static helpers that style chips from a ChipCloudConfig. initialise paints a chip in its
 * unchecked colours and optional typeface, update repaints background and text from the chip's
 * current checked state, and closeDrawable builds a tinted close icon. Both styling methods leave
 * the chip untouched when the config is null.
 */
package com.bridalor.elearning.custom_view.chips;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.bridalor.elearning.R;

class ConfigHelper {
    static Drawable closeDrawable(Context context, int closeColour) {
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same cross resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.cross).mutate());
        DrawableCompat.setTint(drawable, closeColour);
        // SRC_IN keeps the icon's shape from its alpha and fills that shape with closeColour.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    static void initialise(ToggleChip toggleChip, ChipCloudConfig config) {
        if (config != null) {
            toggleChip.getBackground()
                    .setColorFilter(config.uncheckedChipColor, PorterDuff.Mode.SRC);
            toggleChip.setTextColor(config.uncheckedTextColor);
            if (config.typeface != null) {
                toggleChip.setTypeface(config.typeface);
            }
        }
    }

    static void update(ToggleChip toggleChip, ChipCloudConfig config) {
        if (config != null) {
            // Must be called after each change of checked state, because initialise only ever
            // applies the unchecked colours.
            if (toggleChip.isChecked()) {
                toggleChip.getBackground()
                        .setColorFilter(config.checkedChipColor, PorterDuff.Mode.SRC);
                toggleChip.setTextColor(config.checkedTextColor);
            } else {
                toggleChip.getBackground()
                        .setColorFilter(config.uncheckedChipColor, PorterDuff.Mode.SRC);
                toggleChip.setTextColor(config.uncheckedTextColor);
            }
        }
    }
}
