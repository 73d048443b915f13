/*
 * Loan repayment calculator screen. On submit it reads the amount, the annual rate in percent and
 * the period in months, checks that each is present and in range, then fills a table with one row
 * per month using the formula that mode picks. It shows total repayment and interest and lists the
 * rows through fillScheduleA or fillScheduleB. The repayment-type row opens an option sheet whose
 * listener gets this activity and the string array; mode and repaymentTypeText are
 * package-private, so such classes can set them.
 */
package com.lanlatia.ddgapk.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ToastUtils;

import java.text.DecimalFormat;

@SuppressLint("InflateParams")
public class Calculator extends BaseActivity implements View.OnClickListener {
    private static final String TAG = Calculator.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.calculator_layout;
    }

    @Override
    public void initViews() {
        loanAmountInput = (TextView) findViewById(R.id.et_loan_amount);
        rateInput = (TextView) findViewById(R.id.rate_input);
        periodInput = (TextView) findViewById(R.id.et_loan_period);
        repaymentTypeText = (TextView) findViewById(R.id.fee_input);
        repaymentTypeLayout = (RelativeLayout) findViewById(R.id.flay_repayment_type);
        interestResultText = (TextView) findViewById(R.id.interest_result_text);
        totalResultText = (TextView) findViewById(R.id.total_result_text);
        scheduleLayout = (LinearLayout) findViewById(R.id.schedule_layout);
        scheduleContainer = (LinearLayout) findViewById(R.id.schedule_container_layout);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        calcButton = (TextView) findViewById(R.id.submit_button);
        calcButton.setOnClickListener(this);
        repaymentTypeLayout.setOnClickListener(this);
        AppHelper.showTip(this, getResources().getString(R.string.tip_home_income_calculator));
    }

    /**
     * Picks the formula in onClick: 0 equal principal, 1 equal payment, 2 one payment of principal
     * and interest at maturity, 3 monthly interest with principal at maturity. Any other value
     * leaves both results as empty strings and shows no new table.
     */
    int mode;
    private TextView loanAmountInput;
    private TextView rateInput;
    private TextView periodInput;
    private TextView interestResultText;
    private TextView totalResultText;
    TextView repaymentTypeText;
    private LinearLayout scheduleLayout, scheduleContainer, resultLayout;
    private RelativeLayout repaymentTypeLayout;
    private TextView calcButton;

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String amount = loanAmountInput.getEditableText().toString();
                String rate = rateInput.getEditableText().toString();
                String period = periodInput.getEditableText().toString();
                // Checked in order amount, rate, period, repayment type, and only the first missing
                // field is reported. The repayment type text must be non-empty, though none of the
                // formulas below read it.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showToast(this, R.string.empty_amount, false);
                } else if (TextUtils.isEmpty(rate)) {
                    ToastUtils.showToast(this, R.string.empty_income_rate, false);
                } else if (TextUtils.isEmpty(period)) {
                    ToastUtils.showToast(this, R.string.empty_period, false);
                } else if (TextUtils.isEmpty(repaymentTypeText.getText())) {
                    ToastUtils.showToast(this, R.string.empty_repayment, false);
                } else {
                    double amountValue = 0, rateValue = 0;
                    long periodVal = 0;
                    try {
                        amountValue = Double.valueOf(amount);
                        rateValue = Double.valueOf(rate);
                        periodVal = Long.valueOf(period);
                    } catch (NumberFormatException e) {
                        // A field that is no number, such as a lone "." or a fractional period,
                        // stays 0 and so gets its range toast below.
                    }
                    // The rate is an annual percentage, so an input of 12 gives a monthly rate of
                    // 12 / 12 / 100 = 0.01.
                    double monthRate = rateValue / 12 / 100;
                    // Accepted ranges are amount above 0 up to 1000000, rate above 0 up to 100,
                    // and period 1 to 36 months. Only the first failing range is reported.
                    if (amountValue <= 0 || amountValue > 1000000) {
                        ToastUtils.showToast(this, R.string.amount_out_limit, false);
                    } else if (rateValue <= 0 || rateValue > 100) {
                        ToastUtils.showToast(this, R.string.rate_out_limit, false);
                    } else if (periodVal <= 0 || periodVal > 36) {
                        ToastUtils.showToast(this, R.string.period_out_limit, false);
                    } else {
                        String interest = "";
                        String totalRtn = "";
                        // Rows 0 to period, where row i is month i. In cases 0 and 1 the columns
                        // are month, payment, principal part, interest part, and amount still to
                        // repay after that month. Row 0 carries only the starting total in column
                        // 4 (case 0 fills it last). The period is at most 36, so the int casts
                        // lose nothing.
                        double[][] schedule = new double[(int) periodVal + 1][5];
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");

                        double a, e, total = 0;
                        double[] m = new double[(int) periodVal + 1];
                        switch (mode) {
                            case 0:

                                // Case 0 repays the same principal a each month, with interest on
                                // what is still owed. Example: 1200 over 12 months at 12% gives a
                                // = 100. Month 1 pays 100 + 1200 × 0.01 = 112, and month 12 pays
                                // 100 + 100 × 0.01 = 101.
                                a = amountValue / periodVal;
                                schedule[0][0] = 0;
                                schedule[0][1] = 0;
                                schedule[0][2] = 0;
                                schedule[0][3] = 0;
                                // The last row's remaining amount is 0, which seeds the backward
                                // sum below.
                                schedule[(int) periodVal][4] = 0;
                                // 等额本金

                                for (int i = 1; i <= periodVal; i++) {
                                    e = (amountValue - (i - 1) * a) * monthRate;
                                    schedule[i][0] = i;
                                    schedule[i][1] = e + a;
                                    schedule[i][2] = a;
                                    schedule[i][3] = e;
                                }

                                // Walks back from the last month, so each row's column 4 becomes
                                // the sum of all later payments. Row 0 ends as the total repaid:
                                // 1278 in the example above, making the interest 78.
                                for (int i = (int) periodVal - 1; i >= 0; i--) {
                                    total = Double.valueOf(schedule[i + 1][1]) + Double.valueOf(schedule[i + 1][4]);

                                    schedule[i][4] = total;
                                }
                                double interestVal = Double.valueOf(schedule[0][4]) - amountValue;
                                interest = decimalFormat.format(interestVal);
                                totalRtn = decimalFormat.format(schedule[0][4]);
                                resultLayout.setVisibility(View.VISIBLE);
                                fillScheduleA((int) periodVal, schedule);
                                scheduleLayout.setVisibility(View.VISIBLE);

                                break;
                            case 1:
                                // 等额本息

                                m[0] = 1;
                                // m[i] is (1 + monthRate)^i, built by repeated multiplication, so
                                // m[period] is the compound factor for the whole term.
                                for (int i = 1; i <= periodVal; i++) {
                                    m[i] = m[i - 1] * (1 + monthRate);
                                }
                                DdgLog.debug(TAG, "tmp:" + m[(int) periodVal] + " mounthrate:" + monthRate);
                                // The equal payment is a = P·r·(1+r)^n / ((1+r)^n − 1). Example:
                                // 1000 over 2 months at 12% gives m[2] = 1.0201 and a ≈ 507.51, so
                                // the total is ≈ 1015.02 and the interest ≈ 15.02.
                                a = amountValue * monthRate * m[(int) periodVal] / (m[(int) periodVal] - 1);
                                interest = decimalFormat.format(a * periodVal - amountValue);
                                totalRtn = decimalFormat.format(a * periodVal);
                                resultLayout.setVisibility(View.VISIBLE);
                                schedule[0][0] = 0;
                                schedule[0][1] = 0;
                                schedule[0][2] = 0;
                                schedule[0][3] = 0;
                                schedule[0][4] = a * periodVal;
                                for (int i = 1; i <= periodVal; i++) {
                                    schedule[i][0] = i;
                                    schedule[i][1] = a;
                                    // e is the principal part of payment i, growing by 1 + r each
                                    // month. In the example, month 1 repays ≈ 497.51 of principal
                                    // and 10.00 of interest, which is 1000 × 0.01.
                                    e = amountValue * monthRate * m[i - 1] / (m[(int) periodVal] - 1);
                                    schedule[i][2] = e;
                                    schedule[i][3] = a - e;
                                    // Column 4 counts down from a × n by one payment a month. The
                                    // last row comes out at or near 0, and abs keeps it
                                    // non-negative.
                                    schedule[i][4] = Math.abs(schedule[i - 1][4] - a);
                                }
                                fillScheduleA((int) periodVal, schedule);
                                scheduleLayout.setVisibility(View.VISIBLE);
                                break;
                            case 2:

                                // 1次性还本付息

                                total = amountValue * monthRate * periodVal + amountValue;
                                // Case 2 charges simple interest over the whole term, paid once
                                // with the principal. Example: 1000 at 12% for 6 months gives
                                // interest 60.00 and a total of 1060.00. No table is shown.
                                interest = decimalFormat.format(amountValue * monthRate * periodVal);
                                totalRtn = decimalFormat.format(total);
                                resultLayout.setVisibility(View.VISIBLE);
                                scheduleLayout.setVisibility(View.GONE);
                                break;
                            case 3:
                                // 按月付息，到期还本

                                total = amountValue * monthRate * periodVal + amountValue;
                                // Case 3 has the same totals as case 2, since interest is simple
                                // and the principal is repaid only in the last month.
                                interest = decimalFormat.format(amountValue * monthRate * periodVal);
                                totalRtn = decimalFormat.format(total);
                                resultLayout.setVisibility(View.VISIBLE);
                                scheduleLayout.setVisibility(View.GONE);

                                // a is the monthly interest payment. Example: 1000 at 12% for 3
                                // months gives a = 10 and a row 0 total of 1030.
                                a = amountValue * monthRate;
                                schedule[0][0] = 0;
                                schedule[0][1] = 0;
                                schedule[0][2] = 0;
                                schedule[0][3] = 0;
                                schedule[0][4] = amountValue * monthRate * periodVal + amountValue;
                                for (int i = 1; i <= periodVal; i++) {
                                    // The last row pays a plus the principal and zeroes the other
                                    // amount columns.
                                    if (i == periodVal) {
                                        schedule[i][0] = i;
                                        schedule[i][1] = a + amountValue;
                                        schedule[i][2] = 0;
                                        schedule[i][3] = 0;
                                        schedule[i][4] = 0;
                                    } else {
                                        schedule[i][0] = i;
                                        schedule[i][1] = a;
                                        schedule[i][2] = 0;
                                        // Column 4 falls by a each month, and column 3 is the part
                                        // of it beyond the principal, i.e. interest not yet paid.
                                        // In the example, row 1 holds 1020 and 20, row 2 holds
                                        // 1010 and 10, and row 3 pays 1010.
                                        schedule[i][4] = Math.abs(schedule[i - 1][4] - a);
                                        schedule[i][3] = schedule[i][4] - amountValue;
                                    }
                                }
                                // fillScheduleB shows columns 0, 1, 3 and 4 and leaves out column
                                // 2, which is 0 in every row of this case.
                                fillScheduleB((int) periodVal, schedule);
                                scheduleLayout.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }

                        // Both results go through the amount_value_rmb string with the two-decimal
                        // text built above.
                        totalResultText.setText(getString(R.string.amount_value_rmb, totalRtn));
                        interestResultText.setText(getString(R.string.amount_value_rmb, interest));
                    }
                }
                break;

            case R.id.flay_repayment_type:
                // The option sheet's listener is given this activity and the same items array the
                // sheet displays.
                String[] items = getResources().getStringArray(R.array.repayment_type_list);

                AppHelper.showStringOptionSheet(items, new RepaymentTypeSelectListener(this, items), this,
                        null);
                break;
        }

    }

    /**
     * Rebuilds the table: a header row at i = 0, then rows for i = 1 to period + 1, each showing
     * schedule[i − 1]. So schedule row 0 comes first, with zeros and its column-4 total; 12 months
     * give 14 rows in all. Rows are inflated with a null root, so layout params on each row's XML
     * root are not applied.
     */
    private void fillScheduleA(int period, double[][] schedule) {
        // Old rows are removed first, so pressing submit again replaces the table instead of
        // appending to it.
        scheduleContainer.removeAllViews();
        for (int i = 0; i <= period + 1; i++) {
            if (i == 0) {
                LayoutInflater tmpInflater = LayoutInflater.from(this);
                LinearLayout linearLayout = (LinearLayout) tmpInflater.inflate(
                        R.layout.schedule_row_layout, null);
                linearLayout.findViewById(R.id.versus_a).setVisibility(View.VISIBLE);
                linearLayout.findViewById(R.id.versus_c).setVisibility(View.VISIBLE);
                scheduleContainer.addView(linearLayout);
            } else {

                LayoutInflater tmpInflater = LayoutInflater.from(this);
                LinearLayout linearLayout = (LinearLayout) tmpInflater.inflate(
                        R.layout.schedule_row_layout, null);
                TextView periodText = (TextView) linearLayout.findViewById(R.id.content_text_a);
                TextView contentTextB = (TextView) linearLayout.findViewById(R.id.content_text_b);
                TextView contentTextC = (TextView) linearLayout.findViewById(R.id.content_text_c);
                TextView contentTextD = (TextView) linearLayout.findViewById(R.id.rate_input);
                TextView contentTextE = (TextView) linearLayout.findViewById(R.id.content_text_e);
                int arrayIndex = i - 1;

                // Each cell shows two decimals, so 507.5124 appears as 507.51.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // The month number is cast to int, so it shows as 3, not 3.00.
                periodText.setText(String.valueOf((int) schedule[arrayIndex][0]));
                contentTextB.setText(decimalFormat.format(schedule[arrayIndex][1]));
                contentTextC.setText(decimalFormat.format(schedule[arrayIndex][2]));
                contentTextD.setText(decimalFormat.format(schedule[arrayIndex][3]));
                contentTextE.setText(decimalFormat.format(schedule[arrayIndex][4]));
                linearLayout.findViewById(R.id.versus_c).setVisibility(View.VISIBLE);
                scheduleContainer.addView(linearLayout);
            }
        }
    }

    /**
     * Builds the table the same way as fillScheduleA but with schedule_row_layout_cutdown. Each
     * data row fills four views: column 0, then columns 1, 3 and 4 of schedule[i − 1], skipping
     * column 2. It produces period + 2 rows including the header.
     */
    private void fillScheduleB(int period, double[][] schedule) {
        scheduleContainer.removeAllViews();
        for (int i = 0; i <= period + 1; i++) {
            if (i == 0) {
                LayoutInflater tmpInflater = LayoutInflater.from(this);
                LinearLayout linearLayout = (LinearLayout) tmpInflater.inflate(
                        R.layout.schedule_row_layout_cutdown, null);
                linearLayout.findViewById(R.id.versus_a).setVisibility(View.VISIBLE);
                linearLayout.findViewById(R.id.versus_c).setVisibility(View.VISIBLE);
                scheduleContainer.addView(linearLayout);
            } else {

                LayoutInflater tmpInflater = LayoutInflater.from(this);
                LinearLayout linearLayout = (LinearLayout) tmpInflater.inflate(
                        R.layout.schedule_row_layout_cutdown, null);
                TextView periodText = (TextView) linearLayout.findViewById(R.id.content_text_a);
                TextView contentTextB = (TextView) linearLayout.findViewById(R.id.rate_input);
                TextView contentTextC = (TextView) linearLayout.findViewById(R.id.content_text_f);
                TextView contentTextD = (TextView) linearLayout.findViewById(R.id.content_text_e);
                int arrayIndex = i - 1;

                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                periodText.setText(String.valueOf((int) schedule[arrayIndex][0]));
                contentTextB.setText(decimalFormat.format(schedule[arrayIndex][1]));
                // Column 3 lands in the third visible cell, right after the payment.
                contentTextC.setText(decimalFormat.format(schedule[arrayIndex][3]));
                contentTextD.setText(decimalFormat.format(schedule[arrayIndex][4]));
                linearLayout.findViewById(R.id.versus_c).setVisibility(View.VISIBLE);
                scheduleContainer.addView(linearLayout);
            }
        }
    }
}
