/*
 * Groups the text views of a plan summary row, including its start time, for PlanDisperseAdapter
 * to fill; it keeps that adapter as owner.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

class PlanSummaryHolder
{
    final PlanDisperseAdapter owner;

    public TextView titleView;

    public TextView statusView;

    public TextView rateView;

    public TextView periodView;

    public TextView amountView;

    public TextView startTimeView;

    PlanSummaryHolder(PlanDisperseAdapter owner)
    {
        this.owner = owner;
    }
}
