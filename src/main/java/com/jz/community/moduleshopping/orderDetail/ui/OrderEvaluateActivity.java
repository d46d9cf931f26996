/*
 * Lets the user rate an order's goods and the shop's service with two star bars, write a text
 * review and submit it. initView reads orderId and shopId from the launching intent, and the
 * rating listeners store each new score in a field. The submit button runs checks against those
 * fields and then starts an OrderEvaluateDetailTask with all values as strings. On a non-empty
 * result carrying comment content, it shows a toast, posts an OrderEvent on the RxBus and closes;
 * otherwise it shows the server message or a generic failure toast.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.commview.view.MyRatingBar;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderDetail.bean.EvaluateInfo;
import com.jz.community.moduleshopping.orderDetail.bean.OrderEvent;
import com.jz.community.moduleshopping.orderDetail.task.OrderEvaluateDetailTask;

/**
 * 订单评价
 *
 */
public class OrderEvaluateActivity extends BaseMvpActivity {

    /**
     * Read from the intent extra of the same name; it stays null if the launcher did not supply
     * it, and is then passed to the task through ConverterUtils.toString.
     */
    private String orderId;
    /**
     * Passed to the task unconverted as the fifth argument, so a missing extra reaches the task as
     * null.
     */
    private String shopId;
    @BindView(R2.id.title_toolbar) Toolbar titleToolbar;
    @BindView(R2.id.ratingbar_goods) MyRatingBar ratingbarGoods;
    @BindView(R2.id.ratingbar_service) MyRatingBar ratingbarService;
    @BindView(R2.id.edit_reply) EditText editReply;
    /**评星*/
    private float score_goods;
    private float score_service;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_comments;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; the network call goes through a task instead of the MVP layer.
        return null;
    }

    @Override
    protected void initView() {
        ((TextView)findViewById(R.id.title_name)).setText("订单评价");
        setImmersionBar(titleToolbar);
        // Extras are read here, so they must be present in the intent that starts this activity.
        orderId = getIntent().getStringExtra("orderId");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void addListener() {
        ratingbarGoods.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Keeps the latest value only, so submit uses whatever the bar last reported, with
                // no separate read of the bar.
                score_goods = ratingCount;
            }
        });
        ratingbarService.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                score_service = ratingCount;
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitEvaluateMsg();
            }
        });
    }

    /**
     * 提交评价信息
     */
    private void submitEvaluateMsg() {
        String content = editReply.getText().toString().trim();
        // Checks run in a fixed order: goods score, then service score, then text. Only the first
        // failing check shows its toast, and nothing is sent.
        if(score_goods==0){
            WpToast.l(this,"给商品评个分吧~");
            return;
        }
        if(score_service==0){
            WpToast.l(this,"给商家服务评个分吧~");
            return;
        }
        // The text was trimmed above, so whitespace-only input is checked as its trimmed form.
        if(Preconditions.isNullOrEmpty(content)){
            WpToast.l(this,"评价内容不能为空~");
            return;
        }
        // Parameters are positional: orderId, review text, goods score, service score, shopId. The
        // task must read them in this order, and scores are sent as strings of the float values.
        new OrderEvaluateDetailTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                EvaluateInfo result = (EvaluateInfo)object;
                // A null or empty result returns silently, with no toast and no retry, and leaves
                // the screen open.
                if (Preconditions.isNullOrEmpty(result)){
                    return ;
                }
                // Success is judged by the returned comment content being non-empty, not by a
                // status flag.
                if(!Preconditions.isNullOrEmpty(result.getOrderCommentContent())){
                    WpToast.l(OrderEvaluateActivity.this,"评价成功");
                    // Posted before finish so the event is sent while the activity is still alive.
                    handleRxEventPost();
                    finish();
                } else {
                    if(!Preconditions.isNullOrEmpty(result.getMessage())){
                        WpToast.l(OrderEvaluateActivity.this,result.getMessage());
                    } else {
                        WpToast.l(OrderEvaluateActivity.this,"评价失败");
                    }
                }
            }
        }).execute(new String[]{ConverterUtils.toString(orderId),content,
                ConverterUtils.toString(score_goods),ConverterUtils.toString(score_service),shopId});
    }


    /**
     * Builds an event with order type 1 and posts it on the shared RxBus instance, where any
     * subscriber to OrderEvent receives it.
     */
    public void handleRxEventPost() {
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setOrderType(1);
        RxBus.getInstance().post(orderEvent);
    }

}
