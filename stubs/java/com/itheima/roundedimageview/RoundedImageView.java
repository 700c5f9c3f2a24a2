// Stand-in for the itheima roundedimageview package: the makeramen view renamed.
package com.itheima.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context c) { super(c); }

    public RoundedImageView(Context c, AttributeSet a) { super(c, a); }

    public RoundedImageView(Context c, AttributeSet a, int s) { super(c, a, s); }
}
