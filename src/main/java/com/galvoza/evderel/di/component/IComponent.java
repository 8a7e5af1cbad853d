/*
 * Contract for objects that can return their Activity and their androidx Fragment.
 */
package com.galvoza.evderel.di.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface IComponent {

    Activity activity();

    Fragment fragment();


}
