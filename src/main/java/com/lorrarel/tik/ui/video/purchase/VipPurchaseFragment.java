/*
 * Runs the purchase flow shown over a video. Picking a product in the VIP view opens the
 * payment-type picker, and picking a type starts payment and records a stats event. The mode
 * depends on productId: null or empty means VIP mode, which uses check-in packages; otherwise it
 * works from the regular packages, matched by product id. Package, channel and price data arrive
 * asynchronously as ChargeCoreEvents. onChargeCoreEvent refreshes state from them, and
 * awaitingPrice links a product click made before channels loaded to the later bind. setProductId,
 * setListener2 and setVirtualCall should be called before the view is created, because setupViews
 * reads them once.
 */
package com.lorrarel.tik.ui.video.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.request.ChannelInfo;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VipPurchaseFragment extends BaseFragment
	implements VGVideoVipPurchaseView.VipPurchaseListener,
			VGSelectPurchaseTypeView.OnPurchaseTypeSelectListener
{
	private boolean virtualCall = false;
	private String productId = null;
	VGVideoVipPurchaseView vipView;
	VGSelectPurchaseTypeView sptView;
	private PurchaseHost listener;
	private Unbinder unbinder;
	private Product selectedProduct;
	private List<PurchaseTypeItem> purchaseTypes;
	private boolean awaitingPrice;
	
	/**
	 * The "send2UserID" and "from" arguments are read later without null checks, so instances
	 * should come from this factory.
	 */
	public static VipPurchaseFragment newInstance(String userId, String from)
	{
		VipPurchaseFragment f = new VipPurchaseFragment();
		Bundle args = new Bundle();
		args.putString("send2UserID", userId);
		args.putString("from", from);
		f.setArguments(args);
		return f;
	}
	
	@Subscribe
	public void onChargeCoreEvent(LogicPaymentManager.ChargeCoreEvent e)
	{
		switch(e.getCommandId())
		{
		case 80:
			LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
			break;
			
		case 103:
			loadPurchaseTypes();
			if(awaitingPrice)
				bindPurchaseData();
			awaitingPrice = false;
			dismissProcessDialog();
			break;
			
		case 156:
		case 102:
			refreshAutoRenewData();
			requestDefaultProduct();
			break;
		}
	}
	
	private void requestDefaultProduct()
	{
		Product pds[];
		if(isVipMode()) pds = LogicPaymentManager.getInstance().getCheckInPackages();
		else pds = LogicPaymentManager.getInstance().getPackages();
		if(pds != null && pds.length > 0)
		{
			LogicPaymentManager.getInstance().requestPackageOrder(""+pds[0].getId());
		}
	}
	private void refreshAutoRenewData()
	{
		Product pds[];
		if(isVipMode())
		{
			pds = LogicPaymentManager.getInstance().getCheckInPackages();
			if(pds != null && pds.length > 0)
			{
				for(Product p : pds)
				{
					if(p.isAutoRenew())
					{
						vipView.setAutoRenewVipData(p);
						return;
					}
				}
			}
		}
		else
		{
			pds = LogicPaymentManager.getInstance().getPackages();
			if(pds != null && pds.length > 0)
			{
				for(Product p : pds)
				{
					if(p.getProductId().equals(getProductId()))
					{
						vipView.setAutoRenewVipData(p);
						return;
					}
				}
			}
		}
	}

	
	@Override
	public void onClose()
	{
		// The host is told first, then the VIP view's auto-renew data is cleared.
		if(getListener2() != null)
			getListener2().onCloseRequested();
		vipView.setAutoRenewVipData(null);
	}

	private void loadPurchaseTypes()
	{
		ChannelInfo pchs[] = LogicPaymentManager.getInstance().getChannels();
		if(pchs != null && pchs.length > 0)
		{
			if(purchaseTypes == null) purchaseTypes = new ArrayList();
			
			purchaseTypes.clear();
			for(ChannelInfo pch : pchs)
			{
				PurchaseTypeItem pi = new PurchaseTypeItem();
				pi.setType(pch.getType());
				pi.setLogo(pch.getLogo());
				pi.setName(pch.getName());
				purchaseTypes.add(pi);
			}
		}
	}
	
	private void loadPaymentMethods()
	{
		if(isVipMode())
		{
			LogicPaymentManager.getInstance().requestCheckIn();
		}
		else
		{
			LogicPaymentManager.getInstance().requestPackages();
		}
	}

	private boolean isVipMode()
	{
		return StringUtils.isEmpty(getProductId());
	}
	
	private void setupViews()
	{
		vipView.setIsVirtualCall(virtualCall);
		// Only a "from" argument of "6" sets up the banner. The second flag is true only outside
		// VIP mode.
		if("6".equals((String)getArguments().getString("from")))
		{
			if(isVipMode()) vipView.setupBanner(true, false);
			else vipView.setupBanner(true, true);
		}
		
		vipView.setListener(this);
		sptView.setListener(this);
		
		loadPaymentMethods();
		
		refreshAutoRenewData();
		
		// The cast assumes the picker sits in a RelativeLayout. The margin is set during view
		// creation, before the first layout.
		if(getListener2() != null)
		{
			((RelativeLayout.LayoutParams)sptView.getLayoutParams()).bottomMargin = getListener2().getBottomMargin();
		}
	}
	
	@Override
	public void onVipSelected(Product product)
	{
		// For example, if a product is tapped before channels load, bindPurchaseData returns
		// false. awaitingPrice is then set, the default order is requested and a progress dialog
		// is shown. The next 103 event then binds and clears the flag.
		selectedProduct = product;
		if(!bindPurchaseData())
		{
			awaitingPrice = true;
			requestDefaultProduct();
			showProcessDialog();
		}
	}
	
	private boolean bindPurchaseData()
	{
		if(purchaseTypes != null && purchaseTypes.size() > 0)
		{
			sptView.setData(purchaseTypes);
			if(selectedProduct != null && selectedProduct.getPrice() != null)
			{
				sptView.setPriceText(selectedProduct.getPrice());
				if(isVipMode())
					 sptView.setTitle(ResourceUtils.getStringById(R.string.z_vip_selpaymentway_label));
				else sptView.setTitle(ResourceUtils.getStringById(R.string.z_vg_payment_method_title));
				
				LogicPaymentManager.getInstance().setIosId(selectedProduct.getProductId());
			}
			sptView.show();
			return true;
		}
		else return false;
	}
	
	@Override
	public void onTypeSelected(int pos)
	{
		ChannelInfo pchs[] = LogicPaymentManager.getInstance().getChannels();
		if(pchs == null || pos < 0 || pchs.length <= pos || selectedProduct == null) return;
		
		ChannelInfo pch = pchs[pos];
		LogicPaymentManager.getInstance().startPayment(selectedProduct, pch.getType(), pch.geteType(), getActivity());
		// The stats call reports the "send2UserID" argument as its voucher id.
		String voucherId = getArguments().getString("send2UserID");
		String from = getArguments().getString("from");
		if(isVipMode())
			VideoGameStatsTracker.getInstance().trackBuyVip(voucherId, VideoGameStatsTracker.translateScene(from),
					selectedProduct.getName(), selectedProduct.getPrice());
		else
			VideoGameStatsTracker.getInstance().trackCoupon(voucherId, VideoGameStatsTracker.translateScene(from),
					selectedProduct.getName(), selectedProduct.getPrice());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vo = inflater.inflate(getLayoutId(), container, false);
		// Binding must come before setupViews, because setupViews uses vipView and sptView.
		unbinder = ButterKnife.bind(this, vo);
		
		setupViews();
		return vo;
	}

	protected int getLayoutId()
	{
		return R.layout.video_vip_purchase;
	}

	public PurchaseHost getListener2()
	{
		return listener;
	}

	public boolean isVirtualCall()
	{
		return virtualCall;
	}

	public void setListener2(PurchaseHost listener)
	{
		this.listener = listener;
	}

	public void setVirtualCall(boolean virtualCall)
	{
		// If the view already exists, the flag is applied at once; otherwise setupViews applies it
		// when the view is created.
		this.virtualCall = virtualCall;
		if(vipView != null)
			vipView.setIsVirtualCall(virtualCall);
	}

	@Override
	protected boolean usesEventBus()
	{
		return true;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The unbinder is nulled so a second destroy does not unbind again, which would throw.
		if(unbinder != null)
		{
			unbinder.unbind();
			unbinder = null;
		}
		if(vipView != null)
		{
			vipView.setAutoRenewVipData(null);
		}
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public String getProductId()
	{
		return productId;
	}

}
