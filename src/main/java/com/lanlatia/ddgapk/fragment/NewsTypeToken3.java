package com.lanlatia.ddgapk.fragment;

import com.google.gson.reflect.TypeToken;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.List;

/**
 * Gson type for the news list of NewsPagerIndustry.
 */
class NewsTypeToken3 extends TypeToken<List<NewsBean>> {

	final NewsPagerIndustry host;

	NewsTypeToken3(NewsPagerIndustry host) {
		this.host = host;
	}
}
