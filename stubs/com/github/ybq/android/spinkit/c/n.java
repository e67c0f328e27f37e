// SpinKit stand-in.
package com.github.ybq.android.spinkit.c;

public class n extends com.github.ybq.android.spinkit.b.f {
}
