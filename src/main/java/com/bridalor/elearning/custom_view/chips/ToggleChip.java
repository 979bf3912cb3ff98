/*
 * A checkable text view used as a chip: its left compound drawable is an icon and its right one is
 * a close icon. showClose, setDrawable and setDrawableNoResize each set one slot while keeping the
 * drawable already in the other. Each then resets padding so that a side holding a drawable gets
 * less padding or none. setDrawable rasterises any drawable into a square bitmap thirtytwo_dp on
 * each side and shows it circular.
 */
package com.bridalor.elearning.custom_view.chips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.bridalor.elearning.R;

/**
 * A chip which can be checked.
 * <p>
 * The text has to be left centre. DrawableLeft means icon, DrawableRight means close icon
 */
@SuppressLint("AppCompatCustomView")
public class ToggleChip extends CheckedTextView {

    public ToggleChip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ToggleChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleChip(Context context) {
        super(context);
    }

    public void showClose(Drawable closeIcon) {
        // Index 0 of getCompoundDrawables is the left slot. When an icon is there the left padding
        // is 0; otherwise the text gets 12dp on the left. The close icon side gets 8dp in both
        // cases.
        if (getCompoundDrawables()[0]!=null){
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, closeIcon, null);
            setPadding(0,0,getResources().getDimensionPixelOffset(R.dimen.eight_dp),0);
        }else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
            setPadding(getResources().getDimensionPixelOffset(R.dimen.twelve_dp),0,getResources().getDimensionPixelOffset(R.dimen.eight_dp),0);
        }
    }

    public void setDrawableNoResize(Context context, Drawable drawable) {
        // Index 2 is the right slot, which holds the close icon. The drawable is set at its own
        // intrinsic size, and the right padding is 8dp with a close icon or 12dp without one.
        if (getCompoundDrawables()[2]!=null){
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, getCompoundDrawables()[2], null);
            setPadding(0,0,getResources().getDimensionPixelOffset(R.dimen.eight_dp),0);
        }else {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            setPadding(0,0,getResources().getDimensionPixelOffset(R.dimen.twelve_dp),0);
        }
    }

    public void setDrawable(Context context, Drawable drawable) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                drawableToBitmap(drawable));
        roundedBitmapDrawable.setCircular(true);
        // The radius is half the larger intrinsic side of the original drawable; for example, 48
        // by 64 gives 32.
        roundedBitmapDrawable.setCornerRadius(Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f);
        if (getCompoundDrawables()[2]!=null){
            setCompoundDrawablesWithIntrinsicBounds(roundedBitmapDrawable, null, getCompoundDrawables()[2], null);
            setPadding(0,0,getResources().getDimensionPixelOffset(R.dimen.eight_dp),0);
        }else {
            setCompoundDrawablesWithIntrinsicBounds(roundedBitmapDrawable, null, null, null);
            setPadding(0,0,getResources().getDimensionPixelOffset(R.dimen.twelve_dp),0);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Bitmap drawables are scaled straight to the square size; filter false means no
            // bilinear smoothing is applied.
            return Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(),
                    getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp),
                    getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp),
                    false);
        }

        // Other drawables are first drawn onto an ARGB_8888 bitmap at their intrinsic size, then
        // scaled to the same square.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return Bitmap.createScaledBitmap(bitmap,
                getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp),
                getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp),
                false);
    }

    public void setLabel(String label) {
        setText(label);
    }
}
