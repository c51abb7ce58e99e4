/*
 * A serializable video entry that Gson fills from a payload, or that fromMessage builds from a
 * chat message. toUserInfo turns its sender into an AnchorProfile and falls back to the user info
 * manager's cached profile for the price. Several getters are aliases over the same fields, such
 * as getUrl and getOriginUrl, or getPreviewUrl and getThumbUrl.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;

import java.io.Serializable;

/**
 * 视频项
 */
@SuppressWarnings("unused")
public class VideoItem implements Serializable{
	
	private static final long serialVersionUID = -5423047038079657990L;
	
	@SerializedName("sender")
	public Sender sender;
	@SerializedName("id")
	public String id;
	@SerializedName("isHead")
	public String isHead;
	@SerializedName("thumbUrl")
	public String thumbUrl;
	@SerializedName("albumUrl") 
	public String originUrl;
	@SerializedName("createTime")
	private long time;
	@SerializedName("type")
	public String type;	//视频类别
	@SerializedName("vid")
	public String vid;
	@SerializedName("isBuy")
	private int hasBuyed;
	/**
	 * 钻石个数
	 */
	@SerializedName("diamond")
	private String diamond;
	@SerializedName("videoLikes")
	public int videoLikes = 0;
	private String status;
	@SerializedName("shareNum")
	private int shareNum;
	@SerializedName("commentNum")
	private int commentNum;
	public transient boolean checked;

	public String getDiamond() {
		return diamond;
	}

	public String getId() {
		return id;
	}

	public String getIsHead() {
		return isHead;
	}

	public String getOriginUrl() {
		return originUrl;
	}

	public Sender getSender() {
		return sender;
	}
	public String getStatus() {
		return status;
	}
	
	public String getThumbUrl() {
		return thumbUrl;
	}

	
	public String getType() {
		return type;
	}


	/**
	 * Returns null when there is no sender. If the sender has no price, copies price and unit from
	 * the manager's cached profile when one exists. Otherwise it asks the manager to refresh that
	 * user and returns the profile with a null price for now.
	 */
	public AnchorProfile toUserInfo(){
		if(sender != null){
			AnchorProfile ap = new AnchorProfile();
			ap.setHeadImg(sender.getAvatar());
			ap.setNickName(sender.getNickName());
			ap.setUId(sender.getUid());
			ap.setPrice(sender.getPrice());
			ap.setPriceUnit(sender.getPriceUnit());
			ap.setCountryName(sender.getCountryName());
			if(sender.getPrice() == null){
				AnchorProfile fp = LogicVGUserInfoMgr.getInstance().getUserInfoOrHost(sender.getUid());
				if(fp != null){
					ap.setPrice(fp.getPrice());
					ap.setPriceUnit(fp.getPriceUnit());
				} else {
					LogicVGUserInfoMgr.getInstance().refreshUserInfo(sender.getUid());
				}
			}
			return ap;
		}
		return null;
	}

	public int getVideoLikes() {
		return videoLikes;
	}

	/**
	 * Only an isBuy value of 1 counts as bought; fromMessage stores 1 or 0 from the message flag.
	 */
	public boolean isBought() {
		return hasBuyed == 1;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setHasBuyed(int buyed){
		this.hasBuyed = buyed;
	}

	public static VideoItem fromMessage(UMessage msg){
		if(msg == null){
			return null;
		} else {
			Sender sender = new Sender();
			// Takes only uid, avatar and nickname from the message sender, so the sender's price
			// fields stay null.
			sender.setUid(msg.getSender().userId);
			sender.setAvatar(msg.getSender().avatarId);
			sender.setNickName(msg.getSender().nickname);
			VideoItem item = new VideoItem();
			item.id = msg.getResource_id();
			item.sender = sender;
			// msgTime must hold a decimal long; any other text makes parseLong throw
			// NumberFormatException.
			item.time = Long.parseLong(msg.getMsgTime());
			item.thumbUrl = msg.getThumbnailUrl();
			item.originUrl = msg.getResUrl();
			item.hasBuyed = msg.isHasBuyPrivateVideo() ? 1 : 0;
			// Message type 12 maps to video type "1", and every other message type maps to "2".
			item.type = msg.getType() == 12 ? "1" : "2";
			return  item;
		}
	}

	public String getUrl() {
		return originUrl;
	}

	public String getPreviewUrl() {
		return thumbUrl;
	}

	public String getVideoId() {
		return vid;
	}

	public boolean isUnlocked() {
		return isBought();
	}
}
