/*
 * Captures the generic type List of NewsBean for Gson; the anonymous-style subclass lets TypeToken
 * read the type argument at runtime.
 */
package com.lanlatia.ddgapk.fragment;

import com.google.gson.reflect.TypeToken;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.List;

/**
 * Gson type for the news list of NewsPagerIndustry.
 */
class IndustryNewsTypeToken extends TypeToken<List<NewsBean>> {

	final NewsPagerIndustry host;

	IndustryNewsTypeToken(NewsPagerIndustry host) {
		this.host = host;
	}
}
