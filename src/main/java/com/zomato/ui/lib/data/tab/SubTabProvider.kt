package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Data of a home sub tab from which the tab's fragment is built.
 */
interface SubTabProvider {
    /** The page type of the tab; [PageTypeEnum.PAGE_INVALID] tabs are dropped. */
    val pageTypeEnum: PageTypeEnum

    /** Query params the tab's page loads with. */
    val subTabParams: String?

    /** Extra post body params of the tab's search call. */
    val searchPostBodyParams: String?

    /** The api call a generic tab loads its page with. */
    val apiData: ApiCallActionData?

    val extraData: SubTabExtraData?

    /** The snippets a page without its own api shows. */
    val snippets: List<SnippetResponseData>?

    /** The image of such a page. */
    val pageImage: ImageData?

    /** Query params of a page that takes them whole (not as [subTabParams]). */
    val queryParams: String?
}
