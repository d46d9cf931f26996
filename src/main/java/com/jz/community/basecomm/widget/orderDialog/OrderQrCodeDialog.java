/*
 * Shows a code and an order number in a centered dialog, with a QR image built from the order
 * number. onCreate binds the views, sets both texts and calls makeOrderQRCode. That method encodes
 * the image on an IO thread and sets it on the main thread. Taps on the outer layout or the close
 * icon dismiss the dialog. Taps inside the code area are absorbed.
 */
package com.jz.community.basecomm.widget.orderDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class OrderQrCodeDialog extends BaseCenterDialog implements View.OnClickListener {

    private LinearLayout baseLayout;
    private RelativeLayout codeLayout;
    private TextView codeText;
    private TextView codeNumber;
    private ImageView imageView;
    private ImageView closeImg;

    private Context context;
    private String code;
    private String orderNumber;

    public OrderQrCodeDialog(Context context,String code, String orderNumber) {
        super(context);
        this.context = context;
        this.code = code;
        this.orderNumber = orderNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_shopping_dialog_order_qr_code);

        baseLayout = findViewById(R.id.dialog_qr_code_layout);
        codeLayout = findViewById(R.id.dialog_qr_code_sample_layout);
        codeText = findViewById(R.id.dialog_qr_code_text);
        codeNumber = findViewById(R.id.dialog_order_number);
        imageView = findViewById(R.id.dialog_order_image);
        closeImg = findViewById(R.id.dialog_close_img);

        baseLayout.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        closeImg.setOnClickListener(this);

        codeText.setText(code);
        codeNumber.setText(orderNumber);
        // The QR content here is the order number, not the code shown in codeText.
        makeOrderQRCode(orderNumber);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_qr_code_layout) {
            dismiss();
        }
        // Because the inner layout has its own listener, taps inside the card stop there and never
        // reach the outer layout, whose tap dismisses the dialog.
        if (v.getId() == R.id.dialog_qr_code_sample_layout) {
            return;
        }
        if (v.getId() == R.id.dialog_close_img) {
            dismiss();
        }
    }

    @SuppressLint("CheckResult")
    private void makeOrderQRCode(String orderId) {
        // Encoding runs on Schedulers.io so the UI thread is not blocked. observeOn(mainThread)
        // brings the bitmap back to the main thread, where the ImageView may be updated. The image
        // is 60dp converted to pixels, drawn in black.
        Observable.just(orderId)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String content) {

                        if (!Preconditions.isNullOrEmpty(context.getResources())) {
                            return QRCodeEncoder.syncEncodeQRCode(content, SHelper.dp2px(context, 60),
                                    ContextCompat.getColor(context , R.color.color_black));
                        }
                        // RxJava 2 does not accept null from map, so this path ends in the empty
                        // error handler and the image stays unset. Encoding failures end in the
                        // same place.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // This runs only when a bitmap was produced, and always on the main thread.
                    imageView.setImageBitmap(bitmap);
                }, throwable -> {
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        dismiss();
    }
}
