package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** A page of the carousel gallery, under the name the gallery's click sites use. */
typealias CarouselGalleryItemHolder = CarouselGalleryViewHolder
