/*
 * Serializable read-only task summary of id, title and picture path with getters only, so it can
 * be stored in a Bundle as a Serializable extra.
 */
package com.ixvovel.mobile.main.agent.bean;

import java.io.Serializable;

/**
 * 经纪人近期任务
 */
public class AgentRecentTasks implements Serializable {
    private String _id;
    private String title;
    private String titlepic;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlepic;
    }
}
