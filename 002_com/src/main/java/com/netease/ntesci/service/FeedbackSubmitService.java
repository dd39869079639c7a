/*
 * Singleton service that sends one piece of user feedback and reports the BaseResponse to the
 * caller's listener; calling getInstance and then submitFeedback is the whole use.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交反馈
 */
public class FeedbackSubmitService extends BaseService {
	private static FeedbackSubmitService instance = null;

	/**
	 * Lazily creates the shared instance on first call; the null check is unsynchronized, so only
	 * single-threaded callers are sure to get one instance.
	 */
	public static FeedbackSubmitService getInstance() {
		if (instance == null) {
			instance = new FeedbackSubmitService();
		}
		return instance;
	}

	/**
	 * Posts the feedback text as questionText; userId goes only into the URL, never into the body.
	 */
	public long submitFeedback(String userId, String content, HttpServiceListener<BaseResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Put even when content is null or empty, since HashMap accepts both; checking the text is
		// up to the caller.
		params.put("questionText", content);
		// Returns requestPath's value unchanged, so the caller gets the same long that the base
		// service hands back.
		return requestPath(HttpUrl.getFeedbackUrl(userId), params, BaseResponse.class, listener, 1);
	}

}
