package com.calvizo.calvizoCommonsKit.ui.snippets.type1

/** The widgetised kit's crystal type 1 snippets carry the ui library's type 1 data. */
typealias CrystalSnippetDataType1 = com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
