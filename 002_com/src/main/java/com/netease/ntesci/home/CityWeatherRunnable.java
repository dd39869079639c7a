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
		// a tab dropped (MainActivity reloading after login or logout) stops its retries
		if (this.fragment.isAdded()) HomeFragment.reloadWeather(this.fragment, this.fragment.cityNameText.getText().toString());
	}
}
