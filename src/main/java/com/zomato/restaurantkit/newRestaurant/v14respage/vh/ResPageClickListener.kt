package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View

/**
 * Click listener of the restaurant page's snippets; [kind] selects the handler: 4 is the right
 * button of a [CrystalSnippetType2View] ([target]), whose click action goes to the snippet's
 * interaction.
 */
class ResPageClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val snippet = target as CrystalSnippetType2View
                snippet.data?.let {
                    snippet.interaction?.onCrystalSnippetV2Type2Clicked(it.rightButton?.clickAction)
                }
            }
        }
    }
}
