package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** The second form of the menu's quick link strip. */
class V2QuickNavStripData : BaseQuickNavStripData()
