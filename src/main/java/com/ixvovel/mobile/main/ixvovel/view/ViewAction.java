/*
 * Contract for a view that can be hidden and shown on demand.
 */
package com.ixvovel.mobile.main.ixvovel.view;

public interface ViewAction  {

    void hide();

    void show();
}
