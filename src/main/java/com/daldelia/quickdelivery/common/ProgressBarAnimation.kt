package com.daldelia.quickdelivery.common

import com.zomato.ui.lib.utils.ProgressAnimation

/** The quick-delivery screens' progress animation: [ProgressAnimation] under the name they use. */
typealias ProgressBarAnimation = ProgressAnimation
