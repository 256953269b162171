package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract1;

/**
 * The brand's series and tags for the newer tag screen: the same calls as BrandTagModel.
 */
public class BrandTagModel1 extends BrandTagModel implements BrandTagContract1.Model {
}
