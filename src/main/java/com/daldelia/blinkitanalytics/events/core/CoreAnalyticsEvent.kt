package com.daldelia.blinkitanalytics.events.core

/** One analytics event of the quick-delivery screens: its name and the properties sent with it. */
class CoreAnalyticsEvent(val name: String, val properties: Map<String, Any?>)
