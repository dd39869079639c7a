/*
 * Holds the two lists of a discovery configuration, entries and banners. Both stay null until set,
 * so check for null before iterating.
 */
package com.netease.ntesci.model;

import java.util.List;

public class DiscoveryConfig {

	private List<DiscoveryEntry> entry;
	private List<DiscoveryBanner> banner;
	
	public List<DiscoveryEntry> getEntry() {
		return entry;
	}
	public void setEntry(List<DiscoveryEntry> entry) {
		this.entry = entry;
	}
	public List<DiscoveryBanner> getBanner() {
		return banner;
	}
	public void setBanner(List<DiscoveryBanner> banner) {
		this.banner = banner;
	}
	
	
}
