package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import java.io.Serializable

/** A sheet the dine-in pages are told to show over themselves; the page's listener acts on its button. */
class ZDineBottomSheetData : Serializable
