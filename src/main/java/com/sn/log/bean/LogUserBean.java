/*
 * Carries an app name, a user and a list of logback levels, with Lombok generating accessors, a
 * builder and both constructors.
 */
package com.sn.log.bean;

import ch.qos.logback.classic.Level;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LogUserBean {

    String appName;

    String user;

    List<Level> levels;
}
