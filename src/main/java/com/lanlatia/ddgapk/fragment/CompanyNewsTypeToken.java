/*
 * Captures the generic type List of NewsBean for Gson parsing; subclassing TypeToken keeps the
 * type argument readable at runtime.
 */
package com.lanlatia.ddgapk.fragment;

import com.google.gson.reflect.TypeToken;
import com.lanlatia.ddgapk.bean.NewsBean;

import java.util.List;

/**
 * Gson type for the news list of NewsPagerCompany.
 */
class CompanyNewsTypeToken extends TypeToken<List<NewsBean>> {

	final NewsPagerCompany host;

	CompanyNewsTypeToken(NewsPagerCompany host) {
		this.host = host;
	}
}
