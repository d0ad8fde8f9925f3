/*
 * Observes banner header data. When a SnippetResponseData differs from the one last applied, it
 * shows the banner container and header and hides the billboard image. It then configures the
 * header snippet's renderers, interaction, curation and inset before binding the data. The stored
 * snippetResponse works as an equals-based guard, so an equal response arriving again leaves the
 * views untouched.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV4VR
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererUtils

internal class SearchV14FragmentObserveBannerSnippetData2(private val fragment: SearchV14Fragment) : (SnippetResponseData) -> Unit {
    override fun invoke(it: SnippetResponseData) {
        if (fragment.snippetResponse != it) {
            fragment.billBoardContainer?.visibility = View.VISIBLE
            fragment.bannerHeaderSnippet?.visibility = View.VISIBLE
            fragment.billboardImage?.visibility = View.GONE
            fragment.bannerHeaderSnippet?.let { snippet ->
                val viewModel = fragment.viewModel
                // The promo V2, V3 and V4 renderers all share the fragment's viewModel.
                snippet.setHorizontalViewRenderers(
                    SnippetRendererUtils.getHorizontalRenderers(
                        viewModel,
                        arrayListOf(MenuPromoV2VR(viewModel), MenuPromoV3VR(viewModel), MenuPromoV4VR(viewModel)),
                        false
                    )
                )
            }
            fragment.bannerHeaderSnippet?.setGenericHeaderInteraction(
                BannerHeaderInteraction(
                    fragment.requireActivity()
                )
            )
            fragment.bannerHeaderSnippet?.setCurationLambda(BannerCuration)
            fragment.bannerHeaderSnippet?.setInsetHeight(fragment.loadedPage)
            fragment.bannerHeaderSnippet?.setHeaderData(it)
            // All configuration calls come before setHeaderData and onAttachToWindow.
            // snippetResponse is written last, so the full setup reruns for every distinct
            // response.
            fragment.bannerHeaderSnippet?.onAttachToWindow()
            fragment.snippetResponse = it
        }
    }
}
