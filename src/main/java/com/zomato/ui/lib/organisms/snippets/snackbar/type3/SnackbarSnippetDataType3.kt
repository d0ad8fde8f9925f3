package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/** What a [SnackbarSnippetType3] shows: a title and a line under it. */
data class SnackbarSnippetDataType3(
    val title: ZTextData?,
    val subtitle: ZTextData?
) : Serializable
