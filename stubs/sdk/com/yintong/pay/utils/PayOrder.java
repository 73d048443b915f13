// Stand-in for LianLian pay's order bean (com.yintong.pay.utils; no registry serves it): it keeps the values
// the app sets, keyed by LianLian's field names, for BaseHelper to sign and serialise.
package com.yintong.pay.utils;

import java.util.Map;
import java.util.TreeMap;

public class PayOrder {
    final Map<String, String> fields = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    public void setBusi_partner(String v) { fields.put("busi_partner", v); }
    public void setNo_order(String v) { fields.put("no_order", v); }
    public void setDt_order(String v) { fields.put("dt_order", v); }
    public void setNotify_url(String v) { fields.put("notify_url", v); }
    public void setSign_type(String v) { fields.put("sign_type", v); }
    public void setMoney_order(String v) { fields.put("money_order", v); }
    public void setOid_partner(String v) { fields.put("oid_partner", v); }
    public void setRisk_item(String v) { fields.put("risk_item", v); }
    public void setSign(String v) { fields.put("sign", v); }
    public void setUser_id(String v) { fields.put("user_id", v); }
    public void setNo_agree(String v) { fields.put("no_agree", v); }
    public void setAcct_name(String v) { fields.put("acct_name", v); }
    public void setId_no(String v) { fields.put("id_no", v); }
    public void setCard_no(String v) { fields.put("card_no", v); }
}
