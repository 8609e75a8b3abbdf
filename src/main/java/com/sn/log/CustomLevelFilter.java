/*
 * Logback filter that passes or rejects each event by checking its level against the level list of
 * the user from LogUserHolder, replying onMatch when found and onMismatch otherwise; an unstarted
 * filter stays neutral.
 */
package com.sn.log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.filter.AbstractMatcherFilter;
import ch.qos.logback.core.spi.FilterReply;

import com.sn.log.holder.LogUserHolder;

import java.util.List;
import java.util.stream.Stream;

import lombok.Data;

@Data
public class CustomLevelFilter extends AbstractMatcherFilter<ILoggingEvent> {

    Level level;

    @Override
    public FilterReply decide(ILoggingEvent event) {
        List<Level> levels = LogUserHolder.getUser().getLevels();
        if (!isStarted()) {
            return FilterReply.NEUTRAL;
        }
        if (level != null) {
            // With a configured level, the event must both equal that level and appear in the
            // list: with list [INFO, ERROR] and level ERROR, ERROR events match and INFO events
            // mismatch.
            Stream<Level> levelStream =
                    levels.stream().
                            filter(e -> e == event.getLevel()).
                            filter(e -> e == level);
            long count = levelStream.count();
            return count > 0 ? onMatch : onMismatch;
        } else {
            // Without a configured level, any listed event level matches.
            Stream<Level> levelStream = levels.stream().filter(e -> e == event.getLevel());
            long count = levelStream.count();
            return count > 0 ? onMatch : onMismatch;
        }
    }
}
