/*
 * Binds TradeLogHuoItem rows into ddg_item_trade_log_list2 views. Each row shows a status taken
 * from type, a formatted create time, the price, the gold weight, the glInfo money and the goods
 * name. Rows sit in the adapter's own list, filled through AppHelper.replaceAll both in the
 * constructor and in setItems. Each row's action view gets a RentAgreementClickListener holding
 * this adapter and the row's item. buildSignedQuery turns an item into the query string for the
 * rent agreement page, reading the current token from UserUtils on every call.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.crypto.CryptoUtils;
import com.lanlatia.ddgapk.crypto.JsonUtils;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.TradeLogHuoItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the trade log list. Each row shows the status, time, price, weight and money of a
 * trade, plus an action that opens that trade's rent agreement page.
 */
public class TradeLogHuoAdapter extends BaseAdapter {
    static final String TAG = TradeLogHuoAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private List<TradeLogHuoItem> items = new ArrayList<TradeLogHuoItem>();
    /**
     * SimpleDateFormat is not thread-safe. One shared instance works here because getView runs on
     * the UI thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private int listType;
    Context context;

    public TradeLogHuoAdapter(Context ctx, List<TradeLogHuoItem> list, int type) {
        super();
        // The inflater is made once from the construction context and reused for every row.
        inflater = LayoutInflater.from(ctx);
        context = ctx;
        listType = type;
        // Rows are read from the adapter's own list. setItems refills it through the same helper.
        AppHelper.replaceAll(items, list);
    }

    /**
     * Builds the query string for the rent agreement page. The params are turned into JSON,
     * encrypted, then URL-encoded next to the token. record_id must be a decimal integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    String buildSignedQuery(TradeLogHuoItem item) {
        //sign
        String sign = ApiRequests.subSource + UserUtils.getToken();
        // The sign covers only subSource followed by the token, not the other params.
        sign = SignUtils.sign(sign);
        DdgLog.debug(TAG, "sign：" + sign);

        Map<String, Object> params = new HashMap<String, Object>();
        // version, resSrt and type are fixed in every query. id is sent as an int parsed from the
        // record_id string.
        params.put("version", "v2.0.0");
        params.put("id", Integer.parseInt(item.record_id));
        params.put("token", UserUtils.getToken());
        params.put("laiyuan_sub", ApiRequests.subSource);
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("type", 0);

        String json = JsonUtils.toJson(params);

        String encrptedParam = null;
        try {
            //加密
            encrptedParam = CryptoUtils.encrypt(json);
            DdgLog.debug(TAG, "密文 : " + encrptedParam);
        } catch (Exception e) {
            DdgLog.error(TAG, "gold/rentXieyi 生成 错误");
            e.printStackTrace();
        }

        // Both start as empty strings, so a failed encode leaves an empty value in the query
        // rather than null.
        String encodedToken = "";
        String encodedParam = "";
        try {
            //encode
            encodedToken = URLEncoder.encode(UserUtils.getToken(), "UTF-8");
            // URL encoding turns characters such as + or / in the ciphertext into %2B and %2F.
            encodedParam = URLEncoder.encode(encrptedParam, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DdgLog.error(TAG, "gold/rentXieyi url encode 错误!!!");
            e.printStackTrace();
        }

        // Both values are URL-encoded so that reserved characters in the token or the ciphertext
        // survive as single query values.
        return ApiRequests.tokenKey + "=" + encodedToken + "&" + ApiRequests.paramKey + "=" + encodedParam;
    }

    /**
     * Replaces the rows, then notifies so the ListView rebinds its visible rows.
     */
    public void setItems(List<TradeLogHuoItem> list) {
        AppHelper.replaceAll(items, list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items is set only at its declaration, so the null branch is never taken.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        // Logs every bind along with whether a view was recycled.
        DdgLog.debug(TAG, "convertView:" + view + "position:" + pos);
        TradeLogViewHolder viewHolder;
        if (null == view) {
            viewHolder = new TradeLogViewHolder(this);
            // Inflation happens only when there is no view to recycle. The holder is kept in the
            // tag so reused rows skip findViewById.
            view = inflater.inflate(R.layout.ddg_item_trade_log_list2, null);
            viewHolder.statusView = (TextView) view.findViewById(R.id.ddg_item_trade_log2_status);
            viewHolder.goodsNameView = (TextView) view.findViewById(R.id.ddg_item_news_title);
            viewHolder.timeView = (TextView) view.findViewById(R.id.ddg_item_news_time);
            viewHolder.priceView = (TextView) view.findViewById(R.id.ddg_item_trade_log2_price);
            viewHolder.weightView = (TextView) view.findViewById(R.id.ddg_item_trade_log2_weight);
            viewHolder.moneyView = (TextView) view.findViewById(R.id.ddg_item_trade_log2_money);
            viewHolder.actionView = (TextView) view.findViewById(R.id.ddg_item_trade_log2_get_rent_agreement);

            view.setTag(viewHolder);
        } else {
            viewHolder = (TradeLogViewHolder) view.getTag();
        }

        // pos is within 0..getCount()-1 for rows the ListView requests.
        TradeLogHuoItem item = items.get(pos);

        // Only type "0" shows finished. Any other value, including null, shows cancelled.
        if ("0".equals(item.type)) {
            viewHolder.statusView.setText(R.string.ddg_title_trade_log_order_finished);
        } else {
            viewHolder.statusView.setText(R.string.ddg_title_trade_log_order_cancelled);
        }

        // A new listener is set on every bind because a recycled row may have been showing a
        // different item.
        viewHolder.actionView.setOnClickListener(new RentAgreementClickListener(this, item));

        //格式化时间
        String time = dateFormat.format(new Date(Long.parseLong(item.create_time) * 1000));


        // create_time is read as seconds since the epoch and multiplied by 1000 for Date. For
        // example, "1500000000" becomes 1500000000000 ms, formatted as yyyy-MM-dd HH:mm in the
        // default time zone. A non-numeric value throws NumberFormatException.
        viewHolder.timeView.setText(time);
        // price and gold_weight are shown as the raw strings from the item, with no formatting.
        viewHolder.priceView.setText(item.price);
        viewHolder.weightView.setText(item.gold_weight);
        // Every item is expected to carry glInfo.
        viewHolder.moneyView.setText(item.glInfo.money);//金额
        viewHolder.goodsNameView.setText(item.goodsName);

        return view;
    }
}
