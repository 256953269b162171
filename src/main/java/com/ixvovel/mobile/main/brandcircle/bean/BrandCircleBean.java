/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

public class BrandCircleBean {
}
