/*
 * Process-wide holder for the current login: session id, third-party tokens and openid, profile
 * fields, and several boolean UI/state flags. Callers reach it only through getInstance. clear
 * drops the shared instance so the next getInstance starts with empty fields and every flag false.
 */
package com.netease.ntesci.model;

public class LoginInfo {
	
	private static LoginInfo instance = null;
	/**
	 * Creates the instance lazily on the first call, and again on the first call after clear().
	 */
	public static LoginInfo getInstance(){
		if(instance == null){
			instance = new LoginInfo();
		}
		return instance;
	}
	/**
	 * This is an instance method that resets the static reference. The object itself keeps its
	 * values, so code still holding the old reference keeps seeing the old session data.
	 */
	public void clear(){
		instance = null;
	}
	private String sessionId;
	
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	private String QQToken;
	public String getQQToken() {
		return QQToken;
	}
	public void setQQToken(String qQToken) {
		QQToken = qQToken;
	}
	private String WXToken;
	
	public String getWXToken() {
		return WXToken;
	}
	public void setWXToken(String wXToken) {
		WXToken = wXToken;
	}
	private String WXOpenid;
	public String getWXOpenid() {
		return WXOpenid;
	}
	public void setWXOpenid(String wXOpenid) {
		WXOpenid = wXOpenid;
	}
	private String userid;
	private String nickname;
	private String headerurl;
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getHeaderurl() {
		return headerurl;
	}
	public void setHeaderurl(String headerurl) {
		this.headerurl = headerurl;
	}
	
	/**
	 * Like the other flags below, this starts false. The only way back to all-false defaults,
	 * short of calling each setter, is clear() followed by getInstance().
	 */
	private boolean isMine = false;
	
	public boolean isMine() {
		return isMine;
	}
	public void setMine(boolean isMine) {
		this.isMine = isMine;
	}
	private boolean isEdit = false;
	
	public boolean isEdit() {
		return isEdit;
	}
	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
	private boolean isRegistration = false;
	public boolean isRegistration() {
		return isRegistration;
	}
	public void setRegistration(boolean isRegistration) {
		this.isRegistration = isRegistration;
	}
	private boolean isUpload = false;
	public boolean isUpload() {
		return isUpload;
	}
	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}
	private boolean isReg = false;
	public boolean isReg() {
		return isReg;
	}
	public void setReg(boolean isReg) {
		this.isReg = isReg;
	}
	/**
	 * The getter for this flag is named isHasShowUpdate, not isShowUpdate.
	 */
	private boolean hasShowUpdate = false;
	public boolean isHasShowUpdate() {
		return hasShowUpdate;
	}
	public void setHasShowUpdate(boolean hasShowUpdate) {
		this.hasShowUpdate = hasShowUpdate;
	}
}
