package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.calvizo.calvizoCommonsKit.models.WidgetMeta

/** The properties a widget's events are tracked with. */
object WidgetTrackingHelper {

    /** The widget's id and name; its custom data too when [withCustomData]. */
    fun getWidgetProperties(widgetMeta: WidgetMeta, withCustomData: Boolean): Map<String, Any?> {
        val properties = hashMapOf<String, Any?>(
            "widget_id" to widgetMeta.widgetId,
            "widget_name" to widgetMeta.widgetName
        )
        if (withCustomData) {
            widgetMeta.customData?.let { properties.putAll(it) }
        }
        return properties
    }
}
