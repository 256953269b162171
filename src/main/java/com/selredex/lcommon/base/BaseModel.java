package com.selredex.lcommon.base;

/**
 * Marker for the model side of a screen's MVP triple.
 */
public interface BaseModel {
}
