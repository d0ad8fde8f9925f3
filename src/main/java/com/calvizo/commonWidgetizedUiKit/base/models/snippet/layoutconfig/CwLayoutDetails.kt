package com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig

import java.io.Serializable

/**
 * A widget's `layout_config`, as [com.calvizo.commonWidgetizedUiKit.ui.SnippetJsonDeserializer]
 * parses it for every widget; no file reads a field of it.
 */
class CwLayoutDetails : Serializable
