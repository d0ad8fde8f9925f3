package com.daldelia.quickdelivery.ui.screens.print

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The print order being previewed: the print product, its preview image, the price of the whole
 * order and the choices made for it (copies, pages, orientation, colour, sides).
 */
class PrintPreviewViewModel : ViewModel() {
    var printId: String? = null
    var productId: Int? = null
    val previewImageUrl: LiveData<String?> = MutableLiveData()

    /** The price of all [copies] of all [pages], in rupees. */
    var currentPrice: Int? = null
    var copies: Int = 1
    var pages: Int = 1
    var orientationSelection: String? = null
    var colorSelection: String? = null
    var sideSelection: String? = null

    private val addedToCart = MutableLiveData(false)

    fun setAddedToCart(added: Boolean) {
        addedToCart.value = added
    }
}
