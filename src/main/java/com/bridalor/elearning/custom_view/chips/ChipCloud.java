package com.bridalor.elearning.custom_view.chips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.bridalor.elearning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a FlexboxLayout with one ToggleChip per label and keeps their checked state according to
 * the config's SelectMode. A chip's index is the order it was added in.
 */
public class ChipCloud {

    public enum SelectMode {
        /**
         * A tap checks the chip and unchecks every other one; a tap on the checked chip unchecks
         * it.
         */
        single,
        /**
         * Chips are only labels: taps do nothing and no chip is ever checked.
         */
        none
    }

    private final Context context;
    private final FlexboxLayout layout;
    private final ChipCloudConfig config;
    private final List<ToggleChip> chips = new ArrayList<>();

    private ChipListener chipListener;
    private boolean ignoreAutoChecks;

    /**
     * Takes the layout over: chips left in it from an earlier cloud (a recycled row) are removed.
     */
    public ChipCloud(Context context, FlexboxLayout layout, ChipCloudConfig config) {
        this.context = context;
        this.layout = layout;
        this.config = config;
        layout.removeAllViews();
    }

    /**
     * One chip per object, labelled with its String.valueOf.
     */
    public void addChips(Object[] objects) {
        for (Object object : objects) {
            addChip(String.valueOf(object));
        }
    }

    public void addChips(List<String> labels) {
        for (String label : labels) {
            addChip(String.valueOf(label));
        }
    }

    /**
     * ignoreAutoChecks true: the listener hears only the tapped chip (userClick true), not the
     * other chips that single mode unchecks because of that tap.
     */
    public void setListener(ChipListener chipListener, boolean ignoreAutoChecks) {
        this.chipListener = chipListener;
        this.ignoreAutoChecks = ignoreAutoChecks;
    }

    private void addChip(String label) {
        final ToggleChip toggleChip = new ToggleChip(context);
        final int index = chips.size();

        int gap = context.getResources().getDimensionPixelOffset(R.dimen.eight_dp) / 2;
        int horizontalPadding = context.getResources().getDimensionPixelOffset(R.dimen.twelve_dp);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp) / 2f);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable background;
        if (config.useInsetPadding) {
            background = new InsetDrawable(shape, gap);
            toggleChip.setMinHeight(context.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp) + 2 * gap);
        } else {
            background = shape;
            toggleChip.setMinHeight(context.getResources().getDimensionPixelOffset(R.dimen.thirtytwo_dp));
            layoutParams.setMargins(gap, gap, gap, gap);
            gap = 0;
        }
        // The padding is set after the background, which would otherwise replace it with its own.
        toggleChip.setBackground(background);
        toggleChip.setPadding(horizontalPadding + gap, gap, horizontalPadding + gap, gap);
        toggleChip.setGravity(Gravity.CENTER_VERTICAL);
        toggleChip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleChip.setLabel(label);
        toggleChip.setChecked(false);

        ConfigHelper.initialise(toggleChip, config);

        if (config.selectMode != SelectMode.none) {
            toggleChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChipClicked(index);
                }
            });
        }

        chips.add(toggleChip);
        layout.addView(toggleChip, layoutParams);
    }

    private void onChipClicked(int index) {
        ToggleChip tappedChip = chips.get(index);
        boolean checked = !tappedChip.isChecked();

        if (checked) {
            for (int i = 0; i < chips.size(); i++) {
                ToggleChip chip = chips.get(i);
                if (i != index && chip.isChecked()) {
                    chip.setChecked(false);
                    ConfigHelper.update(chip, config);
                    if (chipListener != null && !ignoreAutoChecks) {
                        chipListener.chipCheckedChange(i, false, false);
                    }
                }
            }
        }

        tappedChip.setChecked(checked);
        ConfigHelper.update(tappedChip, config);
        if (chipListener != null) {
            chipListener.chipCheckedChange(index, checked, true);
        }
    }
}
