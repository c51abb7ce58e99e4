/*
 * Models a serializable chat packet made of a header, a message list, metadata and a result, where
 * every nested part carries the extra-parameter map and attachment from ExtraParamHolder. The main
 * path is ChatMessage.convertToNewUMessage, which turns one received message and its packet Header
 * into a UMessage. It fills ids and times, takes the control or system type from the header tag,
 * and computes a list type with getListType. It then chooses an owner id by channel, converts
 * media with Media.toUMedia and members with Member.toUMember, and may replace the sender or
 * receiver with a user parsed from the "trigger" extra parameter. Media.fromUMedia and
 * Member.fromUMember convert in the other direction, from UMessage parts back into packet parts.
 */
package com.lorrarel.tik.logic.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.PopupConfig;

import java.io.Serializable;
import java.util.HashMap;

public class Packet extends ExtraParamHolder {
	
	private static final long serialVersionUID = -1082117075089116047L;
	
	//头部信息
	public Header header;
	//消息体
	public MessageList body;
	
	public byte channel;
	public long seq;
	public Meta meta;
	public Result result;
	
	public static class Result implements Serializable
	{
		
		private static final long serialVersionUID = 6383188937949362041L;
		
		public String ret;
		public String errinfo;
		public PopupConfig attach;
	}
	
	public static class Meta extends ExtraParamHolder
	{
		
		private static final long serialVersionUID = -6352991787646528696L;
		
		public Receipt callback;

		public static class PullRequest extends ExtraParamHolder
		{
			
			private static final long serialVersionUID = -7917265102852122111L;
			
			public byte tag;
			public short type;
			
			public long startid;
			public long endid;
			
			public String gid;
			public String uid;
			public String crid;
			public String direct;
			
			/**
			 * Because this field is transient, it is false again after deserialization, and
			 * createFromOther does not copy it.
			 */
			public transient boolean isPulling;
			public long pullId;
			
			/**
			 * Copies every non-transient field of the request into a new one; the inherited extra
			 * map and attach are not carried over, and a null input returns null.
			 */
			public static PullRequest createFromOther(PullRequest other)
			{
				if(other == null)
				{
					return null;
				}
				
				PullRequest newPr = new PullRequest();
						
				newPr.tag = other.tag;
				newPr.type = other.type;
						
				newPr.startid = other.startid;
				newPr.endid = other.endid;
						
				newPr.gid = other.gid;
				newPr.uid = other.uid;
				newPr.crid = other.crid;
						
				newPr.direct = other.direct;
						
				newPr.pullId = other.pullId;
						
				return newPr;
			}
		}

		public static class Receipt extends ExtraParamHolder
		{
			public short type;
			public String[] receipts;
		}
		
		public static class Ack extends ExtraParamHolder
		{
			
			private static final long serialVersionUID = 1637781081673525053L;
			
			public byte tag;
			public short type;
			
			public String sender_id;
			public String receiver_id;
			public String uucid;
			
			public String gid;
			public String crid;
			public long msgid;
		}
	}
	
	public static class Header extends ExtraParamHolder
	{
		
		private static final long serialVersionUID = 3512167413936985516L;
		
		public byte tag;
		public short type;
	}
	
	public static class MessageList extends ExtraParamHolder
	{
		
		private static final long serialVersionUID = 1679498741821436552L;
		
		//消息条数
		public int size;
		public ChatMessage[] contents;
	}
	
	public static class ChatMessage extends ExtraParamHolder
	{
		
		private static final long serialVersionUID =7985391511940530049L;
		
		//消息ID
		public long msgid;
		public String uucid;
		//消息显示时间
		public long timeline;
		//消息类型
		public byte type;
		
		public byte unavailable;
		
		//消息体
		public Media[] medias;
		
		//发送方
		public Member sender;
		
		//接受方
		public Member receiver;
		
		public static class TriggerUser implements Serializable
		{
			
			private static final long serialVersionUID = 5498673503920689123L;
			
			public String avatar_url;
			public String gender;
			public String nick_name;
			public String birthday;
			public String uid;
		}

		/**
		 * channelId must be non-null because equals is called on it, and for channel "2" both
		 * sender and receiver must be set.
		 */
		public UMessage convertToNewUMessage(String channelId,Header header)
		{
			UMessage m = new UMessage();
			m.setChannelId(channelId);

			m.setMsgId(msgid + "");
			m.setMsgTime(timeline + "");
			m.setReaded(false);
			m.setStatus(2);

			m.setUucid(uucid);
			m.setMsgType(type);
			// Both types start at -1, and the header below replaces at most one of them.
			m.setControllType(-1);
			m.setSystemType(-1);
			m.setSendOverStatus(UMessage.SEND_OVER_SEND_OK);

			if(header != null)
			{
				// The byte tag is compared through its string form: tag 2 copies header.type into
				// the control type, tag 1 copies it into the system type, and any other tag leaves
				// both at -1.
				if("2".equals(header.tag + ""))
				{
					m.setControllType(header.type);
				}
				else if("1".equals(header.tag + ""))
				{
					m.setSystemType(header.type);
				}
			}

			Gson gson = new Gson();

			int clType = -1;
			// Only channel "1" reads feed fields from the extra parameters; a non-empty
			// "classic_code" becomes the list-type code and must be an integer string, otherwise
			// parseInt throws NumberFormatException.
			if(channelId.equals("1"))
			{
				String type = getExtraParam("classic_code");
				if(!TextUtils.isEmpty(type))
				{
					clType = Integer.parseInt(type);
				}
				m.setFid(getExtraParam("fid"));

				m.setMessage_content_feed(getExtraParam("message_content_feed"));
				m.setResource_id(getExtraParam("resource_id"));
				m.setLikes(getExtraParam("likes"));
				m.setComments(getExtraParam("comments"));
				m.setVideo_type(getExtraParam("video_type"));
			}
			// Without a classic code the header type is used, or 1 when there is no header. For
			// example, channel "4" with header tag 1 and type 0 gives clType 0, and getListType
			// returns 2.
			if(clType < 0)
			{
				clType = header != null ? header.type : 1;
			}
			m.setListType(getListType(channelId, clType, header != null ? header.tag : 0));

			// On channel "2" the owner is the other party: the receiver when the current app user
			// sent the message, otherwise the sender. Channel "3" uses receiver.gid, "5" uses
			// receiver.crid, and every other channel uses an empty string.
			if(channelId.equals("2"))
			{
				if((TIKChatApp.getInstance().getCurrentUserId() + "").equals(sender.uid))
				{
					m.setOwnerId(receiver.uid);
				}
				else
				{
					m.setOwnerId(sender.uid);
				}
			}
			else
			{
				if(channelId.equals("3"))
				{
					m.setOwnerId(receiver.gid);
				}
				else if(channelId.equals("5"))
				{
					m.setOwnerId(receiver.crid);
				}
				else
				{
					m.setOwnerId("");
				}
			}

			if(medias != null && medias.length > 0)
			{
				int ti = 0;
				UMessage.Media[] meds = new UMessage.Media[medias.length];
				for(Media p : medias)
				{
					//消息自带的缩略图和视频地址覆盖第一个媒体
					if(ti == 0 && isExtraParamExsit("thumbnails_url"))
					{
						// This writes into the packet's own Media object before conversion; when
						// the "video_url" key is absent, video_url becomes null.
						p.thumbnails_url = getExtraParam("thumbnails_url");
						p.video_url = getExtraParam("video_url");
					}
					// ti keeps the output array in the same order and length as medias.
					meds[ti++] = p.toUMedia();
				}
				m.setMedias(meds);
			}

			TriggerUser tu = null;
			// The "trigger" extra parameter holds JSON that Gson maps onto TriggerUser; malformed
			// JSON makes Gson throw.
			if(extra_params != null && getExtraParam("trigger") != null)
			{
				tu = gson.fromJson(getExtraParam("trigger"), TriggerUser.class);
			}

			UMessage.User user = null;
			if(tu != null)
			{
				user = new UMessage.User();
				user.avatarId = tu.avatar_url;
				// A null or empty gender string becomes 0; any other value must be an integer
				// string.
				user.gender = (tu.gender == null || tu.gender.length() <= 0) ? 0 : Integer.parseInt(tu.gender);
				user.nickname = tu.nick_name;
				user.birthday = tu.birthday;
				user.userId = tu.uid;
			}

			// A trigger user becomes the sender on channels "1" and "3" and the receiver on "4"
			// and "5", with the other side taken from the packet member. On any other channel with
			// a trigger user, neither side is set.
			if(user != null)
			{
				if(channelId.equals("1") || channelId.equals("3"))
				{
					m.setSender(user);

					if(receiver != null)
					{
						m.setReceiver(receiver.toUMember());
					}
				}
				else if(channelId.equals("4") || channelId.equals("5"))
				{
					m.setReceiver(user);

					if(sender != null)
					{
						m.setSender(sender.toUMember());
					}
				}
			}
			else
			{
				if(sender != null)
				{
					m.setSender(sender.toUMember());
				}

				if(receiver != null)
				{
					m.setReceiver(receiver.toUMember());
				}
			}

			m.setAttach(attach);
			// These flags are set only when the message type is 0 and the jump arguments exist. A
			// "buyed" value of "1" sets the bought flag true and any other value sets it false. A
			// "sourceType" of "1" sets the saved flag, and otherwise that flag is left unchanged.
			if(m.getType() == 0 && attach != null && attach.jumpui != null && attach.jumpui.arguments != null)
			{
				if(attach.jumpui.arguments.containsKey("buyed"))
				{
					m.setHasBuyPrivateVideo("1".equals(attach.jumpui.arguments.get("buyed")));
				}

				if(attach.jumpui.arguments.containsKey("sourceType"))
				{
					if("1".equals(attach.jumpui.arguments.get("sourceType")))
					{
						m.setHasSavedPrivateVideo(true);
					}
				}
			}

			// The sender's own "gender" extra parameter overrides the converted gender only when
			// the sender came from the packet member, which means no trigger user or channel "4"
			// or "5"; a non-numeric value falls back to 0.
			if(sender != null && sender.isExtraParamExsit("gender") && (user == null || channelId.equals("4") || channelId.equals("5")))
			{
				String senG = sender.getExtraParam("gender");
				if(senG != null)
				{
					int gender = 0;
					try{gender=Integer.parseInt(senG);}catch(Exception e){}
					m.getSender().gender = gender;
				}
			}

			return m;
		}

		//根据频道ID、类型和标记计算列表类型，无法识别时返回-1
		public static int getListType(String channelId, int clType, int tag)
		{
			// Starts at 3, so channels "2" and "3", and the tag 0 with type 0 case on "4" and "5",
			// all end with 3.
			int listType = 3;
			if(channelId.equals("2"))
			{
				listType = 3;
			}
			else if(channelId.equals("3"))
			{
				listType = 3;
			}
			else if(channelId.equals("4") || channelId.equals("5"))
			{
				// On channels "4" and "5", tag 1 with type 0 gives 2, tag 0 with type 101 gives 1,
				// and every other pair gives -1.
				if(!(tag == 0 && clType == 0)) {
					if(1 == tag && clType == 0) {
						listType = 2;
					}
					else if(tag == 0 && 101 == clType) {
						listType = 1;
					}
					else {
						listType = -1;
					}
				}
			}
			else if(channelId.equals("1"))
			{
				// On channel "1" only codes 10 and 101 to 110 are passed through unchanged, so 105
				// stays 105 and 11 becomes -1.
				switch(clType)
				{
				case 10:
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 106:
				case 107:
				case 108:
				case 109:
				case 110:
					listType = clType;
					break;
				default:listType = -1;
			}
			}
			else
			{
				// Channels other than "1" to "5" get 0, not -1.
				listType = 0;
			}

			return listType;
		}
	}
	
	public static class Member extends ExtraParamHolder
	{
		/**
		 * A null user gives an empty Member, because fromUMember returns early.
		 */
		public static Member createFromUMember(UMessage.User user)
		{
			Member m = new Member();
			m.fromUMember(user);
			return m;
		}

		public void fromUMember(UMessage.User user)
		{
			if(user == null)
			{
				return;
			}
			this.avatarUrl = user.avatarId;
			this.birthday = user.birthday;
			// The narrowing cast keeps only the low 8 bits, so a gender of 258 is stored as 2.
			this.gender = (byte)user.gender;
			this.nickName = user.nickname;
			this.uid = user.userId;
		}

		/**
		 * Fills only the group fields, taking nickname as gname and userId as gid; toUMember then
		 * prefers these values over the personal ones.
		 */
		public void fromUMemberWithGroup(UMessage.User user)
		{
			if(user == null)
			{
				return;
			}
			this.gname = user.nickname;
			this.gid = user.userId;
		}

		private static final long serialVersionUID = -6124396343936590298L;
		
		//用户姓名
		public String nickName;
		//会员信息
		public String vipStatus;
		//用户ID
		public String uid;
		//用户头像
		public String avatarUrl;
		//性别
		public byte gender;
		//用户角色
		public String role;
		//个性化头像封面
		public String tcover;
		//个性化背景封面
		public String gcover;
		//个人群昵称
		public String gname;
		//个人群ID
		public String gid;
		//官方信息ID
		public String crid;
		//生日
		public String birthday;

		/**
		 * Each identity field prefers the more specific value when it is non-empty: gname over
		 * nickName, tcover over avatarUrl, and for the id gid, then crid, then uid. For example,
		 * gid "g1" with uid "u1" converts to userId "g1". role and gcover are not copied.
		 */
		public UMessage.User toUMember() {
			UMessage.User result = new UMessage.User();

			result.birthday = this.birthday;
			result.gender = this.gender;
			result.vipStatus = this.vipStatus;

			if(this.gname != null && this.gname.length() > 0)
			{
				result.nickname = this.gname;
			}
			else
			{
				result.nickname = this.nickName;
			}

			if(this.tcover != null && this.tcover.length() > 0)
			{
				result.avatarId = this.tcover;
			}
			else
			{
				result.avatarId = this.avatarUrl;
			}
			if(this.gid != null && this.gid.length() > 0)
			{
				result.userId = this.gid;
			}
			else if(this.crid != null && this.crid.length() > 0)
			{
				result.userId = this.crid;
			}
			else
			{
				result.userId = this.uid;
			}
			return result;
		}
	}
	
	public static class RichText extends ExtraParamHolder
	{
		
		private static final long serialVersionUID = -8304893344137246447L;
		
		public String value;
		public String transText;
		public RichSpan[] richs;
	}
	
	public static class RichSpan extends ExtraParamHolder
	{
		
		private static final long serialVersionUID = 2831377152277871484L;
		
		public String start;
		public String segment;
		public String link;
		public int type;
	}
	
	public static class Media extends ExtraParamHolder
	{
		
		private static final long serialVersionUID = -7945006984163256518L;
		
		public int from_type;
		public String img_url;
		public String audio_url;
		public String video_url;
		public String thumbnails_url;

		/**
		 * The transient local paths are dropped by serialization but still pass through fromUMedia
		 * and toUMedia.
		 */
		public transient String local_video_url;
		public transient String local_thumbnails_url;
		public transient String local_audio_url;
		public transient String local_img_url;
		
		public String object_id;
		public String title;
		
		public byte layout;
		
		public RichText text;

		public static Media createFromUMedia(UMessage.Media media)
		{
			if(media == null)
			{
				return null;
			}
			Media m = new Media();
			m.fromUMedia(media);
			return m;
		}

		public void fromUMedia(UMessage.Media media)
		{
			this.audio_url = media.audioUrl;
			this.img_url = media.imgUrl;
			this.layout = media.layout;
			this.object_id = media.objectId;
			this.thumbnails_url = media.thumbnailUrl;
			this.title = media.title;
			this.video_url = media.videoUrl;
			this.attach = media.attach;

			this.local_audio_url = media.localAudioUrl;
			this.local_img_url = media.localImgUrl;
			this.local_thumbnails_url = media.localThumbnailUrl;
			this.local_video_url = media.localVideoUrl;

			// The font color is stored in the RichText extra map under "font_color" only when it
			// is non-empty, and that is the key toUMedia reads it back from.
			if(media.text != null) {
				this.text = new RichText();
				if(media.text.fontColor != null && media.text.fontColor.length() > 0)
				{
					this.text.addExtraParam("font_color", media.text.fontColor);
				}
				this.text.value = media.text.value;
				this.text.transText = media.text.transText;

				if (media.text.links != null && media.text.links.length > 0) {
					this.text.richs = new RichSpan[media.text.links.length];
					int ima = 0;
					for (UMessage.Link rtp : media.text.links) {
						this.text.richs[ima] = new RichSpan();
						this.text.richs[ima].attach = rtp.attach;
						this.text.richs[ima].link = rtp.link;
						// The int position is stored as a decimal string, so 5 becomes "5", and
						// toUMedia parses it back.
						this.text.richs[ima].start = rtp.pos + "";
						this.text.richs[ima].segment = rtp.text;
						this.text.richs[ima].type = rtp.type;
						ima += 1;
					}
				}
			}
		}

		public UMessage.Media toUMedia()
		{
			UMessage.Media m = new UMessage.Media();
			m.audioUrl = this.audio_url;
			m.imgUrl = this.img_url;
			m.layout = this.layout;
			m.objectId = this.object_id;
			m.thumbnailUrl = this.thumbnails_url;
			m.title = this.title;
			m.videoUrl = this.video_url;
			m.attach = this.attach;

			m.localAudioUrl = this.local_audio_url;
			m.localThumbnailUrl = this.local_thumbnails_url;
			m.localImgUrl = this.local_img_url;
			m.localVideoUrl = this.local_video_url;

			if(this.text != null)
			{
				m.text = new UMessage.Text();
				m.text.fontColor = this.text.getExtraParam("font_color");
				m.text.value = this.text.value;
				m.text.transText = this.text.transText;

				//音视频消息只保留文本中最后一个#之后的部分
				if(this.audio_url != null && this.audio_url.length() > 0 || this.video_url != null && this.video_url.length() > 0)
				{
					if(m.text.value != null && m.text.value.length() > 0)
					{
						// For example, "a#b#c" keeps "c", and a value without # stays whole.
						// Because split drops trailing empty strings, "a#b#" keeps "b".
						String[] tvs = m.text.value.split("#");
						if(tvs != null && tvs.length > 1)
						{
							m.text.value = tvs[tvs.length - 1];
						}
					}
				}
				if(this.text.richs != null && this.text.richs.length > 0)
				{
					m.text.links = new UMessage.Link[this.text.richs.length];
					int ti = 0;
					for(RichSpan p : this.text.richs)
					{
						m.text.links[ti] = new UMessage.Link();
						m.text.links[ti].attach = p.attach;
						m.text.links[ti].link = p.link;
						// A null or empty start gives position 0; any other value must be an
						// integer string.
						m.text.links[ti].pos = (p.start != null && p.start.length() > 0) ? Integer.parseInt(p.start) : 0;
						m.text.links[ti].text = p.segment;
						m.text.links[ti].type = p.type;
						ti++;
					}
				}
			}

			return m;
		}
	}
}
