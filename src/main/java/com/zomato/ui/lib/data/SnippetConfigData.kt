package com.zomato.ui.lib.data

/** List row data that carries its own snippet decoration config (a decoration provider casts rows to it). */
interface SnippetConfigData
