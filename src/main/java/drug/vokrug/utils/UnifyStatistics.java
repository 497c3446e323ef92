/*
 * Turns each named client action into one analytics call: every public static method hands a fixed
 * event name to Statistics.trackStats2, followed by alternating key and value strings when the
 * event has arguments. The class has no fields and returns nothing, so calls can come in any
 * order, from any thread or screen, without affecting one another. Boolean and int arguments
 * become text through String.valueOf before the call, while String arguments are passed on
 * unchanged with no null or empty check. The nested empty annotation types tag those String
 * parameters with the role of their value, but they list no permitted values.
 */
package drug.vokrug.utils;

import drug.vokrug.stats.Statistics;

/**
 * Only static methods and nested annotation types live here. The implicit public constructor still
 * exists, but an instance adds nothing, so callers use the static methods directly.
 */
public class UnifyStatistics {

    /**
     * With deeplink true, push false and type t, the call becomes trackStats2("clientAppOpened",
     * "type", t, "push", "false", "deeplink", "true"). The parameters run alphabetically by key,
     * but the pairs are passed in a different order. Keep each key string next to its own variable
     * when editing, because trackStats2 receives only positional strings and cannot catch a
     * swapped value.
     */
    public static void clientAppOpened(boolean deeplink, boolean push, @ClientAppOpenedType String type) {
        Statistics.trackStats2("clientAppOpened",
                "type", type,
                "push", String.valueOf(push),
                "deeplink", String.valueOf(deeplink)
        );
    }

    /**
     * Seven pairs, more than any other event here. length is an int sent as decimal text, so 0
     * becomes "0" and a negative value keeps its minus sign. ghost and hasHistory become "true" or
     * "false". The signature is alphabetical while the pair list starts with source and user, so a
     * new field has to be added in both places and matched by name, not by position.
     */
    public static void clientSendMessage(@ClientSendMessageContent String content, boolean ghost, boolean hasHistory, int length, @ClientSendMessageReceiverGender String receiverGender, @Source String source, @ClientSendMessageUser String user) {
        Statistics.trackStats2("clientSendMessage",
                "source", source,
                "user", user,
                "content", content,
                "ghost", String.valueOf(ghost),
                "length", String.valueOf(length),
                "receiverGender", receiverGender,
                "hasHistory", String.valueOf(hasHistory)
        );
    }

    /**
     * errorType is sent only as its decimal text, so 3 becomes "3". No translation to a name
     * happens here, so whatever reads the event has to interpret the raw number itself.
     */
    public static void clientSendMessageError(int errorType) {
        Statistics.trackStats2("clientSendMessageError",
                "errorType", String.valueOf(errorType));
    }

    /**
     * Three annotated strings are forwarded unchanged. The shared Source tag on source is also
     * used by many other events, so the same value set can be compared across them.
     */
    public static void clientOpenChat(@ClientOpenChatMethod String method, @Source String source, @ClientOpenChatUser String user) {
        Statistics.trackStats2("clientOpenChat",
                "source", source,
                "user", user,
                "method", method);
    }

    /**
     * Single-pair screen events follow this shape: one annotated string under the key "method".
     * The events, search and guests screen methods below repeat it with their own tags.
     */
    public static void clientChatsScreen(@ClientChatsScreenMethod String method) {
        Statistics.trackStats2("clientChatsScreen",
                "method", method);
    }

    /**
     * A no-argument event calls trackStats2 with the name alone, so only the occurrence is
     * recorded, with no extra keys. Many methods below share this shape.
     */
    public static void clientFriendsScreen() {
        Statistics.trackStats2("clientFriendsScreen");
    }

    public static void clientEventsScreen(@ClientEventsScreenMethod String method) {
        Statistics.trackStats2("clientEventsScreen",
                "method", method);
    }

    /**
     * The signature lists bcType first, but the call sends method first. The keys still pair
     * correctly because each key string sits beside its own variable.
     */
    public static void clientBroadcastScreen(@ClientBroadcastScreenBcType String bcType, @ClientBroadcastScreenMethod String method) {
        Statistics.trackStats2("clientBroadcastScreen",
                "method", method,
                "bcType", bcType);
    }

    /**
     * This sends a "type" key, unlike clientSearchScreen just below, which sends "method". The two
     * are separate events even though both concern search.
     */
    public static void clientSearch(@ClientSearchType String type) {
        Statistics.trackStats2("clientSearch", "type", type);
    }

    public static void clientSearchScreen(@ClientSearchScreenMethod String method) {
        Statistics.trackStats2("clientSearchScreen", "method", method);
    }

    public static void clientSelfProfile() {
        Statistics.trackStats2("clientSelfProfile");
    }

    /**
     * Records a profile view with where it was opened from and an annotated user value. Both
     * strings go through unchanged.
     */
    public static void clientUserProfile(@Source String source, @ClientUserProfileUser String user) {
        Statistics.trackStats2("clientUserProfile",
                "source", source,
                "user", user);
    }

    public static void clientGuestsScreen(@ClientGuestsScreenMethod String method) {
        Statistics.trackStats2("clientGuestsScreen", "method", method);
    }

    /**
     * Shares its key layout (type, then method) with clientLogin below. Only the event name and
     * the two annotation types tell them apart.
     */
    public static void clientSignIn(@ClientSignInMethod String method, @ClientSignInType String type) {
        Statistics.trackStats2("clientSignIn",
                "type", type,
                "method", method);
    }

    /**
     * deeplink is rendered as "true" or "false", the same way clientAppOpened and clientFirstLogin
     * render theirs. This keeps that key comparable across the three events.
     */
    public static void clientSignUp(boolean deeplink, @ClientSignUpType String type) {
        Statistics.trackStats2("clientSignUp",
                "type", type,
                "deeplink", String.valueOf(deeplink));
    }

    public static void clientWelcomeScreen() {
        Statistics.trackStats2("clientWelcomeScreen");
    }

    /**
     * Identical in shape to clientSignIn: type and method, with type passed first although method
     * comes first in the signature.
     */
    public static void clientLogin(@ClientLoginMethod String method, @ClientLoginType String type) {
        Statistics.trackStats2("clientLogin",
                "type", type,
                "method", method);
    }

    /**
     * The failure event carries no reason key, unlike clientRegisterPhoneFail and
     * clientRecoverPassFail, which each send one.
     */
    public static void clientLoginFail() {
        Statistics.trackStats2("clientLoginFail");
    }

    public static void clientRegisterPhone() {
        Statistics.trackStats2("clientRegisterPhone");
    }

    /**
     * reason is an annotated string. Its values come entirely from the caller, since this method
     * does no mapping.
     */
    public static void clientRegisterPhoneFail(@ClientRegisterPhoneFailReason String reason) {
        Statistics.trackStats2("clientRegisterPhoneFail",
                "reason", reason);
    }

    /**
     * deeplink becomes "true" or "false"; type passes through as given.
     */
    public static void clientFirstLogin(boolean deeplink, @ClientFirstLoginType String type) {
        Statistics.trackStats2("clientFirstLogin",
                "type", type,
                "deeplink", String.valueOf(deeplink));
    }

    /**
     * Sends the outcome under "result", while the matching fail event below uses "reason".
     * Analyses that join the two events need both key names.
     */
    public static void clientRecoverPass(@ClientRecoverPassResult String result) {
        Statistics.trackStats2("clientRecoverPass", "result", result);
    }

    public static void clientRecoverPassFail(@ClientRecoverPassFailReason String reason) {
        Statistics.trackStats2("clientRecoverPassFail",
                "reason", reason);
    }

    /**
     * Sends a single "result" value. Nothing here links it to the call-verify events that follow.
     */
    public static void clientGetVerifyOptions(@ClientGetVerifyOptionsResult String result) {
        Statistics.trackStats2("clientGetVerifyOptions", "result", result);
    }

    /**
     * This starts the call-verify family: initiate, finalize and check each have a plain event and
     * a Fail variant. Each Fail variant sends one "reason" key.
     */
    public static void clientCallVerifyInitiate() {
        Statistics.trackStats2("clientCallVerifyInitiate");
    }

    /**
     * Unlike the check failure, this reason parameter has no annotation, so any string is accepted
     * and sent unchanged.
     */
    public static void clientCallVerifyInitiateFail(String reason) {
        Statistics.trackStats2("clientCallVerifyInitiateFail",
                "reason", reason);
    }

    public static void clientCallVerifyFinalize() {
        Statistics.trackStats2("clientCallVerifyFinalize");
    }

    /**
     * Same shape as the initiate failure: an unannotated reason under the key "reason".
     */
    public static void clientCallVerifyFinalizeFail(String reason) {
        Statistics.trackStats2("clientCallVerifyFinalizeFail",
                "reason", reason);
    }

    public static void clientCallVerifyCheck() {
        Statistics.trackStats2("clientCallVerifyCheck");
    }

    /**
     * Of the three verify Fail methods, only this one tags its reason with a dedicated annotation.
     */
    public static void clientCallVerifyCheckFail(@ClientCallVerifyCheckFailReason String reason) {
        Statistics.trackStats2("clientCallVerifyCheckFail",
                "reason", reason);
    }

    /**
     * No-argument events with no order between them. Each call records one occurrence, and
     * repeated calls record repeats.
     */
    public static void clientPassSmsReceived() {
        Statistics.trackStats2("clientPassSmsReceived");
    }

    public static void clientPassOldSmsFound() {
        Statistics.trackStats2("clientPassOldSmsFound");
    }

    /**
     * Screen-shown events in this run take no arguments, so the event name alone tells them apart.
     * A new screen needs a new method and name.
     */
    public static void clientScreenWelcome() {
        Statistics.trackStats2("clientScreenWelcome");
    }

    public static void clientScreenInviterProfileOnLanding() {
        Statistics.trackStats2("clientScreenInviterProfileOnLanding");
    }

    public static void clientScreenWaitCall() {
        Statistics.trackStats2("clientScreenWaitCall");
    }

    public static void clientScreenWaitSms() {
        Statistics.trackStats2("clientScreenWaitSms");
    }

    public static void clientScreenRecoveryPhoneInput() {
        Statistics.trackStats2("clientScreenRecoveryPhoneInput");
    }

    public static void clientScreenRegPhoneInput() {
        Statistics.trackStats2("clientScreenRegPhoneInput");
    }

    public static void clientScreenInfoPermissions() {
        Statistics.trackStats2("clientScreenInfoPermissions");
    }

    public static void clientTapLogin() {
        Statistics.trackStats2("clientTapLogin");
    }

    /**
     * The argument is called source but is sent under the key "screen", not "source" as in the
     * other methods. Reports on this event must look for "screen".
     */
    public static void clientTapRequestPass(@Source String source) {
        Statistics.trackStats2("clientTapRequestPass", "screen", source);
    }

    public static void clientTapRerequestPass() {
        Statistics.trackStats2("clientTapRerequestPass");
    }

    public static void clientTapInfoPermissionsGo() {
        Statistics.trackStats2("clientTapInfoPermissionsGo");
    }

    /**
     * Result and permission type go out as two strings, with type first. A denied and a granted
     * answer differ only in the result value.
     */
    public static void clientPermission(@ClientPermissionResult String result, @ClientPermissionType String type) {
        Statistics.trackStats2("clientPermission",
                "type", type,
                "result", result);
    }

    public static void clientUploadPhoto() {
        Statistics.trackStats2("clientUploadPhoto");
    }

    /**
     * One annotated type string, with no count or amount. Purchase details go through
     * clientTapVote and clientVoteBought further down.
     */
    public static void clientVote(@ClientVoteType String type) {
        Statistics.trackStats2("clientVote", "type", type);
    }

    /**
     * category is an int sent as its decimal text, so 12 becomes "12". No lookup of a name happens
     * here.
     */
    public static void clientSendGift(int category) {
        Statistics.trackStats2("clientSendGift",
                "category", String.valueOf(category));
    }

    /**
     * Two annotated strings, sent with bcType before content.
     */
    public static void clientBroadcast(@ClientBroadcastBcType String bcType, @ClientBroadcastContent String content) {
        Statistics.trackStats2("clientBroadcast",
                "bcType", bcType,
                "content", content);
    }

    public static void clientSetStatus() {
        Statistics.trackStats2("clientSetStatus");
    }

    /**
     * Uses the same "category" key and int-to-text conversion as clientBuyBadge just below. Only
     * the event name shows whether the badge was set or bought.
     */
    public static void clientSetBadge(int category) {
        Statistics.trackStats2("clientSetBadge",
                "category", String.valueOf(category));
    }

    public static void clientBuyBadge(int category) {
        Statistics.trackStats2("clientBuyBadge",
                "category", String.valueOf(category));
    }

    /**
     * The shared Source tag marks where activation started. Nothing else is attached.
     */
    public static void clientActivateVIP(@Source String source) {
        Statistics.trackStats2("clientActivateVIP",
                "source", source);
    }

    /**
     * Records a friendship request with its source. The reject and accept events that follow carry
     * no arguments.
     */
    public static void clientRequestFriendship(@Source String source) {
        Statistics.trackStats2("clientRequestFriendship",
                "source", source);
    }

    public static void clientRejectFriendship() {
        Statistics.trackStats2("clientRejectFriendship");
    }

    public static void clientAcceptFriendship() {
        Statistics.trackStats2("clientAcceptFriendship");
    }

    /**
     * No amount is attached. Coin purchase sums travel through clientPurchaseCoins and
     * clientCoinsPurchased instead.
     */
    public static void clientMakePayment() {
        Statistics.trackStats2("clientMakePayment");
    }

    public static void clientLogOut() {
        Statistics.trackStats2("clientLogOut");
    }

    public static void clientCrashHappened() {
        Statistics.trackStats2("clientCrashHappened");
    }

    /**
     * hasFaceOnPhoto becomes "true" or "false" and is sent after sex, the reverse of the parameter
     * order.
     */
    public static void clientSearchFaceFilter(boolean hasFaceOnPhoto, @ClientSearchFaceFilterSex String sex) {
        Statistics.trackStats2("clientSearchFaceFilter",
                "sex", sex,
                "hasFaceOnPhoto", String.valueOf(hasFaceOnPhoto));
    }

    /**
     * Four annotated strings: sdk, method, source and type. Their call order differs from the
     * alphabetical signature, so match them by name when editing.
     */
    public static void clientAdvertising(@ClientAdvertisingMethod String method, @ClientAdvertisingSdk String sdk, @Source String source, @ClientAdvertisingType String type) {
        Statistics.trackStats2("clientAdvertising",
                "sdk", sdk,
                "method", method,
                "source", source,
                "type", type);
    }

    /**
     * hasText is rendered as "true" or "false"; photoSource and type go through as given.
     */
    public static void clientNewsPost(boolean hasText, @ClientNewsPostPhotoSource String photoSource, @ClientNewsPostType String type) {
        Statistics.trackStats2("clientNewsPost",
                "type", type,
                "photoSource", photoSource,
                "hasText", String.valueOf(hasText));
    }

    /**
     * enabled is the only non-string argument and becomes "true" or "false". The other three are
     * annotated strings sent unchanged.
     */
    public static void clientNotifications(@ClientNotificationsContent String content, boolean enabled, @Source String source, @ClientNotificationsType String type) {
        Statistics.trackStats2("clientNotifications",
                "type", type,
                "content", content,
                "enabled", String.valueOf(enabled),
                "source", source);
    }

    /**
     * Delete, repost and like below share the type and source keys; delete and like also send
     * user. They differ only in event name and tag types.
     */
    public static void clientNewsPostDelete(@Source String source, @ClientNewsPostDeleteType String type, @ClientNewsPostDeleteUser String user) {
        Statistics.trackStats2("clientNewsPostDelete",
                "type", type,
                "user", user,
                "source", source);
    }

    public static void clientNewsRepost(@Source String source, @ClientNewsRepostType String type) {
        Statistics.trackStats2("clientNewsRepost",
                "type", type,
                "source", source);
    }

    public static void clientNewsPostLike(@Source String source, @ClientNewsPostLikeType String type, @ClientNewsPostLikeUser String user) {
        Statistics.trackStats2("clientNewsPostLike",
                "type", type,
                "user", user,
                "source", source);
    }

    /**
     * duration is an int sent as whole-number text, so 90 becomes "90". No unit conversion happens
     * here; whatever unit the caller passes is what gets recorded.
     */
    public static void clientStreaming(int duration, @ClientStreamingMode String mode) {
        Statistics.trackStats2("clientStreaming",
                        "mode", mode,
                        "duration", String.valueOf(duration)
        );
    }

    /**
     * Mirrors clientSendMessage without the hasHistory and source keys. ghost and length are
     * converted the same way, so values can be compared across the two events.
     */
    public static void clientPlayMessage(@ClientPlayMessageContent String content, boolean ghost, int length, @ClientPlayMessageReceiverGender String receiverGender, @ClientPlayMessageUser String user) {
        Statistics.trackStats2("clientPlayMessage",
                "user", user,
                "content", content,
                "ghost", String.valueOf(ghost),
                "length", String.valueOf(length),
                "receiverGender", receiverGender);
    }

    /**
     * group is an unannotated string sent as given. No check ties it to a known experiment.
     */
    public static void clientExperimentABTest(String group) {
        Statistics.trackStats2("clientExperimentABTest",
                "group", group);
    }

    public static void clientTapAutoDetectCity() {
        Statistics.trackStats2("clientTapAutoDetectCity");
    }

    public static void clientDetectLocation() {
        Statistics.trackStats2("clientDetectLocation");
    }

    public static void clientDetectLocationFail() {
        Statistics.trackStats2("clientDetectLocationFail");
    }

    /**
     * force becomes "true" or "false". This is the only key on the event.
     */
    public static void clientSendLocation(boolean force) {
        Statistics.trackStats2("clientSendLocation",
                "force", String.valueOf(force));
    }

    public static void clientScreenCitySelection() {
        Statistics.trackStats2("clientScreenCitySelection");
    }

    public static void clientTapSelectCity() {
        Statistics.trackStats2("clientTapSelectCity");
    }

    /**
     * The onboarding start and finish events carry no data. Matching one to the other is left to
     * whatever reads the events.
     */
    public static void clientOnboardingStart() {
        Statistics.trackStats2("clientOnboardingStart");
    }

    public static void clientOnboardingFinish() {
        Statistics.trackStats2("clientOnboardingFinish");
    }

    public static void clientScreenAddFriends() {
        Statistics.trackStats2("clientScreenAddFriends");
    }

    public static void clientTapAddFriendsSkip() {
        Statistics.trackStats2("clientTapAddFriendsSkip");
    }

    public static void clientTapAddFriendsGo() {
        Statistics.trackStats2("clientTapAddFriendsGo");
    }

    public static void clientTapAddFriendsGoOnPreventSkip() {
        Statistics.trackStats2("clientTapAddFriendsGoOnPreventSkip");
    }

    /**
     * count is already a String and is forwarded as is, unlike the int categories, which are
     * converted here. The caller decides its formatting, so "5" and "05" would be recorded as
     * different values.
     */
    public static void clientContactsFound(String count) {
        Statistics.trackStats2("clientContactsFound",
                "count", count);
    }

    public static void clientTapAddFriendsAddAll(String count) {
        Statistics.trackStats2("clientTapAddFriendsAddAll",
                "count", count);
    }

    public static void clientTapAddFriendsAddSelected(String count) {
        Statistics.trackStats2("clientTapAddFriendsAddSelected",
                "count", count);
    }

    // Screen Invite Friends
    public static void clientScreenInviteFriends(@AndroidAppInviteSourcesSource String source) {
        // Screen, SMS invite and social invite events share the invite-source tag, so one set of
        // source values spans the invite screens.
        Statistics.trackStats2("clientScreenInviteFriends",
                "source", source);
    }

    /**
     * app is an unannotated free string, sent under "app".
     */
    public static void clientTapInviteViaExternalApp(String app) {
        Statistics.trackStats2("clientTapInviteViaExternalApp",
                "app", app);
    }

    /**
     * name and source are both tagged, but the call sends source first.
     */
    public static void clientTapInviteContactBySms(@ClientTapInviteContactBySmsName String name, @AndroidAppInviteSourcesSource String source) {
        Statistics.trackStats2("clientTapInviteContactBySms",
                "source", source,
                "name", name);
    }

    public static void clientTapInviteSocial(@AndroidAppInviteSourcesSource String source) {
        Statistics.trackStats2("clientTapInviteSocial",
                "source", source);
    }

    /**
     * The shown and tap events for this prompt each send one "type" string under their own tag
     * types.
     */
    public static void clientVipNoRepliesShown(@ClientVipNoRepliesShownType String type) {
        Statistics.trackStats2("clientVipNoRepliesShown",
                "type", type);
    }

    public static void clientTapVipNoReplies(@ClientTapVipNoRepliesType String type) {
        Statistics.trackStats2("clientTapVipNoReplies",
                "type", type);
    }

    /**
     * Uses the shared Source tag rather than a feature-specific one.
     */
    public static void clientTapEnableIncognito(@Source String source) {
        Statistics.trackStats2("clientTapEnableIncognito",
                "source", source);
    }

    /**
     * Screen view, purchase attempt and completed purchase below use separate tag types for
     * source, type and period. Only the attempt adds "input".
     */
    public static void clientScreenPurchaseVip(@ClientScreenPurchaseVipSource String source, @ClientScreenPurchaseVipType String type) {
        Statistics.trackStats2("clientScreenPurchaseVip",
                "source", source,
                "type", type);
    }

    /**
     * Four annotated strings, sent in the order period, input, type, source. This differs from the
     * signature, so edits must follow key names.
     */
    public static void clientPurchaseVip(@ClientPurchaseVipInput String input, @ClientPurchaseVipPeriod String period, @ClientPurchaseVipSource String source, @ClientPurchaseVipType String type) {
        Statistics.trackStats2("clientPurchaseVip",
                "period", period,
                "input", input,
                "type", type,
                "source", source);
    }

    /**
     * Same keys as clientPurchaseVip minus input. Comparing the two events therefore shows
     * attempts against completions by period, type and source.
     */
    public static void clientVipPurchased(@ClientVipPurchasedPeriod String period, @ClientVipPurchasedSource String source, @ClientVipPurchasedType String type) {
        Statistics.trackStats2("clientVipPurchased",
                "period", period,
                "type", type,
                "source", source);
    }

    /**
     * The confirm screen and its buy and cancel taps are three argument-free events. Each records
     * one occurrence.
     */
    public static void clientScreenVipPurchaseCoinsConfirm() {
        Statistics.trackStats2("clientScreenVipPurchaseCoinsConfirm");
    }

    public static void clientTapScreenVipPurchaseCoinsConfirmBuy() {
        Statistics.trackStats2("clientTapScreenVipPurchaseCoinsConfirmBuy");
    }

    public static void clientTapScreenVipPurchaseCoinsConfirmCancel() {
        Statistics.trackStats2("clientTapScreenVipPurchaseCoinsConfirmCancel");
    }

    public static void clientTapAboutYourselfWaitOk() {
        Statistics.trackStats2("clientTapAboutYourselfWaitOk");
    }

    public static void clientScreenWelcomeDontLeave() {
        Statistics.trackStats2("clientScreenWelcomeDontLeave");
    }

    public static void clientTapScreenWelcomeDontLeaveExit() {
        Statistics.trackStats2("clientTapScreenWelcomeDontLeaveExit");
    }

    /**
     * Settings events from here on take no arguments. The privacy toggles get separate Enable and
     * Disable events instead of a boolean key.
     */
    public static void clientScreenSettings() {
        Statistics.trackStats2("clientScreenSettings");
    }

    public static void clientScreenSettingsPrivacy() {
        Statistics.trackStats2("clientScreenSettingsPrivacy");
    }

    public static void clientTapSettingsPrivacyShowInSearchEnable() {
        Statistics.trackStats2("clientTapSettingsPrivacyShowInSearchEnable");
    }

    public static void clientTapSettingsPrivacyShowInSearchDisable() {
        Statistics.trackStats2("clientTapSettingsPrivacyShowInSearchDisable");
    }

    public static void clientTapSettingsPrivacyMessages() {
        Statistics.trackStats2("clientTapSettingsPrivacyMessages");
    }

    /**
     * Each privacy choice (all or friends) is a separate event name. Adding a new choice needs a
     * new method, not a new value.
     */
    public static void clientSelectSettingsPrivacyMessagesAll() {
        Statistics.trackStats2("clientSelectSettingsPrivacyMessagesAll");
    }

    public static void clientSelectSettingsPrivacyMessagesFriends() {
        Statistics.trackStats2("clientSelectSettingsPrivacyMessagesFriends");
    }

    public static void clientTapSettingsPrivacyAttachments() {
        Statistics.trackStats2("clientTapSettingsPrivacyAttachments");
    }

    public static void clientSelectSettingsPrivacyAttachmentsAll() {
        Statistics.trackStats2("clientSelectSettingsPrivacyAttachmentsAll");
    }

    public static void clientSelectSettingsPrivacyAttachmentsFriends() {
        Statistics.trackStats2("clientSelectSettingsPrivacyAttachmentsFriends");
    }

    public static void clientTapSettingsPrivacyStatusHistory() {
        Statistics.trackStats2("clientTapSettingsPrivacyStatusHistory");
    }

    public static void clientSelectSettingsPrivacyStatusHistoryAll() {
        Statistics.trackStats2("clientSelectSettingsPrivacyStatusHistoryAll");
    }

    public static void clientSelectSettingsPrivacyStatusHistoryFriends() {
        Statistics.trackStats2("clientSelectSettingsPrivacyStatusHistoryFriends");
    }

    public static void clientTapSettingsPrivacyIncognitoEnable() {
        Statistics.trackStats2("clientTapSettingsPrivacyIncognitoEnable");
    }

    public static void clientTapSettingsPrivacyIncognitoDisable() {
        Statistics.trackStats2("clientTapSettingsPrivacyIncognitoDisable");
    }

    public static void clientTapScreenWelcomeDontLeaveGo() {
        Statistics.trackStats2("clientTapScreenWelcomeDontLeaveGo");
    }

    public static void clientScreenAboutYourself() {
        Statistics.trackStats2("clientScreenAboutYourself");
    }

    public static void clientScreenAboutYourselfWait() {
        Statistics.trackStats2("clientScreenAboutYourselfWait");
    }

    public static void clientScreenAboutYourselfAddCity() {
        Statistics.trackStats2("clientScreenAboutYourselfAddCity");
    }

    public static void clientTapAboutYourselfAddCityGo() {
        Statistics.trackStats2("clientTapAboutYourselfAddCityGo");
    }

    public static void clientTapAboutYourselfAddCitySkip() {
        Statistics.trackStats2("clientTapAboutYourselfAddCitySkip");
    }

    public static void clientScreenLoginPhoneInput() {
        Statistics.trackStats2("clientScreenLoginPhoneInput");
    }

    public static void clientScreenInfoAlreadyRegistered() {
        Statistics.trackStats2("clientScreenInfoAlreadyRegistered");
    }

    public static void clientTapInfoAlreadyRegisteredLogin() {
        Statistics.trackStats2("clientTapInfoAlreadyRegisteredLogin");
    }

    public static void clientTapInfoAlreadyRegisteredChange() {
        Statistics.trackStats2("clientTapInfoAlreadyRegisteredChange");
    }

    /**
     * Records a call-verify timeout with no reason key. It is separate from the three verify Fail
     * methods above.
     */
    public static void clientCallVerifyTimeOut() {
        Statistics.trackStats2("clientCallVerifyTimeOut");
    }

    /**
     * The change-number screens, from current and new to success, are separate no-argument events
     * with nothing linking them.
     */
    public static void clientScreenChangeNumber() {
        Statistics.trackStats2("clientScreenChangeNumber");
    }

    public static void clientScreenChangeNumberCurrent() {
        Statistics.trackStats2("clientScreenChangeNumberCurrent");
    }

    public static void clientScreenChangeNumberNew() {
        Statistics.trackStats2("clientScreenChangeNumberNew");
    }

    public static void clientScreenChangeNumberSuccess() {
        Statistics.trackStats2("clientScreenChangeNumberSuccess");
    }

    /**
     * reason is annotated and sent unchanged under "reason".
     */
    public static void clientRequestPassFail(@ClientRequestPassFailReason String reason) {
        Statistics.trackStats2("clientRequestPassFail", "reason", reason);
    }

    // Screen Status
    public static void clientScreenSetStatus(@AndroidAppStatusSourcesSource String source) {
        // The screen and tap status events share the status-source tag. This lets the two be
        // matched by source.
        Statistics.trackStats2("clientScreenSetStatus",
                "source", source);
    }

    public static void clientTapSetStatus(@AndroidAppStatusSourcesSource String source) {
        Statistics.trackStats2("clientTapSetStatus",
                "source", source);
    }

    // Screen Badge
    public static void clientScreenBadges(@AndroidAppBadgeSourcesSource String source) {
        // The badge events down to clientBadgeBought share one badge-source tag. Only
        // clientTapBuyBadge adds a coins string.
        Statistics.trackStats2("clientScreenBadges",
                "source", source);
    }

    public static void clientModalBadges(@AndroidAppBadgeSourcesSource String source) {
        Statistics.trackStats2("clientModalBadges",
                "source", source);
    }

    public static void clientTapSetBadge(@AndroidAppBadgeSourcesSource String source) {
        Statistics.trackStats2("clientTapSetBadge",
                "source", source);
    }

    /**
     * coins is a String, not an int, so it is sent exactly as the caller formats it.
     */
    public static void clientTapBuyBadge(@ClientTapBuyBadgeCoins String coins, @AndroidAppBadgeSourcesSource String source) {
        Statistics.trackStats2("clientTapBuyBadge",
                "source", source,
                "coins", coins);
    }

    public static void clientBadgeBought(@AndroidAppBadgeSourcesSource String source) {
        Statistics.trackStats2("clientBadgeBought",
                "source", source);
    }

    // Gift of user
    public static void clientScreenGiftsOfUser(@AndroidAppGiftSourcesSource String source) {
        // Gift events use the gift-source tag throughout. Only clientTapBuyGift adds the coins
        // string.
        Statistics.trackStats2("clientScreenGiftsOfUser",
                "source", source);
    }

    public static void clientScreenGifts(@AndroidAppGiftSourcesSource String source) {
        Statistics.trackStats2("clientScreenGifts",
                "source", source);
    }

    public static void clientTapBuyGift(@ClientTapBuyGiftCoins String coins, @AndroidAppGiftSourcesSource String source) {
        Statistics.trackStats2("clientTapBuyGift",
                "source", source,
                "coins", coins);
    }

    public static void clientGiftBought(@AndroidAppGiftSourcesSource String source) {
        Statistics.trackStats2("clientGiftBought",
                "source", source);
    }

    // Vote
    public static void clientTapVote(@ClientTapVoteCoins String coins, @AndroidAppVoteSourcesSource String source, @ClientTapVoteType String type) {
        // Sends type, coins and source. coins is an annotated string passed as given, with no
        // numeric conversion.
        Statistics.trackStats2("clientTapVote",
                "type", type,
                "coins", coins,
                "source", source);
    }

    /**
     * The completion event repeats type and source but drops coins.
     */
    public static void clientVoteBought(@AndroidAppVoteSourcesSource String source, @ClientVoteBoughtType String type) {
        Statistics.trackStats2("clientVoteBought",
                "type", type,
                "source", source);
    }

    /**
     * Uses its own add-friend source tag, separate from the shared Source tag used by
     * clientRequestFriendship.
     */
    public static void clientTapAddFriend(@AndroidAppAddFriendSourcesSource String source){
        Statistics.trackStats2("clientTapAddFriend", "source", source);
    }

    /**
     * One annotated action string, sent under "action".
     */
    public static void clientFakeButtonAudio(@ClientFakeButtonAudioAction String action) {
        Statistics.trackStats2("clientFakeButtonAudio",
                "action", action);
    }

    /**
     * pin becomes "true" or "false". A single method covers both pinning and unpinning.
     */
    public static void clientTapPinChat(boolean pin, @ClientTapPinChatType String type) {
        Statistics.trackStats2("clientTapPinChat",
                "pin", String.valueOf(pin),
                "type", type);
    }

    /**
     * The paid-rating screen, increase tap and bottom-sheet action each send one tagged string:
     * type, type and action.
     */
    public static void clientScreenPaidRating(@ClientScreenPaidRatingType String type) {
        Statistics.trackStats2("clientScreenPaidRating",
                "type", type);
    }

    public static void clientTapIncreasePaidRating(@ClientTapIncreasePaidRatingType String type) {
        Statistics.trackStats2("clientTapIncreasePaidRating",
                "type", type);
    }

    public static void clientTapPaidRatingBottomSheetAction(@ClientTapPaidRatingBottomSheetActionAction String action) {
        Statistics.trackStats2("clientTapPaidRatingBottomSheetAction",
                "action", action);
    }

    /**
     * sum is a String forwarded as given, beside a type tagged with the payment-service
     * annotation. clientCoinsPurchased below sends the same "sum" key without the type.
     */
    public static void clientPurchaseCoins(String sum, @AndroidAppPaymentServiceType String type) {
        Statistics.trackStats2("clientPurchaseCoins",
                "type", type,
                "sum", sum);
    }

    public static void clientCoinsPurchased(String sum) {
        Statistics.trackStats2("clientCoinsPurchased",
                "sum", sum);
    }

    public static void clientBlockConversationShown() {
        Statistics.trackStats2("clientBlockConversationShown");
    }

    public static void clientTapPurchasePhotoLine() {
        Statistics.trackStats2("clientTapPurchasePhotoLine");
    }

    /**
     * gameId is an int sent under the snake_case key "game_id", so 7 becomes "7". source has no
     * annotation here and is sent unchanged.
     */
    public static void clientGameBanner(@ClientGameBannerAction String action, int gameId, String source) {
        Statistics.trackStats2("clientGameBanner",
                "game_id", String.valueOf(gameId),
                "action", action,
                "source", source);
    }

    /**
     * source is unannotated, as in clientGameBanner, and is sent unchanged.
     */
    public static void clientScreenGames(String source) {
        Statistics.trackStats2("clientScreenGames",
                "source", source);
    }

    public static void clientGameMiniature(@ClientGameMiniatureAction String action) {
        Statistics.trackStats2("clientGameMiniature",
                "action", action);
    }

    public @interface ClientGameBannerAction {
    }

    public @interface ClientGameMiniatureAction {
    }

    public @interface ClientTapPaidRatingBottomSheetActionAction {
    }

    public @interface ClientTapIncreasePaidRatingType {
    }

    public @interface ClientScreenPaidRatingType {
    }

    public @interface ClientTapPinChatType {
    }

    public @interface ClientFakeButtonAudioAction {
    }

    public @interface ClientVoteBoughtType {
    }

    public @interface ClientTapVoteType {
    }

    public @interface ClientTapVoteCoins {
    }

    public @interface ClientTapBuyGiftCoins {
    }

    public @interface ClientTapBuyBadgeCoins {
    }

    /**
     * Each tag is used by the method whose name it extends. Renaming either side means updating
     * the parameter's annotation too, or the code will not compile.
     */
    public @interface ClientRequestPassFailReason {
    }

    public @interface ClientVipPurchasedType {
    }

    public @interface ClientVipPurchasedSource {
    }

    public @interface ClientVipPurchasedPeriod {
    }

    public @interface ClientPurchaseVipType {
    }

    public @interface ClientPurchaseVipSource {
    }

    public @interface ClientPurchaseVipPeriod {
    }

    public @interface ClientPurchaseVipInput {
    }

    public @interface ClientScreenPurchaseVipType {
    }

    public @interface ClientScreenPurchaseVipSource {
    }

    public @interface ClientVipNoRepliesShownType {
    }

    public @interface ClientTapVipNoRepliesType {
    }

    /**
     * Used only by clientTapInviteContactBySms to mark its name argument.
     */
    public @interface ClientTapInviteContactBySmsName {
    }

    public @interface ClientPlayMessageUser {
    }

    public @interface ClientPlayMessageReceiverGender {
    }

    public @interface ClientPlayMessageContent {
    }

    public @interface ClientStreamingMode {
    }

    public @interface ClientNewsPostLikeUser {
    }

    public @interface ClientNewsPostLikeType {
    }

    public @interface ClientNewsRepostType {
    }

    public @interface ClientNewsPostDeleteUser {
    }

    public @interface ClientNewsPostDeleteType {
    }

    public @interface ClientNotificationsType {
    }

    public @interface ClientNotificationsContent {
    }

    public @interface ClientNewsPostType {
    }

    public @interface ClientNewsPostPhotoSource {
    }

    public @interface ClientAdvertisingType {
    }

    public @interface ClientAdvertisingSdk {
    }

    public @interface ClientAdvertisingMethod {
    }

    public @interface ClientSearchFaceFilterSex {
    }

    public @interface ClientBroadcastContent {
    }

    public @interface ClientBroadcastBcType {
    }

    public @interface ClientVoteType {
    }

    public @interface ClientPermissionType {
    }

    public @interface ClientPermissionResult {
    }

    public @interface ClientCallVerifyCheckFailReason {
    }

    public @interface ClientGetVerifyOptionsResult {
    }

    public @interface ClientRecoverPassFailReason {
    }

    public @interface ClientRecoverPassResult {
    }

    public @interface ClientFirstLoginType {
    }

    public @interface ClientRegisterPhoneFailReason {
    }

    public @interface ClientLoginType {
    }

    public @interface ClientLoginMethod {
    }

    public @interface ClientSignUpType {
    }

    public @interface ClientSignInType {
    }

    public @interface ClientSignInMethod {
    }

    public @interface ClientGuestsScreenMethod {
    }

    public @interface ClientUserProfileUser {
    }

    public @interface ClientSearchScreenMethod {
    }

    public @interface ClientSearchType {
    }

    public @interface ClientBroadcastScreenMethod {
    }

    public @interface ClientBroadcastScreenBcType {
    }

    public @interface ClientEventsScreenMethod {
    }

    public @interface ClientChatsScreenMethod {
    }

    public @interface ClientOpenChatUser {
    }

    public @interface ClientOpenChatMethod {
    }

    public @interface ClientSendMessageUser {
    }

    public @interface ClientSendMessageReceiverGender {
    }

    public @interface ClientSendMessageContent {
    }

    public @interface ClientAppOpenedType {
    }

    /**
     * The shared tag applied to source parameters across many events. The per-feature
     * AndroidApp...Source tags below cover the invite, status, badge, gift, vote and add-friend
     * events instead.
     */
    public @interface Source {
    }

    /**
     * Per-feature source tags follow; each is used by a single feature's group of methods above.
     */
    public @interface AndroidAppVoteSourcesSource {
    }

    public @interface AndroidAppGiftSourcesSource {
    }

    public @interface AndroidAppBadgeSourcesSource {
    }

    public @interface AndroidAppInviteSourcesSource {
    }

    public @interface AndroidAppStatusSourcesSource {
    }

    public @interface AndroidAppAddFriendSourcesSource {
    }

    /**
     * Marks the type argument of clientPurchaseCoins.
     */
    public @interface AndroidAppPaymentServiceType {
    }
}
