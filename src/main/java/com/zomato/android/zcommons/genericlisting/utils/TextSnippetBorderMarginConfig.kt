package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.utils.rv.data.BorderMarginConfiguration

/** The border and margins a listing page gives its text snippets of type 3 (section titles). */
class TextSnippetBorderMarginConfig : BorderMarginConfiguration
