/*
 * Requests the bank branch list for a province, city and bank short name, then stores the parsed
 * result and its branch names on the withdraw activity. When at least one branch name exists, it
 * opens a searchable picker, started for a result with request code 0. An empty list or an entity
 * reply shows a failure toast instead. The request params carry a signature built from the key
 * provider, plus fixed flag and version values.
 */
package com.lanlatia.ddgapk.activity;

import android.content.Intent;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.BankBranchItem;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BankBranchRequest extends BaseRequest
{
	final WithdrawBankCardActivity activity;
	final String                   province;
	final String                   city;
	final String                   shortName;
	
	BankBranchRequest (final WithdrawBankCardActivity activity, final String province, final String city, final String shortName)
	{
		this.activity = activity;
		this.province = province;
		this.city = city;
		this.shortName = shortName;
	}
	
	@Override
	public String getPath()
	{
		return "Bank/getLlBankBranchList";
	}
	
	@Override
	public void onEntity(final pamEntity message)
	{
		// branchNames stays null until some response has filled it, so it is only cleared when
		// present; clearing drops names left over from an earlier query.
		if (null != activity.branchNames)
		{
			activity.branchNames.clear();
		}
		ToastUtils.show(activity, R.string.request_bank_branch_failed, false);
	}
	
	@Override
	public void onResponse(final String result)
	{
		final Gson g = new Gson();
		activity.bankBranch = g.fromJson(result, new BankBranchTypeToken(this).getType());
		// A fresh list replaces any earlier one, so names from a previous province or city never
		// mix in. It must be an ArrayList because putStringArrayListExtra below takes that type.
		activity.branchNames = new ArrayList<String>();
		for (final BankBranchItem item : activity.bankBranch.getBankBranch())
		{
			// 添加银行网点
			activity.branchNames.add(item.getSubbranch());
		}
		// Example: a reply with three branches gives three names and opens the picker; a reply
		// with zero branches goes to the failure toast.
		if (activity.branchNames.size() > 0)
		{
			final Intent intent = new Intent(activity, SearchableActivity.class);
			intent.putStringArrayListExtra("branchs", (ArrayList<String>) activity.branchNames);
			activity.startActivityForResult(intent, 0);
		}
		else
		{
			ToastUtils.show(activity, R.string.request_bank_branch_failed, false);
		}
	}
	
	@Override
	public Map<String, Object> getParams()
	{
		// The signature is computed from the key alone, not from the other params placed in the
		// map.
		final String sign = SignUtils.sign(KeyProvider.getKey());
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("province", province);
		params.put("city", city);
		params.put("shortname", shortName);
		params.put("kwd", "");
		params.put("resSrt", "not");
		params.put("sign", sign);
		params.put("version", "v2.0.0");
		return params;
	}
}
