package com.velnevio.mydefaultpname.janus;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The menus of the Janus config; each secondary menu item holds "id", "title" and "icon".
 */
@Data
public class JanusMenus implements Serializable {

    /**
     * All values are strings, as the config gives them; a missing key reads as null.
     */
    private List<Map<String, String>> secondaryMenu;
}
