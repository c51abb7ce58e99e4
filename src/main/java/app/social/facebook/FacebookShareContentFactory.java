/*
 * Extends the generic share content with an optional bitmap and picks the Facebook SDK content
 * type from the numeric share type. Types 2 and 3 produce a photo share when a bitmap is present
 * and a link share otherwise. Every other type, including unknown ones, produces a link share. All
 * link variants delegate to one builder.
 */
package app.social.facebook;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.social.model.SocialShareContent;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

/**
 * Turns a SocialShareContent into Facebook SDK share content, chosen by the numeric type.
 */
public class FacebookShareContentFactory extends SocialShareContent {
    /**
     * When this is null, the photo types build a link share instead.
     */
    private Bitmap bitmap;

    /**
     * Copies the generic content so that FacebookHandler can wrap any SocialShareContent.
     */
    public FacebookShareContentFactory(SocialShareContent other) {
        super(other);
    }

    private ShareContent buildLinkContent() {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // The quote is the link name plus a space, then the text. Name "News" and text "Hi" give
        // "News Hi". A name alone gives "News " with a trailing space, and neither gives an empty
        // string.
        String title = "";
        if (!TextUtils.isEmpty(getLinkName())) {
            title = "" + getLinkName() + " ";
        }
        if (!TextUtils.isEmpty(getText())) {
            title = title + getText();
        }
        // The content URL is set only for a non-empty link, so a quote-only share has no URL.
        if (!TextUtils.isEmpty(getLinkUrl())) {
            builder.setContentUrl(Uri.parse(getLinkUrl()));
        }
        builder.setQuote(title);
        return builder.build();
    }

    private ShareContent buildPhotoContent() {
        if (getBitmap() != null) {
            SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(getBitmap()).build();
            return new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
        }
        return buildLinkContent();
    }

    private ShareContent buildLinkContentVariant1() {
        return buildLinkContent();
    }

    private ShareContent buildLinkContentVariant2() {
        return buildLinkContent();
    }

    private ShareContent buildLinkContentVariant3() {
        return buildLinkContent();
    }

    private ShareContent buildLinkContentVariant4() {
        return buildLinkContent();
    }

    public FacebookShareContentFactory() {
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public ShareContent getShareContent() {
        ShareContent content = null;
        // Types 1, 4, 8 and 16 each map to a link variant, all of which build the same link
        // content.
        switch (getShareType()) {
            case 1:
                content = buildLinkContentVariant2();
                break;
            case 2:
                content = buildPhotoContent();
                break;
            case 3:
                content = buildPhotoContent();
                break;
            case 4:
                content = buildLinkContentVariant1();
                break;
            case 8:
                content = buildLinkContentVariant3();
                break;
            case 16:
                content = buildLinkContentVariant4();
                break;

        }

        // Unknown share types fall back to a link share
        if (content == null) {
            content = buildLinkContent();
        }
        return content;
    }

}
