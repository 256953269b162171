/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class Register implements Serializable {
}
