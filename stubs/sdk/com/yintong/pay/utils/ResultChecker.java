// Stand-in for LianLian pay's result signature check (com.yintong.pay.utils). The merchant key that verifies
// LianLian's signature lives in the real SDK, so no signature is ever accepted: checkSign() never returns 2
// (verified); it returns 1 (not verified) for a result that is a JSON object and 0 for bad input.
package com.yintong.pay.utils;

import org.json.JSONObject;

public class ResultChecker {
    private final String result;

    public ResultChecker(String result) {
        this.result = result;
    }

    public int checkSign() {
        try {
            new JSONObject(result);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
