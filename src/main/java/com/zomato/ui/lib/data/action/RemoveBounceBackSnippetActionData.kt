package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action that removes the bounce-back row with [snippetId] from a list. */
class RemoveBounceBackSnippetActionData(
    @SerializedName("snippet_id") @Expose val snippetId: String? = null
) : ActionData, Serializable
