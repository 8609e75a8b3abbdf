/*
 * Holds one LogUserBean per thread; a thread that never calls setUser gets a bean with no levels.
 */
package com.sn.log.holder;

import com.sn.log.bean.LogUserBean;

import java.util.List;

public class LogUserHolder {

    static final ThreadLocal<LogUserBean> USER =
            ThreadLocal.withInitial(() -> LogUserBean.builder().levels(List.of()).build());

    public static void setUser(LogUserBean user) {
        USER.set(user);
    }

    public static LogUserBean getUser() {
        return USER.get();
    }
}
