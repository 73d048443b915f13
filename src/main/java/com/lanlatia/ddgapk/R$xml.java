package com.lanlatia.ddgapk;

public final class R$xml {
    public static final int searchable = 2131034112;
}
