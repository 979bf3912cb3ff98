package com.bridalor.elearning.custom_view.chips;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Settings for a ChipCloud, built with chained setters. ConfigHelper reads the colours and the
 * typeface straight from the fields.
 */
public class ChipCloudConfig {
    ChipCloud.SelectMode selectMode = ChipCloud.SelectMode.none;
    boolean useInsetPadding = false;
    int checkedChipColor = Color.DKGRAY;
    int checkedTextColor = Color.WHITE;
    int uncheckedChipColor = Color.LTGRAY;
    int uncheckedTextColor = Color.BLACK;
    /**
     * Null keeps the chip's default typeface.
     */
    Typeface typeface;

    public ChipCloudConfig selectMode(ChipCloud.SelectMode selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    /**
     * When true, the space between chips is part of each chip (its background is drawn inset), so
     * a tap in the gap still reaches the nearest chip. When false, chips are spaced by margins.
     */
    public ChipCloudConfig useInsetPadding(boolean useInsetPadding) {
        this.useInsetPadding = useInsetPadding;
        return this;
    }

    public ChipCloudConfig checkedChipColor(int checkedChipColor) {
        this.checkedChipColor = checkedChipColor;
        return this;
    }

    public ChipCloudConfig checkedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
        return this;
    }

    public ChipCloudConfig uncheckedChipColor(int uncheckedChipColor) {
        this.uncheckedChipColor = uncheckedChipColor;
        return this;
    }

    public ChipCloudConfig uncheckedTextColor(int uncheckedTextColor) {
        this.uncheckedTextColor = uncheckedTextColor;
        return this;
    }
}
