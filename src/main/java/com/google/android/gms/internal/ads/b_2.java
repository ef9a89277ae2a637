package com.google.android.gms.internal.ads;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Checks a looked-up view, then looks up the next one in root; each lookup must find its view. */
public final class b_2 {
    private b_2() {
    }

    public static View c(View view, String viewExpression, View root, int id, String nextExpression) {
        Intrinsics.checkNotNullExpressionValue(view, viewExpression);
        View next = root.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(next, nextExpression);
        return next;
    }
}
