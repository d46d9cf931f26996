/*
 * Shows an app-update prompt built from a VersionBean: a version label, a list of change notes,
 * and "later" and "now" buttons. "Now" checks that the link is present and ends like an APK. On
 * Wi-Fi it downloads straight away, otherwise it asks for confirmation first. The download runs
 * through AllenVersionChecker with progress shown in this dialog's bar; success closes the dialog
 * and failure restores the buttons. When the update is compulsory, back, outside touches and
 * "later" cannot close the dialog. Creating the view also posts an AppEvent with code 4016 on the
 * default EventBus.
 */
package cn.talrator.communityPeople.home.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.home.bean.VersionBean;
import cn.talrator.communityPeople.home.ui.adapter.UpdateAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private VersionBean entity;


    private RecyclerView update_rv;
    private TextView update_later;
    private TextView update_now;
    private TextView update_version;
    private NumberProgressBar progressBar;

    /**
     * This constructor leaves entity and mContext null, and onCreate dereferences entity, so only
     * the two-argument form yields a dialog that can be shown.
     */
    public VersionUpdateDialog(Context context) {
        super(context, R.style.VersionUpdateDialog);
    }

    public VersionUpdateDialog(Context context, VersionBean entity) {
        super(context, R.style.VersionUpdateDialog);
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_version_update);
        update_rv = findViewById(R.id.update_rv);
        update_later = findViewById(R.id.update_later);
        update_now = findViewById(R.id.update_now);
        update_version = findViewById(R.id.update_version);
        progressBar = findViewById(R.id.update_pb);
        // Values from onDownloading are shown against a maximum of 100.
        progressBar.setMax(100);
        if (!RxDataTool.isNullString(entity.getVersionVal())) {
            // For example, a version value of "2.1.0" is shown as "v2.1.0"; a null or empty value
            // leaves the layout's text unchanged.
            update_version.setText("v" + entity.getVersionVal());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);

        update_rv.setHasFixedSize(true);
        update_rv.setFocusable(false);
        update_rv.setLayoutManager(linearLayoutManager);

        List<String> list = entity.getDescr();
        UpdateAdapter updateAdapter = new UpdateAdapter(R.layout.module_mine_item_update_content, list);
        updateAdapter.openLoadAnimation(1);
        update_rv.setAdapter(updateAdapter);

        // For a compulsory update, back and outside touches are ignored from the start, not only
        // during download.
        if (entity.isCompel()) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        update_later.setOnClickListener(this);
        update_now.setOnClickListener(this);

        EventBus.getDefault().post(new AppEvent(4016));
    }

    private boolean checkApkUrl(String url) {
        String apkExt = ".apk";
        String temp = url.substring(url.length() - 4);
        return temp.equals(apkExt) || temp.contains(apkExt);
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false, so an offline user gets the confirmation
        // dialog rather than an immediate download.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    private void showNetDialog(String url) {
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("当前非wifi网络，是否更新？")
                .positiveText("确认").negativeText("取消")
                .negativeColor(ContextCompat.getColor(mContext, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(mContext, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    // Confirming on a non-Wi-Fi network starts the same download as the Wi-Fi
                    // path.
                    updateApp(url);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void updateApp(String url) {
        // While downloading, the dialog cannot be cancelled and both buttons are hidden, so a
        // second download cannot be started from it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        update_later.setVisibility(View.GONE);
        update_now.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The APK goes to a "download/" folder under the external storage root.
        String savePath = Environment.getExternalStorageDirectory() + "/";
        String apkDownloadPath = savePath + "download/";
        // The library's own downloading dialog is turned off because progress is drawn in this
        // dialog's bar. A system notification is still shown, and any earlier file is downloaded
        // again.
        AllenVersionChecker.getInstance()
                .downloadOnly(crateUIData(url))
                .setDownloadAPKPath(apkDownloadPath)
                .setShowNotification(true)
                .setShowDownloadingDialog(false)
                .setDirectDownload(true)
                .setForceRedownload(true)
                .setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloading(int i) {
                        progressBar.setProgress(i);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        // Success only closes this dialog.
                        dismiss();
                    }

                    @Override
                    public void onDownloadFail() {
                        WpToast.s(mContext, "下载失败,请稍后重试");
                        progressBar.setVisibility(View.GONE);
                        update_later.setVisibility(View.VISIBLE);
                        update_now.setVisibility(View.VISIBLE);
                        // Failure brings the buttons back so the user can retry. Cancelability is
                        // restored only for optional updates; a compulsory one stays locked.
                        if (!entity.isCompel()) {
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);
                        }
                    }
                })
                .executeMission(mContext);
    }

    private UIData crateUIData(String url) {
        UIData uiData = UIData.create();
        // Only the download URL carries data; the title and content are left empty.
        uiData.setTitle("");
        uiData.setDownloadUrl(url);
        uiData.setContent("");
        return uiData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_later:
                if (entity.isCompel()) {
                    WpToast.s(mContext, mContext.getResources().getString(R.string.Update_is_very_important));
                } else {
                    this.dismiss();
                }

                break;
            case R.id.update_now:
                // Checks run in order: an empty link shows a toast, a link failing the APK test
                // shows a different toast, and a valid link downloads directly on Wi-Fi or asks
                // first on other networks.
                if (RxDataTool.isNullString(entity.getAppLink())) {
                    WpToast.l(mContext, "下载地址不能为空！");
                } else {
                    if (checkApkUrl(entity.getAppLink())) {
                        if (isWifi(mContext)) {
                            updateApp(entity.getAppLink());
                        } else {
                            showNetDialog(entity.getAppLink());
                        }
                    } else {
                        WpToast.l(mContext, "不合法的下载地址！");
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Whether back closes the dialog is decided by the setCancelable calls in onCreate and the
        // download path.
        super.onBackPressed();
    }


}
