package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Decoration data a row hands to the list's decoration providers. */
interface SpacingDataProvider
