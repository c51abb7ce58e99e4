/*
 * A tree of serializable data classes that describes a popup. PopupInfo holds the content: title,
 * text, icon, rich-text spans and buttons. The top level, each button and the popup itself can
 * each carry an animation, a forwarded HTTP call and a page jump. No class has logic or defaults,
 * so values arrive as parsed and callers must expect any field to be null.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class PopupConfig implements Serializable {

    private static final long serialVersionUID = -7957606554569208043L;

    public PopupInfo popup;
    public AnimationConfig animation;
    public ForwardConfig forward;
    public PageJump jumpui;

    public static class ButtonConfig implements Serializable {
        private static final long serialVersionUID = -830346299664171474L;
        public AnimationConfig animation;
        public ForwardConfig forward;
        public PageJump jumpui;
        public String text;
    }

    public static class ForwardConfig implements Serializable {

        private static final long serialVersionUID = 2093175157950115348L;
        /**
         * The call is described by a method name string, a url and a body, not by the int codes of
         * BaseRequest.
         */
        public String body;
        public String method;
        public String url;
    }


    public static class AnimationConfig implements Serializable {


        private static final long serialVersionUID = -2574806707522122115L;

        public String img_url;
        public String text;
    }

    public static class RichTextSpan implements Serializable {

        private static final long serialVersionUID = -2574806707522122115L;
        public String fontColor;
        public int fontSize;
        public String segment;
        public int start;
    }

    public static class PopupInfo implements Serializable {

        private static final long serialVersionUID = 4088261867581771645L;

        public AnimationConfig animation;
        /**
         * buttons and richList are arrays, so an absent key leaves them null rather than empty.
         */
        public ButtonConfig[] buttons;
        public String icon_url;
        public PageJump jumpui;
        public String popup_ret;
        public String popup_type;
        public RichTextSpan[] richList;
        public String text;
        public String tick;
        public String title;
    }
}
