package com.daldelia.quickdelivery.ui.screens.feed.models

import java.io.Serializable

/** The quick-delivery feed page as the server sends it; [Meta] is a feed section's layout meta. */
class FeedResponse : Serializable {

    class Meta : Serializable
}
