package com.application.zomato.tabbed.home;

import com.library.zomato.ordering.common.JumboPerfTrace;
import com.zomato.commons.perftrack.PerfTracker;

public final class HomeTabRenderTask implements Runnable {
  public final int mode;

  public HomeTabRenderTask(int mode) {
    this.mode = mode;
  }

  /**
   * Mode 0 records tab render traces; the other modes (Facebook SDK internals) are in
   * HomeTabRenderTaskLibraryBranches, outside the build.
   */
  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        int i = HomeActivity.defaultTabIndex;
        PerfTracker.trace("TAB_RENDERED", null);
        JumboPerfTrace.trace("TAB_RENDERED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2, null, 24);
        return;
    }
  }
}
