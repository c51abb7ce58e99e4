/*
 * Fills VideoGameSignatureDialog.Builder's et and buttonOK from the signature layout, throwing
 * with the field name if either id is missing or has a different type. unbind nulls both and
 * throws when called again. No click listener is wired here; the OK handler comes from
 * Builder.setCallback.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorrarel.tik.R;

public class VideoGameSignatureDialog$Builder_ViewBinding implements Unbinder {
  private VideoGameSignatureDialog.Builder target;

  public VideoGameSignatureDialog$Builder_ViewBinding(VideoGameSignatureDialog.Builder target,
      View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.buttonOK = Utils.findRequiredViewAsType(source, R.id.buttonOK, "field 'buttonOK'", Button.class);
  }

  @Override
  public void unbind() {
    VideoGameSignatureDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.buttonOK = null;
  }
}
