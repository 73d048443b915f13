/*
 * Captures List of NewsBean as a runtime type for Gson, for parsing the main news list.
 */
package com.lanlatia.ddgapk.fragment;

import com.google.gson.reflect.TypeToken;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.List;

/**
 * Gson type for the news list of NewsPagerActivity.
 */
class NewsTypeToken extends TypeToken<List<NewsBean>> {

	final NewsPagerActivity host;

	NewsTypeToken(NewsPagerActivity host) {
		this.host = host;
	}
}
