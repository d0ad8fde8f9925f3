package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/** Row data whose border can be set from its snippet config. */
interface BorderDataHolder {
    var border: Border?
}
