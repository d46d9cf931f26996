/*
 * Stores the healthy-search word history as a single comma-joined string under healthyHistory in
 * the search_healthy_history preference file, reached through one shared instance. A save adds the
 * word at the end unless it is already in the string. A query returns the words newest first, or
 * null when nothing is stored. cleanHistory clears the file and the cached list.
 */
package com.jz.community.moduleshoppingguide.search.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;

public class SearchHealthyHistorySpUtils extends BaseSP{

    private static SearchHealthyHistorySpUtils spUtils = new SearchHealthyHistorySpUtils();
    private ArrayList<String> searchHotArr;

    public static SearchHealthyHistorySpUtils getInstance(){
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        return "search_healthy_history";
    }

    //保存热门搜索的词
    public void saveSearchHotWord(Context context, String word){
        String historyString = getString(context, "healthyHistory");
        StringBuilder builder = new StringBuilder(historyString);
        builder.append(word+ ",");
        //去重
        if(!("," + historyString).contains("," + word + ",") ){
            putString(context, "healthyHistory", builder.toString());
        }
    }

    //查询热门搜索的词
    public ArrayList<String> querySearchHotWord(Context context){
        String historyWord = getString(context, "healthyHistory");
        if(!Preconditions.isNullOrEmpty(historyWord)){
            // With healthyHistory tea,milk, the split gives tea and milk, and the reverse yields
            // milk, tea, the last saved word first.
            String[] historyWordArr = historyWord.split(",");
            searchHotArr = new ArrayList<String>();
            for(String item : historyWordArr){
                searchHotArr.add(item);
            }
            //设置反转，降序遍历
            Collections.reverse(searchHotArr);
            return searchHotArr;
        }else{
            return null;
        }

    }

    //清除历史记录
    public void cleanHistory(Context context){
        clear(context);
        // Emptying the cached list also empties the list object a caller got from the last query.
        if(!Preconditions.isNullOrEmpty(searchHotArr)){
            searchHotArr.clear();
        }
    }

}
