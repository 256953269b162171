/*
 * Holds the agent application data that Gson fills: a status code, which getStatus returns as it
 * is, and the submitted form in InfoBean. Only getters exist, so values come from parsing alone.
 * Missing int fields stay 0 and missing objects or Strings stay null.
 */
package com.ixvovel.mobile.main.agent.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 经纪人信息：申请状态（0 未申请，1 已通过，2 审核中）和申请资料
 */
public class AgentInfo {
    /**
     * Gson leaves this 0 when the key is missing, which reads the same as 0 sent by the server.
     */
    private int status;
    /**
     * Can be null, for example when no form data is sent.
     */
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Serializable, unlike AgentInfo, so the form and its region can be passed alone in an Intent
     * or Bundle.
     */
    public static class InfoBean implements Serializable {
        private String name;
        /**
         * The code is kept as sent; this class gives no meaning to its values.
         */
        private int identitycard_type;
        private String identity_number;
        private String lifepic;
        private String phone;
        private String email;
        /**
         * Both allow flags are ints that stay 0 when absent, and nothing here checks their range.
         */
        private int allow_phone;
        private int allow_email;
        private int sex;
        private RegionBean region;

        /**
         * Gson returns null for a null string and throws JsonSyntaxException on malformed JSON;
         * callers handle both.
         */
        public static InfoBean objectFromData(String str) {
            return new Gson().fromJson(str, InfoBean.class);
        }

        public String getName() {
            return name;
        }

        public int getIdentitycard_type() {
            return identitycard_type;
        }

        public String getIdentity_number() {
            return identity_number;
        }

        public String getLifepic() {
            return lifepic;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public int getAllow_phone() {
            return allow_phone;
        }

        public int getAllow_email() {
            return allow_email;
        }

        public int getSex() {
            return sex;
        }

        public RegionBean getRegion() {
            return region;
        }

        /**
         * Each level of the address has an id and a name, both as text, and any missing level
         * stays null.
         */
        public static class RegionBean implements Serializable {
            private String country_id;
            private String country_name;
            private String province_id;
            private String province_name;
            private String city_id;
            private String city_name;
            private String area_id;
            private String area_name;
            private String address;
            private String zipcode;

            public String getCountry_id() {
                return country_id;
            }

            public String getCountry_name() {
                return country_name;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getAddress() {
                return address;
            }

            public String getZipcode() {
                return zipcode;
            }
        }
    }
}
