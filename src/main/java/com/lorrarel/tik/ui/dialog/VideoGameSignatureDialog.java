/*
 * Lets the user edit a signature text in a dialog. VideoGameSignatureDialog.Builder inflates the
 * layout and binds et and buttonOK in its constructor. setSignature prefills the text from an
 * AnchorProfile, setCallback installs the OK handler, and build attaches the content. OK dismisses
 * the dialog and delivers the edited text to the DataCallback.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

public class VideoGameSignatureDialog extends FullscreenDialog {
    
    Context context4;
    
    public VideoGameSignatureDialog(Context context, int theme) {
        super(context, theme);
        this.context4 = context;
        setupWindowLayout();
    }
    
    /**
     * Full width and content height via -1 and -2. This runs after the FullscreenDialog
     * constructor, so these values replace any width and height it set on the same attributes.
     */
    private void setupWindowLayout() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = -1;
        lp.height = -2;
        win.setAttributes(lp);
    }
    
    public void dismiss() {
        super.dismiss();
    }
    
    /**
     * Exceptions from showing are dropped silently, so a failed show leaves no trace and the
     * caller carries on.
     */
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }
    
    public static class Builder {
        
        AnchorProfile signature;
        
        DataCallback callback;
        
        private int layoutId;
        private View contentView;
        VideoGameSignatureDialog dialog;
        private Context context;
        
        EditText et;
        Button buttonOK;
        
        public Builder(Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            dialog = new VideoGameSignatureDialog(context, R.style.WidthLimitedDialogStyle);
            dialog.setOnDismissListener(new SignatureDialogDismissListener(this));
            
            if (layoutId != 0) {
                contentView = inflater.inflate(layoutId, null);
            } else {
                contentView = inflater.inflate(R.layout.dialog_video_game_signature, null);
            }
            
            ButterKnife.bind(this, contentView);
        }
        
        /**
         * A null profile leaves the field unchanged; otherwise the profile's current signature
         * becomes the editable starting text.
         */
        public VideoGameSignatureDialog.Builder setSignature(AnchorProfile signature) {
            if (signature == null) return this;
            this.signature = signature;
            
            et.setText(signature.getSignature());
            
            return this;
        }
        
        /**
         * Without this call the OK button has no listener from this builder, so the text is never
         * delivered.
         */
        public VideoGameSignatureDialog.Builder setCallback(DataCallback callback) {
            this.callback = callback;
            buttonOK.setOnClickListener(new SignatureDialogOkClickListener(this));
            return this;
        }
        
        public VideoGameSignatureDialog build() {
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
