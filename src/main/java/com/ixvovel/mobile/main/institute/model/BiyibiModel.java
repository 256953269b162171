package com.ixvovel.mobile.main.institute.model;

import com.ixvovel.mobile.main.institute.contract.BiyibiContract;

/**
 * Describe:比一比
 */
public class BiyibiModel implements BiyibiContract.Model {
}
