/*
 * Plain holder for a city's id and name as public strings.
 */
package com.jz.community.moduleshopping.address.smarttop.bean;

public class City {
    public String id;
    public String name;
}
