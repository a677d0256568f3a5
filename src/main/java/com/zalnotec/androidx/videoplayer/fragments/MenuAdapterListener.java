/*
 * Forwards menu item clicks and focus changes from the adapter to static handlers on
 * DashboardFourteenFragment, passing the fragment it was built with. Selection events do nothing.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import adapters.MenuAdapter;

class MenuAdapterListener implements MenuAdapter.MenuListener {
    private final DashboardFourteenFragment fragment;

    MenuAdapterListener(DashboardFourteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MenuAdapter.MenuViewHolder vh, int position) {
        // The menu models are fetched at each click, so the handler gets the fragment's current
        // list for the position.
        DashboardFourteenFragment.handleMenuClick(
                fragment,
                fragment.getMenuModels(),
                position
        );
    }

    @Override
    public void onItemFocusChange(
            MenuAdapter.MenuViewHolder vh,
            int position,
            boolean hasFocus
    ) {
        DashboardFourteenFragment.onMenuFocusChanged(
                fragment,
                vh,
                position,
                hasFocus
        );
    }

    @Override
    public void onItemSelected(MenuAdapter.MenuViewHolder vh, int position) {
    }
}
