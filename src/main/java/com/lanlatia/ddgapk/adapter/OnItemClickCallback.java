/*
 * Callback interface that receives the list position of a clicked item.
 */
package com.lanlatia.ddgapk.adapter;

public interface OnItemClickCallback
{
    void onItemClick(int position);
}
