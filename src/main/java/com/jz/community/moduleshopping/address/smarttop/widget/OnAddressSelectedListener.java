/*
 * Receives the final pick of the region selector.
 */
package com.jz.community.moduleshopping.address.smarttop.widget;

import com.jz.community.moduleshopping.address.smarttop.bean.City;
import com.jz.community.moduleshopping.address.smarttop.bean.County;
import com.jz.community.moduleshopping.address.smarttop.bean.Province;
import com.jz.community.moduleshopping.address.smarttop.bean.Street;

/**
 * 地址选择完成回调，未选到的级别为 null
 */
public interface OnAddressSelectedListener {
    /**
     * AddressSelector passes null for each level not reached; when a level's list comes back
     * empty, every deeper argument is null, e.g. (province, city, null, null).
     */
    void onAddressSelected(Province province, City city, County county, Street street);
}
