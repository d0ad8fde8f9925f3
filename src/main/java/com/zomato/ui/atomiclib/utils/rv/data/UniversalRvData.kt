package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marker for every item a UniversalAdapter can show. The adapter picks the renderer for an item by
 * the item's class.
 */
interface UniversalRvData
