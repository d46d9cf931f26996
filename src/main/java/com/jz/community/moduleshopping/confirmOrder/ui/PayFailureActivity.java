/*
 * Shows the payment-failure result for one order and offers two ways out. The order id and
 * pay-from type come from the launch intent in initView. onNewIntent repeats the same setup with
 * the new intent when an existing instance is reused. "View order" opens the origin-product order
 * detail route when the type equals PAY_FORM_TYPE_4 and OrderDetailActivity otherwise; either way
 * this screen then finishes. "Go home" only finishes.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;

public class PayFailureActivity extends BaseMvpActivity {
    @BindView(R2.id.title_toolbar)
    Toolbar commitOrderToolbar;
    @BindView(R2.id.iv_pay_failure)
    ImageView ivPayFailure;
    @BindView(R2.id.tv_order_pay_failure_state)
    TextView tvOrderFailureState;
    @BindView(R2.id.tv_look_up_order)
    TextView tvLookUpOrder;
    @BindView(R2.id.tv_go_for_home)
    TextView tvGoForHome;

    private String orderId;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int orderPayFromType;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_pay_failure;
    }

    @Override
    protected void initView() {
        setImmersionBar(commitOrderToolbar);
        orderId = getIntent().getStringExtra("orderId");
        orderPayFromType = getIntent().getIntExtra("orderPayFromType", 0);
        initTitle("支付结果", "");
        ivPayFailure.setBackgroundResource(R.mipmap.ic_pay_failure);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The fields are read from the new intent directly; getIntent() is not updated here, so
        // onClick must use these fields rather than re-reading the intent.
        super.onNewIntent(intent);
        setImmersionBar(commitOrderToolbar);
        orderId = intent.getStringExtra("orderId");
        orderPayFromType = intent.getIntExtra("orderPayFromType", 0);
        initTitle("支付结果", "");
        ivPayFailure.setBackgroundResource(R.mipmap.ic_pay_failure);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.tv_look_up_order, R2.id.tv_go_for_home})
    public void onClick(View view) {
        // After starting the detail screen, finish removes this screen from the back stack, so
        // going back from the detail does not return here.
        if (view.getId() == R.id.tv_look_up_order) {//查看订单
            if(orderPayFromType==OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()){//原产品 跳去原产品订单详情
                RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginOrderDetailActivity","orderId",orderId);
            }else{
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
            finish();
        }
        // No screen is started; closing this one returns to whatever lies beneath it in the back
        // stack.
        if (view.getId() == R.id.tv_go_for_home) {//回到首页
            finish();
        }
    }
}
