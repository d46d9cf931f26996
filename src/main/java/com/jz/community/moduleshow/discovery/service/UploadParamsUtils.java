/*
 * Turns the pending upload entries into the flat strings sent with the files in
 * UpLoadShowService.uploadFilesParts, and clears the stored list once a note has been sent. Each
 * map method joins per-entry name::value pairs with "|" and removes the final separator, returning
 * an empty string for a null or empty list. Every pair is keyed by the entry's name, the same name
 * given to that entry's file part.
 */
package com.jz.community.moduleshow.discovery.service;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.service.info.UploadPhotoInfo;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;

import java.util.List;

public  class UploadParamsUtils  {
    /**
     * 只判断第一个文件是否为视频
     */
    public static boolean isUploadType(List<UploadPhotoInfo> uploadPhotoInfos){
        // An empty list gives false. The type is compared with "video/mp4" exactly, and a null
        // type on the first entry throws NullPointerException.
        boolean uploadType = false;
        for (UploadPhotoInfo photoInfo: uploadPhotoInfos) {
            if(photoInfo.getType().equals("video/mp4")){
                uploadType = true;
            }
            break;
        }
        return uploadType;
    }

    public static String tagMap(List<UploadPhotoInfo> uploadPhotoInfos) {
        if(Preconditions.isNullOrEmpty(uploadPhotoInfos)){
            return "";
        }
        // A "|" is appended for every entry, even one without a label, so positions are kept. For
        // example, entry a with label cat and entry b with none build "a::cat||", which is trimmed
        // to "a::cat|".
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<uploadPhotoInfos.size();i++){
            if(!Preconditions.isNullOrEmpty(uploadPhotoInfos.get(i).getLabel())){
                stringBuilder.append(uploadPhotoInfos.get(i).getName()+"::"+uploadPhotoInfos.get(i).getLabel());
            }
            stringBuilder.append("|");
        }
        if (stringBuilder.length() > 0) {
            if(!Preconditions.isNullOrEmpty(stringBuilder)){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }

        }
        return stringBuilder.toString();
    }

    public static String orderMap(List<UploadPhotoInfo> uploadPhotoInfos) {
        if(Preconditions.isNullOrEmpty(uploadPhotoInfos)){
            return "";
        }
        // Records each entry's list index. For example, entries a and b give "a::0|b::1".
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<uploadPhotoInfos.size();i++){
            stringBuilder.append(uploadPhotoInfos.get(i).getName()+"::"+i);
            stringBuilder.append("|");
        }
        if (stringBuilder.length() > 0) {
            if(!Preconditions.isNullOrEmpty(stringBuilder)){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }


    public static String tagPositionMap(List<UploadPhotoInfo> uploadPhotoInfos) {
        if(Preconditions.isNullOrEmpty(uploadPhotoInfos)){
            return "";
        }
        // Pairs each name with labelX and labelY joined by a comma, for every entry whether
        // labelled or not.
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<uploadPhotoInfos.size();i++){
            stringBuilder.append(uploadPhotoInfos.get(i).getName()+"::"+uploadPhotoInfos.get(i).getLabelX()+","+uploadPhotoInfos.get(i).getLabelY());
            stringBuilder.append("|");
        }
        if (stringBuilder.length() > 0) {
            if(!Preconditions.isNullOrEmpty(stringBuilder)){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }

        }
        return stringBuilder.toString();
    }


    public static  String goodsMap(List<UploadPhotoInfo> uploadPhotoInfos) {
        if(Preconditions.isNullOrEmpty(uploadPhotoInfos)){
            return "";
        }
        // Unlike tagMap, entries without goods are left out together with their separator. The
        // result lists only entries that have goods, each as name::goods JSON.
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<uploadPhotoInfos.size();i++){
            if(!Preconditions.isNullOrEmpty(uploadPhotoInfos.get(i).getGoods())){
                stringBuilder.append(uploadPhotoInfos.get(i).getName()+"::"+JSON.toJSONString(uploadPhotoInfos.get(i).getGoods()));
                stringBuilder.append("|");
            }
        }
        if (stringBuilder.length() > 0) {
            if(!Preconditions.isNullOrEmpty(stringBuilder)){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);

            }

        }
        return stringBuilder.toString();
    }


    public static  String letterDirectionMap(List<UploadPhotoInfo> uploadPhotoInfos) {
        if(Preconditions.isNullOrEmpty(uploadPhotoInfos)){
            return "";
        }
        // One name::letterDirection pair per entry, with the direction appended as it is.
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<uploadPhotoInfos.size();i++){
            stringBuilder.append(uploadPhotoInfos.get(i).getName()+"::"+uploadPhotoInfos.get(i).getLetterDirection());
            stringBuilder.append("|");
        }
        if (stringBuilder.length() > 0) {
            if(!Preconditions.isNullOrEmpty(stringBuilder)){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);

            }

        }
        return stringBuilder.toString();
    }



    /**
     * 清除数据
     */
    public static void clearData() {
        // Replaces the stored list, so the service's emptiness checks on readJsonPhotoList see
        // nothing pending and polling ticks stop requesting progress.
        PhotoSharedPreferences.saveJsonPhotoList("");
    }
}
