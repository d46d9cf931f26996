/*
 * Counts occurrences by storing each key's count as its map value. The add method raises a key's
 * count by one, and getCount reads it back.
 */
package com.jz.community.basecomm.utils.colorUtils;

import java.util.HashMap;
import java.util.Iterator;

public class HashBag<K> extends HashMap<K,Integer>{ //增加java标准库中没有的HashBag类

    /**
     * A key that was never added counts as zero instead of null.
     */
    public int getCount(K got) {
        if(get(got) == null) //即获取之前没这个键值
            return 0;
        else                            //存在可以返回之前的计数
            return get(got);
    }

    public void add(K setAdd) {
        if( get(setAdd) == null) //即获取之前没这个键值
            put(setAdd, 1);  //新增该键值, 计数为1
        else {                         //已存在则在之前的计数上+1
            int temp = get(setAdd);
            put(setAdd, temp+1);
        }
    }

    /**
     * Iterates distinct keys only, not one entry per occurrence.
     */
    public Iterator<K> iterator() {
        return this.keySet().iterator();
    }

}
