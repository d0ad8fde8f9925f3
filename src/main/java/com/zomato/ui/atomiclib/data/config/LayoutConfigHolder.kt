package com.zomato.ui.atomiclib.data.config

/** Data that carries the margins and paddings of its row. */
interface LayoutConfigHolder {
    var layoutConfigData: LayoutConfigData
}
