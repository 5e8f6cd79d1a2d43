/*
 * Picks the secondary menu JSON for a presentation classification: the configured JSON is returned
 * only when the classification appears in the given action list, otherwise an empty string.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.config.ConfigInfo;

import java.util.List;

public final class PresentationMenuProvider {

	private ConfigInfo config;
	
	public PresentationMenuProvider(ConfigInfo inConfig) {
		config = inConfig;
	}

	public String getSecondaryMenuJson(String classificationName, List<String> classActions) {
		return classActions.contains(classificationName) ? config.getMeetingPlannerPresentationSecondaryMenuJson() : "";
	}
}
