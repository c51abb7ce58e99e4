/*
 * Fills each page of the VIP purchase banner. It loads the item's image resource into the page's
 * image view through the Glide helper, passing a null URL. The title is set only when the item has
 * text.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.glide.GlideUtils;

class VipBannerLoader implements BGABanner.Adapter<View, BannerItem>
{
	VipBannerLoader(VGVideoVipPurchaseView vgVideoVIPItem)
	{
		vipView = vgVideoVIPItem;
	}
	final VGVideoVipPurchaseView vipView;

	@Override
	public void fillBannerItem(BGABanner banner, View view, BannerItem bi, int pos)
	{
		ImageView iv = view.findViewById(R.id.iv_vip_banner);
		GlideUtils.getInstance().displayView((View)iv, (String)null, bi.getImageRes());
		// Empty or missing text leaves the title view untouched rather than blanking it.
		if(!StringUtils.isEmpty(bi.getText()))
		{
			TextView tv = view.findViewById(R.id.tv_banner_title);
			tv.setText(bi.getText());
		}
	}
}
