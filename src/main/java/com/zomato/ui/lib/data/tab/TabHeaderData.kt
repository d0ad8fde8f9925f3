package com.zomato.ui.lib.data.tab

import java.io.Serializable

/**
 * The header shown above the tabs of a tab page.
 */
class TabHeaderData : Serializable
