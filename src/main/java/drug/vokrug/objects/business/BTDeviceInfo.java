/*
 * Holds what is known about one Bluetooth device seen nearby: its address, display name, type
 * code, owner user id, meeting and note counters, first and last server visibility times and a
 * list of notes. Each instance takes a sequential id from a static counter and reports it through
 * the menu identity interface, with the owner id as its user id. When no name is set,
 * getDeviceName falls back to a readable description of the device type built by Utils.
 */
package drug.vokrug.objects.business;

import drug.vokrug.dagger.Components;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.OrangeMenu;

import java.util.ArrayList;

public class BTDeviceInfo implements OrangeMenu.Identifiable{
	/**
	 * Taken from the static counter at construction, so instances get 0, 1, 2 and so on in
	 * creation order; the id belongs to the object, not to the device address.
	 */
	private final Long id = counter++;
	private Long mid;
	private String deviceName;
	private String btAddress;
	private int totalMeetingsCount = 0;
	private int withUserMeetingsCount = 0;
	private int notesOnDeviceCount = 0;
	private long serverTimeOfFirstVisibility;
    private long serverTimeOfLastVisibility;
    private Long ownerId;
    private String deviceType = null;
    /**
     * getNotes hands out this same list, so callers change it in place; notesOnDeviceCount is
     * stored separately and is not computed from it.
     */
    private final ArrayList<BTDeviceNote> notes = new ArrayList<BTDeviceNote>();
    
    /**
     * Возможные типы устройств: 
     * 	winmob - наладонник 
     * 	smart - смартфон 
     * 	phone - телефон
     * 	comp - десктоп
     * 	note - ноутбук
     * 
     */
    
    public static final String LAPTOP = "note";
    public static final String COMP = "comp";
    public static final String PHONE = "phone";
    public static final String SMART_PHONE = "smart";
    public static final String PDA = "winmob";
    
    private boolean shownForUser = false;
    
    private static long counter = 0;
    

	public Long getMid() {
		return mid;
	}
	public void setMid(Long newMid) {
		this.mid = newMid;
	}
	public String getDeviceAddress() {
		return btAddress;
	}
	public void setDeviceAddress(String newAddress) {
		this.btAddress = newAddress;
	}
	public String getDeviceName() {
		// A null name and an empty one are treated alike, so either shows the type description
		// instead.
		if (deviceName == null || deviceName.equals("")){
			return Utils.getHumanRepresentationOfDeviceType(this);
		}
		return deviceName;
	}
	public void setDeviceName(String newName) {
		this.deviceName = newName;
	}
	public int getTotalMeetingsCount() {
		return totalMeetingsCount;
	}
	public void setTotalMeetingsCount(int newTotalMeetingsCount) {
		this.totalMeetingsCount = newTotalMeetingsCount;
	}
	public int getWithUserMeetingsCount() {
		return withUserMeetingsCount;
	}
	public void setWithUserMeetingsCount(int newWithUserMeetingsCount) {
		this.withUserMeetingsCount = newWithUserMeetingsCount;
	}
	public int getNotesOnDeviceCount() {
		return notesOnDeviceCount;
	}
	public void setNotesOnDeviceCount(int newNotesOnDeviceCount) {
		this.notesOnDeviceCount = newNotesOnDeviceCount;
	}
	public ArrayList<BTDeviceNote> getNotes(){
		return notes;
	}
	public boolean isUserDevice(){
		// A null owner, or an owner id of 0 or below, means the device is not linked to a user.
		return ownerId != null && ownerId > 0;
	}
	public Long getOwnerId(){
		return ownerId;
	}
	public void setOwnerId(Long newValue){
		ownerId = newValue;
	}
	public String getDeviceType(){
		return deviceType;
	}
	public void setDeviceType(String newValue){
		deviceType = newValue;
	}
	public void setShownForUser(boolean newValue){
		shownForUser = newValue;
	}
	public boolean isShownForUser(){
		return shownForUser;
	}
	public long getServerTimeOfFirstVisibility() {
		return serverTimeOfFirstVisibility;
	}
	public void setServerTimeOfFirstVisibility(long serverTimeOfFirstVisibility) {
		this.serverTimeOfFirstVisibility = serverTimeOfFirstVisibility;
	}
	public long getServerTimeOfLastVisibility() {
		return serverTimeOfLastVisibility;
	}
	public void setServerTimeOfLastVisibility(long serverTimeOfLastVisibility) {
		this.serverTimeOfLastVisibility = serverTimeOfLastVisibility;
	}
	
	@Override
	public OrangeMenu.Identifiable getIdObject() {
		// No separate identity object is given; the item identifies itself through getId and
		// getUserId.
		return null;
	}
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public Long getUserId() {
		return ownerId;
	}
	
	@Override
	public String toString() {
		return "BTDeviceInfo{"
			+ "deviceName='" + deviceName + '\''
			+ ", ownerId=" + Components.getUserStorageComponent().getUser(ownerId)
			+ '}';
	}
}
