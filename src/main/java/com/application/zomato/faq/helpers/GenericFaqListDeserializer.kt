package com.application.zomato.faq.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.io.Serializable

/** The kinds of rows of the FAQ page's results, each a [TypeData] holding one [TypeData.APIData]. */
class GenericFaqListDeserializer {

    /** One result of the FAQ page and its data. */
    class TypeData(@SerializedName("data") @Expose val data: APIData? = null) : Serializable {
        interface APIData : Serializable
    }

    /** An accordion question, with the config of its corners and separator. */
    class AccordionSnippetType5Model(
        val snippetConfig: SnippetConfig? = null,
        val snippetData: AccordionSnippetDataType5? = null
    ) : TypeData.APIData

    /** A section title. */
    class TextSnippetData(val titleData: TextSnippetType1Data? = null) : TypeData.APIData

    /** A titled list of image-text rows. */
    class ImageTextType60Model(val snippetData: SnippetItemListResponse<V2ImageTextSnippetType60Data>? = null) : TypeData.APIData
}
