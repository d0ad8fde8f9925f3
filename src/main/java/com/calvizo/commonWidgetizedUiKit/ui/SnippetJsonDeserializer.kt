/*
 * Turns one snippet JSON object into a CwBaseSnippetModel. It reads widget_type, picks the
 * matching data class, and parses the data object into that class with a fresh Gson. It parses
 * layout_config and tracking the same way. An unknown widget type keeps its type string but gets
 * null data. Any exception in these steps is logged and becomes a model whose fields are all null,
 * so deserialize itself does not throw.
 */
package com.calvizo.commonWidgetizedUiKit.ui

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.calvizoCommonsKit.init.CommonsKitHolder
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import java.lang.reflect.Type

class SnippetJsonDeserializer : JsonDeserializer<CwBaseSnippetModel> {

    /**
     * A null json leaves jsonObject null, and Gson returns null for each null element, so the
     * result is an all-null model without any exception.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CwBaseSnippetModel {
        return try {
            // A plain Gson has no custom adapters, so nested fields inside data are not routed
            // back through this deserializer; the unused context is not consulted either.
            val gson = Gson()
            // A JSON array or primitive makes asJsonObject throw, which lands in the catch.
            val jsonObject = json?.asJsonObject
            // A missing key gives null; an object or array value makes asString throw.
            val widgetType = jsonObject?.get("widget_type")?.asString
            // Each known widget_type string maps to one data class, and any other value, including
            // null, maps to null; for example, "CartBillItem" selects CartBillItemData.
            val dataClass: Class<*>? = when (widgetType) {
                "ImageTextViewRendererType13" -> ImageTextSnippetDataType13::class.java
                "CartBillItem" -> CartBillItemData::class.java
                "SnippetSeparatorVR" -> SnippetConfigSeparatorType::class.java
                "CrystalSnippetViewRendererType1" -> CrystalSnippetDataType1::class.java
                "CrystalSnippetType6" -> CrystalSnippetDataType6::class.java
                "ImageTextSnippetType43" -> ImageTextSnippetDataType43::class.java
                "ImageTextViewRendererTypeCategoryGrid" -> ImageTextSnippetDataTypeCategoryGrid::class.java
                "ImageTextViewRendererTypeHeader" -> ImageTextSnippetDataTypeHeader::class.java
                "ZTextViewItem" -> ZTextViewItemRendererData::class.java
                "RefundTimelineVR" -> RefundTimelineData::class.java
                "ZCollapsibleButtonItemVR" -> ZCollapsibleButtonRendererData::class.java
                "ZV2RestaurantCardViewRendererType4" -> V2RestaurantCardDataType4::class.java
                "ZV2ImageTextSnippetType30" -> V2ImageTextSnippetDataType30::class.java
                else -> null
            }
            // A missing data key gives null data; if the parsed object is not a UniversalRvData,
            // the cast throws and the catch returns the all-null model.
            val data: UniversalRvData? = if (dataClass != null) gson.fromJson(jsonObject?.get("data"), dataClass) as UniversalRvData? else null
            // Type-30 data is parsed as V2ImageTextSnippetDataType30, and the model keeps the
            // converted ZV2ImageTextSnippetDataType30 result rather than the parsed object.
            val snippetData: UniversalRvData? = if (dataClass == V2ImageTextSnippetDataType30::class.java) {
                // If data is null, this non-null cast throws and the catch takes over.
                val data1 = data as V2ImageTextSnippetDataType30
                ZV2ImageTextSnippetDataType30.convert(data1)
            } else if (dataClass == ImageTextSnippetDataTypeCategoryGrid::class.java) {
                // The object passes through unchanged; the cast only throws when data is null.
                val data1 = data as ImageTextSnippetDataTypeCategoryGrid
                data1
            } else {
                data
            }
            // These two keys are parsed whatever the widget_type is, so an unknown type still
            // keeps its layout and tracking.
            val layoutConfig: CwLayoutDetails? = gson.fromJson(jsonObject?.get("layout_config"), CwLayoutDetails::class.java)
            val trackingDetails: BaseTrackingData? = gson.fromJson(jsonObject?.get("tracking"), BaseTrackingData::class.java)
            CwBaseSnippetModel(widgetType, snippetData, trackingDetails, layoutConfig)
        } catch (e: Exception) {
            // Any failure, from malformed JSON to a bad cast, is logged and swallowed here.
            CommonsKitHolder.callback.logAndPrintException(e)
            // widgetType is dropped as well, even if it was read before the failure.
            CwBaseSnippetModel(null, null, null, null)
        }
    }

}
