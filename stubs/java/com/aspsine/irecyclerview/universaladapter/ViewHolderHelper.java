// Stand-in for aspsine's universaladapter ViewHolderHelper: lcommon's ViewHolderHelper under the library's name.
package com.aspsine.irecyclerview.universaladapter;

import android.view.View;

public class ViewHolderHelper extends com.selredex.lcommon.recyclerview.ViewHolderHelper {

    public ViewHolderHelper(View itemView, int position) {
        super(itemView, position);
    }
}
