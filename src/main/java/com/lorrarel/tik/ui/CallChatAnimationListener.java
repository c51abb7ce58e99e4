package com.lorrarel.tik.ui;

import android.view.View;

class CallChatAnimationListener extends c.f.a.b_2 {
    final ActivityCallChat chat;

    CallChatAnimationListener(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void c(c.f.a.a_2 animation) {
        super.c(animation);
        chat.layoutDiamondAnimView.setVisibility(View.VISIBLE);

    }

    @Override
    public void d(c.f.a.a_2 animation) {
        super.d(animation);
        // Hides the overlay and resets it to alpha 1 at the card's Y, so it is back over the card.
        chat.layoutDiamondAnimView.setVisibility(View.GONE);
        chat.layoutDiamondAnimView.setAlpha(1.0f);
        chat.layoutDiamondAnimView.setY(chat.layoutCardView.getY());

    }
}
