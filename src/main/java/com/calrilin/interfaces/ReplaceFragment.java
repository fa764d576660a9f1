/*
 * Navigation contract a host implements so fragments can replace, add, look up and pop fragments
 * by tag, with or without the back stack; changeFragmentIfNotAttached also takes the container's
 * view id as an @IdRes integer.
 */
package com.calrilin.interfaces;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

public interface ReplaceFragment {

    void replaceFragment(Fragment fragment, String tag, boolean addToBackStack);

    void replaceHomeFragmentFromSales(String screenId, String title, String actionType, String processId);

    void changeFragmentIfNotAttached(Fragment fragment, String tag, @IdRes int container);

    Fragment getFragment(String tag);

    void addFragment(Fragment fragment, String tag, boolean addToBackStack);

    void popStack(String tagName);

    void popBackstack();
}
