package com.jz.community.moduleorigin.search.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @Describe 对数据源缓存的工具类，例如已经搜索过的数据内容等
 */
public class SearchHistoryUtils extends BaseSP{

    /**
     * Single shared instance; every caller reads and writes the same preference file.
     */
    private static SearchHistoryUtils spUtils=new SearchHistoryUtils();
    private ArrayList<String> searchHotArr;

    public static SearchHistoryUtils getInstance() {
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        return "search_origin_history";
    }

    /**
     * 保存输入的信息
     * @param context
     * @param content
     */
    public void saveSearchText(Context context, String content){
        // History is one string with each term followed by a comma, e.g. "a,b,". A term whose
        // whole entry is already in that string is not appended again.
        String hasCacheWords = getString(context,"searchHistory");
        StringBuilder buffer = new StringBuilder(hasCacheWords);
        buffer.append(content+",");
        if (!(","+hasCacheWords).contains(","+content+",")){
            putString(context,"searchHistory", buffer.toString());
        }
    }

    /**
     * 读取输入信息
     * @param context
     */
    public ArrayList<String> readSearchText(Context context){
        String hasCacheWords = getString(context,"searchHistory");
        if (!Preconditions.isNullOrEmpty(hasCacheWords)){
            // A trailing empty piece is dropped by split, so "a,b," gives [a, b]. Reversing it
            // puts the newest first: [b, a].
            String[] split = hasCacheWords.split(",");
            searchHotArr=new ArrayList<>();
            for (String s:split) {
                searchHotArr.add(s);
            }
            Collections.reverse(searchHotArr);
            return searchHotArr;
        }
        // Returns null, not an empty list, when nothing is stored.
        return null;
    }

    /**
     * 清除搜索纪录
     */
    public void cleanHistory(Context context){
        clear(context);
        // searchHotArr stays null until readSearchText has found stored history.
        if(!Preconditions.isNullOrEmpty(searchHotArr)){
            searchHotArr.clear();
        }
    }
}
