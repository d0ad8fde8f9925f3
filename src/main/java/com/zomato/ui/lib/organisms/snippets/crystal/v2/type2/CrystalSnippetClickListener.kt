package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View

/** A tap on the whole crystal snippet v2 type 2 gives its data to the view's interaction. */
class CrystalSnippetClickListener(private val view: CrystalSnippetType2View) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onCrystalSnippetType2Clicked(view.data)
    }
}
