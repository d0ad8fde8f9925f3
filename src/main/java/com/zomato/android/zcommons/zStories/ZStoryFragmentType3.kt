package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** A story page of type 3 (see [com.zomato.android.zcommons.zStories.data.ZStoryType3Data]). */
class ZStoryFragmentType3 : Fragment()
