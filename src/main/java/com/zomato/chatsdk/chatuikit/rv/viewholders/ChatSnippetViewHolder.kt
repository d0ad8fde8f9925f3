package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet2

/** A chat list row showing one long-text card. */
class ChatSnippetViewHolder(val snippet: ChatSnippet2) : RecyclerView.ViewHolder(snippet) {
    fun bind(data: ChatSnippetData?) = snippet.setData(data)
}
