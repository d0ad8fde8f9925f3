package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A tab of the out-of-stock sheet: one unavailable cart dish ([id] its catalogue id) and whether it is picked. */
class CartSimilarItemTabData(
    val id: String,
    val image: ImageData? = null,
    val subTitle1: TextData? = null,
    val subTitle2: TextData? = null,
    val specialTagImageData: ImageData? = null,
    var isSelected: Boolean = false
) : BaseTrackingData()
