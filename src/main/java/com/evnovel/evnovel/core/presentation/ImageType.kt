/*
 * The places a remote image is shown, each with the pixel size Coil decodes it at, so large
 * artwork is not decoded at full resolution for a small slot.
 */
package com.evnovel.evnovel.core.presentation

/** Where an image appears in the UI and its decode size in pixels. */
enum class ImageType(val width: Int, val height: Int) {
    ANNOUNCEMENT_CARD_LARGE(1200, 675),
    COMPACT_PLAYER(192, 192),
    CREDITS_IMAGE(256, 256),
    FEATURED_CAROUSEL(1200, 675),
    GRID_ITEM(512, 512),
    IMMERSIVE_PLAYER_COMPACT(720, 405),
    IMMERSIVE_PLAYER_EXPANDED(1600, 900),
    SCENE_DETAIL_HEADER_COMPACT(1080, 608),
    SCENE_DETAIL_HEADER_EXPANDED(1920, 1080),
    SCENE_LIST_ITEM(256, 256),
    SFX_ICON(128, 128),
    SFX_ICON_HEADER(256, 256),
}
