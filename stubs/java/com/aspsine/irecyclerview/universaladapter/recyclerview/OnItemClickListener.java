// Stand-in for aspsine's universaladapter OnItemClickListener: the same callback as lcommon's.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface OnItemClickListener<T> extends com.selredex.lcommon.recyclerview.listener.OnItemClickListener<T> {
}
