package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.City;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing fixes City as the type that getType() returns to Gson.
 */
class CityTypeToken extends TypeToken<City> {
	final CityListRequest owner;
	CityTypeToken(CityListRequest request) {
		this.owner = request;
	}
}
