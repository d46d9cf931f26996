/*
 * Picks the display URL for a note's resource list: a GIF URL when any resource has resourceType
 * 1, otherwise the plain URL of the first resource.
 */
package com.jz.community.moduleshopping.goodsDetail.utils;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.DiscoveryBean;

import java.util.List;

public class NoteTypeUtils {

    /**
     * True as soon as any entry has resourceType 1; an empty list gives false.
     */
    public static boolean isResourceType(List<DiscoveryBean.ContentBean.NoteResourceListBean> listBeanList){
        for (DiscoveryBean.ContentBean.NoteResourceListBean listBean : listBeanList) {
            if (listBean.getResourceType()==1){
                return true;
            }
        }
        return false;
    }


    public  static  String url(List<DiscoveryBean.ContentBean.NoteResourceListBean>noteResourceListBean){
        // With a type-1 resource present, two or more entries return the second entry's GIF URL if
        // it has one, and a single entry returns its own GIF URL if present; otherwise the loop
        // continues and ends with "". Without one, the first entry's url is returned at once, and
        // an empty list returns "".
        for (DiscoveryBean.ContentBean.NoteResourceListBean listBean : noteResourceListBean) {

            if (isResourceType(noteResourceListBean)){
                if (noteResourceListBean.size()>1){
                    if (!Preconditions.isNullOrEmpty(noteResourceListBean) && !Preconditions.isNullOrEmpty(noteResourceListBean.get(1).getGifResource())){
                        return noteResourceListBean.get(1).getGifResource().getUrl();
                    }
                }else {
                    if (!Preconditions.isNullOrEmpty(listBean.getGifResource())){
                        return listBean.getGifResource().getUrl();

                    }
                }
                continue;
            }
            return listBean.getUrl();
        }
        return "";
    }
}
