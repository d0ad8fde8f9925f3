package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BaseOfferData
import com.zomato.ui.atomiclib.data.text.TextData

/** The offer snackbar of the menu page, the offer ([offerData]) it is about and what it shows ([snackbarSnippetData]). */
class OfferSnackBarData(val offerData: BaseOfferData? = null, val snackbarSnippetData: SnackbarSnippetData? = null)

/** The snippet of an offer snackbar: its title. */
class SnackbarSnippetData(val titleData: TextData? = null)
