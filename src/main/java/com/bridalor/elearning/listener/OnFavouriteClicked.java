package com.bridalor.elearning.listener;

/**
 * Callback carrying a favourite on/off flag and the position it applies to.
 */
public interface OnFavouriteClicked {
    void onFavouriteClicked(boolean status, int position);
}
