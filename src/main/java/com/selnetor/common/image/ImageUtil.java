package com.selnetor.common.image;

import android.graphics.Color;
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
                return palette.getVibrantColor(Color.TRANSPARENT);
            case LIGHT_VIBRANT:
                return palette.getLightVibrantColor(Color.TRANSPARENT);
            case DARK_VIBRANT:
                return palette.getDarkVibrantColor(Color.TRANSPARENT);
            case MUTED:
                return palette.getMutedColor(Color.TRANSPARENT);
            case LIGHT_MUTED:
                return palette.getLightMutedColor(Color.TRANSPARENT);
            default:
                return palette.getDarkMutedColor(Color.TRANSPARENT);
        }
    }
}
