/*
 * One polling tick: if the network is up and polling isn't paused, it records the run time against
 * the creation timestamp and refetches crystal data; otherwise nothing happens.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO

class PollTrackingTask(val viewModel: CrystalFragmentV2VMImpl, val timestamp: Long) : Runnable {

    override fun run() {
        if (NetworkUtils.isNetworkAvailable() && !viewModel.isPollingPaused()) {
            viewModel.pollTrackingData.add(PollDataTrackingDTO(System.currentTimeMillis(), timestamp))
            viewModel.fetchCrystalData(false, null)
        }
    }
}
