/*
 * Hosts a demo module as a pager of child fragments with a strip of image-button tabs. Each
 * onCreateView inflates the layout afresh, attaches a new pager adapter built from getFragments,
 * and rebuilds one tab per child. Tabs and pages stay in step both ways: a tab click moves the
 * pager, and a page change clicks the matching tab. The selected index lives in selectedTab, which
 * survives recreation because the fragment instance is retained, so the rebuilt tabs and pager
 * reopen on the same page.
 */
package com.dalvotix.chartsgallery.modules;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.SimpleViewPager;

abstract public class DXDemoModulePagesFragment extends DXDemoModuleFragmentBase {
    /**
     * Index of the current tab and page; it also equals the view ID of the selected tab button.
     */
    private int selectedTab = 0;
    private SimpleViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the base class, the view is not cached here, so every call inflates and wires a
        // new layout for the current orientation.
        View view = createView(inflater, container);
        updateTabs(view);
        return view;
    }

    @Override
    void onFirstCreateFragmentView(View view) {
        super.onFirstCreateFragmentView(view);

        final SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), getFragments());
        viewPager = view.findViewById(R.id.pager_content);
        viewPager.setAdapter(pagerAdapter);
        // Restores the page remembered from before the view was rebuilt.
        viewPager.setCurrentItem(selectedTab);

        viewPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Looks the tabs up through the activity and clicks the tab with the same index,
                // so a page change updates the selection style, selectedTab and the scroll
                // position exactly as a tap would.
                LinearLayout tabsLayout = getActivity().findViewById(R.id.tab_content);
                tabsLayout.getChildAt(pageIndex).callOnClick();
            }

        });
    }

    private void updateTabs(View view) {
        final LinearLayout tabsContainer = view.findViewById(R.id.tab_content);
        tabsContainer.removeAllViews();

        for(int i = 0; i < getFragments().length; i++) {
            ImageButton button= new ImageButton(getContext());
            // The ID doubles as the tab index that the click listener reads back through getId.
            button.setId(i);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.detail_tab_width),
                    (int) getResources().getDimension(R.dimen.detail_tab_height));
            buttonParams.gravity = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    Gravity.END : Gravity.START;
            button.setLayoutParams(buttonParams);
            button.setImageDrawable(ContextCompat.getDrawable(getContext(), getTabsImageID(i)));

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageButton button = (ImageButton)v;
                    button.setSelected(true);
                    selectedTab = v.getId();
                    // selectedTab must be set before restyling, since updateTabsStyle highlights
                    // the child at that index.
                    updateTabsStyle(tabsContainer);
                    onModuleTabChanged(v.getId());
                    animateTabSelection(v);
                }
            });
            tabsContainer.addView(button);
        }

        updateTabsStyle(tabsContainer);
        final View currentView = tabsContainer.getChildAt(selectedTab);

        // Posted because a view's X and Y are only known after layout; skipped when selectedTab is
        // beyond the new tab count.
        if(currentView != null) currentView.post(new Runnable() {
            @Override
            public void run() {
                animateTabSelection(currentView);
            }
        });
    }

    private void updateTabsStyle(LinearLayout tabsContainer) {
        //reset to normal
        for(int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setBackgroundResource(R.drawable.ic_button_border);
        }
        //set selected
        if (tabsContainer.getChildAt(selectedTab) != null) {
            // The selected border differs by orientation: the vertical one in landscape, the
            // horizontal one otherwise.
            tabsContainer.getChildAt(selectedTab).setBackgroundResource(
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                            R.drawable.ic_button_vertical_selected_border :
                            R.drawable.ic_button_horizontal_selected_border);
        }
    }

    private void animateTabSelection(View view) {
        // Returns without animating if the fragment is detached, since both scroll views are
        // looked up through the activity.
        if(getActivity() == null) {
            return;
        }
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScrollView scrollView = getActivity().findViewById(R.id.land_scroll_view);
            if(scrollView == null) {
                return;
            }
            // Scrolls so the tab sits mid-view: a tab at y 600 in a scroll view 400 pixels high
            // gives a target scrollY of 400, animated over 1000 ms.
            ObjectAnimator.ofInt(scrollView, "scrollY", ((int)view.getY() - (scrollView.getHeight() / 2))).setDuration(1000).start();
        }
        else {
            HorizontalScrollView scrollView = getActivity().findViewById(R.id.port_scroll_view);
            if(scrollView == null) {
                return;
            }
            ObjectAnimator.ofInt(scrollView, "scrollX", ((int)view.getX() - (scrollView.getWidth() / 2))).setDuration(1000).start();
        }
    }

    private void onModuleTabChanged(int pageNumber) {
        viewPager.setCurrentItem(pageNumber,true);
    }

    @Override
    public int getFragmentLayoutID() {
        return R.layout.layout_pager_module;
    }

    abstract int getTabsImageID(int tabNumber);
    abstract Class[] getFragments();

    /**
     * Base for the pager's child pages: it inflates and configures its content once, then runs
     * onCreateFragmentView with the cached view on every view creation.
     */
    public abstract static class ChildFragmentBase extends DXDemoFragment {

        private View rootView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if(rootView == null) {
                rootView = inflater.inflate(getFragmentContentLayoutID(), container, false);
                configureContent(rootView);
            }
            // Runs on each onCreateView, unlike configureContent, which runs once per instance.
            onCreateFragmentView(rootView);
            return rootView;
        }

        abstract int getFragmentContentLayoutID();

        void onCreateFragmentView(View view) {

        }

        abstract void configureContent(View view);
    }
}
