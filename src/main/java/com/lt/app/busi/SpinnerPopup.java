/*
 * Builds a popup around a ProgressBar inflated from a layout, whose indeterminate drawable is
 * picked by a numeric type code and whose ʻ method receives the accent color. The constructor is
 * private, so create is the only way to get an instance, and showCentered then places it in the
 * middle of the parent's window.
 */
package com.lt.app.busi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import cn.zgjxcyw.app.xxh9nbw.R;

import com.github.ybq.android.spinkit.b.f;
import com.github.ybq.android.spinkit.c.a_2;
import com.github.ybq.android.spinkit.c.b_2;
import com.github.ybq.android.spinkit.c.c_2;
import com.github.ybq.android.spinkit.c.d;
import com.github.ybq.android.spinkit.c.e;
import com.github.ybq.android.spinkit.c.i;
import com.github.ybq.android.spinkit.c.k;
import com.github.ybq.android.spinkit.c.l;
import com.github.ybq.android.spinkit.c.m;
import com.github.ybq.android.spinkit.c.n;
import com.github.ybq.android.spinkit.c.o;

public class SpinnerPopup extends PopupWindow {

    private SpinnerPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Type codes 2 to 12 each map to one drawable class. Any other code, such as 0 or 1, leaves
     * spinner null, so the ProgressBar keeps whatever drawable the inflated layout gives it.
     */
    public static SpinnerPopup create(Context context, int type){
        f spinner = null;
        switch (type){
            case 2:
                spinner = new l();
                break;
            case 3:
                spinner = new d();
                break;
            case 4:
                spinner = new o();
                break;
            case 5:
                spinner = new n();
                break;
            case 6:
                spinner = new i();
                break;
            case 7:
                spinner = new a_2();
                break;
            case 8:
                spinner = new m();
                break;
            case 9:
                spinner = new b_2();
                break;
            case 10:
                spinner = new c_2();
                break;
            case 11:
                spinner = new e();
                break;
            case 12:
                spinner = new k();
                break;
        }
        // The layout root must be a ProgressBar, or this cast throws ClassCastException; it is
        // inflated without a parent, and the popup sizes itself with WRAP_CONTENT.
        final ProgressBar spinnerView = (ProgressBar) View.inflate(context, R.layout.ls, null);

        if(spinner != null){
            spinner.ʻ(context.getResources().getColor(R.color.colorAccent));
            spinnerView.setIndeterminateDrawable(spinner);
        }

        SpinnerPopup ret = new SpinnerPopup(spinnerView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The popup does not take focus, so key input stays with the window beneath it.
        ret.setFocusable(false);
        ret.setOutsideTouchable(false);

        return ret;
    }

    /** 显示在屏幕中央 */
    public void showCentered(View parent) {
        // Gravity.CENTER with zero x and y offsets centers the popup in the window that holds
        // parent.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
