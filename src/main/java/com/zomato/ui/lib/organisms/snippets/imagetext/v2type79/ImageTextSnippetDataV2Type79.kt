package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Image text snippet v2 type 79: the menu page's row whose button shows a loader while its action runs. */
class ImageTextSnippetDataV2Type79 : BaseSnippetData()
