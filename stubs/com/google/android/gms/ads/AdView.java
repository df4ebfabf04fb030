package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import b.b.b.b.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad view: keeps each ad request and logs its keywords. No ad network is reached.
 */
public class AdView extends View {
    public final List<e_2> requests = new ArrayList<>();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 request) {
        requests.add(request);
        Log.i("Ads", "Ad request, keywords " + request.a);
    }
}
