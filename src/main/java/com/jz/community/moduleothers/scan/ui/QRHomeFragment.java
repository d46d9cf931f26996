/*
 * Shows a scannable QR code and barcode for one of the user's cards, lets the user switch cards
 * from a slide-up list, and refreshes the code on request. initDatas registers the LoadSir states,
 * and initView subscribes to login events. initLazy then checks login and calls toCardFrom, which
 * takes the card either from the fragment arguments or from the first card fetched by initQRData.
 * The fields paymentNo, cardType and cardId hold the current card and are shared by every path.
 * Whenever they change, makeCardScanEncode and showScanCodeTv redraw the codes. Tapping the QR
 * image requests a fresh code through GetRefreshScanCodeTask and blocks further taps for five
 * seconds.
 */
package com.jz.community.moduleothers.scan.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxImageTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoginCallback;
import com.jz.community.commview.view.MSlideBottomLayout;
import com.jz.community.moduleothers.R;
import com.jz.community.moduleothers.R2;
import com.jz.community.moduleothers.scan.adapter.HomeQrCardAdapter;
import com.jz.community.moduleothers.scan.bean.ScanCardInfo;
import com.jz.community.moduleothers.scan.task.GetRefreshScanCodeTask;
import com.jz.community.moduleothers.scan.task.ScanCardTask;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registered as an ARouter destination, so other modules can open this fragment by its path string
 * without a compile-time reference.
 */
@Route(path = "/moduleOthers/home")
public class QRHomeFragment extends BaseMvpFragment {

    @BindView(R2.id.home_qr_toolbar)
    Toolbar homeQrToolbar;
    @BindView(R2.id.home_qr_menu)
    ImageView homeQrMenu;
    @BindView(R2.id.home_qr_title)
    TextView homeQrTitle;
    @BindView(R2.id.tv_home_qr_name)
    TextView tvHomeQrName;
    @BindView(R2.id.tv_home_qr_number)
    TextView tvHomeQrNumber;
    @BindView(R2.id.iv_home_qr_icon)
    ImageView ivHomeQrIcon;
    @BindView(R2.id.tv_home_qr_qiehuan)
    TextView tvHomeQrQiehuan;
    @BindView(R2.id.iv_home_qr_qiehuan)
    ImageView ivHomeQrQiehuan;
    @BindView(R2.id.iv_home_qr_qrcode)
    ImageView ivHomeQrQrcode;
    @BindView(R2.id.iv_home_qr_barcode)
    ImageView ivHomeQrBarcode;
    @BindView(R2.id.tv_home_qr_numcode)
    TextView tvHomeQrNumcode;
    @BindView(R2.id.v_home_qr_line)
    View vHomeQrLine;
    @BindView(R2.id.rv_home_qr_cardlist)
    RecyclerView rvHomeQrCardlist;
    @BindView(R2.id.iv_home_qr_shuxin)
    ImageView ivHomeQrShuxin;
    @BindView(R2.id.tv_home_qr_shuxin_t1)
    TextView tvHomeQrShuxinT1;
    @BindView(R2.id.tv_home_qr_shuxin_t2)
    TextView tvHomeQrShuxinT2;
    @BindView(R2.id.rl_home_qr_info)
    RelativeLayout rlHomeQrInfo;
    @BindView(R2.id.home_qr_parent)
    RelativeLayout homeQrParent;
    @BindView(R2.id.scan_layout)
    RelativeLayout scan_layout;
    @BindView(R2.id.slide_layout)
    MSlideBottomLayout slideLayout;

    @BindView(R2.id.rl_home_qr_refresh)
    RelativeLayout rl_home_qr_refresh;
    @BindView(R2.id.not_use)
    TextView mNotUse;

    /**
     * Wraps homeQrParent and switches it between the success, error, empty and login state views.
     * It is assigned only in initDatas, and initLazy, the reload listener and handleData all
     * dereference it, so initDatas must have run before any of them.
     */
    private LoadService loadService;

    /**
     * Created by initPop only when the user is logged in at first load or a password or WeChat
     * login event arrives. It stays null otherwise, and showPop does nothing while it is null.
     */
    private EasyPopup moneyDetailPop;
    /**
     * The code drawn into both images and passed to QRShowActivity. It is replaced by the argument
     * value, the first fetched card, a tapped card, or a refresh result.
     */
    private String paymentNo;
    private HomeQrCardAdapter homeQrCardAdapter;
    /**
     * Kept so handleCardAdapter can remove the previous decoration before adding a new one.
     * Without that, each reload would stack another negative offset on the list items.
     */
    private RecyclerView.ItemDecoration cardItemDecoration;
    private String cardId;
    private String amount;
    private String brandName;
    private String brandImage;
    /**
     * A value of 2 selects the alternate branch in clickRefreshCard, showCardInfo and the popup's
     * purchase entry. Any other value, including the default 0 before a card is chosen, takes the
     * ordinary branch.
     */
    private int cardType;

    public static QRHomeFragment newInstance(String paymentNo, int cardType, String cardId, String brandName, String brandImage, String amount) {
        // Packs the card details into the arguments. Any non-empty arguments later make toCardFrom
        // use these values and hide the toolbar. The code is stored under "cardno" and read back
        // into paymentNo.
        QRHomeFragment qrHomeFragment = new QRHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cardno", paymentNo);
        bundle.putString("cardId", cardId);
        bundle.putString("brandName", brandName);
        bundle.putString("brandImage", brandImage);
        bundle.putString("cardId", cardId);
        bundle.putString("amount", amount);
        bundle.putInt("cardType", cardType);
        qrHomeFragment.setArguments(bundle);
        return qrHomeFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_others_fragment_home_qr;
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        homeQrTitle.setText("卡片二维码");
        // When not logged in, the popup is not created here. handleData creates it after a
        // login event.
        if (BaseUserUtils.getIsLogin(getActivity())) {
            // Shows the content before toCardFrom starts drawing codes and fetching the card list.
            // The popup is built only after that.
            loadService.showSuccess();
            toCardFrom();
            initPop();
        } else {
            loadService.showCallback(LoginCallback.class);
        }
    }


    @Override
    protected void initVisible() {
        super.initVisible();
        setImmersionBar(homeQrToolbar);
    }

    @Override
    protected void initInvisible() {
        super.initInvisible();
    }

    @Override
    protected void initDatas() {
        // Reload acts only from the error state. It fetches again with updateCardInfo true, so the
        // first card in the list replaces whatever card was shown.
        loadService = LoadSir.getDefault().register(homeQrParent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    initQRData(true);
                }
            }
        });
        // Sets the message shown in the empty state, used when the first fetched card has no
        // number.
        loadService.setCallBack(EmptyCallback.class, (context, view) -> {
            TextView tvName = view.findViewById(R.id.empty_tv);
            tvName.setText("暂无二维码");
        });
        // Wires the login-state button to the login screen. A later login is picked up by
        // handleData through the RxBus subscription.
        loadService.setCallBack(LoginCallback.class, (context, view) -> {
            TextView tvEmpty = view.findViewById(R.id.empty_login_btn);
            tvEmpty.setOnClickListener(v -> {
                RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
            });
        });
    }

    @Override
    protected void initView() {
        // The subscription made here is released in onDestroy through unregisterLoginByRxBus.
        registerLoginByRxBus();
    }


    @OnClick(R2.id.tv_home_qr_numcode)
    public void tvHomeQrNumcodeClick() {
        // Opens QRShowActivity with the current code under the "qr" extra. The barcode click below
        // does the same.
        Intent intent = new Intent(getActivity(), QRShowActivity.class);
        intent.putExtra("qr", paymentNo);
        startActivity(intent);
    }

    @OnClick(R2.id.iv_home_qr_barcode)
    public void ivHomeQrBarcodeClick() {
        Intent intent = new Intent(getActivity(), QRShowActivity.class);
        intent.putExtra("qr", paymentNo);
        startActivity(intent);
    }

    @OnClick(R2.id.scan_layout)
    public void scan_layoutClick() {
        // Tapping the dimmed overlay toggles the card list and hides the overlay at once, without
        // waiting for the slide listener.
        slideLayout.switchVisible();
        SHelper.gone(scan_layout);
    }

    @OnClick(R2.id.iv_home_qr_qiehuan)
    public void ivHomeQrQiehuanClick() {
        slideLayout.switchVisible();
    }

    @OnClick(R2.id.iv_home_qr_qrcode)
    public void ivHomeQrQrcodeClick() {
        // Requests a new code and disables the image so further taps cannot fire more requests.
        // handleClickRefreshScanTv re-enables it after five seconds whether or not the refresh
        // succeeded.
        clickRefreshCard();
        ivHomeQrQrcode.setEnabled(false);
        handleClickRefreshScanTv();
    }

    @Override
    protected void addListener() {
        // Expanded hides the overlay and clears its tint. Collapsed shows the overlay with a
        // partly transparent tint, and the switch label text is swapped in each case.
        slideLayout.setSlideListener(expanded -> {
            if (expanded == true) {
                SHelper.gone(scan_layout);
                tvHomeQrQiehuan.setText("切换卡片");
                scan_layout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            } else {
                SHelper.vis(scan_layout);
                tvHomeQrQiehuan.setText("收起卡片");
                scan_layout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent_26));
            }
        });
        homeQrMenu.setOnClickListener(view -> {
            // Continues only when BaseUserUtils.showIsLoginDialog returns true, then toggles the
            // popup between shown and dismissed.
            boolean showIsLoginDialog = BaseUserUtils.showIsLoginDialog(getActivity());
            if (!showIsLoginDialog) {
                return;
            }
            if (moneyDetailPop != null && moneyDetailPop.isShowing()) {
                moneyDetailPop.dismiss();
            } else {
                showPop(view);
            }
        });
    }

    private void clickRefreshCard() {
        // Maps cardType 2 to refresh type "1" and every other type to "0". The type is sent to the
        // task together with cardId.
        if (cardType == 2) {
            refreshScanCode("1");
        } else {
            refreshScanCode("0");
        }
    }

    public void showMoneyDetailPop(View view) {
        // Performs the same login check and popup toggle as the menu listener in addListener, for
        // callers that pass their own anchor view.
        boolean showIsLoginDialog = BaseUserUtils.showIsLoginDialog(getActivity());
        if (!showIsLoginDialog) {
            return;
        }
        if (moneyDetailPop != null && moneyDetailPop.isShowing()) {
            moneyDetailPop.dismiss();
        } else {
            showPop(view);
        }
    }

    private void refreshScanCode(String type) {
        // Runs with cardId and the type string. On a non-empty result, the returned code becomes
        // paymentNo, both images and the caption are redrawn, and the refreshed hint is shown. On
        // an empty result the old code stays and the image remains disabled until the timer fires.
        new GetRefreshScanCodeTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                BaseCardInfo baseCardInfo = (BaseCardInfo) result;
                if(!Preconditions.isNullOrEmpty(baseCardInfo)){
                    paymentNo  = baseCardInfo.getCode();
                    makeCardScanEncode(paymentNo);
                    showScanCodeTv(paymentNo);
                    handleShowRefreshScanTv();
                }
            }
        }).execute(cardId,type);
    }

    /**
     * 显示部分隐藏的付款码文字
     */
    private void showScanCodeTv(String paymentNo) {
        // paymentNo must be non-null and at least four characters long, because substring(0, 4)
        // throws otherwise. For "1234567890" the caption starts with "1234******", followed by the
        // fixed suffix.
        tvHomeQrNumcode.setText(paymentNo.substring(0, 4) + "******" + "查看数字");
    }

    /**
     * 处理点击刷新按钮显示的图文
     */
    private void handleClickRefreshScanTv() {
        // The Handler posts to the thread that creates it, here the main thread. 5 * 1 * 1000
        // gives 5000 ms, after which the tap prompt returns and the QR image is enabled again.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            tvHomeQrShuxinT1.setText("请点击二维码");
            tvHomeQrShuxinT2.setText("刷新");
            SHelper.vis(tvHomeQrShuxinT1, tvHomeQrShuxinT2);
            ivHomeQrShuxin.setImageResource(R.mipmap.shuaxin);
            ivHomeQrQrcode.setEnabled(true);
        }, 5 * 1 * 1000);
    }

    /**
     * 处理显示刷新成功的图文
     */
    private void handleShowRefreshScanTv() {
        tvHomeQrShuxinT1.setText("已刷新");
        // The second hint line stays hidden until the five-second timer makes it visible again.
        tvHomeQrShuxinT2.setVisibility(View.GONE);
        ivHomeQrShuxin.setImageResource(R.mipmap.yishuaxin);
    }


    private void showPop(View v) {
        if (moneyDetailPop != null) {
            // Anchors the popup under the tapped view, with a 10 dp vertical gap converted to
            // pixels.
            moneyDetailPop.showAsDropDown(v, 0, SHelper.dp2px(getActivity(), 10));
        }
    }

    private void initPop() {
        // Built once per instance. Both entries check login through BaseSpUtils and dismiss the
        // popup whether or not the user was logged in.
        moneyDetailPop = EasyPopup.create()
                .setContentView(getActivity(), R.layout.module_others_pop_money_detail_layout)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener(view -> {
                    RelativeLayout rlMoneyExchange = view.findViewById(R.id.pop_money_exchange_rl);
                    RelativeLayout rlPurchase = view.findViewById(R.id.pop_money_purchase_rl);
                    rlMoneyExchange.setOnClickListener(v -> {
                        boolean showIsLogin = BaseSpUtils.getInstance().getIsLogin(getActivity());
                        if (showIsLogin) {
                            RouterCommonUtils.startNoParameterActivity("/moduleMine/CardMoneyHistory");
                        } else {
                            BaseUserUtils.showIsLoginDialog(getActivity());
                        }
                        moneyDetailPop.dismiss();

                    });
                    rlPurchase.setOnClickListener(v -> {
                        boolean showIsLogin = BaseSpUtils.getInstance().getIsLogin(getActivity());
                        if (showIsLogin) {
                            // For cardType 2 the purchase entry opens the card money history for
                            // the current cardId. Other types open the card list screen.
                            if (cardType == 2) {
                                RouterCommonUtils.startParameterActivity("/moduleMine/CardMoneyHistory", "cardId", cardId);
                            } else {
                                RouterCommonUtils.startNoParameterActivity("/moduleMine/MyCard");
                            }
                        } else {
                            BaseUserUtils.showIsLoginDialog(getActivity());
                        }
                        moneyDetailPop.dismiss();

                    });
                })
                .apply();
    }

    private void toCardFrom() {
        // Arguments present means a card was passed in. Its codes are drawn at once, and the list
        // is then fetched with updateCardInfo false so the passed-in card stays on screen. Without
        // arguments, the toolbar is shown and the first fetched card becomes current.
        if (!Preconditions.isNullOrEmpty(getArguments())) {
            SHelper.gone(homeQrToolbar);
            paymentNo = getArguments().getString("cardno");
            amount = getArguments().getString("amount");
            cardId = getArguments().getString("cardId");
            brandName = getArguments().getString("brandName");
            brandImage = getArguments().getString("brandImage");
            cardType = getArguments().getInt("cardType");
            showCardInfo(brandName, brandImage, amount);
            makeCardScanEncode(paymentNo);
            showScanCodeTv(paymentNo);
            initQRData(false);
        } else {
            SHelper.vis(homeQrToolbar);
            initQRData(true);
        }
    }

    private Observable<ToLoginEvent> toLoginRxBusObser;

    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // The error handler is empty, so errors from the bus are dropped and end the subscription
        // silently.
        toLoginRxBusObser = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        toLoginRxBusObser.subscribe(toLoginEvent -> {
            handleData(toLoginEvent);
        }, throwable -> {
        });
    }

    private void handleData(ToLoginEvent toLoginEvent) {
        // Only password or WeChat login events reload the data, building the popup first if no
        // earlier login created it. Any other event shows the login state.
        if (toLoginEvent.isToPwdLogin() || toLoginEvent.isToWeChatLogin()) {
            if (moneyDetailPop == null) {
                initPop();
            }
            initQRData(true);
        } else {
            loadService.showCallback(LoginCallback.class);
        }
    }

    private void loadScanInfo(ScanCardInfo scanCardInfo, boolean updateCardInfo) {
        // Always takes the first card, and the caller has already checked that the list is
        // non-empty. If that card has no number, the empty state is shown even when later cards
        // have one.
        BaseCardInfo baseCardInfo = scanCardInfo.get_embedded().getContent().get(0);  //直接选中第1张卡片
        if (!Preconditions.isNullOrEmpty(baseCardInfo.getCardno())) {
            // With false, the card chosen from the arguments stays current and only the list below
            // it is filled.
            if (updateCardInfo) {
                paymentNo = baseCardInfo.getCardno();
                cardType = baseCardInfo.getCardtype();
                cardId = baseCardInfo.getId();
                makeCardScanEncode(baseCardInfo.getCardno());
                showScanCodeTv(baseCardInfo.getCardno());
                showCardInfo(baseCardInfo.getProductName(), baseCardInfo.getBrandIcon(), baseCardInfo.getSubAmount());
            }
            loadService.showSuccess();
            handleCardAdapter(scanCardInfo);
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }


    /**
     * 获取卡二维码的方法
     */
    private void initQRData(boolean updateCardInfo) {
        // Fetches with the argument "2". On a null or empty result it hides the refresh area and
        // disables the switching controls, and the load state is left unchanged in that branch.
        new ScanCardTask(getActivity(), o -> {
            ScanCardInfo scanCardInfo = (ScanCardInfo) o;
            if (!Preconditions.isNullOrEmpty(scanCardInfo) && !Preconditions.isNullOrEmpty(scanCardInfo.get_embedded().getContent())) {
                SHelper.vis(rl_home_qr_refresh);
                setScanLayoutEnabled(true);
                loadScanInfo(scanCardInfo, updateCardInfo);
            } else {
                SHelper.gone(rl_home_qr_refresh);
                setScanLayoutEnabled(false);
            }
        }).execute("2");
    }


    /**
     * Covers the controls that need a card list: the slide layout, the switch icon, the barcode
     * and the number caption. The QR image is not included.
     */
    private void setScanLayoutEnabled(boolean ifEnable) {
        slideLayout.setEnabled(ifEnable);
        ivHomeQrQiehuan.setEnabled(ifEnable);
        ivHomeQrBarcode.setEnabled(ifEnable);
        tvHomeQrNumcode.setEnabled(ifEnable);
    }

    /**
     * 生成二维码
     */
    @SuppressLint("CheckResult")
    private void makeCardScanEncode(String msg) {
        // Two independent streams encode the same text on the io scheduler and apply the bitmaps
        // on the main thread. The QR code is encoded at 60 dp with a logo, then shown at the
        // screen width minus 200 dp, with the height scaled by the bitmap's aspect ratio. For
        // example, a 1080 px screen at density 3 gives sw = 1080 - 600 = 480, and a square bitmap
        // gives sh = 480.
        Observable.just(msg)
                .map(s -> {
                    if (!Preconditions.isNullOrEmpty(getActivity().getResources())) {
                        Bitmap logo = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.scan_card);
                        Bitmap qrcodeBitmap = QRCodeEncoder.syncEncodeQRCode(s
                                , SHelper.dp2px(getActivity(), 60)
                                , ContextCompat.getColor(getActivity(), R.color.color_black)
                                , logo);
                        return qrcodeBitmap;
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap ->  {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    int sw = SHelper.getScrrenW(getActivity()) - SHelper.dp2px(getActivity(), 200);
                    int sh = sw * h / w;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivHomeQrQrcode.getLayoutParams();
                    params.width = sw;
                    params.height = sh;
                    ivHomeQrQrcode.setLayoutParams(params);
                    ivHomeQrQrcode.setImageBitmap(bitmap);
                }, throwable -> {
                });

        Observable.just(msg)
                .map(s -> {
                    // The barcode is the screen width minus 100 dp wide and 70 dp high. Errors
                    // from either stream are swallowed by the empty handlers.
                    Bitmap qrcodeBitmap = QRCodeEncoder.syncEncodeBarcode(s
                            , SHelper.getScrrenW(getActivity()) - SHelper.dp2px(getActivity(), 100)
                            , RxImageTool.dp2px(70)
                            , 0);
                    return qrcodeBitmap;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap ->  {
                    ivHomeQrBarcode.setImageBitmap(bitmap);
                }, throwable -> {
                });

    }


    private void handleCardAdapter(ScanCardInfo scanCardInfo) {
        // Each call builds a fresh layout manager and adapter over the fetched card list,
        // replacing any earlier ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvHomeQrCardlist.setLayoutManager(linearLayoutManager);
        homeQrCardAdapter = new HomeQrCardAdapter(scanCardInfo.get_embedded().getContent());
        rvHomeQrCardlist.setAdapter(homeQrCardAdapter);
        if (cardItemDecoration != null) {
            rvHomeQrCardlist.removeItemDecoration(cardItemDecoration);
        }
        cardItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the last gets a bottom offset of -35 px, so consecutive cards
                // overlap by 35 px and form a stack.
                if (parent.getChildAdapterPosition(view) == homeQrCardAdapter.getData().size() - 1) {
                    return;
                }
                outRect.bottom = -35;
            }
        };
        rvHomeQrCardlist.addItemDecoration(cardItemDecoration);
        // A tapped card with a number becomes the current card, is redrawn, and immediately
        // requests a fresh code through clickRefreshCard. The list is toggled closed either way.
        homeQrCardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!Preconditions.isNullOrEmpty(homeQrCardAdapter.getData().get(position).getCardno())) {
                paymentNo = homeQrCardAdapter.getData().get(position).getCardno();
                cardType = homeQrCardAdapter.getData().get(position).getCardtype();
                cardId = homeQrCardAdapter.getData().get(position).getId();
                showCardInfo(homeQrCardAdapter.getData().get(position).getProductName(), homeQrCardAdapter.getData().get(position).getBrandIcon(), homeQrCardAdapter.getData().get(position).getSubAmount());
                makeCardScanEncode(paymentNo);
                showScanCodeTv(paymentNo);
                clickRefreshCard();
            }
            slideLayout.switchVisible();
        });
    }

    private void showCardInfo(String name, String brandIcon, String amont) {
        if (cardType == 2) {
            tvHomeQrName.setText("[快捷加油]" + name);
            tvHomeQrNumber.setText("车队卡POS机->第三方支付->快捷加油");
            ivHomeQrIcon.setImageResource(R.mipmap.shell_logo);
            mNotUse.setVisibility(View.VISIBLE);

        } else {
            tvHomeQrName.setText(name);
            mNotUse.setVisibility(View.INVISIBLE);
            tvHomeQrNumber.setText("余额：" + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(amont)));
            BaseImageLoaderUtils.getInstance().loadDefaltImage(getActivity(), ivHomeQrIcon, brandIcon);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the login-event subscription opened in initView.
        unregisterLoginByRxBus();
    }


    private void unregisterLoginByRxBus() {
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

}
