/*
 * Runs a bound background upload that turns the pending photo or video list stored in
 * PhotoSharedPreferences into a published or edited note. Binding starts the work: onBind reads
 * the upload type, getBindIntent parses the stored list, and postUploadFile either sends every
 * file with its per-file parameter strings or, for type 3, goes straight to building the note.
 * When the first entry is a video, a second single-file upload of the next entry runs before the
 * note is assembled from the first entry's text fields, the stored location and the returned
 * resource ids. Progress and errors reach the client through the OnProgressListener it registers
 * via the binder. The publish step, whether it succeeds or fails, clears the stored list, disposes
 * the polling timer and stops the service.
 */
package com.jz.community.moduleshow.discovery.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.discovery.SendNoteInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshow.discovery.service.info.DisUploadInfo;
import com.jz.community.moduleshow.discovery.service.info.ProgressInfo;
import com.jz.community.moduleshow.discovery.service.info.UploadPhotoInfo;
import com.jz.community.moduleshow.discovery.service.net.GetInitProgressTask;
import com.jz.community.moduleshow.discovery.service.net.GetUploadFilePercentTask;
import com.jz.community.moduleshow.discovery.service.net.UploadServiceNetApi;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadShowService extends Service {
    /**
     * Pending entries parsed from the stored JSON. Entry 0 supplies the note's content, cover,
     * ids, topic and picture proportion; for a video upload, entry 1 is the second file sent.
     */
    private List<UploadPhotoInfo> uploadPhotoInfos;
    /**
     * Read from the binding intent's "uploadType" extra, defaulting to 0. Type 3 skips file
     * uploading; type 1 with uploaded resources publishes a new note, and every other case updates
     * an existing one.
     */
    private int uploadType;
    private OnProgressListener onProgressListener;
    /**
     * One-second polling subscription created by intervalTime, kept so dispose can cancel it.
     */
    private Disposable interval;
    /**
     * Latch set once three or more files report between 80 and 99 percent. After that, upload
     * callbacks are only logged, so the client's value holds there until publishNote reports 100.
     */
    private boolean isProgress = false;

    /**
     * Called by the bound client after getService. The upload already starts inside onBind, so
     * progress reports that arrive before this call are dropped by the null checks.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public UpLoadShowService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    /**
     * Starts the upload while binding, before the client holds the binder or has set a listener.
     */
    @Override
    public IBinder onBind(Intent intent) {
        uploadType = intent.getIntExtra("uploadType", 0);
        getBindIntent();
        return new DownLoadBinder();
    }


    /**
     * Gives a bound client this service instance so it can register its OnProgressListener.
     */
    public class DownLoadBinder extends Binder {
        public UpLoadShowService getService() {
            return UpLoadShowService.this;
        }
    }

    /**
     * Parses the stored list first and only then checks the raw JSON. When nothing is stored, the
     * method returns without uploading and the service stays idle.
     */
    private void getBindIntent() {
        uploadPhotoInfos = JsonUtils.parseArray(PhotoSharedPreferences.readJsonPhotoList(), UploadPhotoInfo.class);
        if (Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
            return;
        } else {
            postUploadFile(uploadPhotoInfos);

        }

    }

    private void postUploadFile(List<UploadPhotoInfo> uploadPhotoInfos) {
        if (uploadType != 3) {
            uploadFilesParts(uploadPhotoInfos, new UploadCallback() {
                @Override
                public void onLoading(long current, long total) {
                    // Integer percentage of current over total. For example, current 512 and total
                    // 2048 give 512*100/2048 = 25. The long multiply happens before the divide, so
                    // large byte counts do not overflow an int.
                    LoggerUtils.fLog().i("上传进度postUploadFile================= " + (int) (current * 100 / total));
                    if (isProgress) {
                        return;
                    }
                    loadProgress((int) (current * 100 / total), uploadPhotoInfos);
                }
            });
        } else {
            // Type 3 uploads no files. The note is built only from the resource ids already stored
            // on each entry.
            packageDataNote(null);
        }

    }


    /**
     * Emits the value on an IO thread and delivers it on the main thread, so listener calls happen
     * on the UI thread.
     */
    @SuppressLint("CheckResult")
    private void loadProgress(final int progress, final List<UploadPhotoInfo> uploadPhotoInfos) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(progress);
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        if (result < 0) {
                            onProgressListener.onFail();
                        } else {
                            if (!Preconditions.isNullOrEmpty(onProgressListener)) {
                                // Example: with 3 files, a report of 85 sets the latch and is
                                // still forwarded. Reports above 99 are never forwarded, which
                                // leaves 100 for publishNote to send.
                                if (uploadPhotoInfos.size() >= 3 && result <= 99 && result >= 80) {
                                    isProgress = true;
                                }
                                if (result <= 99) {
                                    onProgressListener.onProgress(result);
                                }

                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * 上传所有文件及其标签、顺序、位置、商品和文字方向参数
     */
    @SuppressLint("CheckResult")
    private void uploadFilesParts(final List<UploadPhotoInfo> uploadPhotoInfos, final UploadCallback uploadCallback) {
        // Entries without a path are skipped, so the part list can be shorter than the entry list,
        // while the five parameter strings still cover every entry by name.
        List<MultipartBody.Part> imgs = new ArrayList<>(uploadPhotoInfos.size());
        for (int i = 0; i < uploadPhotoInfos.size(); i++) {
            if (Preconditions.isNullOrEmpty(uploadPhotoInfos.get(i).getPath())) {
                continue;
            }

            File file = new File(uploadPhotoInfos.get(i).getPath());
            // 将文件打包成请求体
            RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
            // Every part's body is wrapped with the same callback, so all files report through one
            // onLoading.
            ProgressRequestBody body = new ProgressRequestBody(fileBody, uploadCallback);
            // The form field name is the entry's name, the same key the parameter strings use in
            // their name::value pairs.
            imgs.add(MultipartBody.Part.createFormData(uploadPhotoInfos.get(i).getName(), file.getName(), body));
        }
        Observable<List<DisUploadInfo>> observable = HttpRxObservable.getObservable(ApiUtils.getApi(this, UploadServiceNetApi.class)
                .uploadFile(imgs, UploadParamsUtils.tagMap(uploadPhotoInfos), UploadParamsUtils.orderMap(uploadPhotoInfos), UploadParamsUtils.tagPositionMap(uploadPhotoInfos), UploadParamsUtils.goodsMap(uploadPhotoInfos), UploadParamsUtils.letterDirectionMap(uploadPhotoInfos)));
        new RxLoadingWrapper<List<DisUploadInfo>>(this, false)
                .execute(observable).subscribe(new Consumer<List<DisUploadInfo>>() {
            @Override
            public void accept(List<DisUploadInfo> list) throws Exception {
                // Only the first entry's path is checked for a video. In that case the first
                // returned id goes to a second upload of entry 1, and the note is built after that
                // upload returns.
                if (uploadPhotoInfos.get(0).getPath().endsWith(".mp4") && !Preconditions.isNullOrEmpty(list)) {
                    uploadSigleFile(uploadCallback, list.get(0).getId());
                } else {
                    if (!Preconditions.isNullOrEmpty(list)) {
                        packageDataNote(list);
                    } else {
                        // An empty response stops the service without publishing and without
                        // notifying the listener.
                        dispose();
                        stopSelf();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An upload failure shows the message and calls onError, but leaves the service
                // running and the stored list intact.
                showToast(ApiException.handleException(throwable).message);
                if (!Preconditions.isNullOrEmpty(onProgressListener)) {
                    onProgressListener.onError();
                }
            }
        });
    }


    /**
     * 上传单个视频文件
     *
     * @param uploadCallback
     * @param id
     */
    @SuppressLint("CheckResult")
    private void uploadSigleFile(final UploadCallback uploadCallback, final String id) {
        List<MultipartBody.Part> imgs = new ArrayList<>(1);
        // With fewer than two entries there is no second file, so the method returns with no
        // callback and no stop.
        if (uploadPhotoInfos.size() < 2) {
            return;
        }
        // If entry 1 has an empty path, the request still goes out with no file part, carrying
        // only the id.
        if (!Preconditions.isNullOrEmpty(uploadPhotoInfos.get(1).getPath())) {
            File file = new File(uploadPhotoInfos.get(1).getPath());
            // 将文件打包成请求体
            RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
            ProgressRequestBody body = new ProgressRequestBody(fileBody, uploadCallback);
            imgs.add(MultipartBody.Part.createFormData(uploadPhotoInfos.get(1).getName(), file.getName(), body));
        }
        Observable<DisUploadInfo> observable
                = HttpRxObservable
                .getObservable(ApiUtils.getApi(this, UploadServiceNetApi.class).uploadSingleFile(imgs, id));
        new RxLoadingWrapper<DisUploadInfo>(this, false)
                .execute(observable)
                .subscribe(new Consumer<DisUploadInfo>() {
                    @Override
                    public void accept(DisUploadInfo uploadBean) throws Exception {
                        if (!Preconditions.isNullOrEmpty(uploadBean)) {
                            // The note receives only this response's id, wrapped as a one-element
                            // list.
                            List<DisUploadInfo> list = new ArrayList<>();
                            list.add(uploadBean);
                            packageDataNote(list);
                        } else {
                            dispose();
                            stopSelf();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(ApiException.handleException(throwable).message);
                        if (!Preconditions.isNullOrEmpty(onProgressListener)) {
                            onProgressListener.onError();
                        }
                    }
                });
    }

    /**
     * Builds the SendNoteInfo from entry 0 and the stored location, then chooses between
     * publishing and updating.
     */
    private void packageDataNote(List<DisUploadInfo> mPathResources) {
        Location location = BaseSpUtils.getInstance().readLocation(BaseApplication.mContext);
        final SendNoteInfo sendNote = new SendNoteInfo();
        sendNote.setContent(uploadPhotoInfos.get(0).getContent());
        sendNote.setCoverId(uploadPhotoInfos.get(0).getCoverId());
        sendNote.setNoteId(uploadPhotoInfos.get(0).getNoteId());
        sendNote.setTopicId(uploadPhotoInfos.get(0).getTopicId());
        sendNote.setLat(location.getLatitude());
        sendNote.setLon(location.getLongitude());
        sendNote.setPicProportion(uploadPhotoInfos.get(0).getPicProportion());
        LoggerUtils.fLog().i("发布笔记对象是=========================" + JSON.toJSONString(sendNote));
        List<SendNoteInfo.ResourceVo> resourceVos;
        List<String> resourceIds = new ArrayList<>();
        // Publish branch: taken only for uploadType 1 with a non-empty upload result. The resource
        // ids are the returned ones, in response order.
        if (!Preconditions.isNullOrEmpty(mPathResources) && uploadType == 1) {
            for (DisUploadInfo bean : mPathResources) {
                resourceIds.add(bean.getId());
            }
            sendNote.setResourceIds(resourceIds);
            publishNote(sendNote,true);
        } else {
            // Update branch: returned ids come first, then each entry's existing resource id. For
            // example, one new id n1 and entries carrying r1 and r2 give [n1, r1, r2].
            if (!Preconditions.isNullOrEmpty(mPathResources)) {
                for (DisUploadInfo bean : mPathResources) {
                    resourceIds.add(bean.getId());
                }
            }

            for (UploadPhotoInfo bean : uploadPhotoInfos) {
                if (!Preconditions.isNullOrEmpty(bean.getResourceId())) {
                    resourceIds.add(bean.getResourceId());
                }
            }
            resourceVos = new ArrayList<>();
            // One ResourceVo per entry, in list order. Each carries the entry's stored resource
            // id, its letter direction, and labelX and labelY joined with a comma.
            for (int i = 0; i < uploadPhotoInfos.size(); i++) {
                SendNoteInfo.ResourceVo resourceVo = new SendNoteInfo.ResourceVo();
                resourceVo.setId(uploadPhotoInfos.get(i).getResourceId());
                resourceVo.setLetterDirection(uploadPhotoInfos.get(i).getLetterDirection());
                resourceVo.setTagPosition(uploadPhotoInfos.get(i).getLabelX() + "," + uploadPhotoInfos.get(i).getLabelY());
                if (!Preconditions.isNullOrEmpty(uploadPhotoInfos.get(i).getLabel())) {
                    resourceVo.setTag(uploadPhotoInfos.get(i).getLabel());
                }
                if (!Preconditions.isNullOrEmpty(uploadPhotoInfos.get(i).getGoods())) {
                    // Goods are converted by a JSON round trip into the ResourceVo goods type, and
                    // its _links field is cleared before sending.
                    resourceVo.setGoods(JSON.parseObject(JSON.toJSONString(uploadPhotoInfos.get(i).getGoods()), SendNoteInfo.ResourceVo.Goods.class));
                    resourceVo.getGoods().set_links(null);
                }
                resourceVos.add(resourceVo);
            }
            sendNote.setResourceVoList(resourceVos);
            sendNote.setResourceIds(resourceIds);
            publishNote(sendNote,false);
        }

    }

    /**
     * A true isUploadType sends publishNote and a false one sends updateNote. Both outcomes clear
     * the stored list, dispose the timer and stop the service.
     */
    @SuppressLint("CheckResult")
    private void publishNote(SendNoteInfo sendNoteInfo, final boolean isUploadType) {
        Observable<SendNoteInfo> observable ;
        if(isUploadType){
            observable
                    = HttpRxObservable
                    .getObservable(ApiUtils.getApi(this, UploadServiceNetApi.class).publishNote(new JsonBody(sendNoteInfo)));

        }else{
            observable
                    = HttpRxObservable
                    .getObservable(ApiUtils.getApi(this, UploadServiceNetApi.class).updateNote(new JsonBody(sendNoteInfo)));

        }
        new RxLoadingWrapper<SendNoteInfo>(this, false)
                .execute(observable)
                .subscribe(new Consumer<SendNoteInfo>() {
                    @Override
                    public void accept(SendNoteInfo sendNoteInfo) throws Exception {
                        // Only the edit path shows the success toast; both paths then report 100
                        // to the listener.
                        if(!isUploadType){
                            showToast("编辑成功");
                        }
                        if (!Preconditions.isNullOrEmpty(onProgressListener)) {
                            onProgressListener.onProgress(100L);
                        }
                        // The stored list is cleared before stopping, so a later bind finds
                        // nothing to upload.
                        UploadParamsUtils.clearData();
                        dispose();
                        stopSelf();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(ApiException.handleException(throwable).message);
                        UploadParamsUtils.clearData();
                        dispose();
                        stopSelf();
                        if (!Preconditions.isNullOrEmpty(onProgressListener)) {
                            onProgressListener.sendError();
                        }
                    }
                });
    }

    /**
     * Runs GetInitProgressTask and ignores its result.
     */
    private void intiProgress() {
        new GetInitProgressTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
            }
        }).execute();
    }


    /**
     * Polls the upload percentage once a second on the main thread. It only starts if a list is
     * stored, and each tick skips the request once the list has been cleared.
     */
    private void intervalTime() {
        if (!Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
            interval = Flowable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            if (Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
                                return;
                            }
                            getUploadFilePercent();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An error in the timer stream cancels and clears the subscription.
                            dispose();
                        }
                    });

        }

    }

    /**
     * 获取上传文件百分比
     */
    private void getUploadFilePercent() {
        if (Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
            return;
        }
        new GetUploadFilePercentTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The task result is cast to ProgressInfo. A negative progress is reported as
                // onFail; any other value goes straight to onProgress, without the 99 cap used in
                // loadProgress.
                ProgressInfo progressInfo = (ProgressInfo) result;
                if (!Preconditions.isNullOrEmpty(onProgressListener) && !Preconditions.isNullOrEmpty(progressInfo)) {
                    if (progressInfo.getProgress() < 0) {
                        onProgressListener.onFail();
                    } else {
                        if (!Preconditions.isNullOrEmpty(onProgressListener)) {
                            onProgressListener.onProgress(progressInfo.getProgress());
                        }
                    }
                }


            }
        }).execute();
    }

    /**
     * Null or empty messages show no toast.
     */
    private void showToast(String mes) {
        if (!Preconditions.isNullOrEmpty(mes)) {
            WpToast.l(this, mes);
        }
    }

    /**
     * Nulls the field after disposing, so repeated calls from the success, failure and onDestroy
     * paths do nothing.
     */
    private void dispose() {
        if (interval != null && !interval.isDisposed()) {
            interval.dispose();
            interval = null;
        }
    }

    /**
     * Cancels any polling subscription when the system destroys the service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
        stopSelf();
    }


}
