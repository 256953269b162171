/*
 * Read-only parent tag with a name, an int type and its child tags. The child tags can be changed
 * through their setters.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.util.List;

/**
 * A parent tag of a brand with its child tags.
 */
public class BrandTag {
    private String name;
    /**
     * type is an int and defaults to 0.
     */
    private int type;
    private List<ChildtagBean> childtag;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<ChildtagBean> getChildtag() {
        return childtag;
    }

    /**
     * Every field can be set, so a child tag can be built or edited locally.
     */
    public static class ChildtagBean {
        private String _id;
        private String brandclass_id;
        private String name;
        private int type;
        /**
         * pid is an int, while _id is a String.
         */
        private int pid;
        /**
         * isSelect is an int rather than a boolean, and it defaults to 0.
         */
        private int isSelect;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getBrandclass_id() {
            return brandclass_id;
        }

        public void setBrandclass_id(String brandclass_id) {
            this.brandclass_id = brandclass_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
