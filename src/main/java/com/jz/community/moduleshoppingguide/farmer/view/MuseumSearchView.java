/*
 * Pairs a view and presenter under MVPContract for a sorted search. The presenter takes a name, an
 * order field, a direction and a first-load flag, and the view gets either a FeatureSearchBean or
 * an error string.
 */
package com.jz.community.moduleshoppingguide.farmer.view;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;

public interface MuseumSearchView extends MVPContract {
    interface View extends MVPContract.View{
        void searchFailed(String netWorkError);

        void showSortData(FeatureSearchBean featureSearchBean);
    }

    interface Presenter extends MVPContract.Presenter<View>{
        void  getSortListData(String name, String orderName, String order,boolean first);
    }
}
