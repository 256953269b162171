/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.ixvovel.mobile.main.brandcustomization.bean;

import java.io.Serializable;

public class BrandLogo implements Serializable {
}
