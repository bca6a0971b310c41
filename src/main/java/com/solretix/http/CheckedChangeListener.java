/*
 * A checked-change listener type that adds no members to the platform interface.
 */
package com.solretix.http;

import android.widget.CompoundButton;

public interface CheckedChangeListener extends CompoundButton.OnCheckedChangeListener {}
