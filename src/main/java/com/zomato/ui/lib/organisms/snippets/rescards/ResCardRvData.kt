package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A restaurant card row of a list, the row a page redraws when a bookmark of its restaurant
 * succeeds.
 */
interface ResCardRvData : UniversalRvData
