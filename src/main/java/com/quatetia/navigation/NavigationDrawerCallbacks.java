/*
 * Receives the adapter position of a tapped drawer row.
 */
package com.quatetia.navigation;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
