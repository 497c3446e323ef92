/*
 * Drives the sign-in screens for phone login, registration, password recovery and SMS or
 * incoming-call verification by turning user input and server answers into AuthState values stored
 * through AuthRepository. User input, the current region and the current state live in the
 * repository. The public methods write to it, and the UI reads them back through the exposed
 * flows. Network requests combine the latest inputs with device ids, take the first value, run on
 * the IO scheduler and are kept in one CompositeDisposable. Their results pass through private
 * handle methods that choose the next AuthState and set the verification target that later
 * verification steps read.
 */
package com.lannetia.auth.domain

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetia.auth.data.AuthRepository
import com.lannetia.auth.data.AuthorizationConfig
import com.lannetia.auth.data.RegistrationCode
import com.lannetia.auth.data.RegistrationRepository
import com.lannetia.auth.data.RegistrationUserData
import drug.vokrug.IOScheduler
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.MD5Utils
import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.AuthData
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginErrorCode
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.buildconfig.IBuildInfoProvider
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.config.RegistrationDataConfig
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.LoginProcessState
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.IDeviceInfoUseCases
import drug.vokrug.system.IHardwareInfoUseCases
import drug.vokrug.system.IdType
import drug.vokrug.toStatString
import drug.vokrug.video.domain.TopFansMessagingConfig
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max

/**
 * Network-scoped implementation of IAuthUseCases. Every subscription it starts on its own and
 * stores lives in requests until destroy disposes them. A successful login clears them early.
 */
@NetworkScope
class AuthUseCasesImpl(
    private val authRepository: AuthRepository,
    private val registrationRepository: RegistrationRepository,
    private val hardwareInfoUseCases: IHardwareInfoUseCases,
    private val deviceInfoUseCases: IDeviceInfoUseCases,
    private val configUsesCases: IConfigUseCases,
    private val regionUseCases: IRegionUseCases,
    private val smsRetrieverUseCases: ISmsRetrieverUseCases,
    private val buildInfoProvider: IBuildInfoProvider,
    private val authStatUseCase: IAuthStatUseCase,
    private val clientComponent: ClientComponent
) : IAuthUseCases,
    IDestroyable {
    /**
     * Read from config only the first time login builds its capability list, then cached for the
     * rest of this instance's life.
     */
    private val canThankStreamFans by lazy {
        configUsesCases
            .getSafeJson(Config.TOP_FANS_MESSAGING, TopFansMessagingConfig::class.java)
            .enabled
    }
    /**
     * Holds the region detection, token sending, recovery, registration, verification and
     * statistics subscriptions. handleSuccessLoginAnswer clears it and destroy disposes it.
     */
    private val requests = CompositeDisposable()

    /**
     * Creating the use case resets the flow to the landing state with empty phone and password
     * inputs, so a new network scope never inherits old input.
     */
    init {
        authRepository.storeAuthState(AuthState.LANDING)
        authRepository.storeCurrentPhoneNumberInput("")
        authRepository.storeCurrentPasswordInput("")
        // Takes only the first detected region and stores it only while the user has not picked a
        // region, so a manual choice is never overwritten by detection.
        requests.add(
            IOScheduler.subscribeOnIO(
                regionUseCases
                    .getDetectedRegionFlow()
                    .firstElement()
                    .filter { !authRepository.regionSelected() }
            )
                .subscribeWithLogError { authRepository.storeCurrentRegionChoice(it) }
        )
        // A verification token is sent only while the client is connected
        IOScheduler.subscribeOnIO(
            Flowable.combineLatest(
                authRepository.verificationTokenFlow
                    .doOnError { Log.e(TAG, "getVerificationTokenFlow Error: $it") },
                clientComponent.getConnectionStateObservable()
                    .doOnError { Log.e(TAG, "connectionStateObservable Error: $it") }
            ) { (providerType, token), connectionState -> Triple(providerType, token, connectionState) }
                .filter { (_, _, connectionState) -> ClientComponent.ConnectionState.CONNECTED == connectionState }
                .doOnError { Log.e(TAG, "getVerificationTokenFlow + connectionStateObservable Error: $it") }
        )
            .subscribeWithLogError { (providerType, token, _) -> sendVerificationToken(providerType, token) }
            .storeToComposite(requests)
    }

    /**
     * Disposing the composite cancels every stored request. Any add to it after this point is
     * disposed at once by CompositeDisposable.
     */
    override fun destroy() {
        requests.dispose()
    }

    /**
     * Snapshot of device fields sent with login, recovery and registration requests. It is rebuilt
     * on each call, so it reflects the values at request time.
     */
    private fun getDeviceInfo(): DeviceInfoForSupport =
        DeviceInfoForSupport(
            deviceInfoUseCases.deviceName,
            deviceInfoUseCases.deviceModel,
            deviceInfoUseCases.OSVersion,
            deviceInfoUseCases.userAgent,
            deviceInfoUseCases.operatorCode
        )

    override fun getCurrentRegionFlow(): Flowable<RegionInfo> =
        authRepository.currentRegionInfoFlow

    /**
     * Plain concatenation with no separator or normalisation, so a prefix "+7" and input
     * "9001234567" give "+79001234567".
     */
    fun getFullPhoneNumber(region: RegionInfo, phone: String) =
        region.phonePrefix + phone

    /**
     * Emits again whenever either the region or the phone input changes, and only after both have
     * emitted at least once.
     */
    override fun getFullPhone(): Flowable<String> =
        Flowable.combineLatest(
            getCurrentRegionFlow(),
            getCurrentPhoneInputFlow()
        ) { region, phone -> getFullPhoneNumber(region, phone) }

    /**
     * Re-emits a fresh stub each time the DEFAULT_REG_DATA config changes. register uses only the
     * first one.
     */
    private fun getNewUserDataStubFlow(): Flowable<RegistrationUserData> =
        configUsesCases.getJsonFlow(Config.DEFAULT_REG_DATA, RegistrationDataConfig::class.java)
            .map { buildDefaultRegistrationData(it) }

    /**
     * Builds placeholder profile data for a phone registration: a localized default nick, the
     * configured city and sex, and the device localization language with "ru" as the fallback.
     */
    private fun buildDefaultRegistrationData(regData: RegistrationDataConfig): RegistrationUserData {
        // regData.age is added to the current year, so a config age of -18 gives a birth date
        // eighteen years back on today's month and day.
        val date = Calendar.getInstance().apply {
            add(Calendar.YEAR, regData.age)
        }
        // The month comes from Calendar.MONTH and is therefore zero-based: January is 0.
        return RegistrationUserData(
            L10n.localize("auth_default_nick"),
            regData.city,
            L10n.getLocalization()?.language ?: "ru",
            date.get(Calendar.YEAR).toLong(),
            date.get(Calendar.MONTH).toLong(),
            date.get(Calendar.DAY_OF_MONTH).toLong(),
            regData.sex
        )
    }

    override fun getIncomingCallPrefixFlow(): Flowable<String> =
        authRepository.incomingCallPrefixFlow

    /**
     * Emits the milliseconds left until the verification wait ends, measured from the stored start
     * time. It restarts whenever the config or the start time changes. For example, with a 60000
     * ms timeout and a start 58000 ms ago, timeToFinish is 2000. It first emits 2000, then 1000
     * right away and 0 one second later. With 2500 left, the first tick is delayed by 500 ms and
     * shows 1500, so later ticks land on whole seconds. A negative remainder emits a single 0 and
     * no ticks.
     */
    override fun getVerificationWaitingDelayMs(type: PhoneVerificationType): Flowable<Long> =
        Flowable.combineLatest(
            configUsesCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
                .map { getVerificationWaitingTimeoutMs(type, it) },
            authRepository.verificationStartTimeFlow
        ) { delay, startTime -> startTime + delay - System.currentTimeMillis() }
            .switchMap { timeToFinish ->
                // Counts the remaining time down once per second
                Flowable.intervalRange(
                    1L,
                    max(ceil(timeToFinish / MS_IN_SECOND.toDouble()).toLong(), 0L),
                    max(timeToFinish % MS_IN_SECOND, 0L),
                    MS_IN_SECOND,
                    TimeUnit.MILLISECONDS
                )
                    .onBackpressureLatest()
                    .map { timeToFinish - it * MS_IN_SECOND }
                    .startWith(max(0L, timeToFinish))
            }

    /**
     * Passes through the repository's login info. It is updated by handleSuccessLoginAnswer after
     * a successful login.
     */
    override fun getLoginInfoFlow(): Flowable<LoginInfo> =
        authRepository.loginInfoFlow

    /**
     * Falls back to 9 when the region is unknown or its phoneLength is not positive. This is the
     * total length including the prefix, as isPhoneValid subtracts the prefix.
     */
    private fun getPhoneMinLength(regionCode: String): Int =
        regionUseCases
            .getRegion(regionCode)
            ?.takeIf { it.phoneLength > 0 }
            ?.phoneLength?.toInt() ?: 9

    /**
     * Falls back to 14 when the region is unknown or its phoneLength is zero.
     */
    override fun getPhoneMaxLength(regionCode: String): Int =
        regionUseCases
            .getRegion(regionCode)
            ?.takeIf { it.phoneLength != 0L }
            ?.phoneLength?.toInt() ?: 14

    override fun getIncomingCallPinCodeLengthFlow(): Flowable<Int> =
        configUsesCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
            .map { it.incomingCallPinCodeLength }

    override fun getCurrentPhoneInputFlow(): Flowable<String> =
        authRepository.currentPhoneInputFlow

    override fun getCurrentPasswordFlow(): Flowable<String> =
        authRepository.currentPasswordInputFlow

    /**
     * Emits only passwords that pass isValidPass, meaning exactly six characters. Shorter or
     * longer input is dropped rather than mapped to false.
     */
    override fun getValidPassFlow(): Flowable<String> =
        getCurrentPasswordFlow()
            .filter { isValidPass(it) }

    override fun getAuthErrorStateFlow(): Flowable<AuthState> =
        authRepository.authErrorStateFlow

    override fun getAuthState(): Flowable<AuthState> =
        authRepository.authStateFlow

    /**
     * Takes one combined snapshot of region, phone and password. It completes empty only if one of
     * those flows completes before emitting.
     */
    override fun getPhoneAuthParams(): Maybe<PhoneAuthData> =
        Flowable.combineLatest(
            getCurrentRegionFlow(),
            getCurrentPhoneInputFlow(),
            getCurrentPasswordFlow(),
            { region, phone, pass ->
                PhoneAuthData(region.code, getFullPhoneNumber(region, phone), pass)
            }
        )
            .firstElement()

    /**
     * The input excludes the prefix, so the required input length is the region length minus the
     * prefix length. With phoneLength 11 and prefix "+7", at least 9 characters are needed. There
     * is no upper bound check here.
     */
    fun isPhoneValid(phone: String, region: RegionInfo): Boolean =
        phone.length >= getPhoneMinLength(region.code) - region.phonePrefix.length

    /**
     * Emits false while phone registration is disabled in config. Otherwise it emits true exactly
     * when the current region code appears in the JSON string list from CELL_REGISTRATION.
     */
    override fun isPhoneNumberRegistrationLockedForCurrentRegionFlow(): Flowable<Boolean> =
        isPhoneNumberRegistrationEnabledFlow().switchMap {
            // switchMap drops the previous config and region subscription whenever the enabled
            // flag changes.
            if (!it) Flowable.just(false)
            else configUsesCases.getStringFlow(Config.CELL_REGISTRATION)
                .map { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
                .let { Flowable.combineLatest(it, getCurrentRegionFlow()) { list, region -> list.contains(region.code) } }
        }

    override fun isPhoneNumberRegistrationEnabledFlow(): Flowable<Boolean> =
        configUsesCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
            .map { it.registrationEnabled }

    /**
     * Length is the only rule, so any six characters, including non-digits, pass.
     */
    override fun isValidPass(password: String): Boolean = password.length == 6

    override fun isValidPasswordFlow(): Flowable<Boolean> =
        authRepository.currentPasswordInputFlow
            .map { isValidPass(it) }

    /**
     * Recomputed on every phone or region change. It emits false only if the combined flow
     * completes without a value.
     */
    override fun isValidPhoneNumberFlow(): Flowable<Boolean> =
        Flowable.combineLatest(
            getCurrentPhoneInputFlow(),
            getCurrentRegionFlow()
        ) { input, region ->
            val isValid = isPhoneValid(input, region)
            isValid
        }.defaultIfEmpty(false)

    /**
     * Blocks the calling thread until the current region emits, returning false only if that flow
     * completes empty. Calling it from the main thread waits on the repository.
     */
    override fun isValidPhone(phone: String): Boolean =
        getCurrentRegionFlow()
            .map { isPhoneValid(phone, it) }
            .blockingFirst(false)

    /**
     * The side effects before the return happen at call time. The request itself runs only when
     * the caller subscribes to the returned Maybe, and the result handling in doAfterSuccess runs
     * only then as well.
     */
    override fun login(authType: AuthType, authParams: Array<String>): Maybe<LoginAnswer> {
        // Stored before sending so that retryPhoneLogin can replay exactly these parameters after
        // verification.
        authRepository.storeAuthData(AuthData(authType, authParams))
        // Order is fixed and sent positionally: the first flag is always false, the second is true
        // on Android M or newer, then the stream fans flag and the microcurrencies config flag.
        val capabilities = arrayOf(
            false,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M,
            canThankStreamFans,
            Config.MICROCURRENCIES_ENABLED.getBoolean()
        )

        // Localization info
        setAuthState(AuthState.LOGIN_IN_PROGRESS)
        // Only the current instant is taken from this calendar. The offset comes from the
        // formatter, which uses the device's default time zone.
        val currentTimezone = Calendar.getInstance(TimeZone.getTimeZone(GMT), Locale.getDefault()).time
        // With "ZZZZZ", SimpleDateFormat produces the RFC 822 form, such as "+0300" for a device
        // three hours east of UTC.
        val formatter = SimpleDateFormat(TIME_ZONE_PATTERN, Locale.ENGLISH)
        // Default utc offset from '+0000' to '+00:00'
        var timezone = formatter.format(currentTimezone)
        // Inserting at index 3 splits sign and hours from minutes, so "+0300" becomes "+03:00" and
        // "-0530" becomes "-05:30". A value that already has a colon is left alone.
        if (!timezone.contains(":")) {
            timezone = java.lang.StringBuilder(timezone)
                .insert(3, ":")
                .toString()
        }
        val defaultLanguage = deviceInfoUseCases.defaultLanguage
        // Eight positional entries: five empty strings, then the timezone, the device default
        // language and the app localization language, or empty when none is set.
        val localizaitonInfo = arrayOf(
            "",
            "",
            "",
            "",
            "",
            timezone,
            defaultLanguage,
            L10n.getLocalization()?.language ?: ""
        )
        // A failure to read hardware ids still logs in with an empty id list. Any failure of the
        // login call becomes an ERROR answer, so the handlers below always run.
        return IOScheduler.subscribeOnIO(hardwareInfoUseCases.getOrderedIds())
            .onErrorReturn { emptyArray() }
            .flatMapMaybe { ids ->
                authRepository.login(
                    LoginRequestData(
                        authType,
                        authParams.toList(),
                        getDeviceInfo(),
                        ids.toList(),
                        localizaitonInfo.toList(),
                        capabilities.toList(),
                        deviceInfoUseCases.marketRefId,
                        buildInfoProvider.provideBuildInfo().versionCode.toLong(),
                        clientComponent.getPersonalConfigVersion().toLong()
                    )
                )
            }
            .onErrorReturn { LoginAnswer(RequestResult.ERROR) }
            .doAfterSuccess {
                // IN_PROGRESS and any other result leave the state at LOGIN_IN_PROGRESS.
                when (it.result) {
                    RequestResult.SUCCESS -> handleSuccessLoginAnswer(it)
                    RequestResult.TIMEOUT -> setAuthState(AuthState.LOGIN_ERROR_TIMEOUT)
                    RequestResult.ERROR -> setAuthState(AuthState.LOGIN_SERVER_ERROR)
                    else -> {}
                }
            }
    }

    /**
     * True only when the stored verification target is PASS_RECOVERY, as set by
     * handleRecoveryPassword.
     */
    override fun passRecoveryWasRequested(): Boolean =
        VerificationOperationType.PASS_RECOVERY == authRepository.getVerificationTarget()

    /**
     * Sends one recovery request built from the first combined snapshot of device id, region,
     * phone and ordered ids, then maps the answer to a recovery state.
     */
    override fun recoveryPassword() {
        setAuthState(AuthState.PASS_RECOVERY)
        IOScheduler.subscribeOnIO(
            Flowable.combineLatest(
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                getCurrentRegionFlow(),
                getCurrentPhoneInputFlow(),
                hardwareInfoUseCases.getOrderedIds().toFlowable(),
                { deviceId, region, phone, orderedIds ->
                    PassRecoveryRequestData(
                        getFullPhoneNumber(region, phone),
                        region.code,
                        deviceId,
                        getDeviceInfo(),
                        orderedIds.toList()
                    )
                }
            )
                .firstElement()
                .flatMap {
                    // The request needs the full phone number and the region code separately, so
                    // both are derived from the same snapshot.
                    authRepository.passRecovery(it)
                }
        )
            .subscribeWithLogError {
                // TIMEOUT and ERROR set generic recovery states. SUCCESS still depends on the code
                // and password in the answer.
                when (it.result) {
                    RequestResult.SUCCESS -> handleRecoveryPassword(it.code, it.pass)
                    RequestResult.TIMEOUT -> setAuthState(AuthState.PASS_RECOVERY_TIMEOUT)
                    RequestResult.ERROR -> setAuthState(AuthState.PASS_RECOVERY_ERROR)
                    else -> {}
                }
            }
            .storeToComposite(requests)
    }

    /**
     * Builds one registration request from the first snapshot of the device id, the default user
     * data stub, region, phone and ordered ids, and routes the server code through
     * handleRegistrationSuccess.
     */
    override fun register() {
        IOScheduler.subscribeOnIO(
            Flowable.combineLatest(
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                getNewUserDataStubFlow(),
                getCurrentRegionFlow(),
                getCurrentPhoneInputFlow(),
                hardwareInfoUseCases.getOrderedIds().toFlowable(),
                { deviceId, userData, region, phoneNumber, orderedIds ->
                    RegistrationRequestData(
                        getFullPhoneNumber(region, phoneNumber),
                        region.code,
                        deviceInfoUseCases.operatorCode,
                        deviceId,
                        userData,
                        getDeviceInfo(),
                        orderedIds.toList()
                    )
                }
            )
                .firstElement()
                .flatMap {
                    registrationRepository.requestRegistration(it)
                }
        )
            .subscribeWithLogError {
                when (it.result) {
                    RequestResult.SUCCESS -> handleRegistrationSuccess(it.code)
                    RequestResult.TIMEOUT -> setAuthState(AuthState.REGISTRATION_ERROR_TIMEOUT)
                    RequestResult.ERROR -> setAuthState(AuthState.REGISTRATION_ERROR_UNKNOWN_ERROR)
                    RequestResult.IN_PROGRESS -> {}
                }
            }
            .storeToComposite(requests)
        // Set right after the request is subscribed. Later states come from the result handler.
        setAuthState(AuthState.REGISTRATION_IN_PROGRESS)
    }

    /**
     * Replays the last stored AuthData when there is one, such as a social login or an earlier
     * phone login. Otherwise it builds a phone login from the current inputs with the salted
     * password.
     */
    override fun retryPhoneLogin(): Maybe<LoginAnswer> {
        val lastAuth = authRepository.lastAuthData
        return when {
            lastAuth != null -> login(lastAuth.authType, lastAuth.authParams)
            else ->
                getPhoneAuthParams().flatMap {
                    // Phone login parameters are positional: full phone, salted password hash,
                    // region code.
                    login(
                        AuthType.PHONE_NUMBER,
                        arrayOf(
                            it.phone,
                            saltPhoneAuth(it.phone, it.pass),
                            it.regionCode
                        )
                    )
                }
        }
    }

    override fun clearLastAuth() {
        authRepository.clearLastAuth()
    }

    /**
     * Every state change in this class goes through here into the repository's auth state flow.
     */
    override fun setAuthState(state: AuthState) =
        authRepository.storeAuthState(state)

    override fun setCurrentPasswordInput(password: String) =
        authRepository.storeCurrentPasswordInput(password)

    override fun setCurrentPhoneNumberInput(number: String) =
        authRepository.storeCurrentPhoneNumberInput(number)

    /**
     * An unknown region code is ignored and keeps the previous choice.
     */
    override fun setCurrentRegionCode(regionCode: String) {
        regionUseCases.getRegion(regionCode)
            ?.let {
                // Storing a choice makes regionSelected true, which stops the initial region
                // detection from replacing it.
                authRepository.storeCurrentRegionChoice(it)
            }
    }

    /**
     * Reads the current verification target once, then starts the request that matches the
     * provider type. Provider types other than the two handled ones do nothing. A target must
     * already have been set by the registration, recovery or login handlers, or the !! fails.
     */
    override fun initVerification(providerType: PhoneVerificationType) {
        IOScheduler.subscribeOnIO(
            authRepository.verificationTargetFlow
                .firstElement()
        )
            .subscribeWithLogError { target ->
                when (providerType) {
                    // The in-progress and success states are the same screen. The last argument is
                    // the state that handleInitVerification uses for CODE_WAS_SENT.
                    PhoneVerificationType.PRIROVEL_CALL_PIN ->
                        initVerificationInternal(
                            providerType,
                            target!!,
                            AuthState.VERIFICATION_INCOMING_CALL_PIN,
                            AuthState.VERIFICATION_INCOMING_CALL_PIN,
                            AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_ERROR,
                            AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_TIMEOUT,
                            AuthState.INIT_VERIFICATION_ERROR_MISSED_CALL
                        )

                    PhoneVerificationType.SMS -> {
                        // Starts listening for the SMS before the server is asked to send it, so a
                        // fast SMS is not missed.
                        smsRetrieverUseCases.retrieve()
                        // Only the first retrieved pass is used.
                        IOScheduler.subscribeOnIO(
                            smsRetrieverUseCases.getPassFlow()
                                .firstElement()
                        )
                            .subscribeWithLogError { pass ->
                                if (VerificationOperationType.NEW_DEVICE_VERIFICATION != target) {
                                    // For registration and recovery the SMS content is the
                                    // password itself. For new device verification it is a token
                                    // that must be checked with the server.
                                    if (VerificationOperationType.PASS_RECOVERY == target) {
                                        sendClientRecoverPassEvent("sms")
                                    }
                                    authRepository.storeCurrentPasswordInput(pass!!.toString())
                                    setAuthState(AuthState.PASSWORD_RETRIEVED)
                                } else {
                                    // Goes through checkVerificationToken. Its non-SMS-password
                                    // branch stores the token for sending.
                                    checkVerificationToken(providerType, pass!!.toString())
                                }
                            }
                            .storeToComposite(requests)
                        // Called after the SMS listener is set up, on every SMS path.
                        initVerificationInternal(
                            providerType,
                            target!!,
                            AuthState.VERIFICATION_SMS,
                            AuthState.VERIFICATION_SMS,
                            AuthState.INIT_VERIFICATION_SMS_ERROR,
                            AuthState.INIT_VERIFICATION_SMS_TIMEOUT,
                            AuthState.INIT_VERIFICATION_ERROR_MISSED_SMS
                        )
                    }

                    else -> {}
                }
            }
    }

    /**
     * Maps the id and non-id variants of each social provider to the same statistics name. Every
     * other type, including phone, reports "IncomingCallVerificationPin".
     */
    override fun authTypeToStatScreen(type: AuthType): String =
        when (type) {
            AuthType.GOOGLE_ID,
            AuthType.GOOGLE -> "Google"

            AuthType.FB_ID,
            AuthType.FB -> "FB"

            AuthType.VK_ID,
            AuthType.VK -> "VK"

            AuthType.OK_ID,
            AuthType.OK -> "OK"

            AuthType.HUAWEI_ID,
            AuthType.HUAWEI -> "Huawei"

            AuthType.YANDEX_ID,
            AuthType.YANDEX -> "Yandex"

            else -> "IncomingCallVerificationPin"
        }

    /**
     * For SMS outside new device verification, the token is the password and goes straight to
     * PASSWORD_RETRIEVED. Every other case stores the token. This method sends nothing itself; the
     * only sending path in this class is the init subscription on verificationTokenFlow while
     * connected.
     */
    override fun checkVerificationToken(providerType: PhoneVerificationType, token: String) {
        val verificationTarget = authRepository.getVerificationTarget()
        when {
            providerType == PhoneVerificationType.SMS && (VerificationOperationType.NEW_DEVICE_VERIFICATION != verificationTarget) -> {
                if (VerificationOperationType.PASS_RECOVERY == verificationTarget) {
                    sendClientRecoverPassEvent("sms")
                }
                authRepository.storeCurrentPasswordInput(token)
                authStatUseCase.trackAuthOpenScreen("RestoredPasswordDialog", "SmsVerification")
                setAuthState(AuthState.PASSWORD_RETRIEVED)
            }
            else -> {
                // Set before storing, so the UI shows progress while the token waits for a
                // connection.
                setAuthState(AuthState.CHECK_TOKEN_IN_PROGRESS)
                authRepository.storeVerificationToken(providerType, token)
            }
        }
    }

    /**
     * Blocks until the auth state flow emits, then maps a login error that demands verification to
     * the matching need-verification state. Any other state sends the user back to LOGIN.
     */
    override fun startPhoneVerification() {
        val state = authRepository.authStateFlow
            .blockingFirst()
            .let {
                when (it) {
                    AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_PRIROVEL_CALL_PIN -> AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE
                    AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_SMS -> AuthState.NEED_VERIFICATION_SMS
                    else -> AuthState.LOGIN
                }
            }
        setAuthState(state)
    }

    /**
     * SMS always uses the SMS timeout. Incoming-call waits depend on the stored target, and any
     * target other than registration or new device verification, including none, gets the recovery
     * timeout.
     */
    private fun getVerificationWaitingTimeoutMs(type: PhoneVerificationType, config: AuthorizationConfig): Long =
        when (PhoneVerificationType.SMS == type) {
            true -> config.smsWaitingTimeoutMs
            else -> when (authRepository.getVerificationTarget()) {
                VerificationOperationType.REGISTRATION -> config.incomingCallWaitingTimeoutMs
                VerificationOperationType.NEW_DEVICE_VERIFICATION -> config.deviceVerificationIncomingCallWaitingTimeoutMs
                else -> config.passRecoveryIncomingCallWaitingTimeoutMs
            }
        }

    /**
     * Turns a successful init response code into the next AuthState. Other response codes and a
     * null code go to initError.
     */
    private fun handleInitVerification(providerType: PhoneVerificationType, initVerificationResult: InitPhoneVerificationResultCode?, incomingCallPrefix: String?, initSuccess: AuthState, initError: AuthState, initTimeout: AuthState) {
        // For the call-pin provider a success needs a prefix. A success without one is treated as
        // an init error.
        val isPrirovelCallPin = providerType == PhoneVerificationType.PRIROVEL_CALL_PIN
        setAuthState(
            when (initVerificationResult) {
                InitPhoneVerificationResultCode.SUCCESS,
                InitPhoneVerificationResultCode.SUCCESS_IN_QUEUE -> {
                    when (isPrirovelCallPin) {
                        true -> {
                            // The prefix is stored for display through getIncomingCallPrefixFlow.
                            incomingCallPrefix?.let { authRepository.storeIncomingCallPrefix(it) }
                            when (incomingCallPrefix) {
                                null -> initError
                                else -> initSuccess
                            }
                        }

                        else -> initSuccess
                    }
                }

                // These two codes map to fixed states whatever the provider.
                InitPhoneVerificationResultCode.ERROR_TOO_MANY_ATTEMPTS -> AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
                InitPhoneVerificationResultCode.USER_NOT_EXIST -> AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER
                // The code was already sent earlier, so the flow goes to initTimeout.
                // initVerificationInternal passes its verificationTimeout here, such as
                // INIT_VERIFICATION_ERROR_MISSED_CALL. The prefix is still stored for the call-pin
                // provider.
                InitPhoneVerificationResultCode.CODE_WAS_SENT -> {
                    if (isPrirovelCallPin && incomingCallPrefix != null) {
                        authRepository.storeIncomingCallPrefix(incomingCallPrefix)
                    }
                    initTimeout
                }

                // The call-pin provider falls back to SMS verification. For SMS there is nothing
                // to switch to, so it reports too many attempts.
                InitPhoneVerificationResultCode.SWITCH_TO_SMS -> {
                    when (isPrirovelCallPin) {
                        true -> AuthState.NEED_VERIFICATION_SMS
                        else -> AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
                    }
                }

                else -> initError
            }
        )
    }

    /**
     * Marks the start of a verification attempt, sends the init request with the full phone and
     * Android id, and records statistics around it.
     */
    private fun initVerificationInternal(
        providerType: PhoneVerificationType,
        target: VerificationOperationType,
        initInProgress: AuthState,
        initSuccess: AuthState,
        initError: AuthState,
        initTimeout: AuthState,
        verificationTimeout: AuthState
    ) {
        // This start time drives getVerificationWaitingDelayMs, so each new attempt restarts the
        // countdown.
        authRepository.storeVerificationStartTime(System.currentTimeMillis())
        // Clears any prefix from the previous attempt before a new one can arrive.
        authRepository.storeIncomingCallPrefix("")
        setAuthState(initInProgress)
        // The full phone is built inline from the same region and input snapshot that
        // getFullPhoneNumber would use.
        val subscription = IOScheduler.subscribeOnIO(
            Flowable.combineLatest(getCurrentRegionFlow(), getCurrentPhoneInputFlow(), hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID)) { region, phoneNumber, deviceId ->
                Pair(region.phonePrefix + phoneNumber, deviceId)
            }
                .firstElement()
                .flatMap { (fullPhoneNumber, deviceId) ->
                    UnifyStatistics.clientInitVerification(deviceId, fullPhoneNumber, target.toStatString(), providerType.toStatString())
                    // The init statistics event is sent before the request, and the result event
                    // after a successful reply. A reply without a code is reported as "failure".
                    authRepository.initVerification(providerType, target, fullPhoneNumber, deviceId)
                        .doAfterSuccess { answer ->
                            val code = answer.code?.toStatString() ?: "failure"
                            UnifyStatistics.clientInitVerificationResult(deviceId, fullPhoneNumber, code, target.toStatString(), providerType.toStatString())
                        }
                }
        )
            .subscribeWithLogError {
                when (it.result) {
                    // initTimeout here is the network timeout state, while verificationTimeout
                    // becomes handleInitVerification's timeout state for CODE_WAS_SENT.
                    RequestResult.SUCCESS -> handleInitVerification(providerType, it.code, it.incomingCallPrefix, initSuccess, initError, verificationTimeout)
                    RequestResult.TIMEOUT -> setAuthState(initTimeout)
                    RequestResult.ERROR -> setAuthState(initError)
                    else -> {}
                }
            }
        requests.add(subscription)
    }

    /**
     * Sends one token check with the current full phone and Android id. It is triggered only by
     * the init subscription when a token and a CONNECTED state coincide.
     */
    private fun sendVerificationToken(providerType: PhoneVerificationType, token: String) {
        setAuthState(AuthState.CHECK_TOKEN_IN_PROGRESS)
        val idFlow = hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID)
        // This chain is not wrapped in IOScheduler.subscribeOnIO, so it subscribes on whatever
        // thread delivered the token and connection state.
        Flowable.combineLatest(getFullPhone(), idFlow) { fullPhoneNumber, deviceId -> Pair(fullPhoneNumber, deviceId) }
            .firstElement()
            .flatMap { (fullPhoneNumber, deviceId) ->
                val target = authRepository.getVerificationTarget() ?: VerificationOperationType.PASS_RECOVERY
                // A missing target is reported as PASS_RECOVERY in statistics only. The request
                // itself does not take the target.
                UnifyStatistics.clientCheckToken(deviceId, fullPhoneNumber, target.toStatString(), providerType.toStatString())
                authRepository.checkVerificationToken(providerType, token, fullPhoneNumber, deviceId)
                    .doAfterSuccess { answer ->
                        val code = answer.code?.toStatString() ?: "failure"
                        UnifyStatistics.clientCheckTokenResult(deviceId, fullPhoneNumber, code, target.toStatString(), providerType.toStatString())
                    }
            }
            .subscribeWithLogError {
                // A SUCCESS result still depends on the check code and password inside the answer,
                // handled in handleVerificationToken.
                when (it.result) {
                    RequestResult.SUCCESS -> handleVerificationToken(it.code, it.pass, providerType)
                    RequestResult.TIMEOUT -> setAuthState(AuthState.CHECK_TOKEN_TIMEOUT)
                    RequestResult.ERROR -> setAuthState(AuthState.CHECK_TOKEN_ERROR)
                    else -> {}
                }
            }
            .storeToComposite(requests)
    }

    /**
     * Records a recovery event with the current full phone. If reading the phone fails, it reports
     * an empty phone.
     */
    private fun sendClientRecoverPassEvent(result: String) {
        IOScheduler.subscribeOnIO(getFullPhone().firstElement().onErrorReturn { "" })
            .subscribeWithLogError {
                UnifyStatistics.clientRecoverPass(it, result)
            }
            .storeToComposite(requests)
    }

    /**
     * Appends the last SALT_PHONE_OFFSET characters of the phone, each shifted up by
     * SALT_CHAR_SHIFT code points, to the password, then hashes the result with MD5Utils.hash. For
     * a phone ending in "12345" and password "000000", the hashed string is "000000;<=>?". The
     * phone must be at least five characters long, or the start index is negative.
     */
    private fun saltPhoneAuth(phone: String, pass: String): String =
        StringBuilder(pass).apply {
            for (i in phone.length - SALT_PHONE_OFFSET until phone.length) {
                append((phone[i] + SALT_CHAR_SHIFT))
            }
        }.let {
            MD5Utils.hash(it.toString())
        }

    /**
     * A null code clears the verification target and reports a generic error. A device-id restore
     * is accepted only when the server also returned a password.
     */
    private fun handleRecoveryPassword(recoveryResult: PassRecoveryResult?, pass: String?) {
        if (recoveryResult == null) {
            authRepository.setVerificationTarget(VerificationOperationType.NONE)
            setAuthState(AuthState.PASS_RECOVERY_ERROR)
        } else {
            when {
                // The password came straight from the server, so it is stored as the current input
                // and no verification step follows.
                PassRecoveryResult.RESTORED_BY_DEVICE_ID == recoveryResult && pass != null -> {
                    authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)
                    authStatUseCase.trackAuthOpenScreen("RestoredPasswordDialog", "PhoneConfirmDialog")
                    sendClientRecoverPassEvent("hardware")
                    authRepository.storeCurrentPasswordInput(pass)
                    setAuthState(AuthState.PASSWORD_RETRIEVED)
                }
                else -> when (recoveryResult) {
                    // A user that is too limited or blocked gets an error state and keeps the
                    // current verification target.
                    PassRecoveryResult.ERROR_TOO_MANY_ATTEMPTS -> setAuthState(AuthState.PASS_RECOVERY_ERROR_TOO_MANY_ATTEMPTS)
                    PassRecoveryResult.ERROR_NOT_REGISTERED -> {
                        authStatUseCase.trackAuthOpenScreen("NotRegisteredDialog", "PhoneConfirmDialog")
                        setAuthState(AuthState.PASS_RECOVERY_ERROR_NOT_REGISTERED)
                    }

                    PassRecoveryResult.ERROR_USER_BLOCKED -> setAuthState(AuthState.PASS_RECOVERY_ERROR)
                    // Resetting the start time to 0 and clearing the prefix ends any countdown and
                    // prefix display from the failed call.
                    PassRecoveryResult.ERROR_CALL_MISSED -> {
                        authRepository.storeVerificationStartTime(0)
                        authRepository.storeIncomingCallPrefix("")
                        setAuthState(AuthState.PASS_RECOVERY_ERROR_CALL_MISSED)
                    }

                    // Both verification branches set PASS_RECOVERY as the target. The later
                    // verification steps read it to pick timeouts and to treat the result as a
                    // restored password.
                    PassRecoveryResult.NEED_VERIFY_INCOMING_CALL_PIN -> {
                        authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)
                        authStatUseCase.trackAuthOpenScreen("IncomingCallVerificationInfo", "PassRecovery")
                        setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
                    }

                    PassRecoveryResult.NEED_VERIFY_SMS -> {
                        authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)
                        authStatUseCase.trackAuthOpenScreen("SmsVerification", "IncomingCallVerificationPin")
                        setAuthState(AuthState.NEED_VERIFICATION_SMS)
                    }

                    else -> setAuthState(AuthState.PASS_RECOVERY_ERROR)
                }
            }
        }
    }

    /**
     * Only codes that require verification set the REGISTRATION target. Failure codes leave the
     * target as it was, and unknown codes change nothing.
     */
    private fun handleRegistrationSuccess(registrationResult: RegistrationCode?) {
        when (registrationResult) {
            // The SMS path records the registration statistic but opens no registration screen
            // statistic, unlike the call-pin path.
            RegistrationCode.SMS_VERIFICATION -> {
                UnifyStatistics.clientRegisterPhone()
                authRepository.setVerificationTarget(VerificationOperationType.REGISTRATION)
                setAuthState(AuthState.NEED_VERIFICATION_SMS)
            }

            RegistrationCode.PRIROVEL_VERIFICATION -> {
                UnifyStatistics.clientRegisterPhone()
                authStatUseCase.trackRegOpenScreen("IncomingCallVerificationInfo", "PhoneConfirmDialog")
                authRepository.setVerificationTarget(VerificationOperationType.REGISTRATION)
                setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
            }

            // Both already-registered codes report the same failure reason to statistics but lead
            // to different states.
            RegistrationCode.ALREADY_REGISTERED -> {
                authStatUseCase.trackRegOpenScreen("AlreadyRegDialog", "PhoneConfirmDialog")
                UnifyStatistics.clientRegisterPhoneFail("user_already_registered")
                setAuthState(AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED)
            }

            RegistrationCode.REGISTERED_NEVER_LOGGED_IN -> {
                UnifyStatistics.clientRegisterPhoneFail("user_already_registered")
                setAuthState(AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED_NEVER_LOGGINED)
            }

            RegistrationCode.INCORRECT_PHONE_NUMBER -> {
                UnifyStatistics.clientRegisterPhoneFail("incorrect_phone_number")
                setAuthState(AuthState.REGISTRATION_ERROR_INCORRECT_PHONE_NUMBER)
            }

            else -> {}
        }
    }

    /**
     * Success requires both the flag and the login info. A success flag without info is handled
     * like a failed login.
     */
    private fun handleSuccessLoginAnswer(result: LoginAnswer) {
        if (result.success && result.loginInfo != null) {
            // clear disposes every pending subscription, including the region detection and token
            // sending from init, while leaving requests usable for new ones.
            requests.clear()
            authRepository.updateLoginInfo(result.loginInfo!!)
        } else {
            // Both verification codes set NEW_DEVICE_VERIFICATION. This makes SMS content a token
            // to check rather than a password, and selects the device verification call timeout.
            val authState = when (result.errorCode) {
                LoginErrorCode.NEED_VERIFY_VIA_SMS -> {
                    authRepository.setVerificationTarget(VerificationOperationType.NEW_DEVICE_VERIFICATION)
                    AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_SMS
                }

                LoginErrorCode.FB_AUTH_FORTEEN_AGE_RESTRICTION -> AuthState.LOGIN_ERROR_AGE_RESTRICTION
                LoginErrorCode.NEED_VERIFICATION_TOO_MANY_ATTEMPTS -> AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
                LoginErrorCode.NEED_VERIFY_VIA_PRIROVEL_CALL_PIN_CODE -> {
                    authRepository.setVerificationTarget(VerificationOperationType.NEW_DEVICE_VERIFICATION)
                    AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_PRIROVEL_CALL_PIN
                }
                else -> {
                    // Any unlisted error code counts as wrong credentials and wipes the entered
                    // password.
                    authRepository.storeCurrentPasswordInput("")
                    AuthState.LOGIN_ERROR_WRONG_CREDENTIALS
                }
            }
            // Every failed login sets the error state, reports it to statistics and marks the
            // login process INCORRECT, in that order.
            setAuthState(authState)
            UnifyStatistics.clientLoginFail(authState.toStatString())
            authRepository.storeLoginState(LoginProcessState(LoginProcessState.State.INCORRECT))
        }
    }

    /**
     * Maps a token check result to the next state. A verified token either carries a password to
     * fill in, or needs a replay of the stored login.
     */
    private fun handleVerificationToken(
        verificationCheckTokenResult: VerificationCheckTokenResult?,
        pass: String?,
        providerType: PhoneVerificationType
    ) {
        // A null result also ends here and becomes the generic CHECK_TOKEN_ERROR.
        if (verificationCheckTokenResult != VerificationCheckTokenResult.SUCCESS) {
            setAuthState(
                when (verificationCheckTokenResult) {
                    VerificationCheckTokenResult.TOKEN_IS_NOT_VERIFIED -> AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN
                    // A rejected call-pin token can fall back to SMS verification.
                    VerificationCheckTokenResult.SMS_BACKUP -> AuthState.NEED_VERIFICATION_SMS
                    VerificationCheckTokenResult.NO_WAY_TO_BACKUP -> AuthState.CHECK_TOKEN_ERROR_NO_WAY_TO_BACKUP
                    VerificationCheckTokenResult.INVALID_PHONE_NUMBER -> AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER
                    else -> AuthState.CHECK_TOKEN_ERROR
                }
            )
        } else {
            // Without a password, only a stored AuthData lets the flow go on to RETRY_LOGIN, which
            // pairs with retryPhoneLogin replaying it.
            if (pass == null) {
                setAuthState(if (authRepository.lastAuthData == null) AuthState.CHECK_TOKEN_ERROR else AuthState.RETRY_LOGIN)
            } else {
                // The password is stored before the state change, so screens reacting to
                // PASSWORD_RETRIEVED read the new value.
                authRepository.storeCurrentPasswordInput(pass)
                setAuthState(AuthState.PASSWORD_RETRIEVED)
                // Recovery statistics take priority. Call-pin success statistics for registration
                // are sent only when the target is not PASS_RECOVERY.
                val restorePassword = VerificationOperationType.PASS_RECOVERY == authRepository.getVerificationTarget()
                val prirovelCallPin = providerType == PhoneVerificationType.PRIROVEL_CALL_PIN
                when {
                    restorePassword -> {
                        sendClientRecoverPassEvent("token")
                        authStatUseCase.trackAuthOpenScreen("RestoredPasswordDialog", "IncomingCallVerificationPin")
                        authStatUseCase.trackAuthTap("IncomingCallVerificationPin", "PinSuccess")
                    }
                    prirovelCallPin -> authStatUseCase.trackRegTap("IncomingCallVerificationPin", "PinSuccess")
                }
            }
        }
    }

    override fun getLoginStateFlow() = authRepository.loginStateFlow

    /**
     * Constants shared by the salt, timezone and countdown code. MS_IN_SECOND sets both the
     * countdown tick and its rounding.
     */
    companion object {
        private const val TAG = "AUTH"
        /**
         * SALT_CHAR_SHIFT is the code point offset added to each phone character, and
         * SALT_PHONE_OFFSET is how many trailing phone characters saltPhoneAuth uses.
         */
        private const val SALT_CHAR_SHIFT = 10
        private const val SALT_PHONE_OFFSET = 5
        private const val GMT = "GMT"
        private const val MS_IN_SECOND = 1000L
        private const val CALLS_AVAILABLE = false
        private const val TIME_ZONE_PATTERN = "ZZZZZ"
    }
}
