// Stand-in for hongyangAndroid's FlowLayout: lcommon's FlowLayout (wrapping rows) under the library's name.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.selredex.lcommon.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
