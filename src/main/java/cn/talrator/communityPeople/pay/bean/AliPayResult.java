/*
 * Splits a payment result string on semicolons and keeps the text inside key={...} for
 * resultStatus, result and memo; fields not found stay null.
 */
package cn.talrator.communityPeople.pay.bean;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果，格式：resultStatus={9000};result={...};memo={...}
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result, because it also starts with result and
            // would otherwise be stored as result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // A part without the key={ prefix or the closing brace gives an empty string, e.g. memo=x
        // gives "" while memo={x} gives x.
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return "";
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
