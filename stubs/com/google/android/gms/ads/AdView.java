// Stand-in for the Play services AdView: a plain view that loads no ad but keeps the request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdRequest;

public class AdView extends FrameLayout {

    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdRequest request) {
        this.request = request;
    }
}
