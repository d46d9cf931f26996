/*
 * Records the general search history as one comma-joined string under the key history in the
 * search_history preference file, reached through one shared instance. saveSearchHotWord appends a
 * new word and skips one already stored. querySearchHotWord splits and reverses the string so the
 * newest word comes first, returning null when nothing is stored. cleanHistory clears the file and
 * the cached list.
 */
package com.jz.community.moduleshoppingguide.search.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;

public class SearchHistorySpUtils extends BaseSP{

    private static SearchHistorySpUtils spUtils = new SearchHistorySpUtils();
    private ArrayList<String> searchHotArr;

    public static SearchHistorySpUtils getInstance(){
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        return "search_history";
    }

    //保存热门搜索的词
    public void saveSearchHotWord(Context context, String word){
        String historyString = getString(context, "history");
        StringBuilder builder = new StringBuilder(historyString);
        builder.append(word+ ",");
        //去重
        if(!("," + historyString).contains("," + word + ",") ){
            putString(context, "history", builder.toString());
        }
    }

    //查询热门搜索的词
    public ArrayList<String> querySearchHotWord(Context context){
        String historyWord = getString(context, "history");
        if(!Preconditions.isNullOrEmpty(historyWord)){
            // A stored value x,y,z, splits into x, y and z, since split drops the trailing empty
            // piece, and is then reversed to z, y, x.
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
        if(!Preconditions.isNullOrEmpty(searchHotArr)){
            // searchHotArr is the list the last query handed out, so clearing it empties that
            // caller's copy too.
            searchHotArr.clear();
        }
    }

}
