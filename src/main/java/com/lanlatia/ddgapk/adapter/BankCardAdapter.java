/*
 * Shows a fixed list of withdrawal bank cards, each row with the bank name, a masked card number
 * and an icon fetched by the shared Volley ImageLoader. getView builds a row and a
 * BankCardViewHolder from the adapter's own items list, and maskBankNumber keeps only the first
 * and last four characters of each number.
 */
package com.lanlatia.ddgapk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.WithdrawBankItem;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<WithdrawBankItem> items = new ArrayList<>();

    private static final String TAG = BankCardAdapter.class.getSimpleName();

	public BankCardAdapter(Context context, List<WithdrawBankItem> list) {
		inflater = LayoutInflater.from(context);
		// The list is set only here, because this adapter has no setItems, so new data needs a new
		// adapter.
		AppHelper.replaceAll(items, list);
	}

    @Override
	public int getCount() {
		return null != items ? items.size() : 0;
	}

    @Override
	public Object getItem(int position) {
		return null;
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {

        DdgLog.debug(TAG, "convertView:" + view + "position:" + pos);

		// Each call inflates a new row and holder regardless of the view passed in.
		BankCardViewHolder holder = new BankCardViewHolder(this);

		view = inflater.inflate(R.layout.ddg_item_withdraw_bank, null);
		holder.nameView = (TextView) view.findViewById(R.id.ddg_item_withdraw_bank_name);
		holder.iconView = (ImageView) view.findViewById(R.id.ddg_item_withdraw_bank_icon);
		holder.numberView = (TextView) view.findViewById(R.id.ddg_item_withdraw_bank_number);
		view.setTag(holder);

		WithdrawBankItem item = items.get(pos);
        DdgLog.debug(TAG, item.getBankname());
		holder.nameView.setText(item.getBankname());

		holder.numberView.setText(maskBankNumber(item.getBanknumber()));

		ImageLoader imageLoader = RequestManager.getInstance().getImageLoader();
		// Volley's listener shows the fail drawable while loading and on error, and the loaded
		// bitmap replaces it when the request succeeds.
		ImageListener listener = ImageLoader.getImageListener(holder.iconView,
				R.drawable.ddg_pic_defult_load_fail_icon, R.drawable.ddg_pic_defult_load_fail_icon);
        DdgLog.debug(TAG, "url:" + item.getCodeurl());
		imageLoader.get(item.getCodeurl(), listener);

		return view;
	}

    /**
     * Replaces every character between the first four and the last four with one '*' each. Numbers
     * shorter than 9 come back unchanged, and null or empty input gives an empty string. Example:
     * "1234567890123456" has 16 characters, so 16 - 8 = 8 stars are added and the result is
     * "1234********3456".
     */
    private String maskBankNumber(String in) {
        //脱敏
        String bankNum = in;
        if (!TextUtils.isEmpty(bankNum)) {
            // Nine is the shortest length that leaves at least one star between the two kept
            // blocks of four.
            if (bankNum.length() >= 9) {

                StringBuilder builder = new StringBuilder();
                //开始
                String start = bankNum.substring(0, 4);
                //结束
                String end = bankNum.substring(bankNum.length() - 4, bankNum.length());
                //星号
                StringBuilder builderStars = new StringBuilder();
                for (int i = 0; i < bankNum.length() - 8; i++) {
                    builderStars.append("*");
                }

                //拼接脱敏 银行卡的字符串
                DdgLog.info(TAG, " start = " + start + " , end = " + end + " , stars = " + builderStars);
                String mask = builder.append(start).append(builderStars).append(end).toString();
                DdgLog.info(TAG, mask);
                bankNum = mask;
            }
        } else {
            bankNum = "";
        }

        return bankNum;
    }

}
