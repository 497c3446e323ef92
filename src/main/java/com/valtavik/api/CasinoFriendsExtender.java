package com.valtavik.api;

/*
 * Extender for CasinoGamesApiService
 * Can be used to get info about current user friends list or user info by id.
 * Implement this interface in your main activity then call CasinoGamesApi.setFriendsExtender(implementation)
 */
public interface CasinoFriendsExtender {
    /**
     * Sentinel passed as tableId to inviteFriendToTable when the invite is not tied to a table.
     */
    public final long INVALID_TABLE_ID = -1; //used for tableId param when there is no table

    public void getFriends(CasinoGetJsonCallback callback);
    public void getUserInfo(String user_id, CasinoGetJsonCallback callback);
    /**
     * tableId is INVALID_TABLE_ID when there is no table.
     */
    public void inviteFriendToTable(String friend_id, GameID gameID, String tableType, long tableId);
    public void getAvatar(String user_id, CasinoGetAvatarCallback callback);
    public void inviteFriendToSlot(String friend_id, SlotsType slotsType);
    public void inviteFriendToBoostTn(String friend_id);
}
