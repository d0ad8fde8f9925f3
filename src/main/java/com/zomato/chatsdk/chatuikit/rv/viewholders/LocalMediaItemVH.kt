package com.zomato.chatsdk.chatuikit.rv.viewholders

/** The media picker's item holder under its short name. */
typealias LocalMediaItemVH = LocalMediaItemViewHolder
