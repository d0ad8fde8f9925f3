package com.zomato.ui.android.snippets.feed

/** Header of a feed item: the [Data] it shows and the [HeaderStyle] it is drawn in. */
class FeedHeaderSnippet {
    class Data

    class HeaderStyle
}
