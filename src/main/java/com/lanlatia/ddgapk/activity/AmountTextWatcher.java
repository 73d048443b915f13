/*
 * Each time the amount field changes, this parses the text into detail.amount and recomputes three
 * money labels on DebtTransferDetail; SubmitClickListener later checks and submits that stored
 * amount.
 */
package com.lanlatia.ddgapk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlatia.ddgapk.R;

import java.text.DecimalFormat;

class AmountTextWatcher implements TextWatcher {

    final DebtTransferDetail detail;

    AmountTextWatcher(DebtTransferDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final String amountStr = s.toString();
        // Empty text updates nothing, so detail.amount keeps its previous value;
        // SubmitClickListener catches empty input by reading the field itself.
        if (!TextUtils.isEmpty(amountStr)) {
            try {
                detail.amount = Double.valueOf(amountStr);
            } catch (NumberFormatException e) {
                // Text that is no number, such as a lone ".", is no valid amount to submit.
                detail.amount = -1;
                return;
            }
            DecimalFormat f = new DecimalFormat("0.00");
            // feeRate is a percentage: with oddCorpus 1000, amount 50 and feeRate 0.5, fee is 950
            // × 0.005 = 4.75, shown as "4.75".
            final double fee = (detail.debtTransferable.oddCorpus - detail.amount) * (detail.feeRate / 100.0);
            detail.hintText.setText(detail.getString(R.string.mony_formatter3, f.format(fee)));

            final double total = detail.debtTransferable.oddCorpus + detail.debtTransferable.earnings - detail.amount;
            detail.feeLabelText.setText(detail.getString(R.string.mony_formatter3, f.format(total)));

            // With earnings 20, total is 1000 + 20 − 50 = 970, and this label shows 970 − 4.75 =
            // 965.25.
            detail.tipText.setText(detail.getString(R.string.mony_formatter3, f.format(total - fee)));
        }
    }

}
