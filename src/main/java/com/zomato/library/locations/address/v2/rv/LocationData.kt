package com.zomato.library.locations.address.v2.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of the address form; type orders its spacing (1 header, 2 field, 3 footer).
 */
interface LocationData : UniversalRvData {
    val type: Int
}
