package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "v3_image_text_snippet_type_32": an image, a title, a subtitle and a tap. */
class V3ImageTextSnippetDataType32 : ListingSnippetData()
