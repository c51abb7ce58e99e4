/*
 * Handles the Enter key in a tag input view, turning the typed text into a tag.
 */
package com.lorrarel.tik.ui.widget;

import android.view.KeyEvent;
import android.widget.TextView;

class TagEditorActionListener implements TextView.OnEditorActionListener {
  final TagGroup.TagView2 tagView;

  final TagGroup tagGroup;

  TagEditorActionListener(TagGroup.TagView2 tagView, TagGroup tagGroup) {
    this.tagView = tagView;
    this.tagGroup = tagGroup;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Matches actionId 0 (IME_NULL) with a KEYCODE_ENTER ACTION_DOWN event. Enter is consumed even
    // when input is not available, and every other action returns false.
    if (actionId == 0 && event != null && event.getKeyCode() == 66 && event.getAction() == 0) {
      if (this.tagView.isInputAvailable()) {

        this.tagView.endInput();

        // The change listener gets the text, read after endInput, before appendInputTag adds a new
        // input tag and the last normal tag is checked.
        if (this.tagView.outer.tagChangeListener != null)
        {
          this.tagView.outer.tagChangeListener.onAppend(this.tagView.outer, this.tagView.getText().toString());
        }

        this.tagView.outer.appendInputTag();
        this.tagView.outer.getLastNormalTagView().setChecked(true);
      }

      return true;
    } else {
      return false;
    }
  }
}
