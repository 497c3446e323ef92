/*
 * Turns app events into analytics calls. Every public static method here builds one event name and
 * a flat list of alternating key and value strings, then passes them to Statistics.trackStats2.
 * Seven timed events instead go to Statistics.trackLongActionStatEnd2, with a long duration placed
 * before the pairs. The class has no fields and no method calls another, so nothing is shared
 * between calls and no call order is needed here. Long and boolean arguments become text through
 * String.valueOf; String arguments go through unchanged. The nested empty annotation types only
 * tag String parameters with the family of values a caller is meant to pick from.
 */
package drug.vokrug.stats;

public class UnifyStatistics {

    public @interface GiftBadgeBadge {}
    public @interface BenefitsBenefit {}
    /**
     * Tags the tab argument of clientStreamGift, clientStreamGiftBought and
     * clientStreamGiftsChangeTab. All three send it under the same key, tab, so values from the
     * three events can be grouped by that key.
     */
    public @interface GiftTabsTab {}
    public @interface StreamSmoothingSmoothing {}
    public @interface ClientAppOpenedType {}
    public @interface ClientCopyMessageSource {}
    public @interface ClientSearchFaceFilterSex {}
    public @interface ClientChatsScreenMethod {}
    public @interface ClientEventsScreenMethod {}
    public @interface ClientBroadcastScreenMethod {}
    public @interface ClientGuestsScreenMethod {}
    public @interface ClientSearchScreenType {}
    public @interface ClientSearchScreenMethod {}
    /**
     * The underscore in the name is kept as written. clientSearchScreen sends the tagged value
     * under the key geo_access, which keeps the same underscore spelling.
     */
    public @interface ClientSearchScreenGeo_access {}
    public @interface ClientSelfProfileSource {}
    public @interface ClientUserProfileUser {}
    public @interface ClientSearchType {}
    public @interface ClientOpenChatMethod {}
    /**
     * Shared by clientOpenChat and clientOpenChatFolder. Both send the tagged value under the key
     * clientState, so one family of state values covers the two events.
     */
    public @interface ClientStateClientState {}
    public @interface ClientBookmarksSource {}
    /**
     * Together with ClientAuthEvent and ClientAuthScreenScreen, this tags parameters of both
     * clientAuthorization and clientRegistration. The two methods send identical key sets, so
     * changing one of these tags affects both events.
     */
    public @interface ClientAuthParam1 {}
    public @interface ClientAuthEvent {}
    public @interface ClientAuthScreenScreen {}
    public @interface StickerPackSourceSource {}
    public @interface TapChatType {}
    public @interface TapChatSource {}
    /**
     * Tags the sdk argument of the clientAdvertising family of methods, which all send it under
     * the key sdk.
     */
    public @interface AdvertisingSdkSdk {}
    public @interface AdsMediationProvidersProvider {}
    public @interface SalePopupTypeType {}
    public @interface GiftSourcesSource {}
    public @interface StreamSourceSource {}
    public @interface PushServiceProviderService {}
    /**
     * Tags each of the ten parameters of clientCurrentPermissions, as well as the result of
     * clientPermission and clientStreamPermission. Because every one of the ten shares this tag,
     * swapping two arguments still compiles without complaint.
     */
    public @interface PermissionResultResult {}
    public @interface ClientLoginMethod {}
    public @interface ClientLoginFailReason {}
    public @interface ClientSignInMethod {}
    public @interface ClientRegisterPhoneFailReason {}
    public @interface ClientRecoverPassResult {}
    public @interface ClientRecoverPassFailReason {}
    public @interface ClientUdidUpdateEvent {}
    public @interface ClientGetVerifyOptionsResult {}
    public @interface ClientPermissionType {}
    public @interface ClientVoteType {}
    public @interface ClientAdImpressionErrorError {}
    public @interface ClientAdImpressionErrorType {}
    public @interface ClientNewsPostPhotoSource {}
    public @interface ClientNotificationsType {}
    public @interface InviteSourcesSource {}
    public @interface ClientTapInviteContactBySmsName {}
    public @interface ClientVipNoRepliesShownType {}
    public @interface ClientTapVipNoRepliesType {}
    public @interface ClientPurchaseVipInput {}
    public @interface ClientTooltipCloseMethod {}
    public @interface ClientScreenPostPrivacyCloseResult {}
    public @interface ClientFeaturePromoBannerPlacement {}
    public @interface ClientFeaturePromoBannerAction {}
    public @interface ClientFansListActionAction {}
    public @interface ClientGreetingsActionAction {}
    public @interface ClientScreenStreamerGreetingsSource {}
    public @interface ClientInAppUpdateRequestResultResult {}
    public @interface ClientInAppUpdateActionAction {}
    public @interface ClientShowTopStreamersType {}
    public @interface ClientStreamQualityChangeQuality {}
    public @interface ClientLogoutMenuEvent {}
    public @interface ClientShowStreamGiftsBadge {}
    public @interface ClientRemoveStreamGoalReason {}
    public @interface ClientNotificationActionAppState {}
    public @interface ClientNotificationActionAction {}
    public @interface ClientOpenChatFolderSource {}
    public @interface ClientTapUserMenuActionType {}
    public @interface ClientTapUserMenuActionSource {}
    public @interface ClientStartCasinoLaunchType {}
    public @interface ClientBroadcastOnboardingType {}
    public @interface ClientTapInterestTagChipSource {}
    public @interface ClientScreenInterestsTagsSelectionSource {}
    public @interface ClientPreferenceSessionInfoPreference {}
    public @interface ClientShowModerationContentContent {}
    public @interface ClientTapModerationActionAction {}
    public @interface ClientScreenModerationRulesSource {}
    public @interface ClientTapOpenModerationSource {}
    public @interface ClientLoginThemeTheme {}
    public @interface ClientChangeThemeTheme {}
    public @interface ClientSearchResultOpenedUser {}
    public @interface ClientScreenPurchasePhotoLineMode {}
    public @interface ClientStreamMicStatusStatus {}
    public @interface ClientTapStreamModerationActionTargetUserRole {}
    public @interface ClientTapStreamModerationActionSource {}
    public @interface ClientTapStreamModerationActionCurrentUserRole {}
    public @interface ClientTapStreamModerationActionAction {}
    public @interface ClientOfferwallIronSourceAction {}
    public @interface ClientTapToggleUserNotificationsSelectedNotificationsMutedState {}
    public @interface ClientTapToggleUserNotificationsNotificationsCategory {}
    public @interface ClientScreenCompetitionSource {}
    public @interface ClientTapCompetitionBannerSource {}
    public @interface ClientOpenSupportType {}
    public @interface ClientOpenSupportSource {}
    public @interface ClientColdStartedInstallType {}
    public @interface ClientScreenProfileFieldWizardSource {}
    public @interface ClientTapProfileFieldAnswerOptionType {}
    public @interface ClientTapProfileFieldAnswerOptionSource {}
    public @interface ClientScreenStreamsSource {}
    public @interface ClientModerBlockUserSource {}
    /**
     * The hours value for clientModerBlockUser is a tagged String, not a number. It is sent
     * exactly as the caller wrote it, with no conversion.
     */
    public @interface ClientModerBlockUserHours {}
    public @interface ClientTapComplaintOnStreamerSource {}
    public @interface ClientTapComplaintOnStreamerReason {}
    public @interface ClientSKVerifyError {}
    public @interface ClientRequestSendErrorError {}
    public @interface ClientTapRemoveUserFromBlacklistSource {}
    public @interface ClientTapBlockCommentsSource {}
    public @interface ClientTapAddUserToBlacklistSource {}
    public @interface ClientScreenBlacklistSource {}
    /**
     * Tags only the amount argument of clientTapPresetDonat. The same method also takes an
     * untagged kg_amount string and sends both values side by side.
     */
    public @interface ClientTapPresetDonatAmount {}
    public @interface ClientVolumeLevelTextToSpeechShowingLevel {}
    public @interface ClientStorySource {}
    public @interface ClientStoryAction {}
    public @interface ClientPushTokenReceivedResult {}
    public @interface ClientBroadcastNoticeBoughtSource {}
    public @interface ClientOpenChoosePurchaseTypeBottomSheetPaidServiceType {}
    public @interface ClientOpenChoosePurchaseTypeBottomSheetActionType {}
    public @interface ClientTapPreferencePreference {}
    public @interface ClientScreenPreferencesType {}
    public @interface ClientScreenStreamShortProfileSource {}
    public @interface ClientTapOnbordingChoosePhotoSource {}
    public @interface ClientScreenCreateNoticeCreateSource {}
    public @interface ClientStreamCloseReasonReason {}
    public @interface ClientTapMinimizeStreamSource {}
    public @interface ClientTapCloseStreamSource {}
    public @interface ClientScreenCurrencyExchangeSource {}
    public @interface ClientTapSubscribeOnStreamerSource {}
    public @interface ClientCheckTokenResultType {}
    public @interface ClientCheckTokenResultResult {}
    public @interface ClientCheckTokenType {}
    public @interface ClientInitVerificationResultType {}
    public @interface ClientInitVerificationResultResult {}
    public @interface ClientInitVerificationType {}
    public @interface ClientScreenStreamViewerMethod {}
    public @interface ClientScreenStreamingErrorReason {}
    public @interface ClientScreenStreamingSource {}
    public @interface ClientScreenBroadcastType {}
    public @interface ClientScreenBroadcastSource {}
    public @interface ClientTapBroadcastRulesSource {}
    public @interface ClientScreenMainMenuAction {}
    public @interface ClientGeoPermissionResult {}
    public @interface ClientRefreshGeoSearchListReason {}
    public @interface ClientScreenGeoSearchListSource {}
    public @interface ClientScreenSelectContactReason {}
    public @interface ClientGiftPreviewType {}
    public @interface ClientReviewRequestResult {}
    public @interface ClientReviewRequestEvent {}
    public @interface ClientTapButtonConfirmGeoPositionType {}
    public @interface ClientTapButtonConfirmGeoPositionButton {}
    public @interface ClientConfirmGeoPositionType {}
    public @interface ClientConfirmGeoPositionAction {}
    public @interface ClientBuyErrorPurchaseType {}
    public @interface ClientOfferwallShowSource {}
    public @interface ClientOfferwallShowProvider {}
    public @interface ClientTapButtonBuyVipType {}
    public @interface ClientWalletPurchaseVipShowType {}
    public @interface ClientWalletShowType {}
    public @interface ClientWalletShowReason {}
    public @interface ClientCoinsSalePopupWatchedReason {}
    public @interface ClientNativeAdWatchedSource {}
    public @interface ClientNativeAdWatchedReason {}
    public @interface ClientMainBannerWatchedSource {}
    public @interface ClientMainBannerWatchedReason {}
    public @interface ClientStaticBannerWatchedReason {}
    public @interface ClientGameInviteNotificationAction {}
    public @interface ClientGameMiniatureAction {}
    public @interface ClientGamesDownloadingStatusStatus {}
    /**
     * Used only by the two-argument clientGamesDownloadingStatus near the end of the class. That
     * method sends this value under the key percentGroup.
     */
    public @interface ClientGamesDownloadingStatusPercentGroup {}
    public @interface ClientStreamingMode {}
    public @interface ClientGamesDownloadType {}
    public @interface ClientGamesDownloadInternetConnection {}
    public @interface ClientGameBannerAction {}
    public @interface ClientTapPaidRatingBottomSheetActionAction {}
    public @interface ClientTapIncreasePaidRatingType {}
    public @interface ClientScreenPaidRatingType {}
    public @interface ClientFakeButtonAudioAction {}
    public @interface ClientVoteBoughtType {}
    public @interface ClientTapVoteType {}
    public @interface ClientTapVoteCoins {}
    public @interface ClientTapBuyGiftCoins {}
    public @interface ClientTapBuyBadgeCoins {}
    public @interface ClientRequestPassFailReason {}
    public @interface ClientVipPurchasedType {}
    public @interface ClientVipPurchasedPeriod {}
    public @interface ClientPurchaseVipType {}
    public @interface ClientPurchaseVipPeriod {}
    public @interface ClientScreenPurchaseVipType {}
    public @interface NewsPrivacySourceSource {}
    public @interface NewsPrivacyModeMode {}
    /**
     * Tags both the privacy and the comments parameters of the news methods. A call that swaps
     * those two arguments therefore still compiles.
     */
    public @interface NewsPrivacyPrivacy {}
    public @interface NewsPostTypeType {}
    public @interface NewsPostUserUser {}
    public @interface MessageContentContent {}
    public @interface MessageReceiverGenderReceiverGender {}
    public @interface MessageUserUser {}
    public @interface OfferTypeOfferType {}
    public @interface RateUsTriggerTrigger {}
    /**
     * Tags the type argument of clientAdImpressionData and of the clientAdvertising methods.
     * clientAdImpressionError instead uses its own ClientAdImpressionErrorType for its type.
     */
    public @interface AdTypeType {}
    public @interface ChatFolderChatFolder {}
    public @interface PhotoLineLocationLocation {}
    public @interface ToggleUserNotificationsSourcesSource {}
    public @interface StreamPermissionTypeType {}
    public @interface StreamPrivacyModePrivacy {}
    public @interface CameraChangeByStreamerSourcesSource {}
    public @interface FanListSourcesSource {}
    public @interface FanListTypeType {}
    public @interface DeleteFriendSourcesSource {}
    public @interface NotificationContentContent {}
    public @interface ShareStreamDestinationDestination {}
    public @interface ShareStreamSourceSource {}
    /**
     * clientBroadcastNoticeBought sends this tagged value under the key noticeType.
     * clientTapSendBroadcastNotice takes a parameter named type with the same tag and also sends
     * it under noticeType.
     */
    public @interface NoticeTypeNoticeType {}
    public @interface DeviceInfoTriggersTrigger {}
    public @interface VerificationTargetSource {}
    public @interface OnbordingStepStep {}
    /**
     * Tags the login or sign-up method in several methods. Most of them send it under the key
     * type, but clientColdStarted sends it under authType.
     */
    public @interface AuthTypeType {}
    public @interface StreamModeMode {}
    public @interface CurrencyTypeCurrencyType {}
    public @interface StreamGiftSource {}
    /**
     * Besides the super-like methods, clientStreamVote and clientStreamVoteBought also tag their
     * source with this family.
     */
    public @interface StreamSuperLikeSource {}
    public @interface BroadcastSourceSource {}
    public @interface BroadcastTypeBroadcastType {}
    public @interface PaymentServiceSelectionSelectedItem {}
    public @interface PurchaseListStyleType {}
    public @interface SaleStaticBannerPlacementsSource {}
    public @interface ShowWalletSourcesSource {}
    public @interface ShowVipSourcesSource {}
    public @interface PaidServiceSelectedItem {}
    public @interface PaymentServiceType {}
    public @interface AddFriendSourcesSource {}
    public @interface VoteSourcesSource {}
    public @interface BadgeSourcesSource {}
    public @interface StatusSourcesSource {}
    /**
     * The general source tag, placed on many source parameters that have no family of their own.
     * clientTapRequestPass also puts it on a parameter named screen and sends that value under the
     * key screen.
     */
    public @interface Source {}

    /** Пользователь принял заявку */
    public static void clientAcceptFriendship() {
        // With no arguments, the call carries only the event name. The record shows that the event
        // happened and adds no further detail.
        Statistics.trackStats2("clientAcceptFriendship");
    }

    /**
     * All thirteen arguments are Strings and pass through unconverted. source and type keep their
     * own keys, and networkAdapterVersion is renamed networkAdapter. networkName keeps its name;
     * the other nine go under kg_-prefixed camel-case keys, such as adunit_id becoming
     * kg_adUnitId. The key order is fixed by this call and does not follow the parameter list.
     * revenue and revenueUSD stay text, so their decimal format is whatever the caller produced.
     */
    public static void clientAdImpressionData(String ad_type, String adunit_id,
                                              String block_id, String currency,
                                              String networkAdUnitId, String precision,
                                              String request_id, String revenue,
                                              String revenueUSD, String networkAdapterVersion,
                                              String networkName, @Source String source,
                                              @AdTypeType String type) {
        Statistics.trackStats2("clientAdImpressionData", "source", source, "type", type, "kg_adUnitId", adunit_id, "kg_adType", ad_type, "kg_blockId", block_id, "kg_currency", currency, "kg_networkAdUnitId", networkAdUnitId, "networkAdapter", networkAdapterVersion, "networkName", networkName, "kg_precision", precision, "kg_requestId", request_id, "kg_revenue", revenue, "kg_revenueUSD", revenueUSD);
    }

    /** При ошибке показа рекламы */
    public static void clientAdImpressionError(@ClientAdImpressionErrorError String error,
                                               @Source String source,
                                               @ClientAdImpressionErrorType String type) {
        // The parameter list is alphabetical, with error first. The pairs go out as source, type,
        // error, so the sequence reaching trackStats2 comes from this call, not from the
        // signature.
        Statistics.trackStats2("clientAdImpressionError", "source", source, "type", type, "error", error);
    }

    /** Добавлена цель для стрима */
    public static void clientAddStreamGoal(long total, @Source String source) {
        // total is a long, and String.valueOf turns it into decimal text. A goal of 5000 is sent
        // as "5000" under kg_total. Nothing here checks the range, so zero or a negative total
        // goes out as written, minus sign included.
        Statistics.trackStats2("clientAddStreamGoal", "source", source, "kg_total", String.valueOf(total));
    }

    /** При добавлении пользователя в список отслеживаемых */
    public static void clientAddToBookmarks(long userId, @ClientBookmarksSource String source) {
        // userId becomes decimal digits under kg_userId; for example, 42 is sent as "42".
        // clientRemoveFromBookmarks and clientTapRemoveFromBookmarks send the same two keys under
        // their own event names.
        Statistics.trackStats2("clientAddToBookmarks", "source", source, "kg_userId", String.valueOf(userId));
    }

    /** Событие предзагрузки рекламы */
    public static void clientAdvertisingAutoLoaded(@AdvertisingSdkSdk String sdk,
                                                   @Source String source,
                                                   @AdTypeType String type) {
        // Most clientAdvertising methods below send exactly these three pairs in this order: sdk,
        // source, type. Only the event name tells them apart. DidPay and Loaded are the ones that
        // add network and kg_revenue after these three.
        Statistics.trackStats2("clientAdvertisingAutoLoaded", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие вызова метода show для рекламных SDK */
    public static void clientAdvertisingCallToShow(@AdvertisingSdkSdk String sdk,
                                                   @Source String source,
                                                   @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingCallToShow", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие нажатия в рекламном баннере */
    public static void clientAdvertisingClick(@AdvertisingSdkSdk String sdk,
                                              @Source String source,
                                              @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingClick", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие вызова callback-а подтвержденной платной рекламы */
    public static void clientAdvertisingDidPay(String cost, String network,
                                               @AdvertisingSdkSdk String sdk,
                                               @Source String source,
                                               @AdTypeType String type) {
        // cost is sent under the key kg_revenue, not cost, and network is an untagged String. Both
        // stay text, so any currency or decimal formatting of cost comes from the caller.
        Statistics.trackStats2("clientAdvertisingDidPay", "sdk", sdk, "source", source, "type", type, "network", network, "kg_revenue", cost);
    }

    /** Событие закрытия рекламы без показа */
    public static void clientAdvertisingDismissedBeforeLoaded(@AdvertisingSdkSdk String sdk,
                                                              @Source String source,
                                                              @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingDismissedBeforeLoaded", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие закрытия рекламы пользователем */
    public static void clientAdvertisingDismissedByUser(@AdvertisingSdkSdk String sdk,
                                                        @Source String source,
                                                        @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingDismissedByUser", "sdk", sdk, "source", source, "type", type);
    }

    /** Фиксированное событие ошибки предзагрузки */
    public static void clientAdvertisingErrorAutoLoading(@AdvertisingSdkSdk String sdk,
                                                         @Source String source,
                                                         @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingErrorAutoLoading", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие ошибки загрузки рекламы */
    public static void clientAdvertisingErrorLoading(@AdvertisingSdkSdk String sdk,
                                                     @Source String source,
                                                     @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingErrorLoading", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие показа рекламы в отдельном фрагменте */
    public static void clientAdvertisingInsert(@AdvertisingSdkSdk String sdk,
                                               @Source String source,
                                               @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingInsert", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие фактической загрузки рекламы */
    public static void clientAdvertisingLoaded(String cost, String network,
                                               @AdvertisingSdkSdk String sdk,
                                               @Source String source,
                                               @AdTypeType String type) {
        // Sends the same five keys in the same order as clientAdvertisingDidPay. A reader of the
        // records can tell the two events apart only by their names.
        Statistics.trackStats2("clientAdvertisingLoaded", "sdk", sdk, "source", source, "type", type, "network", network, "kg_revenue", cost);
    }

    /** Событие пошаговой загрузки рекламы */
    public static void clientAdvertisingLoading(@AdvertisingSdkSdk String sdk,
                                                @Source String source,
                                                @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingLoading", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие выдачи пользователю реворда, после просмотра рекламы */
    public static void clientAdvertisingRewarded(@AdvertisingSdkSdk String sdk,
                                                 @Source String source,
                                                 @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingRewarded", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие показа рекламы */
    public static void clientAdvertisingShow(@AdvertisingSdkSdk String sdk,
                                             @Source String source,
                                             @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingShow", "sdk", sdk, "source", source, "type", type);
    }

    /**
     * Sends the same sdk, source and type pairs as clientAdvertisingSuccessfullyShown just below.
     * Only the event name differs between the two.
     */
    public static void clientAdvertisingSuccessfullyPerformed(@AdvertisingSdkSdk String sdk,
                                                              @Source String source,
                                                              @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingSuccessfullyPerformed", "sdk", sdk, "source", source, "type", type);
    }

    /** Событие успешного показа рекламы */
    public static void clientAdvertisingSuccessfullyShown(@AdvertisingSdkSdk String sdk,
                                                          @Source String source,
                                                          @AdTypeType String type) {
        Statistics.trackStats2("clientAdvertisingSuccessfullyShown", "sdk", sdk, "source", source, "type", type);
    }

    /** Фиксированное событие ошибки ANR */
    public static void clientAnrError() {
        // Takes no arguments, so only the event name is recorded.
        Statistics.trackStats2("clientAnrError");
    }

    /** Открылось приложение */
    public static void clientAppOpened(boolean deeplink, String fontScale, boolean push,
                                       @ClientAppOpenedType String type) {
        // push and deeplink become "true" or "false". fontScale arrives as a String and goes
        // unchanged under kg_fontScale, so a scale of 1.15 is sent in whatever textual form the
        // caller passed. The pairs start with type, though it is the last parameter.
        Statistics.trackStats2("clientAppOpened", "type", type, "push", String.valueOf(push), "deeplink", String.valueOf(deeplink), "kg_fontScale", fontScale);
    }

    /** Событие состоявшейся платежной транзакции */
    public static void clientAppStorePayment(String tierId, boolean userLoggedIn) {
        // userLoggedIn becomes "true" or "false". tierId is passed through as given.
        Statistics.trackStats2("clientAppStorePayment", "tierId", tierId, "userLoggedIn", String.valueOf(userLoggedIn));
    }

    /** Событие проверки баланса перед проигрыванием текста для  стрима */
    public static void clientAttemptTextToSpeech(String amount, String kg_amount,
                                                 @StreamPrivacyModePrivacy String privacy) {
        // amount and kg_amount are separate caller strings sent side by side, and neither is
        // derived from the other here. clientSentTextToSpeech sends the same two values with a
        // stream id added.
        Statistics.trackStats2("clientAttemptTextToSpeech", "privacy", privacy, "amount", amount, "kg_amount", kg_amount);
    }

    /** Пользователь зашёл в приложение */
    public static void clientAuthorization(@ClientAuthEvent String event,
                                           String param2,
                                           @ClientAuthParam1 String param1,
                                           @ClientAuthScreenScreen String screen) {
        // param2 has no tag and goes under kg_param2, while param1 keeps its own key.
        // clientRegistration sends these same four pairs in the same order under a different event
        // name.
        Statistics.trackStats2("clientAuthorization", "screen", screen, "event", event, "param1", param1, "kg_param2", param2);
    }

    /** Событие покупки бейджика */
    public static void clientBadgeBought(@BadgeSourcesSource String source) {
        Statistics.trackStats2("clientBadgeBought", "source", source);
    }

    /** Нажатие на кнопку на экране категорий бейджей */
    public static void clientBadgeCategoryButton(String category_id) {
        // category_id is a String sent unchanged under kg_category_id. clientGiftCategory uses the
        // same key under its own event name.
        Statistics.trackStats2("clientBadgeCategoryButton", "kg_category_id", category_id);
    }

    /** Отображение экрана с текстом о выгоде */
    public static void clientBenefitScreen(@BenefitsBenefit String benefit,
                                           long level,
                                           @Source String source) {
        // level is a long turned into digits, so level 2 is sent as "2". It goes last, after
        // source and benefit.
        Statistics.trackStats2("clientBenefitScreen", "source", source, "benefit", benefit, "level", String.valueOf(level));
    }

    /** Передаем информацию о покупке бизнес аккаунта */
    public static void clientBizAccPurchased(long period, long type) {
        // period and type are longs, so the receiver gets digits such as "12" and "1" rather than
        // names. type is sent before period, the reverse of the signature. clientPurchaseBizAcc
        // sends the identical pairs under its own event name.
        Statistics.trackStats2("clientBizAccPurchased", "type", String.valueOf(type), "period", String.valueOf(period));
    }

    /**
     * Sends only the event name, with no pairs.
     */
    public static void clientBlockConversationShown() {
        Statistics.trackStats2("clientBlockConversationShown");
    }

    /** Событие покупки объявления в рамках бродкаста */
    public static void clientBroadcastNoticeBought(@BroadcastTypeBroadcastType String broadcastType,
                                                   boolean isReply, String kg_region,
                                                   String kg_theme_code,
                                                   @NoticeTypeNoticeType String noticeType,
                                                   @ClientBroadcastNoticeBoughtSource String source) {
        // isReply is the only converted value, becoming "true" or "false". The pairs lead with
        // kg_region and kg_theme_code, then broadcastType, noticeType, source and isReply, which
        // is not the signature order.
        Statistics.trackStats2("clientBroadcastNoticeBought", "kg_region", kg_region, "kg_theme_code", kg_theme_code, "broadcastType", broadcastType, "noticeType", noticeType, "source", source, "isReply", String.valueOf(isReply));
    }

    /** Событие интеракции с онбордингом */
    public static void clientBroadcastOnboarding(@ClientBroadcastOnboardingType String type) {
        // Sends a single type pair.
        Statistics.trackStats2("clientBroadcastOnboarding", "type", type);
    }

    /** Событие просмотра экрана бродкаста */
    public static void clientBroadcastScreen(@BroadcastTypeBroadcastType String type,
                                             @ClientBroadcastScreenMethod String method) {
        // type is sent under the key bcType, not type, while method keeps its own name. A query on
        // the key type will not find this value.
        Statistics.trackStats2("clientBroadcastScreen", "method", method, "bcType", type);
    }

    /** Событие нажатие кнопки на экране покупки бейджика */
    public static void clientBuyBadge(long category) {
        // category is a long sent as digits; category 3 becomes "3". clientSendGift sends the same
        // key shape under its own event name.
        Statistics.trackStats2("clientBuyBadge", "category", String.valueOf(category));
    }

    /** Передаем информацию об ошибке платежа */
    public static void clientBuyError(long errorId, String errorText, String lang,
                                      @ClientBuyErrorPurchaseType String purchaseType,
                                      String tierId) {
        // errorId becomes digits, for example 7 is sent as "7", and errorText goes under
        // kg_error_text. purchaseType leads the pairs, though it is the fourth parameter, and
        // tierId comes last.
        Statistics.trackStats2("clientBuyError", "purchaseType", purchaseType, "errorId", String.valueOf(errorId), "kg_error_text", errorText, "lang", lang, "tierId", tierId);
    }

    /** Отправка запроса на подтверждение флэш-коллом. */
    public static void clientCallVerifyFinalize() {
        Statistics.trackStats2("clientCallVerifyFinalize");
    }

    /** Передаем причину неудачи подтверждения флэш-коллом. */
    public static void clientCallVerifyFinalizeFail(String fail_reason) {
        // fail_reason is sent under the key reason. clientCallVerifyInitiateFail sends the same
        // key, so the two failures differ only by event name.
        Statistics.trackStats2("clientCallVerifyFinalizeFail", "reason", fail_reason);
    }

    /** Отправка запроса для верификации по номеру телефона. */
    public static void clientCallVerifyInitiate() {
        Statistics.trackStats2("clientCallVerifyInitiate");
    }

    /** Причина неудачи при инициализации подтверждения по номеру телефона. */
    public static void clientCallVerifyInitiateFail(String fail_reason) {
        // Same single reason pair as clientCallVerifyFinalizeFail.
        Statistics.trackStats2("clientCallVerifyInitiateFail", "reason", fail_reason);
    }

    /** Время ожидания флэш-колла истекло. */
    public static void clientCallVerifyTimeOut() {
        Statistics.trackStats2("clientCallVerifyTimeOut");
    }

    /** Событие смены региона бродкаста */
    public static void clientChangeBroadcastRegion(@BroadcastTypeBroadcastType String broadcastType,
                                                   String kg_region_from,
                                                   String kg_region_to,
                                                   String kg_theme_from,
                                                   String kg_theme_to,
                                                   String source) {
        // source here is an untagged String, unlike most source parameters. The region and theme
        // values are interleaved as region_from, theme_from, region_to, theme_to, with
        // broadcastType and source after them.
        Statistics.trackStats2("clientChangeBroadcastRegion", "kg_region_from", kg_region_from, "kg_theme_from", kg_theme_from, "kg_region_to", kg_region_to, "kg_theme_to", kg_theme_to, "broadcastType", broadcastType, "source", source);
    }

    /** Изменение цветовой схемы */
    public static void clientChangeTheme(@ClientChangeThemeTheme String theme) {
        Statistics.trackStats2("clientChangeTheme", "theme", theme);
    }

    /** Просмотр списка чатов */
    public static void clientChatsScreen(@ClientChatsScreenMethod String method) {
        Statistics.trackStats2("clientChatsScreen", "method", method);
    }

    /** Проверка однократного токена. */
    public static void clientCheckToken(String device_id, String phone,
                                        @VerificationTargetSource String source,
                                        @ClientCheckTokenType String type) {
        // phone and device_id go unchanged under kg_phone and kg_device_id. No formatting happens
        // in this method. clientInitVerification sends the same four keys in the same order.
        Statistics.trackStats2("clientCheckToken", "source", source, "type", type, "kg_phone", phone, "kg_device_id", device_id);
    }

    /** Передаем результат проверки однократного токена. */
    public static void clientCheckTokenResult(String device_id, String phone,
                                              @ClientCheckTokenResultResult String result,
                                              @VerificationTargetSource String source,
                                              @ClientCheckTokenResultType String type) {
        // Adds result after source and type to the clientCheckToken pairs. type carries
        // ClientCheckTokenResultType rather than ClientCheckTokenType.
        Statistics.trackStats2("clientCheckTokenResult", "source", source, "type", type, "result", result, "kg_phone", phone, "kg_device_id", device_id);
    }

    /**
     * Three booleans and a long become text. The keys are camel case, so scroll_to becomes
     * scrollTo and level_up becomes levelUp. level_up goes last although it is the first
     * parameter. Example: level_up 3, progress true, scroll false, scroll_to false gives
     * scroll=false, scrollTo=false, progress=true, levelUp=3.
     */
    public static void clientCloseLoyaltyScreen(long level_up, boolean progress, boolean scroll,
                                                boolean scroll_to) {
        Statistics.trackStats2("clientCloseLoyaltyScreen", "scroll", String.valueOf(scroll), "scrollTo", String.valueOf(scroll_to), "progress", String.valueOf(progress), "levelUp", String.valueOf(level_up));
    }

    /** Фиксированное событие покупки монет */
    public static void clientCoinsPurchased(String summ) {
        // summ is sent under the key sum and kept as text, so its format is the caller's.
        Statistics.trackStats2("clientCoinsPurchased", "sum", summ);
    }

    /** Событие показа попапа распродажи */
    public static void clientCoinsSalePopupShow(String kg_sale_id,
                                                String sale_appearance_id,
                                                @Source String source,
                                                @SalePopupTypeType String type) {
        // sale_appearance_id is sent under the camel-case key saleAppearanceId. kg_sale_id keeps
        // its own name.
        Statistics.trackStats2("clientCoinsSalePopupShow", "kg_sale_id", kg_sale_id, "saleAppearanceId", sale_appearance_id, "source", source, "type", type);
    }

    /** Событие полного просмотра попапа распродажи */
    public static void clientCoinsSalePopupWatched(long duration, String kg_sale_id,
                                                   @ClientCoinsSalePopupWatchedReason String reason,
                                                   String sale_appearance_id,
                                                   @Source String source,
                                                   @SalePopupTypeType String type) {
        // Goes to trackLongActionStatEnd2 instead of trackStats2. duration is a separate long
        // argument right after the event name, not a key and value pair, and is not turned into
        // text here. This class sets no unit for it.
        Statistics.trackLongActionStatEnd2("clientCoinsSalePopupWatched", duration, "kg_sale_id", kg_sale_id, "saleAppearanceId", sale_appearance_id, "reason", reason, "source", source, "type", type);
    }

    /** Событие холодного запуска приложения */
    public static void clientColdStarted(@AuthTypeType String authType, boolean autoLogin,
                                         @ClientColdStartedInstallType String installType) {
        // autoLogin becomes "true" or "false". authType carries the same tag that other login
        // methods send under type, but here it goes under the key authType.
        Statistics.trackStats2("clientColdStarted", "installType", installType, "autoLogin", String.valueOf(autoLogin), "authType", authType);
    }

    /**
     * Sends only a source pair. clientRemoveStreamGoalConfirm has the same shape under its own
     * name.
     */
    public static void clientCompleteStreamGoalConfirm(@Source String source) {
        Statistics.trackStats2("clientCompleteStreamGoalConfirm", "source", source);
    }

    /** Подтверждение геолокации (применение/неприменение) */
    public static void clientConfirmGeoPosition(@ClientConfirmGeoPositionAction String action,
                                                @Source String source,
                                                @ClientConfirmGeoPositionType String type) {
        // The pairs go out as source, type, action, the reverse of the signature.
        Statistics.trackStats2("clientConfirmGeoPosition", "source", source, "type", type, "action", action);
    }

    /** Событие чтения телефонной книги */
    public static void clientContactsFound(String count) {
        // count is a String, not a number, so it goes out exactly as formatted by the caller. The
        // two add-friends tap methods also take count as a String.
        Statistics.trackStats2("clientContactsFound", "count", count);
    }

    /** Событие нажатие кнопки "скопировать в буфер" на сообщении. */
    public static void clientCopyMessage(@MessageContentContent String content, boolean ghost,
                                         boolean hasHistory, long length,
                                         @MessageReceiverGenderReceiverGender String receiverGender,
                                         @ClientCopyMessageSource String source,
                                         @MessageUserUser String user) {
        // ghost and hasHistory become "true" or "false", and length becomes digits.
        // clientSendMessage sends these same seven keys in the same order. clientDeleteMessage
        // sends them too and adds five more.
        Statistics.trackStats2("clientCopyMessage", "source", source, "user", user, "content", content, "ghost", String.valueOf(ghost), "length", String.valueOf(length), "receiverGender", receiverGender, "hasHistory", String.valueOf(hasHistory));
    }

    /** Сообщает о том, что произошёл крэш приложение */
    public static void clientCrashHappened() {
        Statistics.trackStats2("clientCrashHappened");
    }

    /** Текущие разрешения */
    public static void clientCurrentPermissions(@PermissionResultResult String ad_tracking,
                                                @PermissionResultResult String biometric,
                                                @PermissionResultResult String camera,
                                                @PermissionResultResult String contacts,
                                                @PermissionResultResult String geo,
                                                @PermissionResultResult String microphone,
                                                @PermissionResultResult String phone,
                                                @PermissionResultResult String read_storage,
                                                @PermissionResultResult String sms,
                                                @PermissionResultResult String write_storage) {
        // Each of the ten results goes under a key equal to its parameter name. The order runs
        // from sms to ad_tracking, not the alphabetical order of the signature. All ten share one
        // tag, so the parameter names at the call site are the only guard against a swap.
        Statistics.trackStats2("clientCurrentPermissions", "sms", sms, "phone", phone, "contacts", contacts, "geo", geo, "camera", camera, "read_storage", read_storage, "write_storage", write_storage, "microphone", microphone, "biometric", biometric, "ad_tracking", ad_tracking);
    }

    /** При удалении сообщения из чата пользователем */
    public static void clientDeleteMessage(@MessageContentContent String content, boolean forSelf,
                                           boolean ghost, boolean hasHistory, boolean isMultiselect,
                                           long chat_id, long message_id, long recipient_id, long length,
                                           @MessageReceiverGenderReceiverGender String receiverGender,
                                           @Source String source,
                                           @MessageUserUser String user) {
        // Booleans become "true" or "false", and chat_id, message_id and recipient_id become
        // digits under camel-case kg_ keys. length keeps the plain key length. Example: message_id
        // 1234 with forSelf true yields kg_messageId="1234" and forSelf="true". The three ids go
        // out as messageId, chatId, recipientId.
        Statistics.trackStats2("clientDeleteMessage", "source", source, "user", user, "content", content, "ghost", String.valueOf(ghost), "length", String.valueOf(length), "receiverGender", receiverGender, "hasHistory", String.valueOf(hasHistory), "isMultiselect", String.valueOf(isMultiselect), "forSelf", String.valueOf(forSelf), "kg_messageId", String.valueOf(message_id), "kg_chatId", String.valueOf(chat_id), "kg_recipientId", String.valueOf(recipient_id));
    }

    /** Событие определения местоположения */
    public static void clientDetectLocation() {
        Statistics.trackStats2("clientDetectLocation");
    }

    /** Событие не удавшегося определения местоположения */
    public static void clientDetectLocationFail() {
        // Companion of clientDetectLocation with no pairs, so the two outcomes are told apart only
        // by event name.
        Statistics.trackStats2("clientDetectLocationFail");
    }

    /** Просмотр списка событий. */
    public static void clientEventsScreen(@ClientEventsScreenMethod String method) {
        Statistics.trackStats2("clientEventsScreen", "method", method);
    }

    /** Событие эксперимента по интерфейсу */
    public static void clientExperimentABTest(String group) {
        // group is passed through unchanged as text.
        Statistics.trackStats2("clientExperimentABTest", "group", group);
    }

    /**
     * Sends a single action pair.
     */
    public static void clientFakeButtonAudio(@ClientFakeButtonAudioAction String action) {
        Statistics.trackStats2("clientFakeButtonAudio", "action", action);
    }

    /** Совершение действий на экране фан-листа */
    public static void clientFansListAction(@ClientFansListActionAction String action,
                                            @FanListTypeType String type) {
        // The pairs go out as action then type, matching the signature.
        Statistics.trackStats2("clientFansListAction", "action", action, "type", type);
    }

    /** Взаимодействие пользователя с баннером фичи */
    public static void clientFeaturePromoBanner(@ClientFeaturePromoBannerAction String action,
                                                String banner_id,
                                                @ClientFeaturePromoBannerPlacement String placement) {
        // banner_id goes under kg_banner_id, ahead of action and placement.
        Statistics.trackStats2("clientFeaturePromoBanner", "kg_banner_id", banner_id, "action", action, "placement", placement);
    }

    /** Событие первого входа пользователя */
    public static void clientFirstLogin(boolean deeplink, @AuthTypeType String type) {
        Statistics.trackStats2("clientFirstLogin", "type", type, "deeplink", String.valueOf(deeplink));
    }

    /** Событие открытия списка друзей */
    public static void clientFriendsScreen(@Source String source) {
        Statistics.trackStats2("clientFriendsScreen", "source", source);
    }

    /** Переход по баннеру с игровым приложением */
    public static void clientGameBanner(@ClientGameBannerAction String action, long gameId,
                                        @Source String source) {
        // gameId is a long and becomes digits; game 15 is sent as "15". It leads the pairs, ahead
        // of action and source.
        Statistics.trackStats2("clientGameBanner", "gameId", String.valueOf(gameId), "action", action, "source", source);
    }

    /** Происходят действия с нотификацией об игровом приглашении */
    public static void clientGameInviteNotification(@ClientGameInviteNotificationAction String action,
                                                    long gameId) {
        // gameId becomes digits and follows action.
        Statistics.trackStats2("clientGameInviteNotification", "action", action, "gameId", String.valueOf(gameId));
    }

    /** Действие с игровой миниатюрой */
    public static void clientGameMiniature(@ClientGameMiniatureAction String action) {
        Statistics.trackStats2("clientGameMiniature", "action", action);
    }

    /** Событие загрузки игр */
    public static void clientGamesDownload(@ClientGamesDownloadInternetConnection String internetConnection,
                                           @ClientGamesDownloadType String type) {
        // This two-argument form sends type and internetConnection. The one-argument
        // clientGamesDownload near the end sends only type under the same event name, so records
        // of this event may lack internetConnection.
        Statistics.trackStats2("clientGamesDownload", "type", type, "internetConnection", internetConnection);
    }

    /** Статус загрузки пакета игр */
    public static void clientGamesDownloadingStatus(@ClientGamesDownloadingStatusStatus String status) {
        // One-argument form. The two-argument clientGamesDownloadingStatus near the end adds a
        // percentGroup pair under the same event name.
        Statistics.trackStats2("clientGamesDownloadingStatus", "status", status);
    }

    /** События показа запроса разрешения на определение геолокации */
    public static void clientGeoPermission(@ClientGeoPermissionResult String result,
                                           @Source String source) {
        // The pairs go out as result then source.
        Statistics.trackStats2("clientGeoPermission", "result", result, "source", source);
    }

    /**
     * Sends a single result pair.
     */
    public static void clientGetVerifyOptions(@ClientGetVerifyOptionsResult String result) {
        Statistics.trackStats2("clientGetVerifyOptions", "result", result);
    }

    /** Событие покупки подарка */
    public static void clientGiftBought(String gift_id, @GiftSourcesSource String source) {
        // gift_id goes under kg_gift_id, ahead of source.
        Statistics.trackStats2("clientGiftBought", "kg_gift_id", gift_id, "source", source);
    }

    /**
     * Same kg_category_id key as clientBadgeCategoryButton, but under its own event name.
     */
    public static void clientGiftCategory(String category_id) {
        Statistics.trackStats2("clientGiftCategory", "kg_category_id", category_id);
    }

    /**
     * present_id goes under kg_present_id, between source and type.
     */
    public static void clientGiftPreview(String present_id,
                                         @GiftSourcesSource String source,
                                         @ClientGiftPreviewType String type) {
        Statistics.trackStats2("clientGiftPreview", "source", source, "kg_present_id", present_id, "type", type);
    }

    /** События с экрана приветствий */
    public static void clientGreetingsAction(@ClientGreetingsActionAction String action) {
        Statistics.trackStats2("clientGreetingsAction", "action", action);
    }

    /** Просмотр списка гостей */
    public static void clientGuestsScreen(@ClientGuestsScreenMethod String method,
                                          @Source String source) {
        // The pairs go out as method then source.
        Statistics.trackStats2("clientGuestsScreen", "method", method, "source", source);
    }

    /** In app update action */
    public static void clientInAppUpdateAction(@ClientInAppUpdateActionAction String action) {
        Statistics.trackStats2("clientInAppUpdateAction", "action", action);
    }

    /** Результат запроса на in app update */
    public static void clientInAppUpdateRequestResult(@ClientInAppUpdateRequestResultResult String result) {
        // Sends a single result pair.
        Statistics.trackStats2("clientInAppUpdateRequestResult", "result", result);
    }

    /** In app update shown */
    public static void clientInAppUpdateShown() {
        Statistics.trackStats2("clientInAppUpdateShown");
    }

    /** Передаем параметры верификации номера телефона. */
    public static void clientInitVerification(String device_id, String phone,
                                              @VerificationTargetSource String source,
                                              @ClientInitVerificationType String type) {
        // Same four keys, in the same order, as clientCheckToken. phone and device_id are passed
        // through unchanged.
        Statistics.trackStats2("clientInitVerification", "source", source, "type", type, "kg_phone", phone, "kg_device_id", device_id);
    }

    /** Передаем результат верификации номера телефона. */
    public static void clientInitVerificationResult(String device_id, String phone,
                                                    @ClientInitVerificationResultResult String result,
                                                    @VerificationTargetSource String source,
                                                    @ClientInitVerificationResultType String type) {
        // Adds result after source and type. type here is tagged ClientInitVerificationResultType.
        Statistics.trackStats2("clientInitVerificationResult", "source", source, "type", type, "result", result, "kg_phone", phone, "kg_device_id", device_id);
    }

    /** Происходит при закрытии сообщения в топ чата */
    public static void clientLeaveMessageToTop() {
        Statistics.trackStats2("clientLeaveMessageToTop");
    }

    /** Событие выставления рейтинга */
    public static void clientLocalRateUs(String rating, @RateUsTriggerTrigger String type) {
        // type is sent under the key trigger, and rating stays a String. clientShowRateUs uses the
        // same trigger key.
        Statistics.trackStats2("clientLocalRateUs", "trigger", type, "rating", rating);
    }

    /** Доступ к геолокации на устройстве пользователя */
    public static void clientLocationEnabled(boolean result, @Source String source) {
        // result is a boolean and becomes "true" or "false". It leads, ahead of source.
        Statistics.trackStats2("clientLocationEnabled", "result", String.valueOf(result), "source", source);
    }

    /** Выход пользователя из аккаунта */
    public static void clientLogOut() {
        Statistics.trackStats2("clientLogOut");
    }

    /**
     * type is sent before method, the reverse of the signature.
     */
    public static void clientLogin(@ClientLoginMethod String method,
                                   @AuthTypeType String type) {
        Statistics.trackStats2("clientLogin", "type", type, "method", method);
    }

    /**
     * Sends a single reason pair.
     */
    public static void clientLoginFail(@ClientLoginFailReason String reason) {
        Statistics.trackStats2("clientLoginFail", "reason", reason);
    }

    /**
     * Sends a single theme pair.
     */
    public static void clientLoginTheme(@ClientLoginThemeTheme String theme) {
        Statistics.trackStats2("clientLoginTheme", "theme", theme);
    }

    /** Действие в меню выхода */
    public static void clientLogoutMenu(@ClientLogoutMenuEvent String event) {
        Statistics.trackStats2("clientLogoutMenu", "event", event);
    }

    /** Событие повышение уровня */
    public static void clientLoyaltyLevelUp(@Source String source) {
        Statistics.trackStats2("clientLoyaltyLevelUp", "source", source);
    }

    /** Событие перехода на онбординг лояльности */
    public static void clientLoyaltyOnboarding(@Source String source) {
        Statistics.trackStats2("clientLoyaltyOnboarding", "source", source);
    }

    /** Отображение окна статуса лояльности */
    public static void clientLoyaltyScreen(@BenefitsBenefit String benefit,
                                           @Source String source) {
        // The pairs go out as source then benefit.
        Statistics.trackStats2("clientLoyaltyScreen", "source", source, "benefit", benefit);
    }

    /**
     * user_id is a String here, while several other methods take user ids as long. It is sent as
     * given under kg_user_id.
     */
    public static void clientLoyaltyUserScreen(String user_id) {
        Statistics.trackStats2("clientLoyaltyUserScreen", "kg_user_id", user_id);
    }

    /** Событие полного просмотра баннера */
    public static void clientMainBannerWatched(long duration, String ad_id,
                                                String network,
                                                @AdsMediationProvidersProvider String provider,
                                                @ClientMainBannerWatchedReason String reason,
                                                @ClientMainBannerWatchedSource String source) {
        // A timed event: duration goes as its own argument to trackLongActionStatEnd2. The pairs
        // run provider, network, source, reason, then ad_id under kg_ad_id. clientNativeAdWatched
        // sends these same five and appends two indices.
        Statistics.trackLongActionStatEnd2("clientMainBannerWatched", duration, "provider", provider, "network", network, "source", source, "reason", reason, "kg_ad_id", ad_id);
    }

    /** Сессионная доступность рынка */
    public static void clientMarketAvailableSessionInfo(boolean available) {
        // available becomes "true" or "false".
        Statistics.trackStats2("clientMarketAvailableSessionInfo", "available", String.valueOf(available));
    }

    /** Доступность мобильных сервисов Google и Huawei */
    public static void clientMobileServices(boolean google, boolean huawei) {
        // Both flags become "true" or "false" under keys named after the parameters.
        Statistics.trackStats2("clientMobileServices", "google", String.valueOf(google), "huawei", String.valueOf(huawei));
    }

    /**
     * badge_id goes under kg_badge_id, after source.
     */
    public static void clientModalBadges(String badge_id,
                                         @BadgeSourcesSource String source) {
        Statistics.trackStats2("clientModalBadges", "source", source, "kg_badge_id", badge_id);
    }

    /** Когда модер блокирует пользователя */
    public static void clientModerBlockUser(@ClientModerBlockUserHours String hours,
                                            @ClientModerBlockUserSource String source) {
        // hours is text and is sent after source.
        Statistics.trackStats2("clientModerBlockUser", "source", source, "hours", hours);
    }

    /** Событие полного просмотра нативной рекламы */
    public static void clientNativeAdWatched(long duration, String ad_id, long list_index,
                                             long session_index, String network,
                                             @AdsMediationProvidersProvider String provider,
                                             @ClientNativeAdWatchedReason String reason,
                                             @ClientNativeAdWatchedSource String source) {
        // Starts with the same five pairs as clientMainBannerWatched, then adds session_index and
        // list_index as digits, in that order. For list_index 3 and session_index 7, the tail is
        // kg_session_index="7", kg_list_index="3".
        Statistics.trackLongActionStatEnd2("clientNativeAdWatched", duration, "provider", provider, "network", network, "source", source, "reason", reason, "kg_ad_id", ad_id, "kg_session_index", String.valueOf(session_index), "kg_list_index", String.valueOf(list_index));
    }

    /** Пользователь опубликовал пост */
    public static void clientNewsPost(@NewsPrivacyPrivacy String comments,
                                      boolean hasText,
                                      @ClientNewsPostPhotoSource String photo_source,
                                      @NewsPrivacyPrivacy String privacy,
                                      @NewsPostTypeType String type) {
        // comments and privacy share one tag, so swapping them compiles. photo_source goes under
        // photoSource, and hasText is the only converted value.
        Statistics.trackStats2("clientNewsPost", "type", type, "photoSource", photo_source, "privacy", privacy, "comments", comments, "hasText", String.valueOf(hasText));
    }

    /** Событие на удаление поста в новостях */
    public static void clientNewsPostDelete(@NewsPrivacyPrivacy String comments,
                                            @NewsPrivacyPrivacy String privacy,
                                            @Source String source,
                                            @NewsPostTypeType String type,
                                            @NewsPostUserUser String user) {
        // The pairs go out as type, user, source, privacy, comments, not in signature order.
        Statistics.trackStats2("clientNewsPostDelete", "type", type, "user", user, "source", source, "privacy", privacy, "comments", comments);
    }

    /** Событие на лайк поста */
    public static void clientNewsPostLike(@Source String source,
                                          @NewsPostTypeType String type,
                                          @NewsPostUserUser String user) {
        // The pairs go out as type, user, source.
        Statistics.trackStats2("clientNewsPostLike", "type", type, "user", user, "source", source);
    }

    /** Событие репоста */
    public static void clientNewsRepost(@Source String source, @NewsPostTypeType String type) {
        Statistics.trackStats2("clientNewsRepost", "type", type, "source", source);
    }

    /** Событие взаимодействия с уведомлениями */
    public static void clientNotificationAction(@ClientNotificationActionAction String action,
                                                @ClientNotificationActionAppState String app_state,
                                                boolean isPush, String notification_id,
                                                String type) {
        // type is an untagged String sent under notificationType. notification_id goes under
        // kg_notificationId and app_state under appState. isPush is the only converted value.
        Statistics.trackStats2("clientNotificationAction", "notificationType", type, "action", action, "kg_notificationId", notification_id, "isPush", String.valueOf(isPush), "appState", app_state);
    }

    /**
     * enabled becomes "true" or "false" after content.
     */
    public static void clientNotificationSessionSetting(@NotificationContentContent String content,
                                                        boolean enabled) {
        Statistics.trackStats2("clientNotificationSessionSetting", "content", content, "enabled", String.valueOf(enabled));
    }

    /** Событие изменения настроек нотификаций */
    public static void clientNotifications(@NotificationContentContent String content,
                                           boolean enabled, @Source String source,
                                           @ClientNotificationsType String type) {
        // enabled becomes "true" or "false". It sits between content and source.
        Statistics.trackStats2("clientNotifications", "type", type, "content", content, "enabled", String.valueOf(enabled), "source", source);
    }

    /** Офферволл iron source - действие в нём */
    public static void clientOfferwallIronSource(@ClientOfferwallIronSourceAction String action) {
        Statistics.trackStats2("clientOfferwallIronSource", "action", action);
    }

    /** Событие показа оффервола */
    public static void clientOfferwallShow(@ClientOfferwallShowProvider String provider,
                                           @ClientOfferwallShowSource String source) {
        // The pairs go out as source then provider.
        Statistics.trackStats2("clientOfferwallShow", "source", source, "provider", provider);
    }

    /** Завершение онбординга. */
    public static void clientOnboardingFinish() {
        Statistics.trackStats2("clientOnboardingFinish");
    }

    /** Начало онбординга. */
    public static void clientOnboardingStart() {
        Statistics.trackStats2("clientOnboardingStart");
    }

    /** Событие завершения шага */
    public static void clientOnbordingStepFinished(@OnbordingStepStep String step) {
        // clientOnbordingStepStarted sends the same step key under its own name.
        Statistics.trackStats2("clientOnbordingStepFinished", "step", step);
    }

    /** Событие старта шага */
    public static void clientOnbordingStepStarted(@OnbordingStepStep String step) {
        Statistics.trackStats2("clientOnbordingStepStarted", "step", step);
    }

    /**
     * quest_id is a long and becomes digits under kg_quest_id. progress becomes "true" or "false".
     */
    public static void clientOpenCasinoQuest(long quest_id, boolean progress) {
        Statistics.trackStats2("clientOpenCasinoQuest", "kg_quest_id", String.valueOf(quest_id), "progress", String.valueOf(progress));
    }

    /** Открытие чата */
    public static void clientOpenChat(@ClientStateClientState String clientState,
                                      String recipient_id,
                                      @ClientOpenChatMethod String method, boolean pinned,
                                      @Source String source,
                                      @MessageUserUser String user) {
        // recipient_id is a String here, sent under kg_recipient_id. pinned is the only converted
        // value. The pairs start with source and clientState, while the signature starts with
        // clientState.
        Statistics.trackStats2("clientOpenChat", "source", source, "clientState", clientState, "user", user, "kg_recipient_id", recipient_id, "method", method, "pinned", String.valueOf(pinned));
    }

    /** Фиксированное событие смены папки чатов */
    public static void clientOpenChatFolder(@ChatFolderChatFolder String chatFolder,
                                            @ClientStateClientState String clientState,
                                            @ChatFolderChatFolder String prev_folder,
                                            @ClientOpenChatFolderSource String source) {
        // chatFolder and prev_folder share one tag, so both values come from one family.
        // prev_folder is sent under the camel-case key prevFolder.
        Statistics.trackStats2("clientOpenChatFolder", "chatFolder", chatFolder, "clientState", clientState, "prevFolder", prev_folder, "source", source);
    }

    /**
     * paidServiceType is sent before actionType, the reverse of the signature.
     */
    public static void clientOpenChoosePurchaseTypeBottomSheet(@ClientOpenChoosePurchaseTypeBottomSheetActionType String actionType,
                                                               @ClientOpenChoosePurchaseTypeBottomSheetPaidServiceType String paidServiceType) {
        Statistics.trackStats2("clientOpenChoosePurchaseTypeBottomSheet", "paidServiceType", paidServiceType, "actionType", actionType);
    }

    /** Происходит при открытии сообщения в топ чата */
    public static void clientOpenMessageToTop() {
        Statistics.trackStats2("clientOpenMessageToTop");
    }

    /** Событие открытия поддержки из различных мест */
    public static void clientOpenSupport(@ClientOpenSupportSource String source,
                                         @ClientOpenSupportType String type) {
        // type is sent before source.
        Statistics.trackStats2("clientOpenSupport", "type", type, "source", source);
    }

    /** Проверяем, установлен ли пакет */
    public static void clientPackageInstalled(boolean installed, String name) {
        // name is sent before installed. installed becomes "true" or "false".
        Statistics.trackStats2("clientPackageInstalled", "name", name, "installed", String.valueOf(installed));
    }

    /**
     * Sends only the event name.
     */
    public static void clientPassOldSmsFound() {
        Statistics.trackStats2("clientPassOldSmsFound");
    }

    /**
     * Sends only the event name.
     */
    public static void clientPassSmsReceived() {
        Statistics.trackStats2("clientPassSmsReceived");
    }

    /** Получение разрешения */
    public static void clientPermission(@PermissionResultResult String result,
                                        @ClientPermissionType String type) {
        // type is sent before result.
        Statistics.trackStats2("clientPermission", "type", type, "result", result);
    }

    /**
     * location is a plain String sent unchanged.
     */
    public static void clientPhotoLineBought(String location) {
        Statistics.trackStats2("clientPhotoLineBought", "location", location);
    }

    /** При проигрывании аудиозаписи */
    public static void clientPlayMessage(@MessageContentContent String content, boolean ghost,
                                         long length,
                                         @MessageReceiverGenderReceiverGender String receiverGender,
                                         @MessageUserUser String user) {
        // A subset of the clientSendMessage pairs: there is no source and no hasHistory, and user
        // leads.
        Statistics.trackStats2("clientPlayMessage", "user", user, "content", content, "ghost", String.valueOf(ghost), "length", String.valueOf(length), "receiverGender", receiverGender);
    }

    /**
     * enabled becomes "true" or "false" and comes before preference.
     */
    public static void clientPreferenceSessionInfo(boolean enabled,
                                                   @ClientPreferenceSessionInfoPreference String preference) {
        Statistics.trackStats2("clientPreferenceSessionInfo", "enabled", String.valueOf(enabled), "preference", preference);
    }

    /** Передаем информацию о покупке бизнес аккаунта */
    public static void clientPurchaseBizAcc(long period, long type) {
        // Same type-then-period pairs as clientBizAccPurchased, both sent as digits.
        Statistics.trackStats2("clientPurchaseBizAcc", "type", String.valueOf(type), "period", String.valueOf(period));
    }

    /** Итоговое событие покупки монет */
    public static void clientPurchaseCoins(String summ,
                                           @PaymentServiceType String type) {
        // summ goes under sum, as in clientCoinsPurchased. Here type leads the pairs.
        Statistics.trackStats2("clientPurchaseCoins", "type", type, "sum", summ);
    }

    /** Событие покупки ВИП аккаунта */
    public static void clientPurchaseVip(@ClientPurchaseVipInput String input,
                                         @ClientPurchaseVipPeriod String period,
                                         @ShowVipSourcesSource String source,
                                         @ClientPurchaseVipType String type) {
        // The pairs go out as period, input, type, source, not in signature order.
        Statistics.trackStats2("clientPurchaseVip", "period", period, "input", input, "type", type, "source", source);
    }

    /** Получено PUSH-сообщение */
    public static void clientPushMessageReceived(@PushServiceProviderService String service) {
        Statistics.trackStats2("clientPushMessageReceived", "service", service);
    }

    /** Получен PUSH-токен */
    public static void clientPushTokenReceived(@ClientPushTokenReceivedResult String result,
                                               @PushServiceProviderService String service) {
        // service is sent before result.
        Statistics.trackStats2("clientPushTokenReceived", "service", service, "result", result);
    }

    /** Событие восстановления пароля */
    public static void clientRecoverPass(String phone,
                                         @ClientRecoverPassResult String result) {
        // phone goes unchanged under kg_phone, ahead of result.
        Statistics.trackStats2("clientRecoverPass", "kg_phone", phone, "result", result);
    }

    /** Событие ошибки восстановления пароля */
    public static void clientRecoverPassFail(@ClientRecoverPassFailReason String reason) {
        Statistics.trackStats2("clientRecoverPassFail", "reason", reason);
    }

    /** Обновление списка гео поиска */
    public static void clientRefreshGeoSearchList(@ClientRefreshGeoSearchListReason String reason,
                                                  @Source String source) {
        // The pairs go out as reason then source.
        Statistics.trackStats2("clientRefreshGeoSearchList", "reason", reason, "source", source);
    }

    /** Событие регистрации телефона */
    public static void clientRegisterPhone() {
        Statistics.trackStats2("clientRegisterPhone");
    }

    /** Событие ошибки регистрации телефона */
    public static void clientRegisterPhoneFail(@ClientRegisterPhoneFailReason String reason) {
        Statistics.trackStats2("clientRegisterPhoneFail", "reason", reason);
    }

    /** Пользователь проходил регистрацию */
    public static void clientRegistration(@ClientAuthEvent String event,
                                          String param2,
                                          @ClientAuthParam1 String param1,
                                          @ClientAuthScreenScreen String screen) {
        // Same four keys in the same order as clientAuthorization, under its own event name.
        Statistics.trackStats2("clientRegistration", "screen", screen, "event", event, "param1", param1, "kg_param2", param2);
    }

    /** Пользователь отклонил запрос на добавление в друзья */
    public static void clientRejectFriendship() {
        Statistics.trackStats2("clientRejectFriendship");
    }

    /** При удалении пользователя из списка отслеживаемых */
    public static void clientRemoveFromBookmarks(long userId, @ClientBookmarksSource String source) {
        // Same pairs as clientAddToBookmarks and clientTapRemoveFromBookmarks, under this event
        // name.
        Statistics.trackStats2("clientRemoveFromBookmarks", "source", source, "kg_userId", String.valueOf(userId));
    }

    /** Удалена цель для стрима */
    public static void clientRemoveStreamGoal(long progress, long total,
                                              @ClientRemoveStreamGoalReason String reason,
                                              @Source String source) {
        // progress and total become digits. For 300 of 1000, the tail is kg_progress="300",
        // kg_total="1000". Nothing here checks that progress stays within total.
        Statistics.trackStats2("clientRemoveStreamGoal", "source", source, "reason", reason, "kg_progress", String.valueOf(progress), "kg_total", String.valueOf(total));
    }

    /**
     * Sends only source, the same shape as clientCompleteStreamGoalConfirm.
     */
    public static void clientRemoveStreamGoalConfirm(@Source String source) {
        Statistics.trackStats2("clientRemoveStreamGoalConfirm", "source", source);
    }

    /** Пользователь отправляет запрос на добавление в друзья */
    public static void clientRequestFriendship(@Source String source) {
        Statistics.trackStats2("clientRequestFriendship", "source", source);
    }

    /** Причина ошибки запроса однократного токена. */
    public static void clientRequestPassFail(@ClientRequestPassFailReason String reason) {
        Statistics.trackStats2("clientRequestPassFail", "reason", reason);
    }

    /**
     * user_id leads under kg_user_id, then cid and error. cid keeps its plain name.
     */
    public static void clientRequestSendError(String cid,
                                              @ClientRequestSendErrorError String error,
                                              String user_id) {
        Statistics.trackStats2("clientRequestSendError", "kg_user_id", user_id, "cid", cid, "error", error);
    }

    /**
     * Both flags become "true" or "false" under keys named after the parameters.
     */
    public static void clientResetSearchOnStart(boolean hadConfig, boolean hadFilter) {
        Statistics.trackStats2("clientResetSearchOnStart", "hadConfig", String.valueOf(hadConfig), "hadFilter", String.valueOf(hadFilter));
    }

    /** Событие получения ресурса */
    public static void clientResourceReceived(long duration, String resource_type) {
        // The shortest timed event: a duration plus a single resourceType pair, where
        // resource_type is renamed to camel case.
        Statistics.trackLongActionStatEnd2("clientResourceReceived", duration, "resourceType", resource_type);
    }

    /** Запрос оценки */
    public static void clientReviewRequest(@ClientReviewRequestEvent String event,
                                           @ClientReviewRequestResult String result) {
        // The pairs go out as event then result.
        Statistics.trackStats2("clientReviewRequest", "event", event, "result", result);
    }

    /**
     * tid goes under kg_tid, and state follows it as given.
     */
    public static void clientSKInvalidState(String tid, String state) {
        Statistics.trackStats2("clientSKInvalidState", "kg_tid", tid, "state", state);
    }

    /**
     * Same kg_tid key as the other two SK methods.
     */
    public static void clientSKRetry(String tid) {
        Statistics.trackStats2("clientSKRetry", "kg_tid", tid);
    }

    /**
     * tid goes under kg_tid before error, the reverse of the signature.
     */
    public static void clientSKVerify(@ClientSKVerifyError String error,
                                      String tid) {
        Statistics.trackStats2("clientSKVerify", "kg_tid", tid, "error", error);
    }

    /**
     * Sends only the event name, like the two AboutYourself screen methods just below.
     */
    public static void clientScreenAboutYourself() {
        Statistics.trackStats2("clientScreenAboutYourself");
    }

    public static void clientScreenAboutYourselfAddCity() {
        Statistics.trackStats2("clientScreenAboutYourselfAddCity");
    }

    public static void clientScreenAboutYourselfWait() {
        Statistics.trackStats2("clientScreenAboutYourselfWait");
    }

    /** Фиксированное событие просмотра экрана добавления номера телефона бизнес аккаунта */
    public static void clientScreenAddBizPhone() {
        Statistics.trackStats2("clientScreenAddBizPhone");
    }

    /** Событие открытия экрана добавления друзей */
    public static void clientScreenAddFriends() {
        Statistics.trackStats2("clientScreenAddFriends");
    }

    /** Переход к бейджикам */
    public static void clientScreenBadges(@BadgeSourcesSource String source) {
        Statistics.trackStats2("clientScreenBadges", "source", source);
    }

    /** Событие захода в список заблокированных */
    public static void clientScreenBlacklist(@ClientScreenBlacklistSource String source) {
        Statistics.trackStats2("clientScreenBlacklist", "source", source);
    }

    /** Событие просмотра списка закладок */
    public static void clientScreenBookmarks(@Source String source) {
        Statistics.trackStats2("clientScreenBookmarks", "source", source);
    }

    /** Событие открытия экрана бродкаста */
    public static void clientScreenBroadcast(@BroadcastTypeBroadcastType String broadcastType,
                                             String kg_region,
                                             String kg_theme_code,
                                             @ClientScreenBroadcastSource String source,
                                             @ClientScreenBroadcastType String type) {
        // The pairs go out as kg_region, kg_theme_code, broadcastType, type, source. Both type
        // values are tagged, but only type goes under the key type.
        Statistics.trackStats2("clientScreenBroadcast", "kg_region", kg_region, "kg_theme_code", kg_theme_code, "broadcastType", broadcastType, "type", type, "source", source);
    }

    /** Фиксированное событие просмотра экрана покупки бизнес аккаунта */
    public static void clientScreenBuyBizAcc(long type) {
        // type is a long, so the receiver gets digits rather than a name.
        Statistics.trackStats2("clientScreenBuyBizAcc", "type", String.valueOf(type));
    }

    /** Фиксированное событие просмотра экрана смены номера телефона */
    public static void clientScreenChangeNumber() {
        Statistics.trackStats2("clientScreenChangeNumber");
    }

    /** Фиксированное событие просмотра экрана ввода текущего номера при смене номера телефона */
    public static void clientScreenChangeNumberCurrent() {
        Statistics.trackStats2("clientScreenChangeNumberCurrent");
    }

    /** Фиксированное событие просмотра экрана ввода нового номера при смене номера телефона */
    public static void clientScreenChangeNumberNew() {
        Statistics.trackStats2("clientScreenChangeNumberNew");
    }

    /** Фиксированное событие успешности смены номера телефона */
    public static void clientScreenChangeNumberSuccess() {
        Statistics.trackStats2("clientScreenChangeNumberSuccess");
    }

    /** Фиксированное событие просмотра экрана выбора города */
    public static void clientScreenCitySelection() {
        Statistics.trackStats2("clientScreenCitySelection");
    }

    /** Переход к экрану конкурса */
    public static void clientScreenCompetition(@ClientScreenCompetitionSource String source) {
        Statistics.trackStats2("clientScreenCompetition", "source", source);
    }

    /** Событие открытия экрана создания заметки в рамках бродкаста */
    public static void clientScreenCreateNotice(@BroadcastTypeBroadcastType String broadcastType,
                                                @ClientScreenCreateNoticeCreateSource String createSource,
                                                boolean isReply, String kg_region,
                                                String kg_theme_code,
                                                @Source String source) {
        // createSource is a tagged value kept apart from source. isReply is the only converted
        // value and comes before createSource, which goes last.
        Statistics.trackStats2("clientScreenCreateNotice", "source", source, "kg_region", kg_region, "kg_theme_code", kg_theme_code, "broadcastType", broadcastType, "isReply", String.valueOf(isReply), "createSource", createSource);
    }

    /** Событие открытия обмена валюты */
    public static void clientScreenCurrencyExchange(@ClientScreenCurrencyExchangeSource String source) {
        Statistics.trackStats2("clientScreenCurrencyExchange", "source", source);
    }

    /** Просмотр экрана списка фанов */
    public static void clientScreenFanList(boolean forStreamer,
                                           @FanListSourcesSource String source,
                                           @FanListTypeType String type) {
        // forStreamer becomes "true" or "false" and is sent last.
        Statistics.trackStats2("clientScreenFanList", "type", type, "source", source, "forStreamer", String.valueOf(forStreamer));
    }

    /** Событие открытия экрана с играми */
    public static void clientScreenGames(boolean freeSpace, boolean gameReady,
                                         @Source String source) {
        // This three-argument form sends gameReady and freeSpace as "true" or "false". The
        // one-argument clientScreenGames near the end sends only source under the same event name.
        Statistics.trackStats2("clientScreenGames", "source", source, "gameReady", String.valueOf(gameReady), "freeSpace", String.valueOf(freeSpace));
    }

    /** Просмотр списка поиска по геолокации. */
    public static void clientScreenGeoSearchList(@ClientScreenGeoSearchListSource String source) {
        Statistics.trackStats2("clientScreenGeoSearchList", "source", source);
    }

    /** Событие захода на страницу подарков */
    public static void clientScreenGifts(@GiftSourcesSource String source) {
        Statistics.trackStats2("clientScreenGifts", "source", source);
    }

    /** Событие захода в чьи-то подарки */
    public static void clientScreenGiftsOfUser(@GiftSourcesSource String source) {
        Statistics.trackStats2("clientScreenGiftsOfUser", "source", source);
    }

    /**
     * Sends only the event name.
     */
    public static void clientScreenInfoAlreadyRegistered() {
        Statistics.trackStats2("clientScreenInfoAlreadyRegistered");
    }

    /** Фиксированное событие на экране разрешений */
    public static void clientScreenInfoPermissions() {
        Statistics.trackStats2("clientScreenInfoPermissions");
    }

    /** Событие открытия экрана выбора интересов */
    public static void clientScreenInterestsTagsSelection(@ClientScreenInterestsTagsSelectionSource String source) {
        Statistics.trackStats2("clientScreenInterestsTagsSelection", "source", source);
    }

    /** Событие открытия экрана приглашения друзей */
    public static void clientScreenInviteFriends(@InviteSourcesSource String source) {
        Statistics.trackStats2("clientScreenInviteFriends", "source", source);
    }

    /**
     * Sends only the event name.
     */
    public static void clientScreenInviterProfileOnLanding() {
        Statistics.trackStats2("clientScreenInviterProfileOnLanding");
    }

    /** Событие просмотра экрана ввода номера для логина */
    public static void clientScreenLoginPhoneInput() {
        Statistics.trackStats2("clientScreenLoginPhoneInput");
    }

    /**
     * Sends a single action pair.
     */
    public static void clientScreenMainMenu(@ClientScreenMainMenuAction String action) {
        Statistics.trackStats2("clientScreenMainMenu", "action", action);
    }

    /** Событие открытия экрана правил модерации */
    public static void clientScreenModerationRules(@ClientScreenModerationRulesSource String source) {
        Statistics.trackStats2("clientScreenModerationRules", "source", source);
    }

    /**
     * Sends only the event name, like clientScreenOfferwallOnExit below.
     */
    public static void clientScreenOfferwallInfo() {
        Statistics.trackStats2("clientScreenOfferwallInfo");
    }

    public static void clientScreenOfferwallOnExit() {
        Statistics.trackStats2("clientScreenOfferwallOnExit");
    }

    /** Событие просмотра экрана выбора и подтверждения фото при онбординге. */
    public static void clientScreenOnbordingChoosePhoto() {
        Statistics.trackStats2("clientScreenOnbordingChoosePhoto");
    }

    /**
     * Sends a single type pair.
     */
    public static void clientScreenPaidRating(@ClientScreenPaidRatingType String type) {
        Statistics.trackStats2("clientScreenPaidRating", "type", type);
    }

    /** Событие открытие экрана приватности поста */
    public static void clientScreenPostPrivacy(@NewsPrivacyPrivacy String comments,
                                               @NewsPrivacyModeMode String mode,
                                               @NewsPrivacyPrivacy String privacy,
                                               @NewsPrivacySourceSource String source) {
        // comments and privacy share one tag and go last, after mode and source.
        Statistics.trackStats2("clientScreenPostPrivacy", "mode", mode, "source", source, "privacy", privacy, "comments", comments);
    }

    /** Событие закрытие экрана приватности поста */
    public static void clientScreenPostPrivacyClose(@NewsPrivacyPrivacy String comments,
                                                    @NewsPrivacyModeMode String mode,
                                                    @NewsPrivacyPrivacy String privacy,
                                                    @ClientScreenPostPrivacyCloseResult String result,
                                                    @NewsPrivacySourceSource String source) {
        // Adds result between source and privacy, compared with clientScreenPostPrivacy.
        Statistics.trackStats2("clientScreenPostPrivacyClose", "mode", mode, "source", source, "result", result, "privacy", privacy, "comments", comments);
    }

    /**
     * Sends a single type pair.
     */
    public static void clientScreenPreferences(@ClientScreenPreferencesType String type) {
        Statistics.trackStats2("clientScreenPreferences", "type", type);
    }

    /** Событие просмотра экрана с анкетой */
    public static void clientScreenProfileFieldWizard(@ClientScreenProfileFieldWizardSource String source) {
        Statistics.trackStats2("clientScreenProfileFieldWizard", "source", source);
    }

    /**
     * location is a plain String, and mode follows it.
     */
    public static void clientScreenPurchasePhotoLine(String location,
                                                     @ClientScreenPurchasePhotoLineMode String mode) {
        Statistics.trackStats2("clientScreenPurchasePhotoLine", "location", location, "mode", mode);
    }

    /** Событие фокуса на экране покупки ВИП аккаунта */
    public static void clientScreenPurchaseVip(@ShowVipSourcesSource String source,
                                               @ClientScreenPurchaseVipType String type) {
        Statistics.trackStats2("clientScreenPurchaseVip", "source", source, "type", type);
    }


    /** Событие просмотра экрана ввода номера для восстановления пароля */
    public static void clientScreenRecoveryPhoneInput() {
        Statistics.trackStats2("clientScreenRecoveryPhoneInput");
    }

    /** Просмотр экрана первого шага регистрации */
    public static void clientScreenRegPhoneInput() {
        Statistics.trackStats2("clientScreenRegPhoneInput");
    }

    /** Просмотр экрана выбора контакта. */
    public static void clientScreenSelectContact(@ClientScreenSelectContactReason String reason,
                                                 @Source String source) {
        // The pairs go out as source then reason.
        Statistics.trackStats2("clientScreenSelectContact", "source", source, "reason", reason);
    }

    /** Фиксированное событие просмотра экрана установки статуса */
    public static void clientScreenSetStatus(@StatusSourcesSource String source) {
        Statistics.trackStats2("clientScreenSetStatus", "source", source);
    }

    /** Событие просмотра настроек. */
    public static void clientScreenSettings() {
        Statistics.trackStats2("clientScreenSettings");
    }

    /** Событие просмотра экрана настроек приватности */
    public static void clientScreenSettingsPrivacy() {
        Statistics.trackStats2("clientScreenSettingsPrivacy");
    }

    /** Переход в пак стикеров */
    public static void clientScreenStickerPack(String sticker_id,
                                               @StickerPackSourceSource String source) {
        // sticker_id goes under kg_sticker_id, after source.
        Statistics.trackStats2("clientScreenStickerPack", "source", source, "kg_sticker_id", sticker_id);
    }

    /** Переход в магазин стикеров */
    public static void clientScreenStickersShop(@Source String source) {
        Statistics.trackStats2("clientScreenStickersShop", "source", source);
    }

    /** Просмотр профиля стримера */
    public static void clientScreenStreamShortProfile(String streamId,
                                                      @StreamModeMode String mode,
                                                      @ClientScreenStreamShortProfileSource String source) {
        // streamId is renamed to kg_stream_id and placed between source and mode.
        Statistics.trackStats2("clientScreenStreamShortProfile", "source", source, "kg_stream_id", streamId, "mode", mode);
    }

    /** Событие просмотра экрана настройки трансляции. */
    public static void clientScreenStreamStart() {
        Statistics.trackStats2("clientScreenStreamStart");
    }

    /** Открытие экрана просмотра стрима */
    public static void clientScreenStreamViewer(String stream_id,
                                                @ClientScreenStreamViewerMethod String method,
                                                @StreamSourceSource String source,
                                                boolean streamGoal) {
        // streamGoal becomes "true" or "false" and goes last, after method.
        Statistics.trackStats2("clientScreenStreamViewer", "source", source, "kg_stream_id", stream_id, "method", method, "streamGoal", String.valueOf(streamGoal));
    }

    /** Событие открытия экрана приветствий */
    public static void clientScreenStreamerGreetings(@ClientScreenStreamerGreetingsSource String source) {
        Statistics.trackStats2("clientScreenStreamerGreetings", "source", source);
    }

    /**
     * Sends a single source pair.
     */
    public static void clientScreenStreaming(@ClientScreenStreamingSource String source) {
        Statistics.trackStats2("clientScreenStreaming", "source", source);
    }

    /** Событие ошибки процесса стриминга */
    public static void clientScreenStreamingError(@ClientScreenStreamingErrorReason String reason) {
        Statistics.trackStats2("clientScreenStreamingError", "reason", reason);
    }

    /** Событие открытия списка стримов */
    public static void clientScreenStreams(@ClientScreenStreamsSource String source) {
        Statistics.trackStats2("clientScreenStreams", "source", source);
    }

    /** Событие фокуса на экране подтверждения покупки ВИП в валюте */
    public static void clientScreenVipPurchaseCoinsConfirm() {
        Statistics.trackStats2("clientScreenVipPurchaseCoinsConfirm");
    }

    /** Фиксированное событие просмотра экрана ожидания звонка */
    public static void clientScreenWaitCall() {
        Statistics.trackStats2("clientScreenWaitCall");
    }

    /** Фиксированное событие просмотра экрана информации про звонок */
    public static void clientScreenWaitCallInfo() {
        Statistics.trackStats2("clientScreenWaitCallInfo");
    }

    /** Фиксированное событие просмотра экрана ожидания смс */
    public static void clientScreenWaitSms() {
        Statistics.trackStats2("clientScreenWaitSms");
    }

    /** Фиксированное событие просмотра экрана приветствия */
    public static void clientScreenWelcome() {
        Statistics.trackStats2("clientScreenWelcome");
    }

    /**
     * Sends only the event name.
     */
    public static void clientScreenWelcomeDontLeave() {
        Statistics.trackStats2("clientScreenWelcomeDontLeave");
    }

    /** Сервисное событие для отслеживания, что хоть что-то ищется. */
    public static void clientSearch(@ClientSearchType String type) {
        Statistics.trackStats2("clientSearch", "type", type);
    }

    /** Событие отправки параметров фильтра в поиске */
    public static void clientSearchFaceFilter(boolean hasFaceOnPhoto,
                                              @ClientSearchFaceFilterSex String sex) {
        // hasFaceOnPhoto becomes "true" or "false" and is sent after sex.
        Statistics.trackStats2("clientSearchFaceFilter", "sex", sex, "hasFaceOnPhoto", String.valueOf(hasFaceOnPhoto));
    }

    /** Клик по результату в поиске */
    public static void clientSearchResultOpened(String position, boolean promo,
                                                @Source String source,
                                                @ClientSearchResultOpenedUser String user) {
        // position is a String kept as given under kg_position. promo becomes "true" or "false"
        // under kg_promo. source and user lead the pairs.
        Statistics.trackStats2("clientSearchResultOpened", "source", source, "user", user, "kg_position", position, "kg_promo", String.valueOf(promo));
    }

    /** Фиксированное событие просмотра экрана поиска */
    public static void clientSearchScreen(@ClientSearchScreenGeo_access String geo_access,
                                          @ClientSearchScreenMethod String method,
                                          @ClientSearchScreenType String type) {
        // The pairs go out as method, type, geo_access, the reverse of the signature.
        Statistics.trackStats2("clientSearchScreen", "method", method, "type", type, "geo_access", geo_access);
    }

    /** Событие настроек приватности "Файлы и медиа" "Всем" */
    public static void clientSelectSettingsPrivacyAttachmentsAll() {
        // This method and the five below carry no pairs. Each setting choice is recorded only
        // through its own event name.
        Statistics.trackStats2("clientSelectSettingsPrivacyAttachmentsAll");
    }

    /** Событие настроек приватности "Файлы и медиа" "Друзьям" */
    public static void clientSelectSettingsPrivacyAttachmentsFriends() {
        Statistics.trackStats2("clientSelectSettingsPrivacyAttachmentsFriends");
    }

    /** Событие настроек приватности "Сообщения" "Всем" */
    public static void clientSelectSettingsPrivacyMessagesAll() {
        Statistics.trackStats2("clientSelectSettingsPrivacyMessagesAll");
    }

    /** Событие настроек приватности "Сообщения" "Друзьям" */
    public static void clientSelectSettingsPrivacyMessagesFriends() {
        Statistics.trackStats2("clientSelectSettingsPrivacyMessagesFriends");
    }

    /** Событие настроек приватности "История статусов" "Всем" */
    public static void clientSelectSettingsPrivacyStatusHistoryAll() {
        Statistics.trackStats2("clientSelectSettingsPrivacyStatusHistoryAll");
    }

    /** Событие настроек приватности "История статусов" "Друзьям" */
    public static void clientSelectSettingsPrivacyStatusHistoryFriends() {
        Statistics.trackStats2("clientSelectSettingsPrivacyStatusHistoryFriends");
    }

    /** Переход в свой профиль */
    public static void clientSelfProfile(@ClientSelfProfileSource String source) {
        Statistics.trackStats2("clientSelfProfile", "source", source);
    }

    /** Событие отправки жалобы */
    public static void clientSendComplaint(long userId, long reason, @Source String source) {
        // reason and userId are longs and become digits. reason goes under reason and userId under
        // kg_userId, so reason is sent as a number, not a tagged name.
        Statistics.trackStats2("clientSendComplaint", "source", source, "reason", String.valueOf(reason), "kg_userId", String.valueOf(userId));
    }

    /** Отправка информации о девайсе */
    public static void clientSendDeviceInfo(@DeviceInfoTriggersTrigger String trigger) {
        Statistics.trackStats2("clientSendDeviceInfo", "trigger", trigger);
    }

    /**
     * category becomes digits, the same shape as clientBuyBadge.
     */
    public static void clientSendGift(long category) {
        Statistics.trackStats2("clientSendGift", "category", String.valueOf(category));
    }

    /** Событие отправки геолокации собеседнику */
    public static void clientSendLocation(boolean force) {
        // force becomes "true" or "false".
        Statistics.trackStats2("clientSendLocation", "force", String.valueOf(force));
    }

    /** При отправке сообщения */
    public static void clientSendMessage(@MessageContentContent String content, boolean ghost,
                                         boolean hasHistory, long length,
                                         @MessageReceiverGenderReceiverGender String receiverGender,
                                         @Source String source,
                                         @MessageUserUser String user) {
        // Same seven keys and order as clientCopyMessage.
        Statistics.trackStats2("clientSendMessage", "source", source, "user", user, "content", content, "ghost", String.valueOf(ghost), "length", String.valueOf(length), "receiverGender", receiverGender, "hasHistory", String.valueOf(hasHistory));
    }

    /** Вызывается в случае ошибки отправки сообщения */
    public static void clientSendMessageError(long errorType) {
        // errorType is a long sent as digits; for example, 5 becomes "5".
        Statistics.trackStats2("clientSendMessageError", "errorType", String.valueOf(errorType));
    }

    /** Происходит при отправке сообщения в топ чата */
    public static void clientSendMessageToTop(String recipient_id) {
        // recipient_id is a String sent under kg_recipient_id.
        Statistics.trackStats2("clientSendMessageToTop", "kg_recipient_id", recipient_id);
    }

    /**
     * Like clientAttemptTextToSpeech, with stream_id added under kg_stream_id between amount and
     * kg_amount.
     */
    public static void clientSentTextToSpeech(String amount, String kg_amount,
                                              String stream_id,
                                              @StreamPrivacyModePrivacy String privacy) {
        Statistics.trackStats2("clientSentTextToSpeech", "privacy", privacy, "amount", amount, "kg_stream_id", stream_id, "kg_amount", kg_amount);
    }

    /** При добавлении нового статуса */
    public static void clientSetStatus() {
        Statistics.trackStats2("clientSetStatus");
    }

    /** Событие шаринга стрима */
    public static void clientShareStream(@ShareStreamDestinationDestination String destination,
                                         String stream_id,
                                         @StreamModeMode String mode,
                                         @StreamPrivacyModePrivacy String privacy,
                                         @ShareStreamSourceSource String source) {
        // The pairs go out as source, mode, kg_stream_id, destination, privacy, not in signature
        // order.
        Statistics.trackStats2("clientShareStream", "source", source, "mode", mode, "kg_stream_id", stream_id, "destination", destination, "privacy", privacy);
    }

    /**
     * next and previous share the destination tag. previous is sent first, though next comes first
     * in the signature.
     */
    public static void clientShareStreamListAction(String stream_id,
                                                   @StreamModeMode String mode,
                                                   @ShareStreamDestinationDestination String next,
                                                   @ShareStreamDestinationDestination String previous,
                                                   @StreamPrivacyModePrivacy String privacy,
                                                   @ShareStreamSourceSource String source) {
        Statistics.trackStats2("clientShareStreamListAction", "previous", previous, "next", next, "source", source, "mode", mode, "kg_stream_id", stream_id, "privacy", privacy);
    }

    /** Событие выбора юзера в списке шаринга стрима */
    public static void clientShareStreamUserAction(@ShareStreamDestinationDestination String destination,
                                                   String stream_id,
                                                   @StreamModeMode String mode,
                                                   @StreamPrivacyModePrivacy String privacy,
                                                   boolean selected,
                                                   @ShareStreamSourceSource String source) {
        // selected becomes "true" or "false" and leads the pairs.
        Statistics.trackStats2("clientShareStreamUserAction", "selected", String.valueOf(selected), "destination", destination, "source", source, "mode", mode, "kg_stream_id", stream_id, "privacy", privacy);
    }

    /** Событие показа экрана добавления цели */
    public static void clientShowAddStreamGoalBs(@Source String source) {
        Statistics.trackStats2("clientShowAddStreamGoalBs", "source", source);
    }

    /**
     * Sends only the event name.
     */
    public static void clientShowLowVolumeLevelNotice() {
        Statistics.trackStats2("clientShowLowVolumeLevelNotice");
    }

    /** Событие показа экрана управления целью */
    public static void clientShowManageStreamGoalBs(@Source String source) {
        Statistics.trackStats2("clientShowManageStreamGoalBs", "source", source);
    }

    /** Показ пользователю контента с фильтром модерации */
    public static void clientShowModerationContent(@ClientShowModerationContentContent String content) {
        Statistics.trackStats2("clientShowModerationContent", "content", content);
    }

    /**
     * Sends trigger under the same key that clientLocalRateUs uses.
     */
    public static void clientShowRateUs(@RateUsTriggerTrigger String trigger) {
        Statistics.trackStats2("clientShowRateUs", "trigger", trigger);
    }

    /** Показ подарков на стриме */
    public static void clientShowStreamGifts(@ClientShowStreamGiftsBadge String badge,
                                             boolean expanded, String stream_id,
                                             @StreamGiftSource String source) {
        // expanded becomes "true" or "false" and goes last. badge here is tagged, while
        // clientStreamGift takes an untagged badge.
        Statistics.trackStats2("clientShowStreamGifts", "source", source, "badge", badge, "kg_stream_id", stream_id, "expanded", String.valueOf(expanded));
    }

    /** Событие показа информации о цели */
    public static void clientShowStreamGoalInfo(@Source String source) {
        Statistics.trackStats2("clientShowStreamGoalInfo", "source", source);
    }

    /** Событие открытие меню топ стримеров */
    public static void clientShowTopStreamers(boolean initialOpen,
                                              @Source String source,
                                              @ClientShowTopStreamersType String type) {
        // initialOpen becomes "true" or "false" and goes last.
        Statistics.trackStats2("clientShowTopStreamers", "source", source, "type", type, "initialOpen", String.valueOf(initialOpen));
    }

    /** событие показа функции проигрывания текста для стрима */
    public static void clientShowTts(@StreamModeMode String mode,
                                     @StreamPrivacyModePrivacy String privacy) {
        Statistics.trackStats2("clientShowTts", "mode", mode, "privacy", privacy);
    }

    /** Вход в аккаунт */
    public static void clientSignIn(String phone, @ClientSignInMethod String method,
                                    @AuthTypeType String type) {
        // phone goes unchanged under kg_phone, ahead of type and method.
        Statistics.trackStats2("clientSignIn", "kg_phone", phone, "type", type, "method", method);
    }

    /** Регистрация пользователя */
    public static void clientSignUp(boolean deeplink, String phone,
                                    @AuthTypeType String type) {
        // phone goes under kg_phone, and deeplink becomes "true" or "false".
        Statistics.trackStats2("clientSignUp", "kg_phone", phone, "type", type, "deeplink", String.valueOf(deeplink));
    }

    /** Выбор опций авторизации */
    public static void clientSocialAuthorization(@ClientAuthScreenScreen String screen,
                                                 @AuthTypeType String type) {
        // The pairs go out as screen then type.
        Statistics.trackStats2("clientSocialAuthorization", "screen", screen, "type", type);
    }

    /** Запуск приложения */
    public static void clientStartApp() {
        Statistics.trackStats2("clientStartApp");
    }

    /** Событие запуска игры в казино */
    public static void clientStartCasino(String gameId, long chips,
                                         @ClientStartCasinoLaunchType String launchType,
                                         @Source String source, String usedGameId) {
        // gameId is a String here, while clientGameBanner takes a long. chips is the only
        // converted value, sent last under kg_chips; 250 becomes "250".
        Statistics.trackStats2("clientStartCasino", "gameId", gameId, "usedGameId", usedGameId, "source", source, "launchType", launchType, "kg_chips", String.valueOf(chips));
    }

    /** Событие включения трекинга deviceInfo */
    public static void clientStartTrackDeviceInfo(@DeviceInfoTriggersTrigger String trigger) {
        Statistics.trackStats2("clientStartTrackDeviceInfo", "trigger", trigger);
    }

    /** Событие полного просмотра статического баннера */
    public static void clientStaticBannerWatched(long duration, String kg_sale_id,
                                                  @ClientStaticBannerWatchedReason String reason,
                                                  String sale_appearance_id,
                                                  @SaleStaticBannerPlacementsSource String source) {
        // A timed event, with the same sale keys as clientCoinsSalePopupWatched but with source
        // before reason.
        Statistics.trackLongActionStatEnd2("clientStaticBannerWatched", duration, "kg_sale_id", kg_sale_id, "saleAppearanceId", sale_appearance_id, "source", source, "reason", reason);
    }

    /** Нажатие на кнопку покупки стикерного пака. */
    public static void clientStickerBuyButton(String sticker_id,
                                              @StickerPackSourceSource String source) {
        Statistics.trackStats2("clientStickerBuyButton", "source", source, "kg_sticker_id", sticker_id);
    }

    /** Покупка стикерного пака. */
    public static void clientStickerPackBought(String sticker_id,
                                               @StickerPackSourceSource String source) {
        Statistics.trackStats2("clientStickerPackBought", "source", source, "kg_sticker_id", sticker_id);
    }

    /** Событие взаимодействия с историями */
    public static void clientStory(@ClientStoryAction String action,
                                   String flowId, String slideId,
                                   String storyId,
                                   @ClientStorySource String source) {
        // The three ids go under camel-case kg_ keys in the order slide, story, flow, between
        // action and source.
        Statistics.trackStats2("clientStory", "action", action, "kg_slideId", slideId, "kg_storyId", storyId, "kg_flowId", flowId, "source", source);
    }

    /** По клику баннера */
    public static void clientStreamBanner(String banner, String gift_id,
                                          String streamer_id) {
        // banner is an untagged String. gift_id and streamer_id go under kg_ keys.
        Statistics.trackStats2("clientStreamBanner", "banner", banner, "kg_gift_id", gift_id, "kg_streamer_id", streamer_id);
    }

    /** Фиксированное событие выхода из стрима с указанием причины */
    public static void clientStreamCloseReason(String stream_id,
                                               @StreamModeMode String mode,
                                               @ClientStreamCloseReasonReason String reason) {
        // mode leads, then kg_stream_id and reason.
        Statistics.trackStats2("clientStreamCloseReason", "mode", mode, "kg_stream_id", stream_id, "reason", reason);
    }

    /** Подарок на стриме */
    public static void clientStreamGift(String badge, String gift_id,
                                        String stream_id, String streamer_id,
                                        @OfferTypeOfferType String offerType,
                                        @StreamGiftSource String source,
                                        @GiftTabsTab String tab) {
        // Seven pairs, with ids under kg_ keys at the end. clientStreamGiftBought sends the same
        // seven in the same order.
        Statistics.trackStats2("clientStreamGift", "source", source, "offerType", offerType, "badge", badge, "tab", tab, "kg_stream_id", stream_id, "kg_streamer_id", streamer_id, "kg_gift_id", gift_id);
    }

    /** Покупка подарка на стриме */
    public static void clientStreamGiftBought(String badge, String gift_id,
                                              String stream_id,
                                              String streamer_id,
                                              @OfferTypeOfferType String offerType,
                                              @StreamGiftSource String source,
                                              @GiftTabsTab String tab) {
        Statistics.trackStats2("clientStreamGiftBought", "source", source, "offerType", offerType, "badge", badge, "tab", tab, "kg_stream_id", stream_id, "kg_streamer_id", streamer_id, "kg_gift_id", gift_id);
    }

    /** При переходе на таб подарков */
    public static void clientStreamGiftsChangeTab(@GiftTabsTab String tab) {
        Statistics.trackStats2("clientStreamGiftsChangeTab", "tab", tab);
    }

    /** Событие переключения состояния микрофона */
    public static void clientStreamMicStatus(@ClientStreamMicStatusStatus String status) {
        Statistics.trackStats2("clientStreamMicStatus", "status", status);
    }

    /** Событие запроса разрешений */
    public static void clientStreamPermission(@PermissionResultResult String result,
                                              @StreamPermissionTypeType String type) {
        Statistics.trackStats2("clientStreamPermission", "type", type, "result", result);
    }

    /** Смена качества стрима */
    public static void clientStreamQualityChange(long duration, @StreamModeMode String mode,
                                                 @ClientStreamQualityChangeQuality String quality) {
        // A timed event whose pairs are quality then mode.
        Statistics.trackLongActionStatEnd2("clientStreamQualityChange", duration, "quality", quality, "mode", mode);
    }

    /** Тьюториал для очереди стрима */
    public static void clientStreamQueueTutorial(@StreamSourceSource String source) {
        Statistics.trackStats2("clientStreamQueueTutorial", "source", source);
    }

    /** Суперлайк на стриме */
    public static void clientStreamSuperLike(String stream_id,
                                             String streamer_id,
                                             @StreamSuperLikeSource String source) {
        // The source family is shared with the vote methods below.
        Statistics.trackStats2("clientStreamSuperLike", "source", source, "kg_stream_id", stream_id, "kg_streamer_id", streamer_id);
    }

    /** Событие покупки суперлайка на стриме */
    public static void clientStreamSuperLikeBought(String stream_id,
                                                   String streamer_id,
                                                   @StreamSuperLikeSource String source) {
        Statistics.trackStats2("clientStreamSuperLikeBought", "source", source, "kg_stream_id", stream_id, "kg_streamer_id", streamer_id);
    }

    /** Событие фактической покупки права проигрывания сообщения */
    public static void clientStreamTextToSpeechBought(String amount,
                                                      String stream_id,
                                                      @StreamPrivacyModePrivacy String privacy) {
        // amount is sent under kg_amount.
        Statistics.trackStats2("clientStreamTextToSpeechBought", "privacy", privacy, "kg_stream_id", stream_id, "kg_amount", amount);
    }

    /** Видимость UI-элементов на экране стрима */
    public static void clientStreamUi(boolean visible) {
        Statistics.trackStats2("clientStreamUi", "visible", String.valueOf(visible));
    }

    /** Голос на стриме */
    public static void clientStreamVote(String stream_id, String streamer_id,
                                        @StreamSuperLikeSource String source) {
        // Same pair shape as clientStreamSuperLike. Votes and super likes draw their source from
        // one family.
        Statistics.trackStats2("clientStreamVote", "source", source, "kg_stream_id", stream_id, "kg_streamer_id", streamer_id);
    }

    /** Событие покупки голоса на стриме */
    public static void clientStreamVoteBought(String stream_id,
                                              String streamer_id,
                                              @StreamSuperLikeSource String source) {
        Statistics.trackStats2("clientStreamVoteBought", "source", source, "kg_stream_id", stream_id, "kg_streamer_id", streamer_id);
    }

    /** Длительность стриминга */
    public static void clientStreaming(long duration, @StreamModeMode String mode) {
        // A timed event whose only pair is mode.
        Statistics.trackLongActionStatEnd2("clientStreaming", duration, "mode", mode);
    }

    /** Поддержка аппаратного кодирования/декодирования медиа */
    public static void clientStreamsHardwareInfo(boolean mtDecoderAAC, boolean mtDecoderH264,
                                                 boolean mtDecoderH265, boolean mtEncoderAAC,
                                                 boolean mtEncoderH264, boolean mtEncoderH265) {
        // Six booleans become "true" or "false" under keys named after the parameters. The call
        // breaks across two lines inside String.valueOf; Java permits whitespace there, so the
        // fifth pair is still mtEncoderH264.
        Statistics.trackStats2("clientStreamsHardwareInfo", "mtDecoderAAC", String.valueOf(mtDecoderAAC), "mtDecoderH264", String.valueOf(mtDecoderH264), "mtDecoderH265", String.valueOf(mtDecoderH265), "mtEncoderAAC", String.valueOf(mtEncoderAAC), "mtEncoderH264", String.valueOf
            (mtEncoderH264), "mtEncoderH265", String.valueOf(mtEncoderH265));
    }

    /** Переход в список подписчиков */
    public static void clientSubscribersScreen(@Source String source) {
        Statistics.trackStats2("clientSubscribersScreen", "source", source);
    }

    /** Переход в список подписок */
    public static void clientSubscriptionsScreen(@Source String source) {
        Statistics.trackStats2("clientSubscriptionsScreen", "source", source);
    }

    /** Пользователь нажал Go на экране добавления города */
    public static void clientTapAboutYourselfAddCityGo() {
        Statistics.trackStats2("clientTapAboutYourselfAddCityGo");
    }

    /** Пользователь нажал "Пропустить" на экране добавления города */
    public static void clientTapAboutYourselfAddCitySkip() {
        Statistics.trackStats2("clientTapAboutYourselfAddCitySkip");
    }

    public static void clientTapAboutYourselfWaitOk() {
        Statistics.trackStats2("clientTapAboutYourselfWaitOk");
    }

    /** Фиксированное событие, когда пользователь добавляет друга */
    public static void clientTapAddFriend(@AddFriendSourcesSource String source) {
        Statistics.trackStats2("clientTapAddFriend", "source", source);
    }

    /** При добавлении всех контактов на экране Add friends */
    public static void clientTapAddFriendsAddAll(String count) {
        // count is a String passed as given.
        Statistics.trackStats2("clientTapAddFriendsAddAll", "count", count);
    }

    /** При добавлении выбранных контактов на экране Add friends */
    public static void clientTapAddFriendsAddSelected(String count) {
        Statistics.trackStats2("clientTapAddFriendsAddSelected", "count", count);
    }

    /** Пользователь нажал Go на экране добавления друзей */
    public static void clientTapAddFriendsGo() {
        Statistics.trackStats2("clientTapAddFriendsGo");
    }

    /** Пользователь нажал Go на экране отмены пропуска добавления друзей */
    public static void clientTapAddFriendsGoOnPreventSkip() {
        Statistics.trackStats2("clientTapAddFriendsGoOnPreventSkip");
    }

    /** Пользователь нажал "Пропустить" на экране добавления друзей */
    public static void clientTapAddFriendsSkip() {
        Statistics.trackStats2("clientTapAddFriendsSkip");
    }

    /** При добавлении юзера в блекслист */
    public static void clientTapAddUserToBlacklist(String user_id,
                                                   @ClientTapAddUserToBlacklistSource String source) {
        // user_id goes under kg_user_id, ahead of source.
        Statistics.trackStats2("clientTapAddUserToBlacklist", "kg_user_id", user_id, "source", source);
    }

    /** При нажатии автоматического определения города / региона */
    public static void clientTapAutoDetectCity() {
        Statistics.trackStats2("clientTapAutoDetectCity");
    }

    public static void clientTapBizCall() {
        Statistics.trackStats2("clientTapBizCall");
    }

    /** При запрете пользователю комментировать */
    public static void clientTapBlockComments(String user_id,
                                              @ClientTapBlockCommentsSource String source) {
        Statistics.trackStats2("clientTapBlockComments", "kg_user_id", user_id, "source", source);
    }

    /** Нажатие на правила бродкаста */
    public static void clientTapBroadcastRules(@BroadcastTypeBroadcastType String broadcastType,
                                               String kg_region,
                                               String kg_theme_code,
                                               @ClientTapBroadcastRulesSource String source) {
        Statistics.trackStats2("clientTapBroadcastRules", "kg_region", kg_region, "kg_theme_code", kg_theme_code, "broadcastType", broadcastType, "source", source);
    }

    /** Событие нажатия на тировую пачку */
    public static void clientTapButtonBuyCoins(@CurrencyTypeCurrencyType String currencyType,
                                               String item, String mt_phone,
                                               @ShowWalletSourcesSource String source,
                                               @PurchaseListStyleType String type) {
        // item and mt_phone go under kg_item and kg_mt_phone. currencyType, the first parameter,
        // is sent last.
        Statistics.trackStats2("clientTapButtonBuyCoins", "kg_item", item, "source", source, "type", type, "kg_mt_phone", mt_phone, "currencyType", currencyType);
    }

    /** Нажатие на пачку ВИП аккаунта */
    public static void clientTapButtonBuyVip(String item,
                                             @ShowVipSourcesSource String source,
                                             @ClientTapButtonBuyVipType String type) {
        // item goes under kg_item, ahead of source and type.
        Statistics.trackStats2("clientTapButtonBuyVip", "kg_item", item, "source", source, "type", type);
    }

    /** Нажатие кнопки подтверждения/отказа от использования геопозиции */
    public static void clientTapButtonConfirmGeoPosition(@ClientTapButtonConfirmGeoPositionButton String button,
                                                         @Source String source,
                                                         @ClientTapButtonConfirmGeoPositionType String type) {
        Statistics.trackStats2("clientTapButtonConfirmGeoPosition", "source", source, "type", type, "button", button);
    }

    /** Нажатие на кнопку фанов */
    public static void clientTapButtonFans(@Source String source) {
        Statistics.trackStats2("clientTapButtonFans", "source", source);
    }

    /** Фиксированное событие, когда пользователь нажимает кнопку "Поделиться" для стрима */
    public static void clientTapButtonShareStream(String stream_id,
                                                  @StreamModeMode String mode,
                                                  @StreamPrivacyModePrivacy String privacy,
                                                  @ShareStreamSourceSource String source) {
        // stream_id goes under kg_stream_id between mode and privacy.
        Statistics.trackStats2("clientTapButtonShareStream", "source", source, "mode", mode, "kg_stream_id", stream_id, "privacy", privacy);
    }

    /** Фиксированное событие, когда пользователь делится ссылкой на стрим */
    public static void clientTapButtonShareStreamDeepLink(String stream_id,
                                                          @StreamModeMode String mode,
                                                          @StreamPrivacyModePrivacy String privacy) {
        Statistics.trackStats2("clientTapButtonShareStreamDeepLink", "mode", mode, "kg_stream_id", stream_id, "privacy", privacy);
    }

    /** При нажатии на кнопку Купить на экране покупки бейджика */
    public static void clientTapBuyBadge(@ClientTapBuyBadgeCoins String coins, @BadgeSourcesSource String source) {
        // coins is a tagged String, not a number, sent after source.
        Statistics.trackStats2("clientTapBuyBadge", "source", source, "coins", coins);
    }

    /** При нажатии на кнопку Купить на экране покупки подарка */
    public static void clientTapBuyGift(@ClientTapBuyGiftCoins String coins, @GiftSourcesSource String source) {
        Statistics.trackStats2("clientTapBuyGift", "source", source, "coins", coins);
    }

    public static void clientTapCasinoQuestReward() {
        Statistics.trackStats2("clientTapCasinoQuestReward");
    }

    /** При очистке чата */
    public static void clientTapClearChat(@TapChatSource String source,
                                          @TapChatType String type) {
        // This method and the other chat tap methods below send source then type. Only the event
        // name tells which chat action it was.
        Statistics.trackStats2("clientTapClearChat", "source", source, "type", type);
    }

    /** При закрытии чата */
    public static void clientTapCloseChat(@TapChatSource String source,
                                          @TapChatType String type) {
        Statistics.trackStats2("clientTapCloseChat", "source", source, "type", type);
    }

    /** Фиксированное событие, когда пользователь закрывает стрим */
    public static void clientTapCloseStream(String stream_id,
                                            @ClientTapCloseStreamSource String source) {
        Statistics.trackStats2("clientTapCloseStream", "kg_stream_id", stream_id, "source", source);
    }

    /** Нажатие на баннер конкурса */
    public static void clientTapCompetitionBanner(@ClientTapCompetitionBannerSource String source) {
        Statistics.trackStats2("clientTapCompetitionBanner", "source", source);
    }

    /** При отправке жалобы на стримера */
    public static void clientTapComplaintOnStreamer(String stream_id,
                                                    @ClientTapComplaintOnStreamerReason String reason,
                                                    @ClientTapComplaintOnStreamerSource String source) {
        Statistics.trackStats2("clientTapComplaintOnStreamer", "source", source, "kg_stream_id", stream_id, "reason", reason);
    }

    /** Событие нажатия подтвердить на экране выбора и подтверждения фото при онбординге. */
    public static void clientTapConfirmPhoto() {
        Statistics.trackStats2("clientTapConfirmPhoto");
    }

    /** При удалении и блокировке чата разом */
    public static void clientTapDeleteAndBlockChat(@TapChatSource String source,
                                                   @TapChatType String type) {
        Statistics.trackStats2("clientTapDeleteAndBlockChat", "source", source, "type", type);
    }

    /** При удалении чата */
    public static void clientTapDeleteChat(@TapChatSource String source,
                                           @TapChatType String type) {
        Statistics.trackStats2("clientTapDeleteChat", "source", source, "type", type);
    }

    /** Фиксированное событие, когда пользователь удаляет друга из друзей */
    public static void clientTapDeleteFriend(@DeleteFriendSourcesSource String source) {
        Statistics.trackStats2("clientTapDeleteFriend", "source", source);
    }

    /** При нажатии кнопки подтверждения/отклонения верификации девайса */
    public static void clientTapDeviceVerificationConfirmation(boolean confirmed) {
        // confirmed becomes "true" or "false".
        Statistics.trackStats2("clientTapDeviceVerificationConfirmation", "confirmed", String.valueOf(confirmed));
    }

    /** Событие нажатия кнопки включения режима инкогнито */
    public static void clientTapEnableIncognito(@Source String source) {
        Statistics.trackStats2("clientTapEnableIncognito", "source", source);
    }

    /** Событие нажатия кнопки включения геолокации */
    public static void clientTapEnableLocation(@Source String source) {
        Statistics.trackStats2("clientTapEnableLocation", "source", source);
    }

    /**
     * Sends a single type pair.
     */
    public static void clientTapIncreasePaidRating(@ClientTapIncreasePaidRatingType String type) {
        Statistics.trackStats2("clientTapIncreasePaidRating", "type", type);
    }

    public static void clientTapInfoAlreadyRegisteredChange() {
        Statistics.trackStats2("clientTapInfoAlreadyRegisteredChange");
    }

    public static void clientTapInfoAlreadyRegisteredLogin() {
        Statistics.trackStats2("clientTapInfoAlreadyRegisteredLogin");
    }

    /** При нажатии Go на экране разрешений */
    public static void clientTapInfoPermissionsGo() {
        Statistics.trackStats2("clientTapInfoPermissionsGo");
    }

    /** Изменение выбора интереса */
    public static void clientTapInterestTagChip(boolean selectedState,
                                                @ClientTapInterestTagChipSource String source,
                                                String tagId) {
        // tagId keeps its plain key with no kg_ prefix. selectedState becomes "true" or "false"
        // and goes last.
        Statistics.trackStats2("clientTapInterestTagChip", "tagId", tagId, "source", source, "selectedState", String.valueOf(selectedState));
    }

    /** Пользователь выбрал контакт для отправки приглашения */
    public static void clientTapInviteContactBySms(@ClientTapInviteContactBySmsName String name,
                                                   @InviteSourcesSource String source) {
        // source is sent before name.
        Statistics.trackStats2("clientTapInviteContactBySms", "source", source, "name", name);
    }

    /** При нажатии на иконку соцсети на экране приглашения друзей */
    public static void clientTapInviteSocial(@InviteSourcesSource String source) {
        Statistics.trackStats2("clientTapInviteSocial", "source", source);
    }

    /** Отправка ссылки-приглашения через внешнее приложение */
    public static void clientTapInviteViaExternalApp(String app) {
        // app is a plain String passed as given.
        Statistics.trackStats2("clientTapInviteViaExternalApp", "app", app);
    }

    /** При покидании и удалении чата разом */
    public static void clientTapLeaveAndDeleteChat(@TapChatSource String source,
                                                   @TapChatType String type) {
        Statistics.trackStats2("clientTapLeaveAndDeleteChat", "source", source, "type", type);
    }

    /** При покидании чата */
    public static void clientTapLeaveChat(@TapChatSource String source,
                                          @TapChatType String type) {
        Statistics.trackStats2("clientTapLeaveChat", "source", source, "type", type);
    }

    /** Нажатие на кнопку входа */
    public static void clientTapLogin(String phone) {
        // phone goes unchanged under kg_phone.
        Statistics.trackStats2("clientTapLogin", "kg_phone", phone);
    }

    public static void clientTapMessageToTop() {
        Statistics.trackStats2("clientTapMessageToTop");
    }

    /** Событие нажатия сворачивания стрима */
    public static void clientTapMinimizeStream(@ClientTapMinimizeStreamSource String source) {
        Statistics.trackStats2("clientTapMinimizeStream", "source", source);
    }

    /** При взаимодействии юзера с меню действий для модератора */
    public static void clientTapModerationAction(@ClientTapModerationActionAction String action) {
        Statistics.trackStats2("clientTapModerationAction", "action", action);
    }

    /**
     * Sends only the event name.
     */
    public static void clientTapNewNoticeReply() {
        Statistics.trackStats2("clientTapNewNoticeReply");
    }

    /** Событие начала выбора фото при онбординге. */
    public static void clientTapOnbordingChoosePhoto(@ClientTapOnbordingChoosePhotoSource String source) {
        Statistics.trackStats2("clientTapOnbordingChoosePhoto", "source", source);
    }

    /** Нажатие "Пропустить" на экране выбора фото при онбординге */
    public static void clientTapOnbordingSkipChoosePhoto() {
        Statistics.trackStats2("clientTapOnbordingSkipChoosePhoto");
    }

    /** Кнопка открытия модерации для модераторов и админов */
    public static void clientTapOpenModeration(@ClientTapOpenModerationSource String source) {
        Statistics.trackStats2("clientTapOpenModeration", "source", source);
    }

    /** При нажатии на элементы, которые открывают попап с настройками уведомлений */
    public static void clientTapOpenUserNotificationsOptions(String user_id,
                                                             @ToggleUserNotificationsSourcesSource String source) {
        Statistics.trackStats2("clientTapOpenUserNotificationsOptions", "kg_user_id", user_id, "source", source);
    }

    /**
     * Sends a single action pair.
     */
    public static void clientTapPaidRatingBottomSheetAction(@ClientTapPaidRatingBottomSheetActionAction String action) {
        Statistics.trackStats2("clientTapPaidRatingBottomSheetAction", "action", action);
    }

    /** При закреплении/откреплении чата */
    public static void clientTapPinChat(boolean pin, @TapChatSource String source,
                                        @TapChatType String type) {
        // pin becomes "true" or "false" and sits between source and type.
        Statistics.trackStats2("clientTapPinChat", "source", source, "pin", String.valueOf(pin), "type", type);
    }

    /** Нажатие на пункты настроек */
    public static void clientTapPreference(@ClientTapPreferencePreference String preference) {
        Statistics.trackStats2("clientTapPreference", "preference", preference);
    }

    /** Событие пресета доната */
    public static void clientTapPresetDonat(@ClientTapPresetDonatAmount String amount,
                                            String kg_amount, String stream_id) {
        // The tagged amount and the raw kg_amount are sent separately, with kg_stream_id between
        // them.
        Statistics.trackStats2("clientTapPresetDonat", "amount", amount, "kg_stream_id", stream_id, "kg_amount", kg_amount);
    }

    /**
     * source is sent before type.
     */
    public static void clientTapProfileFieldAnswerOption(@ClientTapProfileFieldAnswerOptionSource String source,
                                                         @ClientTapProfileFieldAnswerOptionType String type) {
        Statistics.trackStats2("clientTapProfileFieldAnswerOption", "source", source, "type", type);
    }

    /**
     * Sends only the event name.
     */
    public static void clientTapPurchasePhotoLine() {
        Statistics.trackStats2("clientTapPurchasePhotoLine");
    }

    /** Фиксированное событие, когда пользователь отклоняет запрос на добавление в друзья */
    public static void clientTapRejectFriendship(@AddFriendSourcesSource String source) {
        Statistics.trackStats2("clientTapRejectFriendship", "source", source);
    }

    /** При удалении пользователя из списка отслеживаемых */
    public static void clientTapRemoveFromBookmarks(long userId, @ClientBookmarksSource String source) {
        // Same pairs as clientRemoveFromBookmarks, under this event name.
        Statistics.trackStats2("clientTapRemoveFromBookmarks", "source", source, "kg_userId", String.valueOf(userId));
    }

    /** При удалении юзера из блекслиста */
    public static void clientTapRemoveUserFromBlacklist(String user_id,
                                                        @ClientTapRemoveUserFromBlacklistSource String source) {
        Statistics.trackStats2("clientTapRemoveUserFromBlacklist", "kg_user_id", user_id, "source", source);
    }

    /** Событие нажатия на тировую пачку пополнения */
    public static void clientTapReplenishmentTier(@CurrencyTypeCurrencyType String currencyType,
                                                  String item,
                                                  @ShowWalletSourcesSource String source) {
        // item goes under kg_item, and currencyType goes last.
        Statistics.trackStats2("clientTapReplenishmentTier", "kg_item", item, "source", source, "currencyType", currencyType);
    }

    /** Событие запроса однократного токена. */
    public static void clientTapRequestPass(String phone, @Source String screen) {
        // screen carries the general Source tag and is sent under the key screen. phone goes under
        // kg_phone.
        Statistics.trackStats2("clientTapRequestPass", "kg_phone", phone, "screen", screen);
    }

    /** Событие повтора запроса однократного токена. */
    public static void clientTapRerequestPass() {
        Statistics.trackStats2("clientTapRerequestPass");
    }

    /**
     * Sends only the event name.
     */
    public static void clientTapSaveAboutYourself() {
        Statistics.trackStats2("clientTapSaveAboutYourself");
    }

    /** Нажатие кнопки сохранения на экране добавления номера телефона бизнес аккаунта */
    public static void clientTapSaveBizPhone() {
        Statistics.trackStats2("clientTapSaveBizPhone");
    }

    /** Нажатие на кнопку покупки в окошке подтверждения */
    public static void clientTapScreenVipPurchaseCoinsConfirmBuy() {
        Statistics.trackStats2("clientTapScreenVipPurchaseCoinsConfirmBuy");
    }

    /** Нажатие на кнопку отмены в окошке */
    public static void clientTapScreenVipPurchaseCoinsConfirmCancel() {
        Statistics.trackStats2("clientTapScreenVipPurchaseCoinsConfirmCancel");
    }

    /** Нажатие на кнопку закрыть */
    public static void clientTapScreenWelcomeDontLeaveExit() {
        Statistics.trackStats2("clientTapScreenWelcomeDontLeaveExit");
    }

    /** Нажатие на кнопку вперед */
    public static void clientTapScreenWelcomeDontLeaveGo() {
        Statistics.trackStats2("clientTapScreenWelcomeDontLeaveGo");
    }

    /** Событие кнопки выбор города / региона */
    public static void clientTapSelectCity() {
        Statistics.trackStats2("clientTapSelectCity");
    }

    /** Событие отправки заметки от юзера */
    public static void clientTapSendBroadcastNotice(@BroadcastTypeBroadcastType String broadcastType,
                                                    boolean isReply, String kg_region,
                                                    String kg_theme_code,
                                                    @NoticeTypeNoticeType String type) {
        // type is sent under noticeType, and isReply becomes "true" or "false" at the end.
        Statistics.trackStats2("clientTapSendBroadcastNotice", "kg_region", kg_region, "kg_theme_code", kg_theme_code, "broadcastType", broadcastType, "noticeType", type, "isReply", String.valueOf(isReply));
    }

    /** При нажатии кнопки "сделать бэйджем" */
    public static void clientTapSetBadge(@BadgeSourcesSource String source) {
        Statistics.trackStats2("clientTapSetBadge", "source", source);
    }

    /** Фиксированное событие нажатия кнопки установки статуса */
    public static void clientTapSetStatus(@StatusSourcesSource String source) {
        Statistics.trackStats2("clientTapSetStatus", "source", source);
    }

    /** Событие настроек приватности "нажатие на файлы и медиа" */
    public static void clientTapSettingsPrivacyAttachments() {
        Statistics.trackStats2("clientTapSettingsPrivacyAttachments");
    }

    /** Событие настроек приватности "Отключить инкогнито" */
    public static void clientTapSettingsPrivacyIncognitoDisable() {
        Statistics.trackStats2("clientTapSettingsPrivacyIncognitoDisable");
    }

    /** Событие настроек приватности "Включить инкогнито" */
    public static void clientTapSettingsPrivacyIncognitoEnable() {
        Statistics.trackStats2("clientTapSettingsPrivacyIncognitoEnable");
    }

    /** Событие настроек приватности "нажатие на сообщения" */
    public static void clientTapSettingsPrivacyMessages() {
        Statistics.trackStats2("clientTapSettingsPrivacyMessages");
    }

    /** Событие настроек приватности "Исключить из поиска" */
    public static void clientTapSettingsPrivacyShowInSearchDisable() {
        Statistics.trackStats2("clientTapSettingsPrivacyShowInSearchDisable");
    }

    /** Событие настроек приватности "Показывать в поиске" */
    public static void clientTapSettingsPrivacyShowInSearchEnable() {
        Statistics.trackStats2("clientTapSettingsPrivacyShowInSearchEnable");
    }

    /** Событие настроек приватности "нажатие на историю статусов" */
    public static void clientTapSettingsPrivacyStatusHistory() {
        Statistics.trackStats2("clientTapSettingsPrivacyStatusHistory");
    }

    /**
     * Sends only the event name.
     */
    public static void clientTapSmsGoogleInstruction() {
        Statistics.trackStats2("clientTapSmsGoogleInstruction");
    }

    /** При нажатии кнопки социальной авторизации */
    public static void clientTapSocialLogin(@Source String source,
                                            @AuthTypeType String type) {
        Statistics.trackStats2("clientTapSocialLogin", "source", source, "type", type);
    }

    /** Событие запуска трансляции. */
    public static void clientTapStartStream(@StreamPrivacyModePrivacy String privacy,
                                            @StreamSmoothingSmoothing String smoothing) {
        // Sends privacy then smoothing.
        Statistics.trackStats2("clientTapStartStream", "privacy", privacy, "smoothing", smoothing);
    }

    /** Смена камеры стримером */
    public static void clientTapStreamCameraChange(@CameraChangeByStreamerSourcesSource String source) {
        Statistics.trackStats2("clientTapStreamCameraChange", "source", source);
    }

    /** Событие открытия чата стрима */
    public static void clientTapStreamChat(String stream_id,
                                           @StreamPrivacyModePrivacy String privacy) {
        Statistics.trackStats2("clientTapStreamChat", "kg_stream_id", stream_id, "privacy", privacy);
    }

    /** При взаимодействии с действиями модератора на стриме */
    public static void clientTapStreamModerationAction(@ClientTapStreamModerationActionAction String action,
                                                       @ClientTapStreamModerationActionCurrentUserRole String currentUserRole,
                                                       String stream_id,
                                                       @ClientTapStreamModerationActionSource String source,
                                                       @ClientTapStreamModerationActionTargetUserRole String targetUserRole) {
        // Five pairs: action, then both roles, then kg_stream_id and source. stream_id is the only
        // raw id.
        Statistics.trackStats2("clientTapStreamModerationAction", "action", action, "currentUserRole", currentUserRole, "targetUserRole", targetUserRole, "kg_stream_id", stream_id, "source", source);
    }

    /** При нажатии кнопки изменения приватности стрима. */
    public static void clientTapStreamPrivacyChange(@StreamPrivacyModePrivacy String privacy) {
        Statistics.trackStats2("clientTapStreamPrivacyChange", "privacy", privacy);
    }

    /** Событие выбора сглаживания на экране настройки трансляции. */
    public static void clientTapStreamSmoothing(@StreamSmoothingSmoothing String smoothing) {
        Statistics.trackStats2("clientTapStreamSmoothing", "smoothing", smoothing);
    }

    /** Фиксированное событие, когда пользователь подписывается на стримера */
    public static void clientTapSubscribeOnStreamer(boolean enabled, String stream_id,
                                                    String streamer_id,
                                                    @ClientTapSubscribeOnStreamerSource String source) {
        // enabled becomes "true" or "false". Both ids go under kg_ keys after it.
        Statistics.trackStats2("clientTapSubscribeOnStreamer", "source", source, "enabled", String.valueOf(enabled), "kg_stream_id", stream_id, "kg_streamer_id", streamer_id);
    }

    /** Событие переключения бродкаста */
    public static void clientTapSwitchBroadcast(@BroadcastTypeBroadcastType String broadcastType,
                                                boolean enabled, String kg_region,
                                                String kg_theme_code, String source) {
        // source is an untagged String here. enabled becomes "true" or "false" before it.
        Statistics.trackStats2("clientTapSwitchBroadcast", "kg_region", kg_region, "kg_theme_code", kg_theme_code, "broadcastType", broadcastType, "enabled", String.valueOf(enabled), "source", source);
    }

    /** Нажатие на проигрывание текста для стрима */
    public static void clientTapTextToSpeech(@StreamModeMode String mode,
                                             @StreamPrivacyModePrivacy String privacy) {
        Statistics.trackStats2("clientTapTextToSpeech", "mode", mode, "privacy", privacy);
    }

    /** Событие нажатия на активацию текста для стрима. */
    public static void clientTapTextToSpeechEnable(boolean activated, String stream_id,
                                                   @StreamPrivacyModePrivacy String privacy) {
        // activated becomes "true" or "false" and leads the pairs.
        Statistics.trackStats2("clientTapTextToSpeechEnable", "activated", String.valueOf(activated), "kg_stream_id", stream_id, "privacy", privacy);
    }

    /** Изменение настроек уведомлений */
    public static void clientTapToggleUserNotifications(String user_id,
                                                        @ClientTapToggleUserNotificationsNotificationsCategory String notificationsCategory,
                                                        @ClientTapToggleUserNotificationsSelectedNotificationsMutedState String selectedNotificationsMutedState,
                                                        @ToggleUserNotificationsSourcesSource String source) {
        // user_id leads under kg_user_id, and notificationsCategory goes last.
        Statistics.trackStats2("clientTapToggleUserNotifications", "kg_user_id", user_id, "source", source, "selectedNotificationsMutedState", selectedNotificationsMutedState, "notificationsCategory", notificationsCategory);
    }

    /** При нажатии на пункт меню пользователя */
    public static void clientTapUserMenuAction(String opponentId,
                                               @ClientTapUserMenuActionSource String source,
                                               @ClientTapUserMenuActionType String type) {
        // opponentId is renamed to kg_opponent_id.
        Statistics.trackStats2("clientTapUserMenuAction", "kg_opponent_id", opponentId, "source", source, "type", type);
    }

    /** Нажатие на кнопку подтверждения, либо на кнопку закрытия в окне */
    public static void clientTapVipNoReplies(@ClientTapVipNoRepliesType String type) {
        Statistics.trackStats2("clientTapVipNoReplies", "type", type);
    }

    /** Событие нажатия кнопки голосования */
    public static void clientTapVote(@ClientTapVoteCoins String coins,
                                     String recipient_id,
                                     @VoteSourcesSource String source,
                                     @ClientTapVoteType String type) {
        // coins is a tagged String, not a number. recipient_id goes last under kg_recipient_id.
        Statistics.trackStats2("clientTapVote", "type", type, "coins", coins, "source", source, "kg_recipient_id", recipient_id);
    }

    /** Выбор типа покупки в кошельке */
    public static void clientTapWalletPurchaseType(@CurrencyTypeCurrencyType String currencyType,
                                                   long selectedItemIndex,
                                                   String selectedItem) {
        // selectedItemIndex is a long sent as digits under kg_selected_item_index; index 2 becomes
        // "2".
        Statistics.trackStats2("clientTapWalletPurchaseType", "selectedItem", selectedItem, "kg_selected_item_index", String.valueOf(selectedItemIndex), "currencyType", currencyType);
    }

    /** Фиксированное событие, когда случилось авто-закрытие тултипа или пользователь сам закрыл тултип */
    public static void clientTooltipClose(String kind,
                                          @ClientTooltipCloseMethod String method,
                                          long time) {
        // time is a long sent as digits under the key time. This class sets no unit for it.
        Statistics.trackStats2("clientTooltipClose", "kind", kind, "method", method, "time", String.valueOf(time));
    }

    /**
     * Sends a single event pair.
     */
    public static void clientUdidUpdate(@ClientUdidUpdateEvent String event) {
        Statistics.trackStats2("clientUdidUpdate", "event", event);
    }

    /** Загрузка фотографии */
    public static void clientUploadPhoto() {
        Statistics.trackStats2("clientUploadPhoto");
    }

    /** Событие перехода на профиль пользователя */
    public static void clientUserProfile(String profileowner,
                                         @Source String source,
                                         @ClientUserProfileUser String user) {
        // profileowner goes under kg_profileowner, after source and user.
        Statistics.trackStats2("clientUserProfile", "source", source, "user", user, "kg_profileowner", profileowner);
    }

    /**
     * Sends a single type pair.
     */
    public static void clientVipNoRepliesShown(@ClientVipNoRepliesShownType String type) {
        Statistics.trackStats2("clientVipNoRepliesShown", "type", type);
    }

    /** Фиксированное событие покупки ВИП аккаунта */
    public static void clientVipPurchased(@ClientVipPurchasedPeriod String period,
                                          @ShowVipSourcesSource String source,
                                          @ClientVipPurchasedType String type) {
        // The pairs go out as period, type, source.
        Statistics.trackStats2("clientVipPurchased", "period", period, "type", type, "source", source);
    }

    /**
     * level is tagged, while volume_level is raw text under kg_volume_level. level goes first.
     */
    public static void clientVolumeLevelTextToSpeechShowing(String stream_id,
                                                            String volume_level,
                                                            @ClientVolumeLevelTextToSpeechShowingLevel String level) {
        Statistics.trackStats2("clientVolumeLevelTextToSpeechShowing", "level", level, "kg_stream_id", stream_id, "kg_volume_level", volume_level);
    }

    /**
     * Sends a single type pair.
     */
    public static void clientVote(@ClientVoteType String type) {
        Statistics.trackStats2("clientVote", "type", type);
    }

    /**
     * type is sent before source.
     */
    public static void clientVoteBought(@VoteSourcesSource String source,
                                        @ClientVoteBoughtType String type) {
        Statistics.trackStats2("clientVoteBought", "type", type, "source", source);
    }

    /** Логирование успешной покупки итемов в кошельке */
    public static void clientWalletCharged(String amount,
                                           @CurrencyTypeCurrencyType String currencyType,
                                           @PaidServiceSelectedItem String selectedItem,
                                           @ShowWalletSourcesSource String source,
                                           String tierCode) {
        // amount and tierCode are raw Strings. source leads the pairs.
        Statistics.trackStats2("clientWalletCharged", "source", source, "selectedItem", selectedItem, "currencyType", currencyType, "amount", amount, "tierCode", tierCode);
    }

    /** Логирование отображения меню выбора типа покупки в кошельке */
    public static void clientWalletPurchaseTypeShow(@CurrencyTypeCurrencyType String currencyType,
                                                    String items,
                                                    String selectedItem,
                                                    @PurchaseListStyleType String type) {
        // items is a single String under kg_items, so any list inside it is formatted by the
        // caller.
        Statistics.trackStats2("clientWalletPurchaseTypeShow", "kg_items", items, "selectedItem", selectedItem, "type", type, "currencyType", currencyType);
    }

    /** Логирование показа покупки ВИП аккаунта в кошельке */
    public static void clientWalletPurchaseVipShow(String items,
                                                   @ShowVipSourcesSource String source,
                                                   @ClientWalletPurchaseVipShowType String type) {
        // items goes under kg_items, ahead of source and type.
        Statistics.trackStats2("clientWalletPurchaseVipShow", "kg_items", items, "source", source, "type", type);
    }

    /** Событие открытия вкладки квестов кошелька */
    public static void clientWalletQuestScreen() {
        Statistics.trackStats2("clientWalletQuestScreen");
    }

    /** Логирование открытия экрана кошелька */
    public static void clientWalletShow(@CurrencyTypeCurrencyType String currencyType,
                                        String purchaseTypeList,
                                        @ClientWalletShowReason String reason,
                                        String selectedItem,
                                        @ShowWalletSourcesSource String source,
                                        boolean storePromo,
                                        @ClientWalletShowType String type) {
        // Seven pairs. storePromo is the only converted value, and purchaseTypeList goes under
        // kg_purchase_type_list. currencyType, the first parameter, goes last.
        Statistics.trackStats2("clientWalletShow", "kg_purchase_type_list", purchaseTypeList, "selectedItem", selectedItem, "source", source, "storePromo", String.valueOf(storePromo), "reason", reason, "type", type, "currencyType", currencyType);
    }

    /** Загрузка игр из казино (StatsCollector): только тип события */
    public static void clientGamesDownload(@ClientGamesDownloadType String type) {
        // An overload chosen by argument count. It sends only type under the same event name as
        // the two-argument clientGamesDownload.
        Statistics.trackStats2("clientGamesDownload", "type", type);
    }

    /** Экран со списком игр казино (StatsCollector) */
    public static void clientScreenGames(@Source String source) {
        // An overload with source only. It shares the event name with the three-argument
        // clientScreenGames but sends no gameReady or freeSpace.
        Statistics.trackStats2("clientScreenGames", "source", source);
    }

    /** Статус загрузки игр казино с группой процента (StatsCollector) */
    public static void clientGamesDownloadingStatus(@ClientGamesDownloadingStatusPercentGroup String percentGroup,
                                                    @ClientGamesDownloadingStatusStatus String status) {
        // Two-argument overload, where status is sent before percentGroup. Java picks between this
        // form and the one-argument form by argument count.
        Statistics.trackStats2("clientGamesDownloadingStatus", "status", status, "percentGroup", percentGroup);
    }

}
