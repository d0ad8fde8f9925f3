package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BaseOfferData

/** The offer snackbar of the menu page and the offer ([offerData]) it is about. */
class OfferSnackBarData(val offerData: BaseOfferData? = null)
