package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/** The data of a quick-delivery feed widget. */
open class BaseWidgetData : Serializable
