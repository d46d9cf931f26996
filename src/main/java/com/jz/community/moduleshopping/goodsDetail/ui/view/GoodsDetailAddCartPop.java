/*
 * Shows a bottom popup on the goods detail page where the user picks a SKU spec, sets a quantity,
 * and either adds to cart or buys now. addGoodsInfo fills it: it builds the spec buttons, caches
 * the selected SKU's id, code, stock, image and prices in fields, and shows the price, stock and
 * purchase-limit labels. Each quantity change, add-cart click and buy click first runs a server
 * check task with goods id, quantity and skuId, and acts only on response code 200. Add-cart hands
 * off to AddCartCallBackListener, while buy serializes the selection and any qualifying gift into
 * JSON for the confirm-order screen. addGoodsInfo must run before setShowType(6) or the quantity,
 * cart and buy buttons are used, since they read mGoodsDetailInfo.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.task.GetGoodsSkuTask;
import com.jz.community.basecomm.task.GetLimitGoodsSkuTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.intentUtils.OrderIntentUtils;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsPremiumInfo;
import com.jz.community.moduleshopping.goodsDetail.model.GoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 购物之商品加入购物车dialog
 */
public class GoodsDetailAddCartPop extends PopupWindow implements View.OnClickListener {
    private GoodsDetailInfo mGoodsDetailInfo;
    /**
     * Chooses between GetLimitGoodsSkuTask and GetGoodsSkuTask and between getLimitCount and
     * getLimitedNum; updateItemClickSpec overwrites it with the matched SKU's own flag.
     */
    private boolean timeBugFlag;
    private Activity mContext;
    private TextView tvGoodsPriceDialog,tvLimitNumDialog,tvRepertoryDialog,tvGoodsNumDialog,tvGoodsPricePreSell,goodPropertyNameTv,giveStateTv;
    private ImageButton ivCloseDialog,tvReduceGoodsNum,tvAddGoodsNum;
    private ImageView ivLogoDialog;
    private Button addCartBtn,addBuyBtn;
    private FlowLayout fl_title;
    private GoodsPremiumInfo goodsPremiumInfo;
    private AddCartCallBackListener addCartCallBackListener;
    /**
     * Current-SKU state filled by getGoodsSkuPropertiesInfo and showGoodsPrice, later read by the
     * check tasks and by confirmOrderInfo when building the order JSON.
     */
    private String goodsPrice,discountPrice,spidStr,skuId,code,stock,shopId,skuImage;
    /**
     * Gift entry attached to the order, set by handleGoodsGiftLabel only when the quantity reaches
     * the gift's purchase count; null means no gift line.
     */
    private GoodsPremiumInfo.EmbeddedBean.ContentBean premiumInfo;
    /**
     * Read by showAddCartType for types 5 and 6, so set it before calling setShowType.
     */
    private int buyTimes;

    public void setTimeBugFlag(boolean timeBugFlag) {
        this.timeBugFlag = timeBugFlag;
    }

    /**
     * Lets the host page follow the popup: the selected spec string, the selected SKU with its
     * timeBugFlag, and the skuId plus quantity text to add to the cart.
     */
    public interface AddCartCallBackListener {

        void updateGoodsSkuInfo(String spidStr);

        void updateSkuPrice(GoodsDetailInfo.SkuInfosBean newSkuSpec, boolean flag);

        void addCart(String skuId,String skuNumber);
    }

    public void setAddCartCallBackListener(AddCartCallBackListener addCartCallBackListener) {
        this.addCartCallBackListener = addCartCallBackListener;
    }

    /**
     * Type 1 shows both buttons, 2 only buy, 3 only cart, 5 depends on buyTimes, 6 marks out of
     * stock; other values change nothing.
     */
    public void setShowType(int type) {
        showAddCartType(type);
    }

    public void setBuyTimes(int buyTimes) {
        this.buyTimes = buyTimes;
    }

    public GoodsDetailAddCartPop(Activity mContext) {
        this.mContext = mContext;
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.module_shopping_goods_dialog_layout, null);
        initView(popupView);
    }

    /**
     * 更新弹框producerPrice等
     * @param goodsDetailInfo
     * @param stock
     * @param producerPrice
     * @param discountPrice
     */
    public void addGoodsInfo(GoodsDetailInfo goodsDetailInfo, String stock, String producerPrice, String discountPrice,String skuId,boolean isClickSpecEvent) {
        // updateItemClickSpec runs before showGoodsSkuAndPrice because it sets timeBugFlag from
        // the matched SKU, which then decides which limit count is shown. The skuId argument is
        // matched against each SKU's spec string value, not its id.
        mGoodsDetailInfo = goodsDetailInfo;
        goodsPrice = producerPrice;
        updateItemClickSpec(skuId,true);
        showGoodsSkuAndPrice(stock,producerPrice,discountPrice);
    }

    /**
     * 更新商品赠品信息
     * @param goodsPremiumInfo
     */
    public void addPremiumGoodsInfo(GoodsPremiumInfo goodsPremiumInfo) {
        this.goodsPremiumInfo = goodsPremiumInfo;
    }

    private void initView(View popupView) {
        tvGoodsPriceDialog = popupView.findViewById(R.id.tv_goods_price_dialog);
        tvLimitNumDialog = popupView.findViewById(R.id.tv_limit_num_dialog);
        tvRepertoryDialog = popupView.findViewById(R.id.tv_repertory_dialog);
        ivLogoDialog = popupView.findViewById(R.id.iv_logo_dialog);
        fl_title = popupView.findViewById(R.id.fl_title);
        tvReduceGoodsNum = popupView.findViewById(R.id.tv_reduce_goods_num);
        tvGoodsNumDialog = popupView.findViewById(R.id.tv_goods_num_dialog);
        tvAddGoodsNum = popupView.findViewById(R.id.tv_add_goods_num);
        tvGoodsPricePreSell = popupView.findViewById(R.id.tv_goods_price_pre_sell);
        ivCloseDialog = popupView.findViewById(R.id.iv_close_dialog);
        giveStateTv = popupView.findViewById(R.id.give_state_tv);
        goodPropertyNameTv = popupView.findViewById(R.id.good_property_name_tv);
        addBuyBtn = popupView.findViewById(R.id.add_buy_btn);
        addCartBtn = popupView.findViewById(R.id.add_cart_btn);
        tvGoodsNumDialog.setText("1");
        setOutsideTouchable(true);
        setContentView(popupView);
        // The popup takes two thirds of the screen height; the transparent background drawable
        // together with outside-touchable lets a tap outside dismiss it.
        setHeight(SHelper.getScreenH(mContext)*2/3);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setAnimationStyle(R.style.DialogStyleBottom);
        addListener();
    }

    private void showAddCartType(int type) {
        switch (type){
            case 1:
                SHelper.vis(addBuyBtn,addCartBtn);
                break;

            case 2:
                SHelper.vis(addBuyBtn);
                SHelper.gone(addCartBtn);
                break;

            case 3:
                SHelper.gone(addBuyBtn);
                SHelper.vis(addCartBtn);
                break;

            case 5:
                buyGoodsTimes();
                break;

            case 6:
                // Needs mGoodsDetailInfo, so addGoodsInfo must have run first; buyTimes 3 on a
                // limited-time item selects the limit-specific out-of-stock text.
                if(mGoodsDetailInfo.isTimeBugFlag() && buyTimes == 3){
                    addBuyBtn.setText(mContext.getString(R.string.limit_out_stock));
                }else{
                    addBuyBtn.setText(mContext.getString(R.string.out_stock));
                }
                SHelper.vis(addBuyBtn);
                SHelper.gone(addCartBtn);
                // Disables both buttons and greys them, so the out-of-stock state cannot be
                // clicked through.
                setSkuBuyStyle(false,R.color.color_AAAAAA,R.color.color_AAAAAA);
                break;
        }
    }

    private void buyGoodsTimes() {
        // Values 1 and 2 show an enabled buy-now button with the buy drawable; 3 only sets text
        // and visibility, leaving the enabled state and background as earlier calls left them.
        // Other values do nothing.
        switch (buyTimes){
            case 1:
                addBuyBtn.setText(mContext.getString(R.string.goods_buy_immediately));
                SHelper.vis(addBuyBtn);
                SHelper.gone(addCartBtn);
                addBuyBtn.setBackgroundResource(R.drawable.btn_buy_shopping_btn);
                addBuyBtn.setEnabled(true);
                break;

            case 2:
                addBuyBtn.setText(mContext.getString(R.string.goods_buy_immediately));
                SHelper.vis(addBuyBtn);
                SHelper.gone(addCartBtn);
                addBuyBtn.setBackgroundResource(R.drawable.btn_buy_shopping_btn);
                addBuyBtn.setEnabled(true);
                break;

            case 3:
                addBuyBtn.setText(mContext.getString(R.string.goods_buy_immediately));
                SHelper.vis(addBuyBtn);
                SHelper.gone(addCartBtn);
                break;
        }
    }

    private void addListener() {
        tvReduceGoodsNum.setOnClickListener(this);
        tvAddGoodsNum.setOnClickListener(this);
        addCartBtn.setOnClickListener(this);
        addBuyBtn.setOnClickListener(this);
        ivCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cart and buy clicks pass the displayed quantity to the check task with type 2 or 3;
        // handleAddCartAndBuyGoods uses that type to choose the action after a successful check.
        if(view.getId() == R.id.tv_reduce_goods_num){
            handleReduceGoodsNumClick();
        }else if(view.getId() == R.id.tv_add_goods_num){
            handlePlusGoodsNumClick();
        }else if(view.getId() == R.id.add_cart_btn){
            if(timeBugFlag){
                getLimitGoodsSkuStatus(tvGoodsNumDialog.getText().toString().trim(),2);
            }else{
                getGoodsSkuStatus(tvGoodsNumDialog.getText().toString().trim(),2);
            }
        }else if(view.getId() == R.id.add_buy_btn){
            if(timeBugFlag){
                getLimitGoodsSkuStatus(tvGoodsNumDialog.getText().toString().trim(),3);
            }else{
                getGoodsSkuStatus(tvGoodsNumDialog.getText().toString().trim(),3);
            }
        }else if(view.getId() == R.id.iv_close_dialog){
            dismiss();
        }
    }

    /**
     * 减少商品数量处理
     */
    private void handleReduceGoodsNumClick() {
        final int inputGoodsNum = ConverterUtils.toInt(tvGoodsNumDialog.getText().toString().trim());
        // Quantity never goes below 1: from 1 the reduce button still runs a check with 1, while
        // from 3 it checks 2.
        int goodsNum = (inputGoodsNum == 1 ? 1 : inputGoodsNum - 1);
        // Type 1 means the displayed number changes only after the server accepts the new
        // quantity, so a rejected quantity leaves the old value shown.
        if(timeBugFlag){
            getLimitGoodsSkuStatus(ConverterUtils.toString(goodsNum),1);
        }else{
            getGoodsSkuStatus(ConverterUtils.toString(goodsNum),1);
        }
    }

    /**
     * 增加商品数量处理
     */
    private void handlePlusGoodsNumClick() {
        final int inputGoodsNum = ConverterUtils.toInt(tvGoodsNumDialog.getText().toString().trim());
        // No local upper bound; the server check enforces stock and limits. From 3 it checks 4,
        // and on code 200 the text becomes 4, otherwise the server message is toasted and 3 stays.
        int goodsNum = inputGoodsNum + 1;
        if(timeBugFlag){
            getLimitGoodsSkuStatus(ConverterUtils.toString(goodsNum),1);
        }else{
            getGoodsSkuStatus(ConverterUtils.toString(goodsNum),1);
        }
    }

    /**
     * 获取限时商品Sku状态是否有效
     */
    private void getLimitGoodsSkuStatus(final String number, int type) {
        // Sends goods id, quantity and the cached skuId; a null or empty response is ignored
        // silently, a non-200 code shows the server message, and only 200 proceeds.
        new GetLimitGoodsSkuTask(mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) data;
                if(!Preconditions.isNullOrEmpty(baseResponseInfo)){
                    if(baseResponseInfo.getCode() == 200){
                        handleAddCartAndBuyGoods(type,number);
                    }else {
                        WpToast.l(mContext,baseResponseInfo.getMessage());
                    }
                }
            }
        }).execute(mGoodsDetailInfo.getId(),number, skuId);
    }

    /**
     * 获取普通商品Sku状态是否有效
     */
    private void getGoodsSkuStatus(final String goodsNum, int type) {
        // Same flow as getLimitGoodsSkuStatus but through the normal-goods task, so both paths
        // share handleAddCartAndBuyGoods.
        new GetGoodsSkuTask(mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) data;
                if(!Preconditions.isNullOrEmpty(baseResponseInfo)){
                    if(baseResponseInfo.getCode() == 200){
                        handleAddCartAndBuyGoods(type,goodsNum);
                    }else {
                        WpToast.l(mContext,baseResponseInfo.getMessage());
                    }
                }
            }
        }).execute(mGoodsDetailInfo.getId(),goodsNum, skuId);
    }

    /**
     * 处理加入购物车和立即购买操作
     * @param type
     * @param goodsNum
     */
    private void handleAddCartAndBuyGoods(int type, String goodsNum) {
        switch (type){
            case 1:
                // Writing the validated number back is what commits a quantity change; the gift
                // check is then redone because qualification depends on the quantity.
                tvGoodsNumDialog.setText(goodsNum);
                if(!Preconditions.isNullOrEmpty(skuId)){
                    handleGoodsGiftLabel(skuId);
                }
                break;

            case 2:
                // Reads the quantity from the text view, which equals the number that was just
                // checked since the cart click passed that same text.
                addCartCallBackListener.addCart(skuId,tvGoodsNumDialog.getText().toString().trim());
                break;

            case 3:
                startToConfirmOrder(true);
                break;
        }
    }

    private void showGoodsImageUI(String skuImage) {
        // Falls back to the first goods image when the SKU has no icon; with neither, the image
        // view is left unchanged.
        if(Preconditions.isNullOrEmpty(skuImage)){
            if(!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getImage())){
                BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext,ivLogoDialog, mGoodsDetailInfo.getImage().get(0));
            }
        }else{
            BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext,ivLogoDialog,skuImage);
        }
    }

    private void showGoodsSkuAndPrice(String stock, String producerPrice, String discountPrice) {
        // Empty stock counts as 0, which shows the insufficient text and disables both buttons in
        // grey.
        int repertoryNumb = Preconditions.isNullOrEmpty(stock) ? 0 : ConverterUtils.toInt(stock);
        if(repertoryNumb != 0){
            tvLimitNumDialog.setText(mContext.getString(R.string.stock_adequate));
            SHelper.vis(tvLimitNumDialog);
            // Buy type 3 skips re-enabling the buttons, so whatever state setShowType gave them
            // stays.
            if(mGoodsDetailInfo.getBuyType() != 3){
                setSkuBuyStyle(true,R.drawable.btn_buy_shopping_btn,R.drawable.btn_add_shopping_cart_btn);
            }
        }else{
            tvLimitNumDialog.setText(mContext.getString(R.string.stock_insufficient));
            SHelper.vis(tvLimitNumDialog);
            setSkuBuyStyle(false,R.color.color_AAAAAA,R.color.color_AAAAAA);
        }
        // With a discount, the main label shows the discount price and the pre-sell label shows
        // the producer price struck through; without one, only the producer price shows.
        if(!Preconditions.isNullOrEmpty(discountPrice)){
            tvGoodsPriceDialog.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(discountPrice)));
            SHelper.vis(tvGoodsPriceDialog,tvGoodsPricePreSell);
            RxTextTool.getBuilder("")
                    .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(producerPrice))).setStrikethrough()
                    .into(tvGoodsPricePreSell);
        }else{
            tvGoodsPriceDialog.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(producerPrice)));
            SHelper.vis(tvGoodsPriceDialog);
            SHelper.gone(tvGoodsPricePreSell);
        }

        // A limit above 0 shows the limit tip, for example a limit of 2 fills the tip with "2"; 0
        // or below hides it.
        if(timeBugFlag){
            if(mGoodsDetailInfo.getLimitCount() > 0){
                SHelper.vis(tvRepertoryDialog);
                tvRepertoryDialog.setText(mContext.getString(R.string.goods_limited_tips,ConverterUtils.toString(mGoodsDetailInfo.getLimitCount())));
            }else{
                SHelper.gone(tvRepertoryDialog);
            }
        }else{
            if(mGoodsDetailInfo.getLimitedNum() > 0){
                SHelper.vis(tvRepertoryDialog);
                tvRepertoryDialog.setText(mContext.getString(R.string.goods_limited_tips,ConverterUtils.toString(mGoodsDetailInfo.getLimitedNum())));
            }else{
                SHelper.gone(tvRepertoryDialog);
            }
        }
    }

    /**
     * The two resources are used as backgrounds, so callers may pass colors or drawables, as both
     * are used here.
     */
    private void setSkuBuyStyle(boolean skuStatus,int buyBackRes,int cartBackRes) {
        addBuyBtn.setEnabled(skuStatus);
        addCartBtn.setEnabled(skuStatus);
        addBuyBtn.setBackgroundResource(buyBackRes);
        addCartBtn.setBackgroundResource(cartBackRes);
    }

    /**
     * Launches the confirm-order screen with the JSON from confirmOrderInfo; flag decides whether
     * the popup also closes.
     */
    public void startToConfirmOrder(boolean flag) {
        OrderIntentUtils.startFromOrderActivity(confirmOrderInfo());
        if(flag){
            dismiss();
        }
    }

    private void updateItemClickSpec(String skuId, boolean flag) {
        Button bt_spec;
        if(flag){
            // Clearing first keeps the flow layout from holding duplicate buttons when a selection
            // is redrawn.
            fl_title.removeAllViews();
        }
        for (GoodsDetailInfo.SkuInfosBean s : mGoodsDetailInfo.getSkuInfos()) {
            // Matching by spec string; skuId must be non-null or equals throws. The matched SKU is
            // loaded before its button is built because createButton with status 0 reports spidStr
            // to the listener.
            if (skuId.equals(s.getSpStrVal())) {
                timeBugFlag = s.isTimeBugFlag();
                getGoodsSkuPropertiesInfo(s);
                bt_spec = createButton(0, s.getSpStrVal());
            } else {
                bt_spec = createButton(1, s.getSpStrVal());
            }
            // SKUs with an empty spec string get a button built but not added, so they cannot be
            // picked here.
            if(!Preconditions.isNullOrEmpty(s.getSpStrVal())){
                fl_title.addView(bt_spec);
            }
        }
    }

    /**
     * Status 0 builds a selected-style button, 1 an unselected one; height is 25dp with 6dp
     * margins and 5dp by 2dp padding.
     */
    private Button createButton(int status, String s) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                SHelper.dp2px(mContext,25));
        lp.leftMargin = SHelper.dp2px(mContext,6);//左间距
        lp.topMargin = SHelper.dp2px(mContext,6);//上间距
        lp.topMargin = SHelper.dp2px(mContext,6);//上间距
        lp.bottomMargin = SHelper.dp2px(mContext,6);//下间距

        Button button = new Button(mContext);
        button.setLines(1);
        updateGoodsSpecSelected(button,status);
        button.setPadding(SHelper.dp2px(mContext,5), SHelper.dp2px(mContext,2), SHelper.dp2px(mContext,5), SHelper.dp2px(mContext,2));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(lp);
        button.setTextSize(12);
        button.setText(s);
        return button;
    }

    private void updateGoodsSpecSelected(Button btn, int flag) {
        if (flag == 0) {
            btn.setBackgroundResource(R.drawable.specifications_selected_bg);
            btn.setTextColor(mContext.getResources().getColor(R.color.white));
            // Selected buttons get a listener that ignores clicks, so tapping the current spec
            // does not reload it.
            btn.setOnClickListener(new SizeColorOnclickListener(true));
            if(addCartCallBackListener != null){
                // spidStr holds the spec just loaded by getGoodsSkuPropertiesInfo, since
                // updateItemClickSpec loads the SKU before building its button.
                addCartCallBackListener.updateGoodsSkuInfo(spidStr);
            }
        }
        if (flag == 1) {
            btn.setBackgroundResource(R.drawable.specifications_unselected_bg);
            btn.setTextColor(mContext.getResources().getColor(R.color.font_black));
            btn.setOnClickListener(new SizeColorOnclickListener(false));
        }
    }

    /**
     * 选择商品规格点击监听
     */
    public class SizeColorOnclickListener implements View.OnClickListener{
        boolean buttonStatus;

        public SizeColorOnclickListener(boolean flag) {
            this.buttonStatus = flag;
        }

        @Override
        public void onClick(View v) {

            Button bt = (Button) v;
            // Only unselected buttons act: the SKU is found by comparing button text with spec
            // strings, the buttons are redrawn with it selected, and its price and stock are
            // shown. The first match wins.
            if(!buttonStatus){
                for (GoodsDetailInfo.SkuInfosBean s : mGoodsDetailInfo.getSkuInfos()) {
                    if(bt.getText().toString().equals(s.getSpStrVal())){
                        updateItemClickSpec(s.getSpStrVal(),true);
                        handleGoodsSpecSkuAndPrice(s.getSpidStr(),s);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 更新商品规格属性序列下商品价格、库存
     */
    private void handleGoodsSpecSkuAndPrice(String skuStr, GoodsDetailInfo.SkuInfosBean selectSkuInfo) {
        // Builds "propertyId|valueId" keys and compares them with the SKU's spidStr; for property
        // "10" and value "3" the key is "10|3". Only a matching key refreshes price, stock and SKU
        // fields.
        for (GoodsDetailInfo.SkuPropertiesBean s : mGoodsDetailInfo.getSkuProperties()) {
            String id = s.getId();
            for (GoodsDetailInfo.SkuPropertiesBean.PropertyValuesBean p : s.getPropertyValues()) {
                String newId = id + "|" + p.getId();
                // Resets the quantity to 1 for any visited property value, so a new spec starts at
                // one piece.
                tvGoodsNumDialog.setText("1");
                if(skuStr.equals(newId)){
                    getGoodsSkuPropertiesInfo(selectSkuInfo);
                    showGoodsSkuAndPrice(selectSkuInfo.getStock(),selectSkuInfo.getPrice(),selectSkuInfo.getDiscountPrice());
                }
            }
        }
    }

    /**
     * 获取规格详情
     * @param skuInfosBean
     */
    private void getGoodsSkuPropertiesInfo(GoodsDetailInfo.SkuInfosBean skuInfosBean) {
        spidStr = skuInfosBean.getSpStrVal();
        skuId = skuInfosBean.getId();
        code = skuInfosBean.getCode();
        stock = skuInfosBean.getStock();
        // Shop id comes from the goods, not the SKU, so it stays the same across spec changes.
        shopId = mGoodsDetailInfo.getShop().getId();
        skuImage = skuInfosBean.getIcon();
        showGoodsImageUI(skuImage);
        showGoodsPrice(skuInfosBean);
        // Reports timeBugFlag as updateItemClickSpec set it from the matched SKU.
        if(!Preconditions.isNullOrEmpty(addCartCallBackListener) && !Preconditions.isNullOrEmpty(skuInfosBean)){
            addCartCallBackListener.updateSkuPrice(skuInfosBean,timeBugFlag);
        }
        // Redoes the gift check for the new SKU using the quantity shown now.
        handleGoodsGiftLabel(skuId);
    }

    private void showGoodsPrice(GoodsDetailInfo.SkuInfosBean skuInfosBean) {
        // The property label uses the first property's name and is left as it was when there are
        // no properties or the name is empty.
        if(!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getSkuProperties()) && !Preconditions.isNullOrEmpty(mGoodsDetailInfo.getSkuProperties().get(0).getName())){
            goodPropertyNameTv.setText(mGoodsDetailInfo.getSkuProperties().get(0).getName());
        }
        if(!Preconditions.isNullOrEmpty(skuInfosBean.getDiscountPrice())){
            discountPrice = ConverterUtils.toString(skuInfosBean.getDiscountPrice());
            goodsPrice = ConverterUtils.toString(skuInfosBean.getPrice());
        }else{
            goodsPrice = ConverterUtils.toString(skuInfosBean.getPrice());
            // Clearing the discount stops a previous SKU's discount from reaching the order JSON.
            discountPrice = "";
        }
    }

    /**
     * 提取商品赠品
     * @param skuId
     */
    private void handleGoodsGiftLabel(String skuId) {
        String goodsAddCartDialogNum = tvGoodsNumDialog.getText().toString().trim();
        // With no premium info, premiumInfo keeps its last value and the label is not touched.
        if(Preconditions.isNullOrEmpty(goodsPremiumInfo)){
            return;
        }else{
            // Entries before the first match clear premiumInfo and hide the label. The first
            // matching entry shows the label and stops the loop, keeping premiumInfo only if the
            // quantity reaches its purchase count. With quantity 2 and a count of 3 the label
            // shows but no gift is attached. skuId must be non-null.
            for (GoodsPremiumInfo.EmbeddedBean.ContentBean contentBean : goodsPremiumInfo.get_embedded().getContent()){
                if(skuId.equals(contentBean.getGoodsSkuId())){
                    SHelper.vis(giveStateTv);
                    if(ConverterUtils.toInt(goodsAddCartDialogNum) >= contentBean.getUserPurchaseCount()){
                        premiumInfo = contentBean;
                        return;
                    }else {
                        premiumInfo = null;
                        return;
                    }
                }else {
                    premiumInfo = null;
                    SHelper.invis(giveStateTv);
                }
            }
        }
    }

    /**
     * 商品信息json串返回给确认订单界面
     */
    private String confirmOrderInfo() {
        // Builds a ShopInfo holding one shop list entry whose goods list has the chosen SKU and,
        // when premiumInfo is set, a gift line sized by the quantity; fastjson turns it into the
        // string the confirm-order screen receives.
        List<ShopListInfo> shopListInfoList = new ArrayList<>();
        String num = tvGoodsNumDialog.getText().toString().trim();
        // Needs the embedded category; the goods detail must carry it or this call throws.
        String  category = mGoodsDetailInfo.get_embedded().getCategory().getId();
        ShopInfo shopInfo = new ShopInfo();
        ShopListInfo shopListInfo = new ShopListInfo();
        ShopListInfo shopListInfo1 = GoodsModel.shopListInfo(mGoodsDetailInfo,shopInfo,shopListInfo,shopId,code,timeBugFlag);
        shopListInfoList.add(shopListInfo1);
        List<GoodInfo> goodInfoList = new ArrayList<>();
        GoodInfo goodInfo = GoodsModel.goodInfo(mGoodsDetailInfo,skuId,num,spidStr,goodsPrice,discountPrice,skuImage,category);
        if(Preconditions.isNullOrEmpty(premiumInfo)){
            goodInfoList.add(goodInfo);
        }else {
            goodInfoList.add(goodInfo);
            GoodInfo goodInfoGift = GoodsModel.GoodsPremiumInfo(premiumInfo,ConverterUtils.toInt(num));
            goodInfoList.add(goodInfoGift);
        }
        // The goods list goes on the ShopListInfo that was passed into GoodsModel.shopListInfo.
        shopListInfo.setGoodsList(goodInfoList);
        shopInfo.setShopList(shopListInfoList);
        String orderJson = JSON.toJSONString(shopInfo);
        return orderJson;
    }

}
