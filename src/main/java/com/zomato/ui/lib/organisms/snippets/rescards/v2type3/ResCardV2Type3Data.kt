package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Restaurant card v2 type 3: [showProgressLoader] is set while the card's action is in flight. */
class ResCardV2Type3Data : BaseSnippetData() {
    var showProgressLoader: Boolean = false
}
