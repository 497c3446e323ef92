package gs.kama.auth.domain

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.LoginAnswer
import io.reactivex.functions.Function

/**
 * The cause is discarded. Callers only see RequestResult.ERROR.
 */
internal object LoginErrorAnswer : Function<Throwable, LoginAnswer> {
    override fun apply(it: Throwable): LoginAnswer { // если вход не удался - вернуть ответ с ошибкой
        return LoginAnswer(RequestResult.ERROR)
    }
}
