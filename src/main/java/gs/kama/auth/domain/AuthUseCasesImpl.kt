/*
 * Drives phone-based authentication: login, registration, phone verification by call or SMS,
 * password recovery, and the onboarding steps after registration. Each outcome is reported by
 * storing an AuthState in AuthRepository, not by returning it. User input (region, phone,
 * password) lives in the repository as flows; each request combines the latest values, takes the
 * first combination and sends one request, keeping its subscription in the shared requests
 * composite. Verification tokens are not sent directly: checkVerificationToken stores them, and a
 * subscription set up at construction sends them once the client connection reports CONNECTED. A
 * successful login clears requests, and destroy disposes it.
 */
package gs.kama.auth.domain

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.MD5Utils
import drug.vokrug.RequestResult
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.OnboardingState
import drug.vokrug.auth.domain.OnboardingStep
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.config.RegistrationDataConfig
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.login.LoginProcessState
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.IDeviceInfoUseCases
import drug.vokrug.system.IHardwareInfoUseCases
import drug.vokrug.system.IdType

import gs.kama.auth.R
import gs.kama.auth.data.AuthRepository
import gs.kama.auth.data.AuthorizationConfig
import gs.kama.auth.data.RegistrationCode
import gs.kama.auth.data.RegistrationRepository
import gs.kama.auth.data.RegistrationUserData

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
internal class AuthUseCasesImpl @Inject constructor(
        private val authRepository: AuthRepository,
        private val registrationRepository: RegistrationRepository,
        private val hardwareInfoUseCases: IHardwareInfoUseCases,
        private val deviceInfoUseCases: IDeviceInfoUseCases,
        private val configUsesCases: IConfigUseCases,
        private val regionUseCases: IRegionUseCases,
        private val gamesUseCases: IGamesUseCases,
        private val preferencesUseCases: IPrefsUseCases,
        private val smsRetrieverUseCases: ISmsRetrieverUseCases,
        clientComponent: ClientComponent,
        context: Context
) : IAuthUseCases, IDestroyable {

    companion object {
        /**
         * Number of trailing phone characters that saltPhoneAuth mixes into the password hash.
         */
        private const val SALT_PHONE_OFFSET: Int = 5
        /**
         * Amount added to the code of each of those characters before it is appended.
         */
        private const val SALT_CHAR_SHIFT: Int = 10
        private const val GMT: String = "GMT"
        private const val TIME_ZONE_PATTERN: String = "ZZZZZ"
        /**
         * Sent as the first login capability flag, ahead of games availability.
         */
        private const val CALLS_AVAILABLE: Boolean = false
        private const val MS_IN_SECOND: Long = 1000
    }

    /**
     * Holds most subscriptions started by this class: the constructor pipelines, registration,
     * verification, token checks and recovery. It is cleared on a successful login and disposed by
     * destroy.
     */
    private val requests = CompositeDisposable()
    /**
     * Preference key for the auto-login flag, read from a string resource so that setAutoLogin and
     * isAutoLoginEnabled use the same key.
     */
    private val autoEnterKey = context.getString(R.string.auto_enter)

    init {
        // Each new instance starts at the landing state with empty phone and password inputs,
        // replacing whatever the repository held before.
        authRepository.storeAuthState(AuthState.LANDING)
        authRepository.storeCurrentPhoneNumberInput("")
        authRepository.storeCurrentPasswordInput("")

        // Only the first detected region is used, and only when the user has not already chosen
        // one, so a manual choice made before detection is kept.
        regionUseCases.detectedRegionFlow
                .firstElement()
                .subscribeWithLogError { if (!authRepository.regionSelected()) authRepository.storeCurrentRegionChoice(it) }
                .storeToComposite(requests)


        // try to immediately send token when connection established
        Flowable.combineLatest(
                authRepository.verificationTokenFlow,
                clientComponent.connectionStateObservable.toFlowable(BackpressureStrategy.LATEST),
                BiFunction { token: Pair<PhoneVerificationType, String>, state: ClientComponent.ConnectionState ->
                    Triple(token.first, token.second, state)
                })
                .filter { ClientComponent.ConnectionState.CONNECTED == it.third }
                .subscribeWithLogError { sendVerificationToken(it.first, it.second) }
                .storeToComposite(requests)

    }

    override fun getAuthState() = authRepository.authState
    override fun getAuthErrorStateFlow(): Flowable<AuthState> = authRepository.authErrorStateFlow
    override fun setAuthState(state: AuthState) = authRepository.storeAuthState(state)

    override fun autoLogin() {
        TODO("used old LoginService to get auth data via AuthStorage")
    }

    /**
     * Reads the first combined region, phone and password, then logs in with the full phone, the
     * salted password hash and the region code, in that order.
     */
    override fun phoneLogin(): Maybe<LoginAnswer> = getPhoneAuthParams().flatMap {
        login(AuthType.PHONE_NUMBER, arrayOf(it.phone, saltPhoneAuth(it.phone, it.pass), it.regionCode))
    }

    // hashes the password together with the shifted last digits of the phone
    private fun saltPhoneAuth(phone: String, password: String): String {
        // Builds the password followed by the shifted last five phone characters. The phone must
        // have at least SALT_PHONE_OFFSET characters or the index goes negative. Example: password
        // "123456" with a phone ending "34567" gives "123456=>?@A" ('3' is code 51, plus 10 is 61
        // '=', and so on), which is then passed to MD5Utils.hash.
        val sb = StringBuilder()
        sb.append(password)
        val len = phone.length
        for (i in len - SALT_PHONE_OFFSET until len) {
            sb.append((phone[i].toInt() + SALT_CHAR_SHIFT).toChar())
        }
        return MD5Utils.hash(sb.toString())
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun login(authType: AuthType, authParams: Array<String>): Maybe<LoginAnswer> {
        // Capability flags sent with the login: calls (false here) and whether games are
        // available.
        val capabilities = arrayOf(CALLS_AVAILABLE, gamesUseCases.isGamesAvailable())
        // The in-progress state is stored as soon as login is called, before the returned Maybe is
        // subscribed; the request itself only runs on subscription.
        setAuthState(AuthState.LOGIN_IN_PROGRESS)

        // Formats the current instant as a zone offset. If the pattern yields no colon, one is
        // inserted after the sign and hours, so "+0300" becomes "+03:00".
        val tz = Calendar.getInstance(TimeZone.getTimeZone(GMT), Locale.getDefault())
        val time = tz.time
        var simpleDateFormat = SimpleDateFormat(TIME_ZONE_PATTERN, Locale.ENGLISH)
        var timeZoneRep = simpleDateFormat.format(time)
        if (!timeZoneRep.contains(":")) timeZoneRep = StringBuilder(timeZoneRep).insert(3, ":").toString()
        val lang = deviceInfoUseCases.getDefaultLanguage()
        val l10n = L10n.getLocalization()
        val language = l10n?.language ?: ""
        // Eight user-info slots: the first five are empty, then the zone offset, the device
        // default language, and the app localization language (empty when L10n has none).
        val userInfo = arrayOf<String>("", "", "", "", "", timeZoneRep, lang, language)

        // Device ids are read on the io scheduler. If that lookup fails, four empty ids are sent
        // instead so the login still goes ahead.
        return hardwareInfoUseCases
                .getOrderedIds()
                .subscribeOn(Schedulers.io())
                .onErrorReturn { arrayOf("", "", "", "") }
                .flatMapMaybe {
                    val deviceName = deviceInfoUseCases.getDeviceName() ?: ""
                    val deviceModelId = deviceInfoUseCases.getDeviceModel() ?: ""
                    val osVersionId = deviceInfoUseCases.getOSVersion() ?: ""
                    val userAgent = deviceInfoUseCases.getUserAgent() ?: ""
                    authRepository
                            .login(authType,
                                    authParams,
                                    deviceName,
                                    deviceModelId,
                                    osVersionId,
                                    userAgent,
                                    deviceInfoUseCases.getOperatorCode(),
                                    it,
                                    userInfo,
                                    capabilities,
                                    deviceInfoUseCases.getMarketRefId())
                }
                .onErrorReturn { LoginAnswer(RequestResult.ERROR, false, null) }
                .doAfterSuccess {
                    // Any error from the id lookup or the request has already become an ERROR
                    // answer. If the repository completes without an answer, doAfterSuccess does
                    // not run and the state stays LOGIN_IN_PROGRESS.
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            // A SUCCESS result only means the server answered; the answer's
                            // success flag and loginInfo decide between logged in and wrong
                            // credentials.
                            handleSuccessLogin(it.success, it.loginInfo)
                        }
                        RequestResult.TIMEOUT -> {
                            authRepository.storeAuthState(AuthState.LOGIN_ERROR_TIMEOUT)
                        }
                        RequestResult.ERROR -> {
                            authRepository.storeAuthState(AuthState.LOGIN_SERVER_ERROR)
                        }
                    }
                }
    }

    private fun handleSuccessLogin(success: Boolean, loginInfo: LoginInfo?) {
        // Both the flag and a non-null loginInfo are required; if either is missing, the attempt
        // counts as wrong credentials.
        if (success && loginInfo != null) {
            authRepository.storeAuthState(AuthState.LOGGED)
            authRepository.updateLoginInfo(loginInfo)
            // Once the user is logged in, this disposes every pending subscription in requests,
            // including the construction-time region and token pipelines.
            requests.clear()
        } else {
            UnifyStatistics.clientLoginFail()
            setAuthState(AuthState.LOGIN_ERROR_WRONG_CREDENTIALS)
            // Empties the stored password and pushes INCORRECT to the login state flow for its
            // observers.
            authRepository.storeCurrentPasswordInput("")
            authRepository.storeLoginState(LoginProcessState(LoginProcessState.State.INCORRECT))
        }
    }

    override fun getLoginInfoFlow(): Flowable<LoginInfo> = authRepository.loginInfoFlow

    override fun register() {
        // Waits until the Android id, default registration data, region and phone input have all
        // emitted, then uses only the first combination.
        Flowable.combineLatest(
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                getNewUserDataStubFlow(),
                authRepository.currentRegionInfoFlow,
                authRepository.currentPhoneInputFlow,
                Function4 { androidId: String, userData: RegistrationUserData, region: RegionInfo, phone: String ->
                    listOf(androidId, userData, region, phone)
                })
                .subscribeOn(Schedulers.io())
                .firstElement()
                .flatMap {
                    // combineLatest packed the four values into a List<Any>, so they are cast back
                    // in the order they were listed.
                    val androidId = it[0] as String
                    val userData = it[1] as RegistrationUserData
                    val region = it[2] as RegionInfo
                    val phone = it[3] as String
                    // The server receives the region prefix joined to the typed number; for
                    // example, "+7" and "9001234567" give "+79001234567".
                    val fullPhone = getFullPhoneNumber(region, phone)
                    val regionCode = region.code
                    registrationRepository.requestRegistration(
                            fullPhone,
                            regionCode,
                            deviceInfoUseCases.getOperatorCode(),
                            androidId,
                            userData)
                }
                .subscribeWithLogError {
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            // A SUCCESS request result still carries a registration code, and that
                            // code decides the next state.
                            handleRegistrationSuccess(it.code)
                        }
                        RequestResult.ERROR -> {
                            setAuthState(AuthState.REGISTRATION_ERROR_UNKNOWN_ERROR)
                        }
                        RequestResult.TIMEOUT -> {
                            setAuthState(AuthState.REGISTRATION_ERROR_TIMEOUT)
                        }
                    }
                }
                .storeToComposite(requests)
        // This state is stored after the subscription is made; the result states above are set
        // later, from the request's callback.
        setAuthState(AuthState.REGISTRATION_IN_PROGRESS)
    }

    private fun getNewUserDataStubFlow(): Flowable<RegistrationUserData> {
        // Builds registration data from the DEFAULT_REG_DATA config (nick, sex, birthday). It
        // re-emits whenever that config changes.
        return configUsesCases.getJsonFlow(Config.DEFAULT_REG_DATA, RegistrationDataConfig::class.java)
                .map { config ->
                    RegistrationUserData(
                            config.nick,
                            config.sex,
                            config.birthday)
                }
    }

    private fun handleRegistrationSuccess(code: RegistrationCode?) {
        // A null or unlisted code leaves the state unchanged, which after register is
        // REGISTRATION_IN_PROGRESS.
        when (code) {
            RegistrationCode.INCORRECT_PHONE_NUMBER -> {
                UnifyStatistics.clientRegisterPhoneFail("incorrect_phone_number")
                setAuthState(AuthState.REGISTRATION_ERROR_INCORRECT_PHONE_NUMBER)
            }
            RegistrationCode.ALREADY_REGISTERED -> {
                UnifyStatistics.clientRegisterPhoneFail("user_already_registered")
                setAuthState(AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED)
            }
            RegistrationCode.REGISTERED_NEVER_LOGINED -> {
                // Statistics record this with the same reason as an already registered user, while
                // the state is a separate one.
                UnifyStatistics.clientRegisterPhoneFail("user_already_registered")
                setAuthState(AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED_NEVER_LOGGINED)
            }
            // Both verification branches set the target to REGISTRATION, so a later verification
            // runs for that operation and passRecoveryWasRequested returns false.
            RegistrationCode.PRIROVEL_VERIFICATION -> {
                UnifyStatistics.clientRegisterPhone()
                authRepository.setVerificationTarget(VerificationOperationType.REGISTRATION)
                setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
            }
            RegistrationCode.SMS_VERIFICATION -> {
                UnifyStatistics.clientRegisterPhone()
                authRepository.setVerificationTarget(VerificationOperationType.REGISTRATION)
                setAuthState(AuthState.NEED_VERIFICATION_SMS)
            }
            else -> {
            }
        }
    }

    override fun setCurrentPhoneNumberInput(number: String) = authRepository.storeCurrentPhoneNumberInput(number)

    override fun setCurrentRegionCode(regionCode: String) {
        // Unknown region codes are ignored, and the previous choice stays.
        val regionInfo = regionUseCases.getRegion(regionCode)
        regionInfo?.let { authRepository.storeCurrentRegionChoice(it) }
    }

    override fun setCurrentPasswordInput(password: String) {
        authRepository.storeCurrentPasswordInput(password)
    }

    /**
     * Emits whenever the region or phone input changes, and emits false if the combined flow
     * completes empty.
     */
    override fun isValidPhoneNumberFlow(): Flowable<Boolean> {
        return Flowable.combineLatest(
                authRepository.currentRegionInfoFlow,
                authRepository.currentPhoneInputFlow,
                BiFunction { region: RegionInfo, phone: String -> Pair(region, phone) })
                .map { isPhoneValid(it.second, it.first) }
                .defaultIfEmpty(false)
    }

    private fun isPhoneValid(phone: String, region: RegionInfo): Boolean {
        // The minimum counts the prefix, so the prefix length is subtracted from it. A region
        // length of 11 with prefix "+7" needs at least 9 typed characters.
        return phone.length >= getPhoneMinLength(region.code) - region.phonePrefix.length
    }

    override fun isPhoneNumberRegistrationLockedFlow(): Flowable<Boolean> {
        // TypeToken keeps the generic List<String> type, so Gson can parse the CELL_REGISTRATION
        // config string as a list of region codes.
        val type = object : TypeToken<List<String>>() {}.type
        // Emits true when the current region's code is in that list, and re-evaluates on any
        // config or region change.
        return Flowable.combineLatest(
                configUsesCases.getStringFlow(Config.CELL_REGISTRATION).map { Gson().fromJson<List<String>>(it, type) },
                authRepository.currentRegionInfoFlow,
                BiFunction { lockedRegions: List<String>, region: RegionInfo ->
                    lockedRegions.contains(region.code)
                })
    }

    /**
     * Emits a validity flag from isValidPass for each change to the password input.
     */
    override fun isValidPasswordFlow(): Flowable<Boolean> = authRepository.currentPasswordInputFlow
            .map { isValidPass(it) }

    override fun getCurrentPhoneInputFlow(): Flowable<String> = authRepository.currentPhoneInputFlow
    override fun getCurrentRegionFlow(): Flowable<RegionInfo> = authRepository.currentRegionInfoFlow
    override fun getCurrentPasswordFlow(): Flowable<String> = authRepository.currentPasswordInputFlow
    /**
     * Passes on only inputs exactly six characters long and drops the rest.
     */
    override fun getValidPassFlow(): Flowable<String> = authRepository
            .currentPasswordInputFlow
            .filter { isValidPass(it) }

    private fun getPhoneMinLength(regionCode: String): Int {
        val region = regionUseCases.getRegion(regionCode)
        // Falls back to 9 when the region is unknown or its length is not positive.
        return if (region != null && region.phoneLength > 0) region.phoneLength.toInt() else 9
    }

    override fun getPhoneMaxLength(regionCode: String): Int {
        val region = regionUseCases.getRegion(regionCode)
        // Falls back to 14 when the region is unknown or its length is zero.
        return if (region != null && region.phoneLength != 0L) region.phoneLength.toInt() else 14
    }

    /**
     * Returns the repository's processor itself, so callers can both observe login states and push
     * new ones.
     */
    override fun getLoginStateFlow(): BehaviorProcessor<LoginProcessState> {
        return authRepository.loginStateFlow
    }

    /**
     * Takes the first region, phone and password combination and packs the region code, the full
     * phone and the raw password; phoneLogin salts the password afterwards.
     */
    override fun getPhoneAuthParams(): Maybe<PhoneAuthData> = Flowable.combineLatest(
            authRepository.currentRegionInfoFlow,
            authRepository.currentPhoneInputFlow,
            authRepository.currentPasswordInputFlow,
            Function3 { region: RegionInfo, phone: String, pass: String ->
                PhoneAuthData(region.code, getFullPhoneNumber(region, phone), pass)
            }).firstElement()

    override fun initVerification(providerType: PhoneVerificationType) {
        // Uses the first stored verification target, set by registration or recovery, and starts
        // the request with the INIT_VERIFICATION states.
        authRepository.verificationTargetFlow
                .firstElement()
                .subscribeWithLogError { operationType ->
                    initVerificationInternal(
                            providerType,
                            operationType,
                            AuthState.INIT_VERIFICATION_IN_PROGRESS,
                            AuthState.INIT_VERIFICATION_SUCCESS,
                            AuthState.INIT_VERIFICATION_ERROR,
                            AuthState.INIT_VERIFICATION_TIMEOUT,
                            AuthState.INIT_VERIFICATION_CALL_MISSED)
                }
    }

    private fun initVerificationInternal(
            providerType: PhoneVerificationType,
            operationType: VerificationOperationType,
            progressState: AuthState,
            successState: AuthState,
            errorState: AuthState,
            timeoutState: AuthState,
            missedCallState: AuthState
    ) {
        // The start time feeds getVerificationWaitingDelayMs. The prefix is emptied so a value
        // from an earlier attempt does not remain.
        authRepository.storeVerificationStartTime(System.currentTimeMillis())
        authRepository.storeIncomingCallPrefix("")
        setAuthState(progressState)
        // Follows the same pattern as the other requests: take the first region, phone and Android
        // id, then send one request with the full phone.
        Flowable.combineLatest(
                authRepository.currentRegionInfoFlow,
                authRepository.currentPhoneInputFlow,
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                Function3 { region: RegionInfo, phone: String, androidId: String -> Triple(region, phone, androidId) })
                .firstElement()
                .flatMap { (region, phone, androidId) ->
                    authRepository.initPhoneVerification(
                            providerType,
                            operationType,
                            getFullPhoneNumber(region, phone),
                            region.code,
                            androidId)
                }
                .subscribeWithLogError {
                    when (it.result) {
                        // Server codes are only inspected on SUCCESS; timeouts and errors map
                        // straight to the caller's states.
                        RequestResult.SUCCESS -> handleInitVerification(providerType, it.code, it.incomingCallPrefix, successState, errorState, missedCallState)
                        RequestResult.TIMEOUT -> setAuthState(timeoutState)
                        RequestResult.ERROR -> setAuthState(errorState)
                    }
                }
                .storeToComposite(requests)
    }

    private fun handleInitVerification(
            providerType: PhoneVerificationType,
            code: InitPhoneVerificationResultCode?,
            incomingCallPrefix: String?,
            successState: AuthState,
            errorState: AuthState,
            missedCallState: AuthState
    ) {
        when (code) {
            InitPhoneVerificationResultCode.ERROR_TOO_MANY_ATTEMPTS -> {
                setAuthState(AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS)
            }
            InitPhoneVerificationResultCode.USER_NOT_EXIST -> {
                setAuthState(AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER)
            }
            InitPhoneVerificationResultCode.SWITCH_TO_SMS -> {
                // Only a call-pin attempt can fall back to SMS; for any other provider this code
                // becomes too many attempts.
                if (providerType == PhoneVerificationType.PRIROVEL_CALL_PIN) {
                    setAuthState(AuthState.NEED_VERIFICATION_SMS)
                } else setAuthState(AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS)
            }
            InitPhoneVerificationResultCode.SUCCESS, InitPhoneVerificationResultCode.SUCCESS_IN_QUEUE -> {
                // A call-pin success needs the incoming call prefix, which is stored for
                // getIncomingCallPrefixFlow; without it the attempt counts as an error.
                if (providerType == PhoneVerificationType.PRIROVEL_CALL_PIN) {
                    if (incomingCallPrefix != null) {
                        authRepository.storeIncomingCallPrefix(incomingCallPrefix)
                        setAuthState(successState)
                    } else setAuthState(errorState)
                } else setAuthState(successState)
            }
            InitPhoneVerificationResultCode.CODE_WAS_SENT -> {
                // The prefix is stored when it is present, but the missed-call state is set either
                // way.
                if (providerType == PhoneVerificationType.PRIROVEL_CALL_PIN && incomingCallPrefix != null)
                    authRepository.storeIncomingCallPrefix(incomingCallPrefix)
                setAuthState(missedCallState)
            }
            else -> {
                // A null code or any unlisted code ends in the caller's error state.
                setAuthState(errorState)
            }
        }
    }

    override fun checkVerificationToken(providerType: PhoneVerificationType, token: String) {
        // Only stores the token. The pipeline built in init sends it when the connection emits
        // CONNECTED, and sends the latest stored token again on each later CONNECTED emission.
        setAuthState(AuthState.CHECK_TOKEN_IN_PROGRESS)
        authRepository.storeVerificationToken(providerType, token)
    }

    private fun sendVerificationToken(providerType: PhoneVerificationType, token: String) {
        // Set again here because the send can happen later than checkVerificationToken, for
        // example after a reconnect.
        setAuthState(AuthState.CHECK_TOKEN_IN_PROGRESS)
        Flowable.combineLatest(
                authRepository.currentRegionInfoFlow,
                authRepository.currentPhoneInputFlow,
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                Function3 { region: RegionInfo, phone: String, androidId: String -> Triple(region, phone, androidId) })
                .firstElement()
                .flatMap { (region, phone, androidId) ->
                    authRepository.checkVerificationToken(
                            providerType,
                            token,
                            getFullPhoneNumber(region, phone),
                            region.code,
                            androidId)
                }
                .subscribeWithLogError {
                    when (it.result) {
                        RequestResult.TIMEOUT -> setAuthState(AuthState.CHECK_TOKEN_TIMEOUT)
                        RequestResult.ERROR -> setAuthState(AuthState.CHECK_TOKEN_ERROR)
                        RequestResult.SUCCESS -> handleVerificationToken(it.code, it.pass)
                    }
                }
                .storeToComposite(requests)
    }

    private fun handleVerificationToken(code: VerificationCheckTokenResult?, pass: String?) {
        // The recovered password becomes the current password input, so a following phoneLogin
        // uses it.
        if (code == VerificationCheckTokenResult.SUCCESS && pass != null) {
            authRepository.storeCurrentPasswordInput(pass)
            setAuthState(AuthState.PASSWORD_RETRIEVED)
            // Statistics count a token-based recovery only when the verification target is
            // password recovery.
            if (VerificationOperationType.PASS_RECOVERY == authRepository.verificationTarget) {
                UnifyStatistics.clientRecoverPass("token")
            }
        } else {
            // SUCCESS without a password is not listed below, so it ends as CHECK_TOKEN_ERROR, as
            // does a null or unknown code.
            when (code) {
                VerificationCheckTokenResult.TOKEN_IS_NOT_VERIFIED -> {
                    setAuthState(AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN)
                }
                VerificationCheckTokenResult.SMS_BACKUP -> {
                    setAuthState(AuthState.NEED_VERIFICATION_SMS)
                }
                VerificationCheckTokenResult.NO_WAY_TO_BACKUP -> {
                    setAuthState(AuthState.CHECK_TOKEN_ERROR_NO_WAY_TO_BACKUP)
                }
                VerificationCheckTokenResult.INVALID_PHONE_NUMBER -> {
                    // An invalid phone reported at check time reuses the init-verification error
                    // state.
                    setAuthState(AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER)
                }
                else -> {
                    setAuthState(AuthState.CHECK_TOKEN_ERROR)
                }
            }
        }
    }

    /**
     * Re-emits the PIN length whenever the AUTHORIZATION config changes.
     */
    override fun getIncomingCallPinCodeLengthFlow(): Flowable<Int> = configUsesCases
            .getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
            .map { it.incomingCallPinCodeLength }

    override fun getIncomingCallPrefixFlow(): Flowable<String> {
        return authRepository.incomingCallPrefixFlow
    }

    /**
     * The remaining wait is start time plus configured delay minus now, floored at zero. For
     * example, a 60 s call delay started 20 s ago gives 40000 ms. It recomputes only when the
     * config or the start time emits, not on a timer, and a start time of 0 gives 0.
     */
    override fun getVerificationWaitingDelayMs(type: PhoneVerificationType): Flowable<Long> = Flowable.combineLatest(
            configUsesCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java).map { config ->
                val delaySec = if (type == PhoneVerificationType.PRIROVEL_CALL_PIN) config.callWaitingDelaySec
                else config.smsWaitingDelaySec
                // The config delays are in seconds. Call-pin uses the call delay; every other type
                // uses the SMS delay.
                delaySec * MS_IN_SECOND
            },
            authRepository.verificationStartTimeFlow,
            BiFunction { delayMs: Long, startTime: Long -> startTime + delayMs - System.currentTimeMillis() }
    ).switchMap { timeToFinish ->
        Flowable.just(Math.max(0L, timeToFinish))
    }

    override fun recoveryPassword() {
        // Auto-login is switched on before the request, whatever its outcome.
        setAuthState(AuthState.PASS_RECOVERY)
        setAutoLogin(true)
        Flowable.combineLatest(
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                authRepository.currentRegionInfoFlow,
                authRepository.currentPhoneInputFlow,
                Function3 { androidId: String, region: RegionInfo, phone: String -> Triple(androidId, region, phone) })
                .firstElement()
                .flatMap {
                    // Destructures the Triple in the order it was built: Android id, region,
                    // phone.
                    val (androidId, region, phone) = it
                    val fullPhone = getFullPhoneNumber(region, phone)
                    val code = region.code
                    authRepository.passRecovery(fullPhone, code, androidId)
                }
                .subscribeWithLogError {
                    when (it.result) {
                        RequestResult.TIMEOUT -> {
                            setAuthState(AuthState.PASS_RECOVERY_TIMEOUT)
                        }
                        RequestResult.ERROR -> {
                            setAuthState(AuthState.PASS_RECOVERY_ERROR)
                        }
                        RequestResult.SUCCESS -> handleRecoveryPassword(it.code, it.pass)
                    }

                }
                .storeToComposite(requests)
    }

    private fun handleRecoveryPassword(code: PassRecoveryResult?, pass: String?) {
        // The target is set for every result, so a later token check counts as a recovery and
        // passRecoveryWasRequested returns true.
        authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)
        when {
            code != null -> when {

                // A device-based restore returns the password directly and skips verification.
                // Without a password it falls through to the inner when, where
                // RESTORED_BY_DEVICE_ID is not listed, and ends as PASS_RECOVERY_ERROR.
                PassRecoveryResult.RESTORED_BY_DEVICE_ID == code && pass != null -> {
                    UnifyStatistics.clientRecoverPass("hardware")
                    authRepository.storeCurrentPasswordInput(pass)
                    setAuthState(AuthState.PASSWORD_RETRIEVED)
                }
                else -> {
                    when (code) {
                        PassRecoveryResult.ERROR_NOT_REGISTERED -> {
                            setAuthState(AuthState.PASS_RECOVERY_ERROR_NOT_REGISTERED)
                        }
                        PassRecoveryResult.ERROR_TOO_MANY_ATTEMPTS -> {
                            setAuthState(AuthState.PASS_RECOVERY_ERROR_TOO_MANY_ATTEMPTS)
                        }
                        PassRecoveryResult.ERROR_USER_BLOCKED -> {
                            setAuthState(AuthState.PASS_RECOVERY_ERROR)
                        }
                        PassRecoveryResult.ERROR_CALL_MISSED -> {
                            // Zeroing the start time makes getVerificationWaitingDelayMs report 0,
                            // and the prefix is emptied for the next attempt.
                            authRepository.storeVerificationStartTime(0)
                            authRepository.storeIncomingCallPrefix("")
                            setAuthState(AuthState.PASS_RECOVERY_ERROR_CALL_MISSED)
                        }
                        PassRecoveryResult.NEED_VERIFY_SMS -> {
                            setAuthState(AuthState.NEED_VERIFICATION_SMS)
                        }
                        PassRecoveryResult.NEED_VERIFY_INCOMING_CALL_PIN -> {
                            setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
                        }
                        else -> {
                            setAuthState(AuthState.PASS_RECOVERY_ERROR)
                        }
                    }
                }
            }
            else -> {
                // A null code is treated as a generic recovery error.
                setAuthState(AuthState.PASS_RECOVERY_ERROR)
            }
        }
    }

    /**
     * Re-emits the full phone whenever the region or phone input changes.
     */
    override fun getFullPhone(): Flowable<String> = Flowable.combineLatest(
            authRepository.currentRegionInfoFlow,
            authRepository.currentPhoneInputFlow,
            BiFunction { region: RegionInfo, phone: String -> getFullPhoneNumber(region, phone) })

    /**
     * Plain concatenation, with no separator and no cleanup of the typed number.
     */
    private fun getFullPhoneNumber(region: RegionInfo, phone: String): String = region.phonePrefix + phone

    override fun setAutoLogin(enabled: Boolean) {
        preferencesUseCases.put(autoEnterKey, enabled)
    }

    /**
     * Auto-login is on unless it was explicitly stored as false.
     */
    override fun isAutoLoginEnabled(): Boolean = preferencesUseCases.get(autoEnterKey, true)

    /**
     * True once handleRecoveryPassword has set the target, until registration sets it to
     * REGISTRATION.
     */
    override fun passRecoveryWasRequested(): Boolean = VerificationOperationType.PASS_RECOVERY == authRepository.verificationTarget

    override fun startOnboarding(state: OnboardingState) {
        authRepository.storeOnboardingState(state)
        // Profile filling is the only possible first step; without it, onboarding finishes at
        // once.
        if (state.fillProfileData)
            authRepository.storeOnboardingStep(OnboardingStep.FILL_PROFILE_DATA)
        else
            authRepository.storeOnboardingStep(OnboardingStep.FINISHED)
    }

    override fun getOnboardingStep(): Flowable<OnboardingStep> = authRepository.onboardingStepFlow
    override fun setOnboardingStepFinished(step: OnboardingStep) {
        // Computes the step after the finished one from the stored onboarding state.
        authRepository.storeOnboardingStep(getNextOnboardingStep(step, authRepository.getOnboardingState()))

    }

    override fun getOnboardingStateFlow(): Flowable<OnboardingState> = authRepository.onboardingStateFlow

    /**
     * Steps run FILL_PROFILE_DATA, SETUP_PROFILE_PHOTO, ANALYZE_CONTACTS, FINISHED, and each
     * optional step jumps to FINISHED when its flag is not true or the state is null. With
     * setupProfilePhoto false, the contact analyzer is skipped even if showAnalyzer is true.
     */
    private fun getNextOnboardingStep(currentStep: OnboardingStep, onboardingState: OnboardingState?) = when (currentStep) {
        OnboardingStep.FILL_PROFILE_DATA -> {
            if (onboardingState?.setupProfilePhoto == true) OnboardingStep.SETUP_PROFILE_PHOTO
            else OnboardingStep.FINISHED
        }
        OnboardingStep.SETUP_PROFILE_PHOTO -> {
            if (onboardingState?.showAnalyzer == true) OnboardingStep.ANALYZE_CONTACTS
            else OnboardingStep.FINISHED
        }
        OnboardingStep.ANALYZE_CONTACTS -> OnboardingStep.FINISHED
        OnboardingStep.FINISHED -> OnboardingStep.FINISHED
    }

    /**
     * Blocks the calling thread until the region flow emits, and returns false if the flow
     * completes empty.
     */
    override fun isValidPhone(phone: String): Boolean = authRepository.currentRegionInfoFlow
            .map { isPhoneValid(phone, it) }
            .blockingFirst(false)

    /**
     * Only the length is checked: exactly six characters, so "12345" and "1234567" are both
     * invalid.
     */
    override fun isValidPass(password: String): Boolean = password.length == 6

    override fun destroy() {
        // Disposes every subscription held in requests, ending pending requests and the
        // construction-time pipelines.
        requests.dispose()
    }
}
