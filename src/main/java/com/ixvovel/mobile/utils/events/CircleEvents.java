/*
 * Holds a single BrandCircleResponseBean in a Serializable object. The constructor sets it, and
 * the getter and setter read or replace it with no checks, so a null is stored as given.
 */
package com.ixvovel.mobile.utils.events;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;

import java.io.Serializable;

public class CircleEvents implements Serializable {
    private BrandCircleResponseBean brandCircleResponseBean;

    public CircleEvents(BrandCircleResponseBean brandCircleResponseBean) {
        this.brandCircleResponseBean = brandCircleResponseBean;
    }

    public BrandCircleResponseBean getBrandCircleResponseBean() {
        return brandCircleResponseBean;
    }

    public void setBrandCircleResponseBean(BrandCircleResponseBean brandCircleResponseBean) {
        this.brandCircleResponseBean = brandCircleResponseBean;
    }
}
