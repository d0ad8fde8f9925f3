package com.zomato.ui.atomiclib.utils.rv.data

/** Tells an expandable row whether to show itself expanded. */
data class ExpandStateData(val isExpanded: Boolean)
