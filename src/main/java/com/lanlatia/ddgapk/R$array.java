package com.lanlatia.ddgapk;

/**
 * Array IDs use type 0x08. Resolve them with getStringArray() or obtainTypedArray(), never as raw
 * values.
 */
public final class R$array {

    public static final int account_item_names = 0x7f080000;
    public static final int bank_codes = 0x7f080001;
    public static final int bank_names = 0x7f080002;
    public static final int is_insurance = 0x7f080003;
    public static final int repay_styles = 0x7f080004;
}
