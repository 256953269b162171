// Stand-in for aspsine's IRecyclerView OnRefreshListener: the same callback as lcommon's.
package com.aspsine.irecyclerview;

public interface OnRefreshListener extends com.selredex.lcommon.recyclerview.listener.OnRefreshListener {
}
