/*
 * Plain holder for four string fields with getters and setters; it does no parsing or checks, so
 * every field stays null until it is set, either directly or by a JSON parser filling the fields.
 */
package cn.talrator.communityPeople.push;

/**
 * 推送通知的附加数据（cn.jpush.android.EXTRA）
 */
public class PushInfo {

    private String act;
    private String id;
    private String actiontype;
    private String actionparams;

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActiontype() {
        return actiontype;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public String getActionparams() {
        return actionparams;
    }

    public void setActionparams(String actionparams) {
        this.actionparams = actionparams;
    }
}
