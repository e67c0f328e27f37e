// SpinKit stand-in: a solid dot in one colour.
package com.github.ybq.android.spinkit.b;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class f extends ShapeDrawable {
    public f() {
        super(new OvalShape());
    }

    public void ʻ(int color) {
        getPaint().setColor(color);
    }
}
