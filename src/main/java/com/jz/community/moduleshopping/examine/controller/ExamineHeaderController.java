/*
 * Builds and fills the header of an examine list: getView inflates the header layout, binds its
 * views and hooks a WebViewUtils loading callback, and loadHeaderData fetches one Examine through
 * GetExamineTask and writes its time, click count, H5 report, image and title into both the
 * inflated views and the three views passed to the constructor. getView must run before
 * loadHeaderData, because the task callback uses the fields that getView assigns. WebViewUtils
 * reports back through onLoad, which decides which of the two goods layouts receives SHelper.vis
 * and which SHelper.gone. Taps reach onClick, which routes to goods detail using the constructor's
 * goodsId.
 */
package com.jz.community.moduleshopping.examine.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseX5WebViewUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.commview.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.examine.bean.Examine;
import com.jz.community.moduleshopping.examine.task.GetExamineTask;
import com.jz.community.moduleshopping.examine.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * Acts as the click listener for both goods layouts and as the loading listener of its own
 * WebViewUtils.
 */
public class ExamineHeaderController implements View.OnClickListener, WebViewUtils.OnLoadingListener {

    private Context context;

    private LinearLayout parentLayout;
    public LinearLayout labelLayout;

    private TextView examine_header_time;
    private TextView examine_header_browse;
    public WebView webView;
    private WebViewUtils webViewUtils;

    public LinearLayout examine_header_goods_layout1;
    private CircleImageView examine_header_goods_image1;
    private TextView examine_header_goods_title1;

    public LinearLayout examine_header_goods_layout;
    private CircleImageView examine_header_goods_image;
    private TextView examine_header_goods_title;
    private FrameLayout examine_header_content_layout;

    private View headerView;
    private int height;
    /**
     * Holds the last result of loadHeaderData and is null until the task completes.
     */
    public Examine examine;

    private String goodsId;

    /**
     * The varargs must hold at least three views, in the order goods layout, CircleImageView and
     * TextView; fewer throws ArrayIndexOutOfBoundsException, and a different type fails the casts.
     */
    public ExamineHeaderController(Context context,String goodsId,View... views){
        this.context = context;
        this.goodsId = goodsId;
        this.examine_header_goods_layout1 = (LinearLayout) views[0];
        this.examine_header_goods_image1 = (CircleImageView) views[1];
        this.examine_header_goods_title1 = (TextView) views[2];
    }

    /**
     * Inflates with a null parent, so the caller must attach the returned view itself; each call
     * inflates a new view and rebinds every field to it.
     */
    public View getView(){
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_examine_list_header,null);
        parentLayout = (LinearLayout) headerView.findViewById(R.id.examine_header_layout);
        labelLayout = (LinearLayout) headerView.findViewById(R.id.examine_label_layout);
        examine_header_time = (TextView) headerView.findViewById(R.id.examine_header_time);
        examine_header_browse = (TextView) headerView.findViewById(R.id.examine_header_browse);
        webView = (WebView) headerView.findViewById(R.id.examine_header_content);

        examine_header_goods_layout = (LinearLayout) headerView.findViewById(R.id.examine_header_goods_layout);
        examine_header_goods_image = (CircleImageView) headerView.findViewById(R.id.examine_header_goods_image);
        examine_header_goods_title = (TextView) headerView.findViewById(R.id.examine_header_goods_title);
        examine_header_content_layout = (FrameLayout) headerView.findViewById(R.id.examine_header_content_layout);

        examine_header_goods_layout1.setOnClickListener(this);
        examine_header_goods_layout.setOnClickListener(this);

        // The listener is set here so onLoad can switch the goods layouts once the report page
        // reports its loading state.
        webViewUtils = new WebViewUtils(context,webView);
        webViewUtils.setOnLoadingListener(this);
        return headerView;
    }

    /**
     * Context is cast to Activity, so this throws ClassCastException when the controller was built
     * with a non-Activity context.
     */
    public void loadHeaderData(String reportId){
        new GetExamineTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                examine = (Examine) obj;
                if (!Preconditions.isNullOrEmpty(examine)){
                    // An Examine without a goods id is treated like a missing result, and
                    // parentLayout gets SHelper.gone.
                    if (!Preconditions.isNullOrEmpty(examine.getGoodsId())){
                        SHelper.vis(parentLayout);
                        if (!Preconditions.isNullOrEmpty(examine.getUpdateTime())){
                            // Today's entries show the today string followed by hour and minute;
                            // older entries show year, month and day.
                            if (RxTimeTool.IsToday(examine.getUpdateTime())){
                                examine_header_time.setText(context.getString(R.string.comm_app_today)+
                                        RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string2Milliseconds(examine.getUpdateTime())));
                            }else{
                                examine_header_time.setText(RxTimeTool.getYearAndMonthAndDayByTime(RxTimeTool.string2Milliseconds(examine.getUpdateTime())));
                            }
                        }
                        // Counts are shortened by magnitude: 0 gives SHelper.gone on the browse
                        // view, 500 stays as rounded 500, 1500 becomes 1500/1000 = 1.5 formatted
                        // to one decimal plus the comm_app_k string, and 25000 becomes 2.5 plus
                        // the comm_app_w string.
                        if (!Preconditions.isNullOrEmpty(examine.getClickNum())){
                            double clickNumber = ConverterUtils.toDouble(examine.getClickNum());
                            if (clickNumber == 0){
                                SHelper.gone(examine_header_browse);
                            }else{
                                SHelper.vis(examine_header_browse);
                                if (clickNumber<=999d){
                                    examine_header_browse.setText(CharacterUtils.roundByScale(clickNumber));
                                }else if (clickNumber>=1000d && clickNumber<9999d){
                                    examine_header_browse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(clickNumber/1000d),1)+context.getString(R.string.comm_app_k));
                                }else if (clickNumber>=9999d){
                                    examine_header_browse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(clickNumber/10000d),1)+context.getString(R.string.comm_app_w));
                                }
                            }
                        }
                        if (Preconditions.isNullOrEmpty(examine.getReportH5())){
                            SHelper.gone(webView);
                        }else{
                            SHelper.vis(webView);
                            BaseX5WebViewUtils.setWebClient(webView);
                            // Passes labelLayout's current height, which is 0 if that layout has
                            // not been measured yet.
                            webViewUtils.setWebData(examine.getReportH5(),labelLayout.getHeight());
                        }
                        if (!Preconditions.isNullOrEmpty(examine.getImages())){
                            // The same image and title are written to both goods layouts, so
                            // whichever one onLoad shows already holds the data.
                            BaseImageLoaderUtils.getInstance().loadDefaltImage(context,examine_header_goods_image,examine.getImages());
                            BaseImageLoaderUtils.getInstance().loadDefaltImage(context,examine_header_goods_image1,examine.getImages());
                        }
                        if (!Preconditions.isNullOrEmpty(examine.getTitle())){
                            examine_header_goods_title.setText(examine.getTitle());
                            examine_header_goods_title1.setText(examine.getTitle());
                        }
                    }else{
                        SHelper.gone(parentLayout);
                    }
                }else{
                    SHelper.gone(parentLayout);
                }
            }
        }).execute(reportId);
    }

    @Override
    public void onClick(View v) {
        // Only the inflated goods layout starts navigation; the goodsId from the constructor is
        // appended to the detail URL passed under the key "url".
        if (v.getId() == R.id.examine_header_goods_layout){
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url","https://api.community-shop.example/gds/goods-sqrs/"+goodsId);
        }
    }

    @Override
    public void onLoad(boolean load) {
        // load true gives SHelper.vis to the inflated goods layout and SHelper.gone to the
        // constructor's layout; false does the reverse.
        if (load){
            SHelper.vis(examine_header_goods_layout);
            SHelper.gone(examine_header_goods_layout1);
        }else{
            SHelper.gone(examine_header_goods_layout);
            SHelper.vis(examine_header_goods_layout1);
        }
    }
}
