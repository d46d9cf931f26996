// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout.listener), served only as an AndroidX build: the title
// and icons of one CommonTabLayout tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
