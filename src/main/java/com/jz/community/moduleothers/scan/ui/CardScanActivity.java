/*
 * Screen opened through the /moduleOther/cardScan route that shows one card's QR page. initData
 * blocks screenshots of the window and reads the card number, id, brand name, brand image, amount
 * and type from the launching Intent. It then builds a ViewPager holding a single QRHomeFragment
 * made from those values. The toolbar back button finishes the activity, and the menu button asks
 * that fragment to show its money-detail popup.
 */
package com.jz.community.moduleothers.scan.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.moduleothers.R;
import com.jz.community.moduleothers.R2;

@Route(path = "/moduleOther/cardScan")
public class CardScanActivity extends BaseMvpActivity {

    @BindView(R2.id.card_viewpager)
    ViewPager card_viewpager;

    @BindView(R2.id.scan_back_left)
    ImageView scanBackLeft;
    @BindView(R2.id.home_qr_title)
    TextView homeQrTitle;
    @BindView(R2.id.home_qr_menu)
    ImageView homeQrMenu;
    @BindView(R2.id.scan_qr_toolbar)
    Toolbar scanQrToolbar;
    /**
     * Assigned only in initViewPager. The menu click handler dereferences it, so initData must
     * have run before the menu can be tapped.
     */
    private QRHomeFragment qrHomeFragment;
    private String cardno;
    private String cardId;
    private String brandImage;
    private String brandName;
    private String amount;
    private int cardType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(scanQrToolbar);
    }
    @Override
    protected int getContentView() {
        return R.layout.module_others_card_scan_layout;
    }

    @Override
    protected void addListener() {
        super.addListener();
        scanBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        homeQrMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrHomeFragment.showMoneyDetailPop(v);
            }
        });
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returning null means this screen runs without an MVP presenter.
        return null;
    }

    @Override
    protected void initData() {
        //不显示截图
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        cardno=this.getIntent().getStringExtra("cardno");
        cardId=this.getIntent().getStringExtra("cardId");
        brandImage=this.getIntent().getStringExtra("brandImage");
        brandName=this.getIntent().getStringExtra("brandName");
        amount=this.getIntent().getStringExtra("amount");
        // A missing cardType extra gives -1, and missing string extras stay null. All of them are
        // handed to the fragment unchecked.
        cardType=this.getIntent().getIntExtra("cardType",-1);
        initViewPager();
    }
    /**
     * The adapter gets exactly one page, so the pager never moves between cards.
     */
    private void initViewPager() {
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        // The fragment is kept in a field as well as in the adapter so the menu listener can call
        // showMoneyDetailPop on this same instance.
        qrHomeFragment=QRHomeFragment.newInstance(cardno,cardType,cardId,brandName,brandImage,amount);
        adapter.addFragment(qrHomeFragment);
        card_viewpager.setAdapter(adapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
