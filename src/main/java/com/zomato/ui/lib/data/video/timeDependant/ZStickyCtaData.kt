package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The sticky button row a video page shows while its video plays: [title], [subtitle] and [button]. */
data class ZStickyCtaData(val title: ZTextData?, val subtitle: ZTextData?, val button: ButtonData?)
