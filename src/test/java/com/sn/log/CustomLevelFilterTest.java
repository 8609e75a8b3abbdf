/*
 * Tests that events logged on the root logger reach the LEVEL and LIST appenders according to the
 * levels held for the logging thread, then checks the logger context's status.
 */
package com.sn.log;

import static org.junit.Assert.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import ch.qos.logback.core.status.Status;
import ch.qos.logback.core.status.StatusUtil;

import com.sn.log.bean.LogUserBean;
import com.sn.log.holder.LogUserHolder;

import java.util.List;

import org.junit.Test;
import org.slf4j.LoggerFactory;

public class CustomLevelFilterTest {

    @Test
    public void passesOnlyTheUsersLevels() throws Exception {
        Logger log = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        LogUserHolder.setUser(LogUserBean.builder().levels(List.of(Level.INFO, Level.ERROR)).build());
        log.debug("debug");
        log.info("info");
        log.error("error");
        // This thread never sets a user, so it sees the default empty level list; its error
        // appears in neither expected list.
        Thread other = new Thread(() -> log.error("no user"));
        other.start();
        other.join();
        assertEquals(List.of("info"), messages(log, "LEVEL"));
        assertEquals(List.of("info", "error"), messages(log, "LIST"));
        // Threshold 0 covers every status recorded so far; nothing above INFO is expected.
        assertEquals(Status.INFO, new StatusUtil(log.getLoggerContext()).getHighestLevel(0));
    }

    static List<String> messages(Logger log, String appender) {
        return ((ListAppender<ILoggingEvent>) log.getAppender(appender)).list.stream()
                .map(ILoggingEvent::getMessage).toList();
    }
}
