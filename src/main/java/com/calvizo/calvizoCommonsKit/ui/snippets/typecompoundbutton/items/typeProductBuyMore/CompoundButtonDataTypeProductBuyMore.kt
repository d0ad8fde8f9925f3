package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A "buy more" choice of a product: its title (the quantity it sets) and the cart action it runs. */
class CompoundButtonDataTypeProductBuyMore(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("widget_meta") val widgetMeta: WidgetMeta? = null
) : BaseWidgetData()
