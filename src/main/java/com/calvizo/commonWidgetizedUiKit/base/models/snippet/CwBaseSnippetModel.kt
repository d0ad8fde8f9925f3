package com.calvizo.commonWidgetizedUiKit.base.models.snippet

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.SnippetJsonDeserializer
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One widget of a widgetized page: its [widgetType], its [data] parsed into the snippet data class
 * of that type (null for a type the parser does not know), its [tracking] and its [layoutConfig].
 * Gson builds it through [SnippetJsonDeserializer]; a widget that failed to parse has all four null.
 */
@JsonAdapter(SnippetJsonDeserializer::class)
class CwBaseSnippetModel(
    val widgetType: String?,
    val data: UniversalRvData?,
    val tracking: BaseTrackingData?,
    val layoutConfig: CwLayoutDetails?
) : Serializable
