/*
 * Mutable description of one notification switch: its preference key, default value, title, on and
 * off summaries, server setting codes, dependent keys and the notification type to clean. Every
 * setter except setNotificationDataTypeToClean returns this so calls can be chained. The summaries
 * start empty, both lists start empty and the clean type starts as UNDEFINED.
 */
package drug.vokrug.activity.settings.notifications.entities;

import drug.vokrug.notifications.push.domain.NotificationTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SwitchData {
	
	private final String key;
	private boolean defaultValue;
	private String summaryOn = "";
	private String summaryOff = "";
	private final String title;
	/**
	 * The setter stores the caller's list itself, and the getters return the live lists, so
	 * callers can change this object's state.
	 */
	private List<Integer> serverSettingsCodes = new ArrayList <>();
	private List<String> dependencies = new ArrayList<>();
	private NotificationTypes notificationDataTypeToClean = NotificationTypes.UNDEFINED;
	
	public SwitchData(final String key, final boolean defaultValue, final String title) {
		this.key = key;
		this.defaultValue = defaultValue;
		this.title = title;
	}
	
	/**
	 * Appends to the existing list; duplicates are kept and the list is never cleared.
	 */
	public SwitchData addDependencies(Collection<String> toAdd) {
		this.dependencies.addAll(toAdd);
		return this;
	}
	
	public boolean getDefaultValue(){
		return defaultValue;
	}
	
	public List<String> getDependencies() {
		return dependencies;
	}
	
	public String getKey(){
		return key;
	}
	
	public NotificationTypes getNotificationDataTypeToClean() {
		return notificationDataTypeToClean;
	}
	
	public List<Integer> getServerSettingsCodes() {
		return serverSettingsCodes;
	}
	
	public String getSummaryOff() {
		return summaryOff;
	}
	
	public String getSummaryOn() {
		return summaryOn;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setNotificationDataTypeToClean(NotificationTypes notificationDataTypeToClean) {
		this.notificationDataTypeToClean = notificationDataTypeToClean;
	}
	
	public SwitchData setServerSettingsCodes(List<Integer> serverSettingsCodes) {
		this.serverSettingsCodes = serverSettingsCodes;
		return this;
	}
	
	public SwitchData setSummaryOff(String summaryOff) {
		this.summaryOff = summaryOff;
		return this;
	}
	
	public SwitchData setSummaryOn(String summaryOn) {
		this.summaryOn = summaryOn;
		return this;
	}
}
