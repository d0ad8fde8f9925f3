package com.zomato.ui.lib.organisms.snippets.crystal.generic

/**
 * The generic crystal snippet. [sharedValue] is the snippet's shared state that the touch holder
 * of its list (ParentInterceptTouchListener) reads before it handles a touch.
 */
class GenericCrystalSnippet {
    companion object {
        @JvmField
        var sharedValue: Int = 0
    }
}
