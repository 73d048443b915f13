/*
 * Binds each BondsTransferItem into one row of BondsTransfer's list. A row shows the debt number
 * and title, the interest rate to one decimal, the remaining days, and the transfer and debt
 * amounts, with amounts of 10000 or more given in units of ten thousand. The action view becomes a
 * live buy button only when debtState is 1, with a BondsTransferBuyClickListener bound to that
 * item; any other state shows a disabled bought-out label.
 */
package com.lanlatia.ddgapk.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.BaseListAdapter;
import com.lanlatia.ddgapk.adapter.CommonViewHolder;
import com.lanlatia.ddgapk.bean.BondsTransferItem;

import java.text.DecimalFormat;
import java.util.List;

class BondsTransferAdapter extends BaseListAdapter<BondsTransferItem> {

    final BondsTransfer transfer;

    BondsTransferAdapter(BondsTransfer transfer, Context context, List<BondsTransferItem> beans, int resId) {
        super(context, beans, resId);
        this.transfer = transfer;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final BondsTransferItem bean) {
        holder.setText(R.id.text_item_list_debt_name, bean.debtId + "号 " + bean.title);
        // "##.0" keeps exactly one decimal and needs no integer digit, so 12 formats as "12.0" and
        // a value below 1 shows no leading zero.
        DecimalFormat oneDecimalFormat = new DecimalFormat("##.0");
        holder.setText(R.id.text_item_list_debt_rate, "" + oneDecimalFormat.format(bean.actualInterestRate));

        TextView rateText = (TextView) holder.findView(R.id.text_item_list_debt_rate);
        // Rates above 100 or below -100 get 18sp and all others get 27sp. Both branches set the
        // size, so a reused row view does not keep the size from its last item.
        if (bean.actualInterestRate > 100 || bean.actualInterestRate < -100) {
            rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
        }

        holder.setText(R.id.text_item_list_debt_days_left, transfer.getString(R.string.format_financial_remain_days, bean.remainingDays));
        // Amounts of 10000 or more are divided by 10000 before the one-decimal format and go into
        // the ten-thousand string. Smaller amounts go into the plain money string unchanged.
        if (bean.transAmt >= 10000) {
            holder.setText(R.id.text_item_list_debt_money, transfer.getString(R.string.format_financial_money_wan, oneDecimalFormat.format(bean.transAmt / 10000)));
        } else {
            holder.setText(R.id.text_item_list_debt_money, transfer.getString(R.string.format_item_recomment_money, bean.transAmt));
        }

        // debtValue uses the same 10000 threshold and formats as transAmt above.
        if (bean.debtValue >= 10000) {
            holder.setText(R.id.text_item_list_debt_transfer_money, transfer.getString(R.string.format_financial_money_wan, oneDecimalFormat.format(bean.debtValue / 10000)));
        } else {
            holder.setText(R.id.text_item_list_debt_transfer_money, transfer.getString(R.string.format_item_recomment_money, bean.debtValue));
        }
        holder.setText(R.id.text_item_list_debt_style, bean.planRepaymentMethod);

        TextView actionText = (TextView) holder.findView(R.id.text_debt_action);
        // Only debtState 1 gets a click listener. The else branch clears the listener and disables
        // the view, so a reused row cannot keep the buy action of an earlier item.
        if (bean.debtState == 1) {
            actionText.setEnabled(true);
            actionText.setClickable(true);
            actionText.setText(transfer.getString(R.string.text_action_item_buy));
            actionText.setBackgroundResource(R.drawable.bg_refresh_button);
            // The listener holds this adapter and the bean bound here, so a tap acts on the item
            // this row shows.
            actionText.setOnClickListener(new BondsTransferBuyClickListener(this, bean));
        } else {
            actionText.setText(transfer.getString(R.string.text_action_item_bought_out));
            actionText.setBackgroundResource(R.drawable.bg_receipt_text);
            actionText.setEnabled(false);
            actionText.setClickable(false);
            actionText.setOnClickListener(null);
        }
    }
}
