package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Taps on a crystal type 2 snippet's buttons, handed to its host. */
interface CrystalSnippetInteraction {
    fun onCrystalSnippetType2FirstButtonClicked(snippetData: CrystalSnippetDataType2?)
    fun onCrystalSnippetType2SecondButtonClicked(snippetData: CrystalSnippetDataType2?)
}
