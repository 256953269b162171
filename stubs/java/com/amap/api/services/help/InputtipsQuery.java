// Stand-in for the AMap search SDK's input-tip query.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String mKeyword;

    /**
     * The city is ignored here, unlike the SDK.
     */
    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
