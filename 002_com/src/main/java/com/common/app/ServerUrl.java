/*
 * Fixed base addresses for the service API and for images, each read through getUrl.
 */
package com.common.app;

public enum ServerUrl {
	BASE_CIRCLE_URL("http://service.example/api/"),
	BASE_IMG_URL("http://images.example/");
	
	private String url;

	private ServerUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
