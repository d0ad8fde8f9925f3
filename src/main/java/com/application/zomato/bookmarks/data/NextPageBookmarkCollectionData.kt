package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/** The bookmark collection page: its title, its rows and the footer with the save button. */
class NextPageBookmarkCollectionData(
    @SerializedName("page_title") @Expose val pageTitle: TextData? = null,
    @SerializedName("items") @Expose val pageItems: List<NextPageBookmarkItem?>? = null,
    @SerializedName("footer") @Expose val footerSection: FooterSection? = null
) : BaseTrackingData(), TrackingDataProvider {

    /** The footer: the save button, a note field and the switch that keeps the collection private. */
    class FooterSection(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("note") @Expose val note: TextFieldData? = null,
        @SerializedName("private_snippet") @Expose val collectionPrivateSnippet: PrivateSnippet? = null
    ) : Serializable

    /** The private switch: its texts, whether it is on ([isSelected] 1) and the param [key] it is sent under. */
    class PrivateSnippet(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("is_selected") @Expose val isSelected: Int? = null,
        @SerializedName("key") @Expose val key: String? = null
    ) : Serializable
}
