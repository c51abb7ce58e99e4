/*
 * Forwards a click on the attached view into TagGroup.handleGroupClick.
 */
package com.lorrarel.tik.ui.widget;

import android.view.View;

class TagClickListener implements View.OnClickListener {
  final TagGroup tagGroup;

  TagClickListener(TagGroup tagGroup) {
    this.tagGroup = tagGroup;
  }

  @Override
  public void onClick(View v) {
    this.tagGroup.handleGroupClick();
  }
}
