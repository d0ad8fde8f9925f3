package com.zomato.ui.lib.utils.autoscroll

import java.io.Serializable

/** How a snippet list scrolls by itself. */
class AutoScrollConfig : Serializable
