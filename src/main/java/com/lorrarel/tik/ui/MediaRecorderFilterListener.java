package com.lorrarel.tik.ui;

import android.view.View;

import com.seu.magicfilter.filter.helper.MagicFilterType;
import com.lorrarel.tik.common.mcamera.FilterLinearLayout;

class MediaRecorderFilterListener implements FilterLinearLayout.OnSelectFilterListener {
  final ActivityMediaRecorder recorder;

  MediaRecorderFilterListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onFilterSelected(MagicFilterType type) {
    // The filter is stored before it is applied, so currentFilter already holds it during
    // applyFilter.
    recorder.currentFilter = type;
    recorder.applyFilter(type);
  }

  @Override
  public void onFilterDismissed() {
    recorder.setFilterPanelVisibility(View.GONE);
  }
}
