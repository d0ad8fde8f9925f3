package com.library.zomato.ordering.data

import java.io.Serializable

/** What the offer item picker sheet shows; the menu hands it over as the sheet's "item_data" argument. */
class OfferItemSelectionSheetModel : Serializable
