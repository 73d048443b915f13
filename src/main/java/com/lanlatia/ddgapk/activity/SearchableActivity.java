/*
 * Lists branch names from the intent extra "branchs" and filters them as text is typed. The
 * item-click listener and text watcher are built with this activity. They can reach branches,
 * displayBranches and adapter, which are package-private.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.EditText;
import android.widget.ListView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.StringListAdapter;
import com.lanlatia.ddgapk.api.AppHelper;

import java.util.List;

/**
 * 可搜索的Activity
 * 
 * 目前只用来搜索支行
 * 
 */
public class SearchableActivity extends BaseActivity {

	/**
	 * 过滤所需要的文本编辑框
	 */
	private EditText searchEdit;

	/**
	 * 支行名称列表
	 */
	List<String> branches;
	/**
	 * 可显示的支行名称列表
	 */
	List<String> displayBranches;

	/**
	 * 列表
	 */
	private ListView listView;

	/**
	 * 适配器
	 */
	StringListAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_filterable_list;
	}

	@Override
	public void initViews() {
		AppHelper.showTipText(this, R.string.select_branch);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new BranchItemClickListener(this));
		// 添加检测文本输入的监听器
		searchEdit.addTextChangedListener(new BranchFilterWatcher(this));
	}

	@Override
	public void initData() {
		branches = getIntent().getStringArrayListExtra("branchs");
		// Same list object, not a copy: until displayBranches is reassigned, changes to either
		// show in both.
		displayBranches = branches;
		// The adapter is created and set only once, on the first initData call.
		if (adapter == null) {
			adapter = new StringListAdapter(this, branches);
			listView.setAdapter(adapter);
		}
	}
}
