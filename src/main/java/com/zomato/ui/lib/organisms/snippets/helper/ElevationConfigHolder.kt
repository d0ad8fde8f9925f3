package com.zomato.ui.lib.organisms.snippets.helper

/** Snippet data that says whether its card is drawn raised (with elevation). */
interface ElevationConfigHolder {
    var hasElevation: Boolean?
}
