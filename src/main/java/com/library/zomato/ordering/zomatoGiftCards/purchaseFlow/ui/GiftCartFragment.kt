package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardRequestData

/** The gift cart: opened with the customised card ([GiftCardRequestData]) under the "init_model" argument. */
class GiftCartFragment : Fragment() {

    var initModel: GiftCardRequestData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("init_model") as? GiftCardRequestData
    }
}
