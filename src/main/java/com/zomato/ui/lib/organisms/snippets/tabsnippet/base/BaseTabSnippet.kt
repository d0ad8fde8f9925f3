package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of tabs in a list: title, tabs, a button on the right and its config. [scrollX] keeps the
 * horizontal scroll of the tab row across rebinding.
 */
interface BaseTabSnippet : UniversalRvData {
    val titleData: TextData?
    val items: List<BaseTabSnippetItem>?
    val rightButton: ButtonData?
    var id: Int?
    var tabConfig: TabConfig?
    var bgColor: ColorData?
    var areChildViewsAlreadyCreated: Boolean?
    var scrollX: Int?
}
