package com.netease.ntesci.home;

/**
 * Deferred retry that reads the city name at run time, so a city change in the meantime is picked
 * up.
 */
class CityWeatherRunnable implements Runnable {
	final HomeFragment fragment;

	CityWeatherRunnable(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.isAdded()) // a retry queued before the tab was rebuilt finds its fragment gone
		HomeFragment.reloadWeather(this.fragment, this.fragment.cityNameText.getText().toString());
	}
}
