/*
 * Adds, updates or deletes one saved invoice header, choosing the request from the status given to
 * the constructor: 0 posts a new header, 1 puts changes, and 2 deletes by id. For the first two,
 * getParam builds the body from the header's fields. The parsed header, or null, goes to the
 * listener. A progress dialog is shown before the request and dismissed when the request finishes
 * or is cancelled.
 */
package com.jz.community.moduleshopping.invoice.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;

import java.util.HashMap;

public class HandelInvoiceTask extends RxTask<String, Integer, InvoiceBean.EmbeddedBean.UserInvoicesBean> {

    public static final int HANDEL_TYPE_0 = 0;
    public static final int HANDEL_TYPE_1 = 1;
    public static final int HANDEL_TYPE_2 = 2;
    private ITaskCallbackListener taskListener;
    /**
     * Expected to be one of the HANDEL_TYPE constants; any other value makes doInBackground send
     * nothing and return null.
     */
    private int status;//0 添加，1，修改，2删除
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean;
    private Activity activity;

    public HandelInvoiceTask(Activity activity, InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean,
                             int status,
                             ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.status = status;
        this.userInvoicesBean = userInvoicesBean;
        this.taskListener = taskListener;
    }

    @Override
    protected InvoiceBean.EmbeddedBean.UserInvoicesBean doInBackground(String... params) {
        String s;
        switch (status) {
            case HANDEL_TYPE_0:
                // Creating sends no id, because getParam skips the id for HANDEL_TYPE_0.
                s = OkHttpUtil.post("https://api.shop.example/fav/user-invoice", getParam());
                if (!Preconditions.isNullOrEmpty(s)) {
                    return JsonUtils.parseObject(s, InvoiceBean.EmbeddedBean.UserInvoicesBean.class);
                }
                break;
            case HANDEL_TYPE_1:
                s = OkHttpUtil.put("https://api.shop.example/fav/user-invoice", getParam());
                if (!Preconditions.isNullOrEmpty(s)) {
                    return JsonUtils.parseObject(s, InvoiceBean.EmbeddedBean.UserInvoicesBean.class);
                }
                break;
            case HANDEL_TYPE_2:
                // Delete puts the header's id in the path and sends an empty map, so getParam is
                // not used for it.
                s = OkHttpUtil.delete("https://api.shop.example/fav/user-invoice/"
                        + userInvoicesBean.getId(), new HashMap<String, Object>());
                if (!Preconditions.isNullOrEmpty(s)) {
                    return JsonUtils.parseObject(s, InvoiceBean.EmbeddedBean.UserInvoicesBean.class);
                }
                break;
        }
        // Reached when the body was null or empty, or when the status is unknown; the listener
        // then gets null.
        return null;
    }

    @Override
    protected void onPostExecute(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean) {
        taskListener.doTaskComplete(userInvoicesBean);
        // The dialog shown in onPreExecute closes here, after the listener has run.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(userInvoicesBean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog opens before the request starts and is closed in onPostExecute or
        // onCancelled.
        ProgressDialogManager.showDialog(activity);
    }

    @Override
    protected void onCancelled() {
        // Closes the dialog when the task is cancelled, so it is not left open.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The id is included for updates; for a new header none is sent.
        if (status != HANDEL_TYPE_0)
            map.put("id", userInvoicesBean.getId());
        map.put("platformId", "101");
        map.put("invoiceTitle", userInvoicesBean.getInvoiceTitle());
        // Optional fields are sent as an empty string instead of null, so the key is always
        // present.
        if (Preconditions.isNullOrEmpty(userInvoicesBean.getUserEmail())) {
            map.put("userEmail", "");
        } else {
            map.put("userEmail", userInvoicesBean.getUserEmail());
        }
        // The invoiceTitle value chooses which fields follow: 0 adds username and userPhone, 1
        // adds the corporation, tax, phone and bank fields, and any other value sends only the
        // keys set above. Example: an update with title 1 sends 11 keys, and an add with title 0
        // sends 5.
        switch (userInvoicesBean.getInvoiceTitle()) {
            case 0:
                map.put("username", userInvoicesBean.getUsername());
                map.put("userPhone", userInvoicesBean.getUserPhone());
                break;
            case 1:
                map.put("corporationName", userInvoicesBean.getCorporationName());
                map.put("taxpayerCode", userInvoicesBean.getTaxpayerCode());
                map.put("userPhone", userInvoicesBean.getUserPhone());

                if (Preconditions.isNullOrEmpty(userInvoicesBean.getBankName())) {
                    map.put("bankName", "");
                } else {
                    map.put("bankName", userInvoicesBean.getBankName());
                }
                if (Preconditions.isNullOrEmpty(userInvoicesBean.getBankAccount())) {
                    map.put("bankAccount", "");
                } else {
                    map.put("bankAccount", userInvoicesBean.getBankAccount());
                }
                if (Preconditions.isNullOrEmpty(userInvoicesBean.getCorporationPhone())) {
                    map.put("corporationPhone", "");
                } else {
                    map.put("corporationPhone", userInvoicesBean.getCorporationPhone());
                }
                if (Preconditions.isNullOrEmpty(userInvoicesBean.getCorporationAddress())) {
                    map.put("corporationAddress", "");
                } else {
                    map.put("corporationAddress", userInvoicesBean.getCorporationAddress());
                }
                break;
        }
        return map;
    }

}
