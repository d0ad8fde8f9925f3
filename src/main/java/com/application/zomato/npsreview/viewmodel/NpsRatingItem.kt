package com.application.zomato.npsreview.viewmodel

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/** A rating button of a question: its data and whether it is the one picked. */
class NpsRatingItem(val data: NpsRatingData, var isSelected: Boolean = false) : ViewModel()

/** The rating row of one question; taps on its items go on to [ratingListener]. */
class NpsRatingGroup(val questionId: Int, var ratingListener: NpsRatingListener? = null)
