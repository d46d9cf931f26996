/*
 * Generic response envelope with a numeric result code, a message, an action name and a payload of
 * type T, filled by JSON parsing through these setters.
 */
package com.jz.community.moduleexpress.express.info.baseInfo;

public class BaseEntity<T> {

    /**
     * Stays 0 when the JSON has no re_code field, as the int default.
     */
    private int re_code;
    private String re_message;
    private String act;
    private T re_result;

    public int  getRe_code() {
        return re_code;
    }

    public void setRe_code(int re_code) {
        this.re_code = re_code;
    }

    public String getRe_message() {
        return re_message;
    }

    public void setRe_message(String re_message) {
        this.re_message = re_message;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public T getRe_result() {
        return re_result;
    }

    public void setRe_result(T re_result) {
        this.re_result = re_result;
    }
}
