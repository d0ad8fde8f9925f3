package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "v3_image_text_snippet_type_73": an image, a title, a subtitle and a tap. */
class V3ImageTextSnippetDataType73 : ListingSnippetData()
