/*
 * Lists the relative request names for circle features such as boards, posts, replies, likes, user
 * settings and followers, plus a follow call and an avatar update; each constant carries its
 * string, which callers read through getRelativeUrl.
 */
package com.netease.ntesci.model;

public enum Urls{

	  BOARDS_LIST("circle_getBoardList"),//获取板块列表
	    SHARE_BOARDS_LIST("circle_getShareBoardList"),//获取分享板块列表
	    CIRCLE_POSTS("circle_getPosts"),//获取圈子帖子
	    SEND_POSTS("circle_sendPosts"),//发布帖子
	    REPLY_POST("circle_replyPosts"),//回复帖子
	    POST_INFO("circle_postInfo"),//帖子详情
	    LIKE("circle_like"),//顶一下（点赞）
	    MY_POSTS("circle_myPosts"),//我的帖子
	    USER_HEADER("circle_getUserHeader"),//获取用户头部信息
	    REPLY_ME("circle_replyMe"),//获取回复我
	    WARNING("circle_warning"),
	    REPLY_ME_NUM("circle_getNoticeCount"),//回复我的 数量
	    DEL_POST("circle_deletePosts"),//删除帖子
	    UPLOAD_IMAGE("circle_upLoadImages"),//上传图片
	    UPLOAD_USER_CONFIG("circle_upLoadUserConfig"),//修改用户设置
	    UPLOAD_USER_DATA("circle_upLoadUserData"),//修改用户资料
	    UPLOAD_USER_AVATAR("circle_upLoadUserAvatar"),//修改用户头像
	    DEL_COMMENT("circle_deleteComment"),//删除评论
	    REPORT("circle_report"),//举报
	    GET_USER_CONFIG("circle_getUserConfig"),
	    CLIENT_FOLLOW("client_follow"),//关注
	    GET_FOLLOWERS("circle_getFollowers"),//我的粉丝列表

	    /**
	     * Unlike most constants here, this name has no circle_ prefix.
	     */
	    UPDATE_USER_AVATAR("updateUserAvatar"),//更新用户头像

	    LIVE_POST_INFO("circle_matchPostInfo");//直播间信息



	private String relativeUrl;

	Urls(String relativeUrl) {
		this.relativeUrl = relativeUrl;
	}

	public String getRelativeUrl() {
		return relativeUrl;
	}

	/**
	 * Enum constants are single shared instances, so changing the URL here changes it for every
	 * user of that constant for the rest of the process.
	 */
	public void setRelativeUrl(String relativeUrl) {
		this.relativeUrl = relativeUrl;
	}

}
