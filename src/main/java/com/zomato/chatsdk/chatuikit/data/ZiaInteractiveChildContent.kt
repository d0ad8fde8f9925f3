/*
 * Content of one interactive child: the labels are required, and the snippets stay null unless
 * they are given.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class ZiaInteractiveChildContent(
    val labels: List<ZiaLabelText>,
    val snippets: List<UniversalRvData>? = null
) : Serializable
