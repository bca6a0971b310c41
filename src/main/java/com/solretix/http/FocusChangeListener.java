/*
 * A focus-change listener type that adds no members to the platform interface.
 */
package com.solretix.http;

import android.view.View;

public interface FocusChangeListener extends View.OnFocusChangeListener {}
