/*
 * Keeps a hot-search word history as one comma-joined string under the key hotHistory in its own
 * preference file, reached through a single shared instance. Saving appends a word unless it is
 * already present. Querying splits the string and reverses it so the newest words come first.
 * Clearing wipes the file and empties the last list handed out.
 */
package com.jz.community.moduleshoppingguide.search.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;

public class SearchHatHistorySpUtils extends BaseSP{

    private static SearchHatHistorySpUtils spUtils = new SearchHatHistorySpUtils();
    private ArrayList<String> searchHotArr;

    public static SearchHatHistorySpUtils getInstance(){
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        return "search_hat_history";
    }

    //保存热门搜索的词
    public void saveSearchHotWord(Context context, String word){
        String historyString = getString(context, "hotHistory");
        StringBuilder builder = new StringBuilder(historyString);
        builder.append(word+ ",");
        //去重
        if(!("," + historyString).contains("," + word + ",") ){
            putString(context, "hotHistory", builder.toString());
        }
    }

    //查询热门搜索的词
    public ArrayList<String> querySearchHotWord(Context context){
        String historyWord = getString(context, "hotHistory");
        if(!Preconditions.isNullOrEmpty(historyWord)){
            // split drops the trailing empty piece, so a,b,c, gives a, b, c, which the reverse
            // turns into c, b, a.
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
        // searchHotArr is the same list the last query returned, so callers still holding it see
        // it emptied as well.
        if(!Preconditions.isNullOrEmpty(searchHotArr)){
            searchHotArr.clear();
        }
    }

}
