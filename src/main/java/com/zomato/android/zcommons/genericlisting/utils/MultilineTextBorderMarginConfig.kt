package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.utils.rv.data.BorderMarginConfiguration

/** The border and margins a listing page gives its multiline text snippets of type 12. */
class MultilineTextBorderMarginConfig : BorderMarginConfiguration
