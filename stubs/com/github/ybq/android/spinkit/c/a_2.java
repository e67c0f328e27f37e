// SpinKit stand-in.
package com.github.ybq.android.spinkit.c;

public class a_2 extends com.github.ybq.android.spinkit.b.f {
}
