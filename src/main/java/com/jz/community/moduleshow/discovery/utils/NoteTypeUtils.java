/*
 * Picks one image URL for a note from its resource list. When any entry has resource type 1, it
 * uses the second entry's gif resource if there are two or more entries, or the single entry's own
 * gif resource. Otherwise it uses the first entry's plain url.
 */
package com.jz.community.moduleshow.discovery.utils;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.List;

/*
    介绍：判断资源的类型，获取第二个gif的地址
 */
public class NoteTypeUtils {

    /**
     * 遍历资源包，判断资源组是否有GIF资源
     */
    public static boolean isResourceType(List<DiscoveryBean.ContentBean.NoteResourceListBean> list) {
        for (DiscoveryBean.ContentBean.NoteResourceListBean bean:list){
            // Returns true at the first entry of type 1; an empty list gives false.
            if (bean.getResourceType()==1){
                return true;
            }else {
                continue;
            }
        }
        return false;
    }

    /**
     * 获取第二张gif图的资源地址
     */
    public static String url(List<DiscoveryBean.ContentBean.NoteResourceListBean> list) {
        for (DiscoveryBean.ContentBean.NoteResourceListBean bean:list){
            // This checks the whole list, so the answer is the same on every pass; when it is
            // false the first entry's url is returned at once.
            if (isResourceType(list)){
                // With two or more entries, only the second entry's gif is ever read, whichever
                // entry the loop is on. If that gif is empty, every pass continues.
                if (list.size()>1){
                    if (!Preconditions.isNullOrEmpty(list)&&!Preconditions.isNullOrEmpty(list.get(1).getGifResource())){
                        return list.get(1).getGifResource().getUrl();
                    }else {
                        continue;
                    }
                } else if (!Preconditions.isNullOrEmpty(bean.getGifResource())){
                    return bean.getGifResource().getUrl();
                } else {
                    continue;
                }
            }else {
                return bean.getUrl();
            }
        }
        // Reached for an empty list or when no gif resource was found.
        return "";
    }

}
