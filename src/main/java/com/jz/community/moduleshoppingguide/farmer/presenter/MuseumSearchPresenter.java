/*
 * Links the search view to MuseumSearchModel. It creates a MuseumSearchModeImpl from the view's
 * context and hands each getSortListData call to requestSortData, showing results through
 * showSortData.
 */
package com.jz.community.moduleshoppingguide.farmer.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;
import com.jz.community.moduleshoppingguide.farmer.model.MuseumSearchModeImpl;
import com.jz.community.moduleshoppingguide.farmer.model.MuseumSearchModel;
import com.jz.community.moduleshoppingguide.farmer.view.MuseumSearchView;

public class MuseumSearchPresenter extends BaseLifeCyclePresent<MuseumSearchView.View> implements MuseumSearchView.Presenter {
    private MuseumSearchView.View mView;
    private MuseumSearchModel searchModel;

    public MuseumSearchPresenter(MuseumSearchView.View mView) {
        this.mView = mView;
        // The view's context must be an Activity, since the model casts it before starting the
        // task.
        searchModel = new MuseumSearchModeImpl(mView.getContext());
    }

    @Override
    public void getSortListData(String source, String keyword, String category, boolean needDialog) {
        searchModel.requestSortData(source, keyword, category,needDialog, new OnLoadListener<FeatureSearchBean>() {
            @Override
            public void onSuccess(FeatureSearchBean data) {
                // The bean is passed to the view as received, with no null check.
                mView.showSortData(data);
            }

            @Override
            public void onFail(String error, int errorCode) {
                // failures are ignored here
            }
        });
    }
}
