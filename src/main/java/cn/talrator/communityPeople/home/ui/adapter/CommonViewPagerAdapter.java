/*
 * Backs a ViewPager with fragments kept in two parallel lists, one of fragments and one of tab
 * titles, which every add method keeps index-aligned. getItem and getCount read the fragment list,
 * and getPageTitle reads the title at the same index. instantiateItem checks the fragment the
 * FragmentManager hands back for a position. If it is not the one now stored at that index, it
 * replaces it in a transaction so the pager shows the list's fragment.
 */
package cn.talrator.communityPeople.home.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<CharSequence> titleList;
    FragmentManager fm;

    public CommonViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(CharSequence title,Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);

    }
    public void addFragment(Fragment fragment) {
        addFragment("",fragment);

    }

    /**
     * Inserting at a position shifts every later fragment and title up by one together, so indices
     * stay aligned; the inserted tab always gets an empty title.
     */
    public void addFragment(Fragment fragment, int position) {
        fragmentList.add(position, fragment);
        titleList.add(position, "");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses an already added fragment found by a tag built from the item
        // id, which defaults to the position, so after an insert that tag can point at the
        // fragment that used to sit here.
        Fragment fragment = ( Fragment ) super.instantiateItem(container,position);
        String tag = fragment.getTag();
        // On a mismatch the stale fragment is removed and the list's fragment is added under the
        // same tag and container. Later lookups by that tag then find the correct instance.
        if( fragment !=getItem(position)){
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            ft.add(container.getId(),fragment,tag);
            ft.attach(fragment);
            // Allowing state loss lets the swap commit even if the host's state has already been
            // saved.
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
