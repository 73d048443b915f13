package com.lanlatia.ddgapk;

public final class R {
}
