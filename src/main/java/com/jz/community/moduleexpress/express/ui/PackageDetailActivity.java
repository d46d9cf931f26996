/*
 * Shows one package's details: company logo and name, a pickup code or a signed mark, the waybill
 * number, the collection point, and a web page. initView finds the views, configures the WebView,
 * loads it from the "url" extra and wires the back button. initData then reads an ExpressInfoBean
 * from the "data" extra and fills the views, so it depends on initView having assigned them first.
 * No presenter is created.
 */
package com.jz.community.moduleexpress.express.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.moduleexpress.R;
import com.jz.community.moduleexpress.express.info.ExpressInfoBean;

/**
 * 包裹详情
 */
public class PackageDetailActivity extends BaseMvpActivity {

    private TextView tvTitle,tvGetCode,tvExpressCompanyName, tvExpressCode,tvServerName;
    private ImageView tvBack,ivCompanyLogo,iv_sign_logo;

    private WebView packageDetailWebView;

    /**
     * Null when no "data" extra was passed. In that case every text view keeps its layout default.
     */
    private ExpressInfoBean info;

    private String url;

    @Override
    protected void initData() {
        super.initData();
        // The extra must be an ExpressInfoBean, or this cast throws ClassCastException.
        info = (ExpressInfoBean) getIntent().getSerializableExtra("data");
        // This is the same value initView already read. The page is loaded only there.
        url = getIntent().getStringExtra("url");
        if(info!=null){

            // Logo and name are set only when present. Otherwise the views keep whatever the
            // layout gives them.
            if(!RxDataTool.isNullString(info.getCompany().getIcon())){
                BaseImageLoaderUtils.getInstance().loadDefaltImage(this,ivCompanyLogo,info.getCompany().getIcon());
            }

            if(!RxDataTool.isNullString(info.getCompany().getName())){
                tvExpressCompanyName.setText(info.getCompany().getName());
            }

            // A missing or non-numeric sign_code counts as 0. Example: sign_code "1234"
            // with is_sign "0" shows "提货码:1234". With is_sign "1", or a code of 0, the code is
            // hidden and the sign logo shown instead.
            if(parseSignCode(info.getSign_code())>0 &&!RxDataTool.isNullString(info.getIs_sign()) && "0".equals(info.getIs_sign())){
                tvGetCode.setText("提货码:"+info.getSign_code());
            }else {
                tvGetCode.setVisibility(View.GONE);
                iv_sign_logo.setVisibility(View.VISIBLE);
            }

            // When isNullString reports the code missing, a placeholder is shown, so the line
            // never stays blank.
            if(!RxDataTool.isNullString(info.getCode())){
                tvExpressCode.setText("运单号:"+info.getCode());
            }else {
                tvExpressCode.setText("运单号: 暂无");
            }

            if(!RxDataTool.isNullString(info.getSpu_name())){
                tvServerName.setText("代收点:"+info.getSpu_name());
            }else {
                tvServerName.setText("代收点: 暂无地址");
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.module_express_activity_package_detail;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        tvTitle = findViewById(R.id.title_name);
        tvTitle.setText("包裹详情");
        tvBack = findViewById(R.id.title_back);
        ivCompanyLogo = findViewById(R.id.iv_company_logo);
        iv_sign_logo = findViewById(R.id.iv_sign_logo);
        packageDetailWebView = findViewById(R.id.package_detail_web_view);
        tvExpressCompanyName = findViewById(R.id.tv_express_company_name);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvExpressCode = findViewById(R.id.tv_express_code);
        tvServerName = findViewById(R.id.tv_server_name);

        // A wide viewport with overview mode lays the page out at its own width and then scales it
        // down to fit the screen.
        WebSettings settings = packageDetailWebView.getSettings();
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        // 设置字符编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        // 设定加载的模式
        settings.setLoadWithOverviewMode(true);

         // Without a url the WebView stays blank, and nothing else in this class loads it later.
         if(!RxDataTool.isNullString(url)){
             packageDetailWebView.loadUrl(url);
         }

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text such as "A12", so
     * both return 0. A value of "-5" parses to -5 and, like 0, fails the greater-than-zero check
     * in initData.
     */
    private static int parseSignCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

}
