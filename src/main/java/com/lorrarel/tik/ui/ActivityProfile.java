/*
 * Shows one user's profile, chosen by the "uid" extra. onCreate asks LogicVGUserInfoMgr to refresh
 * that user and LogicVGRecvGiftListMgr to fetch the user's received gifts; the screen fills only
 * when the matching EventBus events arrive. Each handler checks the command id and that the
 * event's uid equals userId, then reads the data from the manager and binds it. Events for other
 * users are ignored.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.LogicVGRecvGiftListMgr;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class ActivityProfile extends BaseActivity {

    ImageView bgHeader;
    TextView tvNickname;
    TextView tvDesc;
    TextView tvId;
    ImageView iconVip;
    TextView tvPrice;
    RatingBar ratingbarReceiveJudge;
    TextView tvCommentCount;
    TextView tvLocation;
    RelativeLayout userGiftLayout;
    RelativeLayout commentLayout;
    ImageButton btnBack;
    TextView titleText;
    ImageButton btnRight;
    View titleLine;
    LinearLayout giftLayout;
    Button btnCall;

    /**
     * Set from the "uid" extra in getExtra. It stays null when the extra is absent; then no event
     * uid equals it, so nothing is bound.
     */
    private String userId;

    private void bindUserInfo() {
        AnchorProfile userInfo = LogicVGUserInfoMgr.getInstance().getUserInfo(userId);
        if (userInfo != null) {
            tvNickname.setText(userInfo.getNickName());

            if (userInfo.getGender() == 1) {
                tvNickname.setCompoundDrawables(null, null, null, null);
            } else {
                tvNickname.setCompoundDrawables(null, null, null, null);
            }

            tvDesc.setText(userInfo.getSignature());
            tvId.setText(userInfo.getUId());
            tvLocation.setText(userInfo.getLocation());

            // Price and unit are joined with no separator; for example, 30 and "/min" give
            // "30/min".
            tvPrice.setText(new StringBuilder().append(userInfo.getPrice()).append(userInfo.getPriceUnit()));
            // An empty appraise count is shown as "0" instead of a blank.
            tvCommentCount.setText(StringUtils.format(getResources().getString(R.string.comment_count),
                    StringUtils.isEmpty(userInfo.getAppraiseCnt()) ? "0" : userInfo.getAppraiseCnt()));

            GlideUtils.getInstance().displayImageWithOptions(bgHeader, userInfo.getHeadImg());

            // Only the exact string "0" hides the VIP icon; any other value, including null, shows
            // it.
            if ("0".equals(userInfo.getVipStatus())) {
                iconVip.setVisibility(View.GONE);
            } else {
                iconVip.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(userInfo.getScore())) {
                // The score is halved onto the rating bar, so "7" gives 3.5 stars. A non-numeric
                // score makes parseFloat throw NumberFormatException.
                float score = Float.parseFloat(userInfo.getScore()) / 2;
                ratingbarReceiveJudge.setRating(score);
            }
            // The call button appears only for identity-verified users.
            btnCall.setVisibility(userInfo.isIdentityVerified() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void getExtra() {
        super.getExtra();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("uid")) {
            userId = extras.getString("uid");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // userId is read below after super.onCreate, so this relies on getExtra having run by
        // then. The view fields likewise come from ActivityProfile_ViewBinding.
        super.onCreate(savedInstanceState);
        btnBack.setImageResource(R.drawable.icon_close_white);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setImageResource(R.drawable.icon_share_white);
        titleLine.setVisibility(View.GONE);
        titleText.setText("");
        LogicVGUserInfoMgr.getInstance().refreshUserInfo(userId);
        LogicVGRecvGiftListMgr.getInstance().requestGiftList(userId);
    }

    @Subscribe
    public void onRecvGiftList(LogicVGRecvGiftListMgr.VGRecvListMgrEvent event) {
        // isEmpty is checked first, so a null event uid never reaches equals.
        if (event.getCommandId() == 151 &&
                !StringUtils.isEmpty(event.uid) && event.uid.equals(userId)) {
            // Earlier items are cleared so a repeated event replaces the gift row instead of
            // adding to it.
            giftLayout.removeAllViews();
            ArrayList<GiftItem> gifts = LogicVGRecvGiftListMgr.getInstance().getGiftList(userId);
            if (gifts != null && gifts.size() > 0) {
                // At most two gifts are shown: five gifts give two views, one gift gives one. Each
                // count reads like "x3".
                int size = (gifts.size() < 2) ? gifts.size() : 2;
                for (int i = 0; i < size; i++ ) {
                    GiftItem gift = gifts.get(i);
                    View itemView = getLayoutInflater().inflate(R.layout.item_gift, null);
                    ImageView imageView = itemView.findViewById(R.id.gift_image);
                    TextView count = itemView.findViewById(R.id.gift_count);
                    GlideUtils.getInstance().displayImageWithOptions(imageView, gift.imageUrl);
                    count.setText("x" + gift.sum);
                    giftLayout.addView(itemView);
                }
            }
        }
    }

    @Subscribe
    public void onRecvInfo(LogicVGUserInfoMgr.VGUserInfoMgrEvent event) {
        // The whole profile is rebound each time a matching event arrives.
        if (event.getCommandId() == 81) {
            if (!StringUtils.isEmpty(event.uid) && event.uid.equals(userId)) {
                bindUserInfo();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Only back, the gift area and the comment area act here; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.user_gift_layout:
                PageRouter.openGiftReceived(userId);
                break;
            case R.id.comment_layout:
                PageRouter.openUserAlbum(userId);
                break;
        }
    }
}
