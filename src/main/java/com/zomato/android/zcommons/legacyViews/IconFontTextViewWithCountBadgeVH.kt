package com.zomato.android.zcommons.legacyViews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holding an icon with a count badge, [countBadge]. */
class IconFontTextViewWithCountBadgeVH(itemView: View, val countBadge: View) : RecyclerView.ViewHolder(itemView)
