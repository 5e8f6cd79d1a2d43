/*
 * Holds presentation display settings that Gson fills from JSON under the serialized names. The
 * four day-format getters pass their stored value through normalizeDayFormat, and equals, hashCode
 * and toString use the same normalized values, so a stored code and the pattern it maps to count
 * as the same setting. numSessionLines has a getter but takes no part in equals, hashCode or
 * toString.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

public final class PresentationSettings {

	/**
	 * Keys absent from the JSON keep these field initializers, because Gson builds the object with
	 * the class's no-argument constructor.
	 */
	@SerializedName("showDateTime")
	private boolean showDateTime = true;
	/**
	 * Each day format may hold a date pattern or one of the codes "0" to "3"; the getters resolve
	 * codes to patterns.
	 */
	@SerializedName("myPlanDayBtnFmt")
	private String myPlanDayFormat = "EEEE";
	@SerializedName("myPlanDayBtnPhoneFmt")
	private String myPlanDayPhoneFormat = "E";
	@SerializedName("isTabbedBrowseByDayEnabled")
	private boolean tabbedBrowseByDayEnabled = true;
	@SerializedName("presDayBtnFmt")
	private String presDayFormat = "EEEE";
	@SerializedName("presDayBtnPhoneFmt")
	private String presDayPhoneFormat = "E";

	@SerializedName("isSuperSessionsEnabled")
	private boolean superSessionsEnabled = false;
	@SerializedName("browseBySuperSessionLabel")
	private String browseBySuperSessionLabel = "Browse By Super Sessions";
	@SerializedName("numSuperSessionLines")
	private int numSuperSessionLines = 2;
	@SerializedName("superSessionTimeDisplayMode")
	private int superSessionTimeDisplayMode = 1;

	@SerializedName("numSessionLines")
	private int numSessionLines = 2;//this is not part of the objects equality

	/**
	 * Whether or not to show the date and time.
	 */
	public boolean isShowDateTime() {
		return showDateTime;
	}

	/**
	 * The date format for day buttons in My Plan.
	 */
	public String getMyPlanDayFormat() {
		// A stored "2" comes back as "E, MMM dd", and a stored pattern such as "MMM d" comes back
		// unchanged.
		return normalizeDayFormat(myPlanDayFormat);
	}

	/**
	 * Phone specific date format for day buttons in My Plan.
	 */
	public String getMyPlanDayPhoneFormat() {
		return normalizeDayFormat(myPlanDayPhoneFormat);
	}

	/**
	 * Date format for day buttons in Meeting Planner Browse.
	 */
	public String getPresDayFormat() {
		return normalizeDayFormat(presDayFormat);
	}

	/**
	 * Phone specific date format for day buttons in Meeting Planner Browse.
	 */
	public String getPresDayPhoneFormat() {
		return normalizeDayFormat(presDayPhoneFormat);
	}

	/**
	 * Maps the codes "0" to "3" to preset date patterns; an empty or null value falls back to "E".
	 */
	private static String normalizeDayFormat(String dayFormat) {
		// Codes are matched as exact strings, so values like " 1" or "01" are not mapped and pass
		// through as patterns.
		if ("0".equals(dayFormat)) {
			dayFormat = "EEEE";
		} else if ("1".equals(dayFormat)) {
			dayFormat = "E";
		} else if ("2".equals(dayFormat)) {
			dayFormat = "E, MMM dd";
		} else if ("3".equals(dayFormat)) {
			dayFormat = "EEEE, MMMM dd";
		}

		// The mapped patterns are never empty, so only an unmapped value that
		// StringUtils.isNotEmpty rejects reaches this fallback.
		if (!StringUtils.isNotEmpty(dayFormat)) {
			dayFormat = "E";
		}

		return dayFormat;
	}

	/**
	 * Whether or not to show day tabs in Browse
	 */
	public boolean isTabbedBrowseByDayEnabled() {
		return tabbedBrowseByDayEnabled;
	}

	/**
	 * Whether or not browsing by Super Session is enabled.
	 */
	public boolean isSuperSessionsEnabled() {
		return superSessionsEnabled;
	}

	/**
	 * This is the title for the Browse by Super Session button.
	 */
	public String getBrowseBySuperSessionLabel() {
		return browseBySuperSessionLabel;
	}

	/**
	 * The number of lines to show for each Super Session row item.
	 */
	public int getNumSuperSessionLines() {
		return numSuperSessionLines;
	}

	/**
	 * How the Super Session time is displayed.
	 */
	public int getSuperSessionTimeDisplayMode() {
		return superSessionTimeDisplayMode;
	}

	/**
	 * Left out of toString as well as equality.
	 */
	public int getNumSessionLines() { return numSessionLines; }

	@Override
	public boolean equals(Object o) {
		// Formats are compared after normalizing, so a myPlanDayFormat of "0" equals one of
		// "EEEE", since both normalize to "EEEE".
		if (o == this) return true;
		if (!(o instanceof PresentationSettings)) return false;
		PresentationSettings other = (PresentationSettings) o;
		// Both sides must accept each other through canEqual; because this class is final, the
		// check passes for any PresentationSettings.
		if (!other.canEqual(this)) return false;
		if (this.showDateTime != other.showDateTime) return false;
		String this$myPlanDayFmt = normalizeDayFormat(this.myPlanDayFormat);
		String other$myPlanDayFmt = normalizeDayFormat(other.myPlanDayFormat);
		if (this$myPlanDayFmt == null ? other$myPlanDayFmt != null : !this$myPlanDayFmt.equals(other$myPlanDayFmt)) return false;
		String this$myPlanDayPhoneFormat = normalizeDayFormat(this.myPlanDayPhoneFormat);
		String other$myPlanDayPhoneFormat = normalizeDayFormat(other.myPlanDayPhoneFormat);
		if (this$myPlanDayPhoneFormat == null ? other$myPlanDayPhoneFormat != null : !this$myPlanDayPhoneFormat.equals(other$myPlanDayPhoneFormat)) return false;
		if (this.tabbedBrowseByDayEnabled != other.tabbedBrowseByDayEnabled) return false;
		String this$presentationDayFormat = normalizeDayFormat(this.presDayFormat);
		String other$presentationDayFormat = normalizeDayFormat(other.presDayFormat);
		if (this$presentationDayFormat == null ? other$presentationDayFormat != null : !this$presentationDayFormat.equals(other$presentationDayFormat)) return false;
		String this$presentationDayPhoneFormat = normalizeDayFormat(this.presDayPhoneFormat);
		String other$presentationDayPhoneFormat = normalizeDayFormat(other.presDayPhoneFormat);
		if (this$presentationDayPhoneFormat == null ? other$presentationDayPhoneFormat != null : !this$presentationDayPhoneFormat.equals(other$presentationDayPhoneFormat)) return false;
		if (this.superSessionsEnabled != other.superSessionsEnabled) return false;
		// The label is compared exactly as stored, with no trimming or normalizing, so a
		// difference in case or spacing makes the objects unequal.
		String this$browseBySuperSessionLabel = this.browseBySuperSessionLabel;
		String other$browseBySuperSessionLabel = other.browseBySuperSessionLabel;
		if (this$browseBySuperSessionLabel == null ? other$browseBySuperSessionLabel != null : !this$browseBySuperSessionLabel.equals(other$browseBySuperSessionLabel))
			return false;
		if (this.numSuperSessionLines != other.numSuperSessionLines) return false;
		if (this.superSessionTimeDisplayMode != other.superSessionTimeDisplayMode) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof PresentationSettings;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields as equals and normalizes the formats the same way, so equal
		// objects always get equal hashes; numSessionLines is left out here too.
		int PRIME = 59;
		int result = 1;
		// Each step multiplies by 59 and adds the field's part: true adds 79, false adds 97, and a
		// null string adds 43. With showDateTime true, the first step gives 1*59+79 = 138.
		result = result * PRIME + (this.showDateTime ? 79 : 97);
		String $myPlanDayFmt = normalizeDayFormat(this.myPlanDayFormat);
		result = result * PRIME + ($myPlanDayFmt == null ? 43 : $myPlanDayFmt.hashCode());
		String $myPlanDayPhoneFormat = normalizeDayFormat(this.myPlanDayPhoneFormat);
		result = result * PRIME + ($myPlanDayPhoneFormat == null ? 43 : $myPlanDayPhoneFormat.hashCode());
		result = result * PRIME + (this.tabbedBrowseByDayEnabled ? 79 : 97);
		String $presentationDayFormat = normalizeDayFormat(this.presDayFormat);
		result = result * PRIME + ($presentationDayFormat == null ? 43 : $presentationDayFormat.hashCode());
		String $presentationDayPhoneFormat = normalizeDayFormat(this.presDayPhoneFormat);
		result = result * PRIME + ($presentationDayPhoneFormat == null ? 43 : $presentationDayPhoneFormat.hashCode());
		result = result * PRIME + (this.superSessionsEnabled ? 79 : 97);
		String $browseBySuperSessionLabel = this.browseBySuperSessionLabel;
		result = result * PRIME + ($browseBySuperSessionLabel == null ? 43 : $browseBySuperSessionLabel.hashCode());
		result = result * PRIME + this.numSuperSessionLines;
		result = result * PRIME + this.superSessionTimeDisplayMode;
		return result;
	}

	@Override
	public String toString() {
		// Prints the formats through the getters, so a stored "1" shows as E; numSessionLines is
		// not printed.
		return "PresentationSettings(showDateTime=" + this.showDateTime + ", myPlanDayButtonFormat=" +
				this.getMyPlanDayFormat() +
				", myPlanDayButtonPhoneFormat=" + this.getMyPlanDayPhoneFormat() +
				", isTabbedBrowseByDayEnabled=" + this.tabbedBrowseByDayEnabled + ", presentationDayButtonFormat=" +
				this.getPresDayFormat() +
				", presentationDayButtonPhoneFormat=" + this.getPresDayPhoneFormat() + ", superSessionsEnabled=" +
				this.superSessionsEnabled +
				", browseBySuperSessionLabel=" + this.browseBySuperSessionLabel + ", numberOfSuperSessionLines=" +
				this.numSuperSessionLines +
				", superSessionTimeDisplayMode=" + this.superSessionTimeDisplayMode + ")";
	}
}
