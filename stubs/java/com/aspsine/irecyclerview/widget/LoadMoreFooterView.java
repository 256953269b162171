// Stand-in for aspsine's IRecyclerView LoadMoreFooterView: lcommon's footer with the Status names.
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LoadMoreFooterView extends com.selredex.lcommon.recyclerview.view.LoadMoreFooterView {
    private Status mStatus = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(Status status) {
        mStatus = status;
        setStatus(status == Status.THE_END ? LoadMoreStatus.END : LoadMoreStatus.valueOf(status.name()));
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * aspsine's footer also has an ERROR status; this stub knows only these three.
     */
    public enum Status {
        GONE, LOADING, THE_END
    }
}
