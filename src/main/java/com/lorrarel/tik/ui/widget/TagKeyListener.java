/*
 * Gives an empty tag input a two-step delete. The first delete press checks the last tag, and the
 * next press removes it and reports it.
 */
package com.lorrarel.tik.ui.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class TagKeyListener implements View.OnKeyListener {
  final TagGroup.TagView2 tagView;

  final TagGroup tagGroup;

  TagKeyListener(TagGroup.TagView2 tagView, TagGroup tagGroup) {
    this.tagView = tagView;
    this.tagGroup = tagGroup;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Acts only on a KEYCODE_DEL ACTION_DOWN while the input is empty. Otherwise, or when there is
    // no normal tag, it returns false so the key is handled as usual.
    if (keyCode == 67 && event.getAction() == 0 && TextUtils.isEmpty(this.tagView.getText().toString())) {
      TagGroup.TagView2 lastTag = this.tagView.outer.getLastNormalTagView();
      if (lastTag != null) {
        if (lastTag.checked) {
          this.tagView.outer.removeView(lastTag);
          if (this.tagView.outer.tagChangeListener != null) {
            this.tagView.outer.tagChangeListener.onDelete(this.tagView.outer, lastTag.getText().toString());
          }
        } else {
          // Unchecks any other checked tag first, so that only the last tag ends up checked.
          TagGroup.TagView2 checkedTag = this.tagView.outer.getCheckedTag();
          if (checkedTag != null) {
            checkedTag.setChecked(false);
          }

          lastTag.setChecked(true);
        }

        return true;
      }
    }

    return false;
  }
}
