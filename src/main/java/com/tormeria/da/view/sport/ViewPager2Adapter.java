/*
 * Holds an ordered list of ready-made fragments and gives them to ViewPager2 by position, so the
 * page count and order match the list exactly. addFragment returns the adapter so calls can be
 * chained, and the getters expose the same list and entries.
 */
package com.tormeria.da.view.sport;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPager2Adapter addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        return this;
    }

    public List<Fragment> getFragments() {
        return fragmentList;
    }

    public void removeFragment(int index) {
        fragmentList.remove(index);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new fragment, so each position always
        // maps to the fragment added at that index.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public Fragment getFragment(int position) {
        return fragmentList.get(position);
    }
}
