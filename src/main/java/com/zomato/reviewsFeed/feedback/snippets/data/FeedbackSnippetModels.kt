package com.zomato.reviewsFeed.feedback.snippets.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An answer of a feedback question; an expandable one opens its sub-answers on a tap. */
class FeedbackItemData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_expandable") @Expose val isExpandable: Boolean = false,
    @SerializedName("should_disable_tap") @Expose val shouldDisableTap: Boolean = false,
    @SerializedName("is_selected") @Expose var isSelected: Boolean = false,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** A checkbox answer; its suffix icon runs its own click action. */
class FeedbackCheckboxData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null,
) : UniversalRvData, Serializable

/** The section about the restaurant's order (PO) in the feedback page. */
class FeedbackPOSectionData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
) : UniversalRvData, Serializable
