/*
 * Turns two phrases inside an agreement text into recolored, clickable links. linkifyText finds
 * each phrase in the content, paints it with a highlight color and attaches a LinkSpan. Tapping a
 * span calls back into one of the two private open methods, and LinkSpan's page kind decides which
 * one.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.lorrarel.tik.R;

public class AgreementText {

    /**
     * Builds an ACTION_VIEW intent for the fixed privacy page address and starts it from the given
     * context, so whatever app handles web links shows the page.
     */
    private static void openPrivacyPage(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.sample-app.example/privacy.html");
        intent.setData(content_url);
        context.startActivity(intent);
    }

    private static void openTermsPage(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.sample-app.example/terms.html");
        intent.setData(content_url);
        context.startActivity(intent);
    }



   public static void linkifyText(TextView view, String content, String term, String privacy, int linkColor) {
       Context col = view.getContext();
       SpannableString ss = new SpannableString(content);

       if (!TextUtils.isEmpty(term)) {
           int startIndex = content.indexOf(term);
           if (startIndex >= 0) {
               ss.setSpan((new ForegroundColorSpan(ContextCompat.getColor(col, R.color.text_highlight))), startIndex,
                       startIndex + term.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
               ss.setSpan(new LinkSpan(col, 1, linkColor), startIndex,
                       startIndex + term.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
           }
       }

       if (!TextUtils.isEmpty(privacy)) {
           int startIndex = content.indexOf(privacy);
           if (startIndex >= 0) {
               ss.setSpan((new ForegroundColorSpan(ContextCompat.getColor(col, R.color.text_highlight))), startIndex,
                       startIndex + privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
               ss.setSpan(new LinkSpan(col, 0, linkColor), startIndex,
                       startIndex + privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
           }
       }

       view.setText(ss);
       // Without this movement method the TextView does not pass taps to the ClickableSpans, so
       // the links would not open.
       view.setMovementMethod(LinkMovementMethod.getInstance());
    }
    static class LinkSpan extends ClickableSpan {
        private Context context;
        private int linkType; // 0: privacy, 1: terms
        private int color;

        public LinkSpan(Context context, int linkType, int color) {
            this.context = context;
            this.linkType = linkType;
            this.color = color;
        }


        @Override
        public void onClick(View widget) {
            if (linkType == 0) {
                 AgreementText.openPrivacyPage(context);
            } else {
                AgreementText.openTermsPage(context);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
        }
    }

}
