package com.lanlatia.ddgapk.fragment;

import com.google.gson.reflect.TypeToken;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.List;

/**
 * Gson type for the news list of NewsPagerCompany.
 */
class NewsTypeToken2 extends TypeToken<List<NewsBean>> {

	final NewsPagerCompany host;

	NewsTypeToken2(NewsPagerCompany host) {
		this.host = host;
	}
}
