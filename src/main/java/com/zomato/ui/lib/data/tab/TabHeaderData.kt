package com.zomato.ui.lib.data.tab

import java.io.Serializable

/**
 * The header shown above the tabs of a tab page. No caller reads a member through this type, so it
 * declares none.
 */
class TabHeaderData : Serializable
