/*
 * A serializable conversation entry keyed by either a group id or a user id. equals and hashCode
 * follow the same rule: sessions with a non-empty group id match on it, and sessions without one
 * match on user id. The static factories build a session from another session or from an anchor
 * profile, copying only identity and display fields.
 */
package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * 会话
 */
@SuppressWarnings("unused")
public class ChatSession implements Serializable {
	private static final long serialVersionUID = -6975974472906534209L;

	private String	userId;
	private String	name;
	private String photoId;
	private byte relation;
	private int unreadNumber;
	/**
	 * Starts true for every new session, including those made by copyOf and the profile factories.
	 */
	private boolean isNeedNotice = true;
	private int msgState;
	private String lastChatText;
	private byte lastMsgType;
	private String distance;
	private boolean isTop;
	private byte block;
	private String date;

	public void setTop(boolean top) {
		isTop = top;
	}

	public void setLastMsgType(byte lastMsgType) {
		this.lastMsgType = lastMsgType;
	}

	private String groupId;


	public ChatSession()
	{
	}

	public void setGroupId(String gid){
		this.groupId = gid;
	}

	public String getGroupId(){
		return groupId;
	}


	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object profile) {
		if(profile == null){
			return false;
		}
		if(! (profile instanceof  ChatSession)){
			return false;
		}
		
		if(profile == this){
			return true;
		}
		ChatSession cs = (ChatSession)profile;
		// A group session matches another group session only by group id, so a group session never
		// equals a one-to-one session.
		if(cs.hasGroupId() && hasGroupId() && cs.getGroupId().equals(getGroupId())){
			return true;
		}

		// Neither side has a group id, so the two are compared by user id.
		if(!cs.hasGroupId() && !hasGroupId() && cs.getUserId().equals(getUserId())){
			return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Mirrors equals: group sessions hash by group id, others by user id, with 0 for a null
		// user id, so equal sessions hash alike.
		if(hasGroupId()){
			return groupId.hashCode();
		}
		return userId == null ? 0 : userId.hashCode();
	}

	public byte getLastMsgType() {
		return lastMsgType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public String getPhotoId() {
		return photoId;
	}

	public byte getRelation() {
		return relation;
	}

	public int getUnreadNumber() {
		return unreadNumber;
	}

	public String getUserId() {
		return userId;
	}

	public boolean hasGroupId(){
		// An empty string counts as no group, so such a session is keyed by user id.
		return groupId != null && !groupId.equals("");
	}

	public boolean isNeedNotice() {
		return isNeedNotice;
	}

	public boolean isTop() {
		return isTop;
	}

	/**
	 * Returns null for a null source; otherwise builds a new session field by field. lastMsgType
	 * and isNeedNotice are not copied, so the copy has 0 and true.
	 */
	public static ChatSession copyOf(ChatSession source){
		if(source == null){
			return null;
		}
		ChatSession profile = new ChatSession();
		profile.setBlock(source.getBlock());
		profile.setDistance(source.getDistance());
		profile.setName(source.getName());
		profile.setPhotoId(source.getPhotoId());
		profile.setRelation(source.getRelation());
		profile.setUserId(source.getUserId());
		profile.setUnreadNumber(source.getUnreadNumber());
		profile.setMsgState(source.getMsgState());
		profile.setLastChatText(source.getLastChatText());
		profile.setDate(source.getDate());
		profile.setGroupId(source.getGroupId());
		profile.setTop(source.isTop());
		return profile;
	}

	/**
	 * Gives the same result as fromAnchorProfile, including null for a null profile.
	 */
	public static ChatSession fromProfile(AnchorProfile profile){
		return fromAnchorProfile(profile);
	}

	/**
	 * Fills only name, photo and user id from the profile, so the session has no group id and is
	 * keyed by user id.
	 */
	public static ChatSession fromAnchorProfile(AnchorProfile profile){
		if(profile == null){
			return null;
		}
		ChatSession session = new ChatSession();
		session.setName(profile.getNickName());
		session.setPhotoId(profile.getHeadImg());
		session.setUserId(profile.getUId());
		return  session;
	}
	
	public void setRelation(byte relation) {
		this.relation = relation;
	}
	
	public void setLastChatText(String t) {
		this.lastChatText = t;
	}
	
	public String getLastChatText() {
		return lastChatText;
	}

	 
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public int getMsgState() {
		return msgState;
	}

	public String getDistance() {
		return distance;
	}

	public void setUnreadNumber(int unreadNumber) {
		this.unreadNumber = unreadNumber;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Overwrites name, photo and user id from the profile and leaves the group id and every other
	 * field unchanged; profile must not be null.
	 */
	public void setProfile(AnchorProfile profile){
		this.setName(profile.getNickName());
		this.setPhotoId(profile.getHeadImg());
		this.setUserId(profile.getUId());
	}

	public byte getBlock() {
		return block;
	}

	public void setBlock(byte block) {
		this.block = block;
	}

	public void setDate(String date) {
		this.date = date;
	}

	
	public void setMsgState(int msgState) {
		this.msgState = msgState;
	}
	
}
