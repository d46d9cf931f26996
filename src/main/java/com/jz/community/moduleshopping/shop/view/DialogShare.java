/*
 * Shows a bottom sheet for sharing a shop. newInstance puts the ShopInfo in the fragment
 * arguments, and initView reads it back when the view is created. A tap on the share icon builds a
 * ShareInfo from it, hands that to ShareApi and closes the dialog. Tapping cancel or the root
 * layout only closes the dialog.
 */
package com.jz.community.moduleshopping.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.shop.model.ShopInfo;
import com.jz.community.sharesdk.share.ShareApi;

public class DialogShare extends DialogFragment {
    private Unbinder mUnbinder;
    private View mView;
    private ShopInfo mShopInfo;

    /**
     * ShopInfo is stored as a Serializable under "data", so it is kept when the fragment is
     * recreated; initView casts it back.
     */
    public static DialogShare newInstance(ShopInfo shopInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", shopInfo);
        DialogShare fragment = new DialogShare();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparentFrameWindowStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.share_dialog, container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }


    @BindView(R2.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.ll_share_root)
    LinearLayout mLlShareRoot;

    private void initView() {
        // mShopInfo is set only here, so onViewClicked depends on onCreateView having run first.
        mShopInfo = (ShopInfo) getArguments().getSerializable("data");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, height fitted to the content and anchored to the bottom edge; set in
        // onStart once the window exists.
        params.width = getScreenWidth(this.getContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

    }

    /**
     * Reads the full pixel width of the default display through WindowManager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings for the destroyed view; a second unbind would throw.
        mUnbinder.unbind();
    }

    @OnClick({R2.id.iv_wechat,R2.id.tv_cancel,R2.id.ll_share_root})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_wechat) {
            // The shop's link, name, address and logo become the share link, subject, text and
            // image URL.
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setLink( mShopInfo.getWeChatLink());
            shareInfo.setSubject(   mShopInfo.getName());
            shareInfo.setText( mShopInfo.getAddress());
            shareInfo.setImageUrl( mShopInfo.getLogo());
            ShareApi.getInstance().shareWeiXinSmallRoutine( getActivity(),shareInfo);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }else if(id == R.id.ll_share_root){
            dismiss();
        }
    }


}
