package com.zomato.ui.atomiclib.data.interfaces

/** List data that can be selected (a checkbox or radio row); null means not decided yet. */
interface SelectableItem {
    var isSelected: Boolean?
}
