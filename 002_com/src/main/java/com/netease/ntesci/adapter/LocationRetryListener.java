/*
 * Callback CitySelectAdapter calls from the failed row's click handler.
 */
package com.netease.ntesci.adapter;

/**
 * Told when the user taps retry on the failed location row of the city list.
 */
public interface LocationRetryListener {
	public void onRetry();
}
