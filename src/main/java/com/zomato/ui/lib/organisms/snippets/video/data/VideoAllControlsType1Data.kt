package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData

/** The video an all-controls player opens full screen: the network video's stream. */
class VideoAllControlsType1Data(networkVideoData: NetworkVideoData) : BaseVideoData(url = networkVideoData.url)
