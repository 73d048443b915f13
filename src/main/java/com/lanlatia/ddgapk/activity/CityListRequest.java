/*
 * Fetches the city list for one province on the withdraw card screen, stores the parsed City on
 * the activity, and then shows the city picker. Both an error and an entity reply clear any branch
 * names already collected, so no stale branch names remain after a failed city lookup.
 */
package com.lanlatia.ddgapk.activity;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class CityListRequest extends BaseRequest
{
	final WithdrawBankCardActivity activity;
	final String province;
	
	CityListRequest(final WithdrawBankCardActivity activity, final String province)
	{
		this.activity = activity;
		this.province = province;
	}
	
	@Override
	public String getPath()
	{
		return "Accounting/getCityList";
	}
	
	@Override
	public void onError(final VolleyError error)
	{
		// The base error handling runs first, and only then are the stale branch names dropped.
		super.onError(error);
		if (null != activity.branchNames)
		{
			activity.branchNames.clear();
		}
	}
	
	@Override
	public void onEntity(final pamEntity message)
	{
		// branchNames can still be null if no branch query has run yet, hence the check.
		if (null != activity.branchNames)
		{
			activity.branchNames.clear();
		}
	}
	
	@Override
	public void onResponse(final String result)
	{
		final Gson gson = new Gson();
		// cities is assigned before showCityPicker runs.
		activity.cities = gson.fromJson(result, new CityTypeToken(this).getType());
		activity.showCityPicker();
	}
	
	@Override
	public Map<String, Object> getParams()
	{
		// The signature is built from the key alone. The params add the province along with fixed
		// flag and version values.
		final String sign = SignUtils.sign(KeyProvider.getKey());
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("province", province);
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("version", "v2.0.0");
		return params;
	}
}
