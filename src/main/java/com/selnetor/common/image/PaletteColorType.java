package com.selnetor.common.image;

/**
 * 用于定义以那种方式来取得颜色
 *
 *          VIBRANT,               有活力的
 *          LIGHT_VIBRANT,         淡的有活力的
 *          DARK_VIBRANT,          厚的有活力的
 *          MUTED,                 柔和的
 *          LIGHT_MUTED,           淡的柔和的
 *          DARK_MUTED;            厚的柔和的
 * ps:对应于Palette类
 *
 */
public enum PaletteColorType {
    VIBRANT,
    LIGHT_VIBRANT,
    DARK_VIBRANT,
    MUTED,
    LIGHT_MUTED,
    DARK_MUTED
}
