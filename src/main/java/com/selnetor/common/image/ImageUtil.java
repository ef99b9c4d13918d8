package com.selnetor.common.image;

import android.support.v7.graphics.Palette;

/**
 * Colours taken from a Palette.
 */
public class ImageUtil {

    /**
     * The colour of the swatch the type names, or 0 (transparent) when the image has no such
     * swatch.
     */
    public static int getBackgroundColor(Palette palette, PaletteColorType type) {
        switch (type) {
            case VIBRANT:
                return palette.getVibrantColor(0);
            case LIGHT_VIBRANT:
                return palette.getLightVibrantColor(0);
            case DARK_VIBRANT:
                return palette.getDarkVibrantColor(0);
            case MUTED:
                return palette.getMutedColor(0);
            case LIGHT_MUTED:
                return palette.getLightMutedColor(0);
            default:
                return palette.getDarkMutedColor(0);
        }
    }
}
