/*
 * Detailed record of one debt transfer: ids, plan data, tender data, amounts, state codes and time
 * strings, all in public fields with no behavior. Several types differ from the BondsTransferItem
 * row. planRepaymentMethod and nper are ints here but Strings there, and benjinLixi is a double
 * here but a String there, so copying between them needs conversion. Unset ints and doubles read
 * as 0, which cannot be told apart from a real zero.
 */
package com.lanlatia.ddgapk.bean;

public class BondsTransferItemInfo {
	public int id;
	public int initiateUid;//债权发起人
	public int planId;//项目ID
	public String title;
	public double planInterestRate;//项目利率
	public int planRepaymentMethod;
	public String planCid;//项目CID
	public int tenderId;//投资记录ID
	public int tenderUid;
	public String orderNo;//订单号
	/**
	 * investTime and every time field below are plain text; no format is enforced or parsed here.
	 */
	public String investTime;
	public double oddCorpus;
	public double discount;
	public int nper;//期数
	public double currentEarnings;
	public double interval;
	public double nperEarnings;
	public double fee;
	public int debtState;//债权状态
	public int debtLevel;//债权级别
	public int parentId;
	public String nextRepayTime;
	public String endTime;
	public String lastRepayTime;
	public String cancelTime;
	public String createTime;
	public String debtHoldTime;
	public int status;//状态
	/**
	 * debtId is separate from id and is read independently of it.
	 */
	public int debtId;//债权ID
	public int buyUid;
	public int remainingDays;//剩余天数
	public double earnings;
	public double expected;//预期收益
	public double debtValue;//债权价值
	public double availableFunds;//可用资金
	public double transAmt;
	public int buyState;//债权购买状态
	public double benjinLixi;//本息
	@Override
	public String toString() {
		// toString prints every field in declaration order.
		return "BondsTransferItemInfo [id=" + id + ", initiateUid="
				+ initiateUid + ", planId=" + planId + ", title=" + title
				+ ", planInterestRate=" + planInterestRate
				+ ", planRepaymentMethod=" + planRepaymentMethod + ", planCid="
				+ planCid + ", tenderId=" + tenderId + ", tenderUid="
				+ tenderUid + ", orderNo=" + orderNo + ", investTime="
				+ investTime + ", oddCorpus=" + oddCorpus + ", discount="
				+ discount + ", nper=" + nper + ", currentEarnings="
				+ currentEarnings + ", interval=" + interval + ", nperEarnings="
				+ nperEarnings + ", fee=" + fee + ", debtState=" + debtState
				+ ", debtLevel=" + debtLevel + ", parentId=" + parentId
				+ ", nextRepayTime=" + nextRepayTime + ", endTime=" + endTime
				+ ", lastRepayTime=" + lastRepayTime + ", cancelTime="
				+ cancelTime + ", createTime=" + createTime + ", debtHoldTime="
				+ debtHoldTime + ", status=" + status + ", debtId=" + debtId
				+ ", buyUid=" + buyUid + ", remainingDays=" + remainingDays
				+ ", earnings=" + earnings + ", expected=" + expected
				+ ", debtValue=" + debtValue + ", availableFunds="
				+ availableFunds + ", transAmt=" + transAmt + ", buyState="
				+ buyState + ", benjinLixi=" + benjinLixi + "]";
	}
	
}
