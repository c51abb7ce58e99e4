/*
 * Decides from actionType whether a long click on a tag is consumed.
 */
package com.lorrarel.tik.ui.widget;

import android.view.View;

class TagLongClickListener implements View.OnLongClickListener {
  final TagGroup.TagView2 tagView;

  final TagGroup tagGroup;

  final int actionType;

  TagLongClickListener(TagGroup.TagView2 tagView, TagGroup tagGroup, int actionType) {
    this.tagView = tagView;
    this.tagGroup = tagGroup;
    this.actionType = actionType;
  }

  @Override
  public boolean onLongClick(View v)
  {
    // Any actionType other than 2 returns true and consumes the long click. A value of 2 returns
    // false, so the event falls through to the view's own long-click handling.
    if (this.actionType != 2) {
      return true;
    } else {
      return false;
    }
  }
}
