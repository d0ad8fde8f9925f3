package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Marker for every item a UniversalAdapter can show. The adapter picks the renderer for an item by
 * the item's class. Items are [Serializable], so a click listener can carry one as its payload.
 */
interface UniversalRvData : Serializable
