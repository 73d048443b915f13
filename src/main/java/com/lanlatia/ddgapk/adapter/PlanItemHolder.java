/*
 * Groups the text views and round progress bar of one plan row for PlanDisperseAdapter to fill;
 * the holder keeps a reference to that adapter.
 */
package com.lanlatia.ddgapk.adapter;

import android.widget.TextView;

import com.lanlatia.ddgapk.widget.RoundProgressBar;

class PlanItemHolder
{
    final PlanDisperseAdapter owner;

    public TextView titleView;

    public RoundProgressBar progressBar;

    public TextView statusView;

    public TextView profitView;

    public TextView rateView;

    public TextView periodView;

    public TextView amountView;

    public TextView actionView;

    PlanItemHolder(PlanDisperseAdapter owner)
    {
        this.owner = owner;
    }
}
