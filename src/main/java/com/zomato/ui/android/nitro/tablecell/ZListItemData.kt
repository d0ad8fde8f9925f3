package com.zomato.ui.android.nitro.tablecell

/**
 * A plain list row: an icon-font glyph and a title, with separators above/below and an arrow at
 * its end. [titleColorType] 0 is the default text colour.
 */
class ZListItemData {
    var titleText: String? = null
    var titleColorType: Int = 0
    var iconFontSource: String? = null
    var iconFontColor: Int = 0
    var showRightArrow: Boolean = false
    var showTopSeparator: Boolean = false
    var showBottomSeparator: Boolean = false
}
