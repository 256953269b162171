// Stand-in for aspsine's IRecyclerView OnLoadMoreListener: the same callback as lcommon's.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener extends com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener {
}
