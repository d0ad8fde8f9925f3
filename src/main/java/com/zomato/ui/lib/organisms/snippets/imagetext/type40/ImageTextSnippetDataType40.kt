package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "image_text_snippet_type_40": an image, a title, a subtitle and a tap. */
class ImageTextSnippetDataType40 : ListingSnippetData()
