// Stand-in for the Mintegral SDK's controller: the one instance, holding the context the SDK was started with.
package com.mintegral.msdk.base.controller;

import android.content.Context;

public class a {
    private static final a INSTANCE = new a();
    private Context context;

    public static a c() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }

    public Context g() {
        return context;
    }
}
