// SpinKit stand-in.
package com.github.ybq.android.spinkit.c;

public class i extends com.github.ybq.android.spinkit.b.f {
}
