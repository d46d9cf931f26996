/*
 * Holds a message and a list of change records, each with an id, a name and a parentId. The list
 * starts empty rather than null.
 */
package com.jz.community.moduleshopping.address.smarttop.bean;

import java.util.ArrayList;
import java.util.List;

public class AdressBean {

    public String message;
    public List<ChangeRecordsBean> changeRecords = new ArrayList<>();

    public static class ChangeRecordsBean {
        public String id;
        public String name;
        public String parentId;
    }
}
