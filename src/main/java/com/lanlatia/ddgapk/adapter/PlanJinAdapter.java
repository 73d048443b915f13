/*
 * Binds PlanDisperseListItem rows into item_plan_disperse2 views, showing the title, total rate,
 * term, amount, profit mode and a round progress ring. Rows go into the adapter's own list through
 * AppHelper.replaceAll, both at construction and in setItems. PlanListHost hides whether the list
 * sits in a fragment or an activity: it supplies the context, strings and resources, and routes
 * startActivityForResult. Each open row's buy button gets a PlanItemClickListener built from this
 * adapter, the row position and its item. startBidActivity is the step that opens
 * ConfirmBidAcitivity.
 */
package com.lanlatia.ddgapk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.ConfirmBidAcitivity;
import com.lanlatia.ddgapk.activity.PlanJinActivity;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.NetworkUtils;
import com.lanlatia.ddgapk.api.ToastUtils;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.fragment.ManagerFinancial;
import com.lanlatia.ddgapk.widget.RoundProgressBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for plan rows shown in a ManagerFinancial fragment. Each row's buy button is bound
 * to a PlanItemClickListener, which picks login, pay-password setup or bid confirmation.
 */
public class PlanJinAdapter extends BaseAdapter
{
    /**
     * Stored unchanged from the constructor. Package access lets other classes in the adapter
     * package read it.
     */
    PositionListener listener;

    private static final String TAG = PlanJinAdapter.class.getSimpleName();

    /**
     * Set once by a constructor: the fragment constructor passes a null activity, and the activity
     * constructor passes a null fragment.
     */
    PlanListHost host;

    /**
     * Only assigned here, so the list object stays the same for the adapter's whole life.
     */
    private List<PlanDisperseListItem> items = new ArrayList<PlanDisperseListItem>();

    public PlanJinAdapter(ManagerFinancial fragment, List<PlanDisperseListItem> planItems, PositionListener listener)
    {
        // With a fragment host, every context lookup goes through the fragment's current activity.
        // Rows can therefore only be built while the fragment is attached.
        this.host = new PlanListHost(fragment, null);

        AppHelper.replaceAll(items, planItems);
        this.listener = listener;
    }

    public PlanJinAdapter(Activity activity, List<PlanDisperseListItem> planItems, PositionListener listener)
    {
        this.host = new PlanListHost(null, activity);
        AppHelper.replaceAll(items, planItems);
        this.listener = listener;
    }

    /**
     * Does nothing but toast when offline. The result returns to the fragment under
     * REQUEST_CONFIRM_JIN.
     */
    final void startBidActivity(final String planId, final String title)
    {
        // Connectivity is checked at click time, so a connection lost after the list loaded still
        // blocks the bid screen.
        if (NetworkUtils.isNetworkAvailable())
        {
            Intent intent = new Intent(host.getActivity(), ConfirmBidAcitivity.class);
            intent.putExtra("plan_id", planId);
            intent.putExtra("plan_title", title);
            // is_jin is always true when the bid screen is opened from this adapter.
            intent.putExtra("is_jin", true);

            // With a fragment host, the result reaches the fragment's onActivityResult. Otherwise
            // it reaches the activity's.
            host.startActivityForResult(intent, PlanJinActivity.REQUEST_CONFIRM_JIN);
        }
        else
        {
            ToastUtils.show(host.getActivity(), R.string.toast_network_error, false);
        }
    }

    public void setItems(List<PlanDisperseListItem> planItems)
    {
        AppHelper.replaceAll(items, planItems);
        // Without this call the ListView keeps drawing the old rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // items is assigned only at its declaration, so this always returns its size.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Rows are not exposed here; getView reads items directly.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is simply the position.
        return position;
    }

    /**
     * The inflate below passes a null root, which is what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ProgressItemHolder progressHolder;

        // A new row gets its child views looked up once and stored in its tag; a recycled row
        // reads them back.
        if (convertView == null)
        {
            progressHolder = new ProgressItemHolder(this);
            // With a null root, the layout_* attributes on the layout's root element are not
            // applied as inflated layout params.
            convertView = LayoutInflater.from(host.getActivity()).inflate(R.layout.item_plan_disperse2, null);
            progressHolder.nameView = (TextView) convertView.findViewById(R.id.tv_loan_name);
            progressHolder.profitView = (TextView) convertView.findViewById(R.id.tv_product_profit_type);
            progressHolder.rateView = (TextView) convertView.findViewById(R.id.tv_product_rate);
            progressHolder.periodView = (TextView) convertView.findViewById(R.id.tv_product_day_type);
            progressHolder.amountView = (TextView) convertView.findViewById(R.id.tv_product_money_type);
            progressHolder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.pb_progress_bar);
            progressHolder.actionView = (TextView) convertView.findViewById(R.id.tv_buy);

            convertView.setTag(progressHolder);
        }
        else
        {
            progressHolder = (ProgressItemHolder) convertView.getTag();
        }

        // position lies in 0..getCount()-1 for rows the ListView asks for.
        final PlanDisperseListItem item = items.get(position);

        progressHolder.nameView.setText(item.title);
        // annualYield must parse as a number. The shown rate is the base yield plus jiangli, for
        // example 8.5 + 1.5 gives 10.0.
        BigDecimal totalRate = BigDecimal.valueOf(Double.valueOf(item.annualYield)).add(BigDecimal.valueOf(item.jiangli));
        // Concatenating with "" uses BigDecimal.toString, which keeps the scale of the sum rather
        // than trimming zeros.
        progressHolder.rateView.setText("" + totalRate);
        // The size is reset to 30sp on every bind, so a recycled row never keeps a size set
        // elsewhere.
        progressHolder.rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // lifeOfLoan fills the term placeholder in item_financial_day.
        progressHolder.periodView.setText(host.getString(R.string.item_financial_day, item.lifeOfLoan));
        // The cast drops any fraction of totalMoney.
        int money = (int) item.totalMoney;
        // Below 10000 the plain amount is shown; otherwise it is shown in units of 10000.
        if (money < 10000)
        {
            progressHolder.amountView.setText(host.getString(R.string.item_financial_mone, money));
        }
        else
        {

            // Up to two decimals are kept and trailing zeros dropped: 25000 gives 2.5 and 50000
            // gives 5.
            String moneyWan = new DecimalFormat("##.##").format(money / 10000.0);
            // Half-even rounding to two places: 12345 gives 1.23, and 1234567 gives 123.46,
            // because the pattern still prints every integer digit.
            progressHolder.amountView.setText(host.getString(R.string.item_financial_wan, moneyWan));
        }
        progressHolder.profitView.setText(item.profitMode);
        double projectSchedule = item.projectSchedule;
        // The raw schedule is logged on every bind.
        DdgLog.debug(TAG, projectSchedule + "");
        // projectSchedule is treated as a percentage, with 100 meaning complete, as the test below
        // shows.
        progressHolder.progressBar.setProgress(projectSchedule);

        // A schedule of 100 or more counts as fully sold: grey colours, the end label and a button
        // that does not accept clicks.
        if (projectSchedule >= 100)
        {
            // A fixed light grey replaces the normal progress colour for sold-out rows.
            int progressColor = Color.rgb(225, 222, 222);
            progressHolder.progressBar.setTextColor(progressColor);
            progressHolder.progressBar.setCricleProgressColor(progressColor);
            progressHolder.actionView.setBackgroundResource(R.drawable.bt_recommend_click);
            progressHolder.actionView.setText(host.getString(R.string.item_fianacial_end));
            progressHolder.actionView.setClickable(false);
        }
        else
        {
            // Open rows read their progress colour from the host's resources, so it follows the
            // app's colour resource.
            int progressColor = host.getResources().getColor(R.color.item_fianacial_progressbar);
            progressHolder.progressBar.setTextColor(progressColor);
            progressHolder.progressBar.setCricleProgressColor(progressColor);
            progressHolder.actionView.setBackgroundResource(R.drawable.bt_recommend);
            progressHolder.actionView.setText(host.getString(R.string.item_fianacial_bug));
            // A fresh listener on every bind captures this row's position and item, so a recycled
            // view acts on the row now shown.
            progressHolder.actionView.setOnClickListener(new PlanItemClickListener(this,position,item));
            
        }

        return convertView;
    }

}
